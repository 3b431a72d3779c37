/*
 * Draws into a Canvas over the frame buffer, so every screen paints in buffer coordinates, and
 * decodes asset images into AndroidImage bitmaps at the requested pixel depth.
 */
package com.sarath.framework.implementation;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.sarath.framework.Graphics;
import com.sarath.framework.Image;

import java.io.IOException;
import java.io.InputStream;

class AndroidGraphics implements Graphics {
    private final AssetManager assets;
    private final Canvas canvas;
    private final Rect srcRect = new Rect();
    private final Rect dstRect = new Rect();

    AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.canvas = new Canvas(frameBuffer);
    }

    @Override
    public Image newImage(String fileName, ImageFormat format) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_4444 uses half the memory of ARGB_8888 at a lower colour depth; any other format
        // decodes as ARGB_8888.
        options.inPreferredConfig = format == ImageFormat.ARGB4444 ? Bitmap.Config.ARGB_4444
                : Bitmap.Config.ARGB_8888;
        try (InputStream in = assets.open(fileName)) {
            return new AndroidImage(BitmapFactory.decodeStream(in, null, options));
        } catch (IOException e) {
            // A missing image asset fails with an unchecked exception that names the file.
            throw new RuntimeException("Couldn't load image '" + fileName + "'", e);
        }
    }

    @Override
    public void drawARGB(int a, int r, int g, int b) {
        canvas.drawARGB(a, r, g, b);
    }

    @Override
    public void drawImage(Image image, int x, int y) {
        // The cast means only images made by newImage can be drawn.
        canvas.drawBitmap(((AndroidImage) image).bitmap, x, y, null);
    }

    @Override
    public void drawImage(Image image, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
        // Both rects are reused across calls to avoid an allocation per draw. Source and
        // destination are the same size, so nothing is scaled: 340, 710, 100, 0, 100, 80 copies
        // (100,0)-(200,80) to (340,710)-(440,790).
        srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
        dstRect.set(x, y, x + srcWidth, y + srcHeight);
        canvas.drawBitmap(((AndroidImage) image).bitmap, srcRect, dstRect, null);
    }
}
