/*
 * Plays one scripted session rather than asserting anything. It builds a Play from the screen
 * property and reads the script file. After the start and after each non-blank line, it prints a
 * status line and saves a PNG of the window. The status shows the current screen class, the live
 * score and lives, the high scores, whether the banner is visible, any activity just started, and
 * whether the process was killed.
 */
package com.ixveria.basket;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Process;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/**
 * Not a test: starts the game on the screen given by -Dscreen (480x800 or 320x480) and plays the
 * script given by -Dscript, one step a line. After each step it prints what the game shows and
 * writes the screen to target/frames/NNN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayExample {
    @Test
    public void play() throws Exception {
        Play play = new Play(System.getProperty("screen", "480x800"));
        // With -Dscript unset, getProperty returns null and Paths.get throws a
        // NullPointerException.
        List<String> steps = Files.readAllLines(Paths.get(System.getProperty("script")));
        new File("target/frames").mkdirs();
        show(play, 0, "start");
        for (int i = 0; i < steps.size(); i++) {
            if (!steps.get(i).isBlank()) {
                play.step(steps.get(i));
                show(play, i + 1, steps.get(i));
            }
        }
    }

    private void show(Play play, int number, String step) throws Exception {
        String screen = play.screen().getClass().getSimpleName();
        // A simple name starting with Z means the ZX classes hold the live score and lives.
        boolean z = screen.startsWith("Z");
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // printed only once.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println(String.format("%03d %-12s %-18s score %d lives %d highscores %s banner %s%s%s", number,
                step, screen, z ? ZXGameScreen.scor : XGameScreen.scor, z ? ZXGameScreen.livesLeft : XGameScreen.livesLeft,
                Arrays.toString(Settings.highscores), play.banner().getVisibility() == View.VISIBLE ? "shown" : "hidden",
                started == null ? "" : ", started " + started.getComponent().getShortClassName(),
                ShadowProcess.wasKilled(Process.myPid()) ? ", process killed" : ""));
        View view = play.game.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the whole decor view, banner included, at its current size.
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(String.format("target/frames/%03d.png", number))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
