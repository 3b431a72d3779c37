/*
 * Loads images and draws them or a fill colour; ImageFormat picks the pixel depth an image is
 * decoded to.
 */
package com.sarath.framework;

/**
 * Draws into the frame buffer, in frame buffer coordinates.
 */
public interface Graphics {
    enum ImageFormat {
        ARGB8888, ARGB4444
    }

    Image newImage(String fileName, ImageFormat format);

    void drawARGB(int a, int r, int g, int b);

    void drawImage(Image image, int x, int y);

    /**
     * Copies the srcWidth by srcHeight part at srcX, srcY to x, y without scaling.
     */
    void drawImage(Image image, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);
}
