/*
 * Loads music tracks and sound effects by asset file name for screens to play.
 */
package com.sarath.framework;

public interface Audio {
    Music createMusic(String fileName);

    Sound createSound(String fileName);
}
