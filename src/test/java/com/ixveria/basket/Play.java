/*
 * Builds a SampleGame activity under Robolectric, resetting the game's static settings and scores
 * first, then drives it one script step at a time. The constructor must come first because it sets
 * the screen qualifiers before the activity is built. step sends touches or lifecycle calls
 * through the controller and the game, then advances the main Looper so the game loop runs. screen
 * and banner read back what is showing.
 */
package com.ixveria.basket;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sarath.framework.Screen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Starts SampleGame in Robolectric on a screen of the given size and plays it as a user would:
 * touches through the activity, back, pause and resume, and frames of its loop on the main
 * Looper.
 */
class Play {
    final ActivityController<SampleGame> controller;
    final SampleGame game;

    Play(String screenSize) {
        // The game's statics outlive a run; each run starts from them as a new process would.
        Settings.soundEnabled = true;
        Settings.highscores = new int[] { 29, 18, 17, 6, 0, 0 };
        // Both the X and ZX screen statics are reset because the screen size decides which family
        // runs.
        XGameScreen.scor = ZXGameScreen.scor = 0;
        XGameScreen.livesLeft = ZXGameScreen.livesLeft = 3;
        XGameScreen.lostgold = ZXGameScreen.lostgold = 0;
        Assets.theme = null;
        // The host's part: Robolectric's MediaPlayer is told how long any media plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // For "480x800" the qualifiers become w480dp-h800dp; a size without an x throws at
        // size[1].
        String[] size = screenSize.split("x");
        RuntimeEnvironment.setQualifiers("w" + size[0] + "dp-h" + size[1] + "dp");
        // setup runs create, start, postCreate, resume and visible, so a current screen exists
        // once this returns.
        controller = Robolectric.buildActivity(SampleGame.class).setup();
        game = controller.get();
    }

    /**
     * One script step, followed by one frame: tap X Y, down X Y, up X Y, frames N, back, pause or
     * resume. X and Y are screen pixels.
     */
    void step(String line) {
        String[] words = line.trim().split("\\s+");
        // Every step except frames ends with exactly one frame; "frames N" runs N frames, and
        // "frames 0" runs none.
        int frames = 1;
        switch (words[0]) {
            case "tap":
                // Both events of a tap go out at the same point with no frame between them.
                touch(MotionEvent.ACTION_DOWN, words);
                touch(MotionEvent.ACTION_UP, words);
                break;
            case "down":
                touch(MotionEvent.ACTION_DOWN, words);
                break;
            case "up":
                touch(MotionEvent.ACTION_UP, words);
                break;
            case "frames":
                frames = Integer.parseInt(words[1]);
                break;
            case "back":
                game.onBackPressed();
                break;
            case "pause":
                controller.pause();
                break;
            case "resume":
                controller.resume();
                break;
            default:
                throw new IllegalArgumentException("Unknown step: " + line);
        }
        // idleFor moves the paused main Looper's clock forward 16 ms and runs whatever falls due,
        // which is how the game loop advances; "frames 3" idles 48 ms in three calls.
        for (int i = 0; i < frames; i++)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    private void touch(int action, String[] words) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both the current uptime and metaState is 0; a touch step
        // without two numbers throws.
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, action, Float.parseFloat(words[1]),
                Float.parseFloat(words[2]), 0));
    }

    Screen screen() {
        return game.getCurrentScreen();
    }

    View banner() {
        ViewGroup content = game.findViewById(android.R.id.content);
        // This depends on the layout: the content's first child must be a ViewGroup, and its
        // second child is read as the banner.
        return ((ViewGroup) content.getChildAt(0)).getChildAt(1);
    }
}
