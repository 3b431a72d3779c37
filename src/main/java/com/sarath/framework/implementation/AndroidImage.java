/*
 * Holds the decoded Bitmap that AndroidGraphics draws from.
 */
package com.sarath.framework.implementation;

import android.graphics.Bitmap;

import com.sarath.framework.Image;

class AndroidImage implements Image {
    final Bitmap bitmap;

    AndroidImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
