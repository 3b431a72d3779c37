package com.sarath.framework;

/**
 * An image made by Graphics.newImage, drawn only through Graphics.
 */
public interface Image {
}
