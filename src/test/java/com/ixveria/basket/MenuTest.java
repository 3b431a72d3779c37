/*
 * Parameterized Robolectric tests that run once per screen set, each starting a fresh Play and
 * checking the main menu. The about button launches the About activity, and the sound button stops
 * and restarts the theme. Back leaves the high scores and then ends the process. The banner is
 * hidden on the menu but shown in the game. Each row gives the set's size and width and its four
 * button taps in screen pixels.
 */
package com.ixveria.basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sarath.framework.implementation.AndroidMusic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;
import java.util.List;

/**
 * The main menu of each set, with its buttons tapped at screen pixels.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> sets() {
        // The second row's taps are in 320x480 screen pixels, not in the 330x550 buffer that the Z
        // screens draw on.
        return Arrays.asList(new Object[][] {
                { "480x800", 480, "tap 275 300", "tap 250 470", "tap 410 750", "tap 110 750" },
                { "320x480", 320, "tap 183 180", "tap 167 282", "tap 272 443", "tap 73 449" } });
    }

    private final String screenSize, playTap, highscoresTap, soundTap, aboutTap;
    private final int width;
    private Play play;

    public MenuTest(String screenSize, int width, String playTap, String highscoresTap, String soundTap,
            String aboutTap) {
        this.screenSize = screenSize;
        this.width = width;
        this.playTap = playTap;
        this.highscoresTap = highscoresTap;
        this.soundTap = soundTap;
        this.aboutTap = aboutTap;
    }

    @Before
    public void start() {
        play = new Play(screenSize);
    }

    @Test
    public void aboutButtonStartsAboutWhichShowsItsLayout() {
        play.step(aboutTap);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(About.class.getName(), intent.getComponent().getClassName());
        // Android requires NEW_TASK to start an activity from a context that is not an activity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // setup runs About's lifecycle through resume, so its layout exists.
        About about = Robolectric.buildActivity(About.class, intent).setup().get();
        ViewGroup layout = about.findViewById(R.id.linearLayout);
        assertEquals("Basket Man", ((TextView) layout.getChildAt(0)).getText().toString());
    }

    @Test
    public void soundButtonStopsAndRestartsTheTheme() {
        // The cast reaches the MediaPlayer that AndroidMusic exposes.
        MediaPlayer theme = ((AndroidMusic) Assets.theme).mediaPlayer;
        play.step(soundTap);
        assertFalse(Settings.soundEnabled);
        assertFalse(theme.isPlaying());
        // Leaving and re-entering the menu must not restart the theme while sound is off.
        play.step(highscoresTap);
        play.step("back");
        assertFalse(theme.isPlaying());
        play.step(soundTap);
        assertTrue(Settings.soundEnabled);
        assertTrue(theme.isPlaying());
    }

    @Test
    public void backReturnsFromHighScoresAndEndsTheProcessOnTheMenu() {
        play.step(highscoresTap);
        play.step("back");
        // Back on the high-score screen only returns to the menu.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // The suffix matches both XMainMenuScreen and ZXMainMenuScreen.
        assertTrue(play.screen().getClass().getSimpleName().endsWith("MainMenuScreen"));
        play.step("back");
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void bannerIsHiddenOnTheMenuAndShownTopRightInTheGame() {
        assertEquals(View.INVISIBLE, play.banner().getVisibility());
        // Skips the tutorial so the play tap goes straight to the game.
        Settings.highscores[5] = 1;
        play.step(playTap);
        assertEquals(View.VISIBLE, play.banner().getVisibility());
        // A top of 0 and a right edge equal to the screen width place the banner in the top right
        // corner.
        assertEquals(0, play.banner().getTop());
        assertEquals(width, play.banner().getRight());
    }
}
