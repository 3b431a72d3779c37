/*
 * Drives the game on the main thread. resume posts run, which updates and paints the current
 * screen into the frame buffer, invalidates the view so onDraw stretches the buffer over it, and
 * then reposts itself; pause removes the pending run.
 */
package com.sarath.framework.implementation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

/**
 * Shows the frame buffer scaled to the view, and runs the frame loop on the main Looper: each
 * frame updates and paints the current screen.
 */
class AndroidFastRenderView extends View implements Runnable {
    static final long FRAME_MILLIS = 16;

    private final AndroidGame game;
    private final Bitmap frameBuffer;
    private final Rect dstRect = new Rect();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastTime;

    AndroidFastRenderView(AndroidGame game, Bitmap frameBuffer) {
        super(game);
        this.game = game;
        this.frameBuffer = frameBuffer;
    }

    void resume() {
        // Resetting the clock keeps the paused time out of the first delta.
        lastTime = SystemClock.uptimeMillis();
        // Removing the pending run first keeps a second resume from starting two loops.
        handler.removeCallbacks(this);
        handler.post(this);
    }

    void pause() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        long now = SystemClock.uptimeMillis();
        // In hundredths of a second.
        float deltaTime = (now - lastTime) / 10.0f;
        lastTime = now;
        game.screen.update(deltaTime);
        game.screen.paint(deltaTime);
        invalidate();
        handler.postDelayed(this, FRAME_MILLIS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        dstRect.set(0, 0, getWidth(), getHeight());
        // The buffer is stretched over the whole view, so its aspect ratio is not kept.
        canvas.drawBitmap(frameBuffer, null, dstRect, null);
    }
}
