/*
 * Base activity for the game. onCreate sets up audio and file access, and the subclass must then
 * call start, which builds the frame buffer, graphics, touch input, render view and ad banner and
 * shows the first screen. Activity pause and resume are passed to both the render loop and the
 * current screen, and setScreen hands control from one screen to the next. onResume and onPause
 * need start to have run first.
 */
package com.sarath.framework.implementation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.sarath.framework.Audio;
import com.sarath.framework.FileIO;
import com.sarath.framework.Game;
import com.sarath.framework.Graphics;
import com.sarath.framework.Input;
import com.sarath.framework.Screen;

/**
 * The activity that runs a Game: the screens draw into a frame buffer, which the render view
 * shows scaled to the window, with the ad banner above it.
 */
public abstract class AndroidGame extends Activity implements Game {
    /**
     * Message 0 hides the ad banner, 8 shows it at the top right.
     */
    public static Handler admobHandler;

    AndroidFastRenderView renderView;
    Graphics graphics;
    Audio audio;
    Input input;
    FileIO fileIO;
    /**
     * Package-private so that the render view can read it on every frame.
     */
    Screen screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audio = new AndroidAudio(this);
        fileIO = new AndroidFileIO(this);
    }

    /**
     * Makes a frame buffer of the given size and the view that shows it, and starts the first
     * screen.
     */
    protected void start(int width, int height, Screen first) {
        Bitmap frameBuffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        renderView = new AndroidFastRenderView(this, frameBuffer);
        // Input gets the buffer size so it can convert touches into buffer coordinates.
        AndroidInput touch = new AndroidInput(width, height);
        renderView.setOnTouchListener(touch);
        input = touch;

        final AdView adView = new AdView(this);
        // Replaced on every start, so messages always reach the newest banner; it runs on the main
        // thread, where views may be changed.
        admobHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // INVISIBLE keeps the banner's place in the layout; all other message codes are
                // ignored.
                if (msg.what == 0)
                    adView.setVisibility(View.INVISIBLE);
                else if (msg.what == 8)
                    adView.setVisibility(View.VISIBLE);
            }
        };
        FrameLayout layout = new FrameLayout(this);
        // The render view is added first so the banner is drawn over it.
        layout.addView(renderView);
        layout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        setContentView(layout);
        // The first screen is resumed here and again by onResume, so resume must tolerate repeated
        // calls.
        setScreen(first);
    }

    @Override
    protected void onResume() {
        super.onResume();
        screen.resume();
        renderView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The loop stops before the screen is paused, so no frame runs on a paused screen; dispose
        // happens only when the activity is closing.
        renderView.pause();
        screen.pause();
        if (isFinishing())
            screen.dispose();
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public void setScreen(Screen screen) {
        // On the first call there is no old screen to pause.
        if (this.screen != null) {
            this.screen.pause();
            this.screen.dispose();
        }
        // The new screen is resumed before it becomes current.
        screen.resume();
        this.screen = screen;
    }

    public Screen getCurrentScreen() {
        return screen;
    }
}
