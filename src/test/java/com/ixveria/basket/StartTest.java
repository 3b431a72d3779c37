/*
 * Checks that the screen size picks the game's family: the X menu and Assets at 480x800, and the
 * ZX menu and ZAssets at 320x480. In both cases the theme music must be playing. It also checks
 * that Settings round-trips the six high scores through the game's FileIO, and that a short file
 * replaces only the leading scores.
 */
package com.ixveria.basket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sarath.framework.FileIO;
import com.sarath.framework.implementation.AndroidMusic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void wideScreenStartsXMainMenu() {
        Play play = new Play("480x800");
        assertTrue(play.screen() instanceof XMainMenuScreen);
        assertNotNull(Assets.xmainmenu);
        assertNotNull(Assets.sound);
        assertNotNull(Assets.rate);
        assertTrue(((AndroidMusic) Assets.theme).mediaPlayer.isPlaying());
    }

    @Test
    public void narrowScreenStartsZMainMenu() {
        Play play = new Play("320x480");
        assertTrue(play.screen() instanceof ZXMainMenuScreen);
        assertNotNull(ZAssets.xmainmenu);
        assertNotNull(ZAssets.sound);
        assertNotNull(ZAssets.rate);
        // The narrow family also plays its theme through Assets.theme, which Play cleared before
        // the build.
        assertTrue(((AndroidMusic) Assets.theme).mediaPlayer.isPlaying());
    }

    @Test
    public void settingsSaveLoadAndShortFileKeepsDefaults() throws Exception {
        FileIO files = new Play("480x800").game.getFileIO();
        Settings.highscores = new int[] { 90, 80, 70, 60, 50, 1 };
        Settings.save(files);
        // Zeroed so that a passing assertion proves load read the file.
        Settings.highscores = new int[6];
        Settings.load(files);
        assertArrayEquals(new int[] { 90, 80, 70, 60, 50, 1 }, Settings.highscores);

        try (OutputStream out = files.writeFile("Cache.BasketMan")) {
            // With only two lines, load replaces the first two scores and leaves the other four as
            // they were in memory.
            out.write("7\n5\n".getBytes());
        }
        Settings.load(files);
        assertArrayEquals(new int[] { 7, 5, 70, 60, 50, 1 }, Settings.highscores);
    }
}
