/*
 * Robolectric tests that drive the 480x800 game through Play steps (taps, holds, frames, back,
 * pause and resume) and drop single XGold items directly through XGold.update. They check
 * Animation, the man's walking, scoring, lives, the pause and game-over panels, high-score saving
 * and a whole game on the 320x480 set. Score and lives are read from XGameScreen's static fields.
 * The taps at 345 510 and 135 510 are the panels' menu and restart buttons.
 */
package com.ixveria.basket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sarath.framework.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameplayTest {
    private Play play;

    /**
     * Starts a game on a 480x800 screen, past the tutorial, and runs its first frame, which puts
     * the basket under column 6.
     */
    private XGameScreen startGame() {
        play = new Play("480x800");
        // With this slot nonzero, the play tap skips the tutorial; the first test shows the
        // tutorial opening without it.
        Settings.highscores[5] = 1;
        play.step("tap 275 300");
        play.step("frames 1");
        return (XGameScreen) play.screen();
    }

    /**
     * Lets one item of the given type fall in the given column until it is caught or missed.
     */
    private static void drop(int column, int type) {
        // Only the column and type vary here, and the item is updated on its own, without any game
        // frames.
        XGold item = new XGold(column, 0, type);
        while (item.isVisible())
            item.update();
    }

    @Test
    public void firstPlayOpensTheTutorialAndLaterPlaysStartTheGame() {
        play = new Play("480x800");
        // With no high score set, the play button leads to the tutorial, and any tap there starts
        // the game.
        play.step("tap 275 300");
        assertTrue(play.screen() instanceof XTutorialScreen);
        play.step("tap 240 400");
        assertTrue(play.screen() instanceof XGameScreen);
        play.step("frames 1");
        // Back opens the pause panel and 345 510 goes to the menu; the next play tap skips the
        // tutorial.
        play.step("back");
        play.step("tap 345 510");
        play.step("tap 275 300");
        assertTrue(play.screen() instanceof XGameScreen);
    }

    @Test
    public void holdingASideWalksTheManThatWayAndKeepsHimOnTheScreen() {
        startGame();
        // 400 is right of the 240 centre, so holding there walks him right.
        play.step("down 400 600");
        play.step("frames 10");
        play.step("up 400 600");
        int x = XGameScreen.getBmen().getCenterX();
        assertTrue(x > 240);
        play.step("frames 10");
        // After the release he stands still.
        assertEquals(x, XGameScreen.getBmen().getCenterX());
        play.step("down 100 600");
        play.step("frames 100");
        // A hundred frames at 6 px would carry him far past the edge, so he stops at the default
        // left limit of 61.
        assertEquals(61, XGameScreen.getBmen().getCenterX());
    }

    @Test
    public void animationShowsEachFrameForItsDurationAndLoops() {
        Image first = new Image() {
        }, second = new Image() {
        };
        Animation animation = new Animation();
        animation.addFrame(first, 100);
        animation.addFrame(second, 100);
        // Frames end at 100 and 200: clock 60 falls in the first, 120 in the second, and 220 wraps
        // to 20, back in the first.
        animation.update(60);
        assertSame(first, animation.getImage());
        animation.update(60);
        assertSame(second, animation.getImage());
        animation.update(100);
        assertSame(first, animation.getImage());
    }

    @Test
    public void caughtItemsChangeScoreAndLives() {
        startGame();
        // type, score and lives after the catch; 7 is no known type
        int[][] catches = { { 5, 1, 3 }, { 8, 11, 3 }, { 6, 61, 3 }, { 4, 61, 2 }, { 1, 61, 3 }, { 7, 61, 3 },
                { 2, 61, 0 } };
        // Starting from score 0 and 3 lives: type 5 adds 1, type 8 adds 10, type 6 adds 50, type 4
        // takes a life, type 1 gives one back, type 7 changes nothing, and type 2 leaves no lives.
        for (int[] c : catches) {
            drop(6, c[0]);
            assertEquals(c[1], XGameScreen.scor);
            assertEquals(c[2], XGameScreen.livesLeft);
        }
    }

    @Test
    public void everyThirdMissedGoldCostsALife() {
        startGame();
        // Column 0 is away from the basket, so these are misses. One type 8 miss and two type 5
        // misses leave all three lives; the third type 5 miss takes one.
        drop(0, 8);
        drop(0, 5);
        drop(0, 5);
        assertEquals(3, XGameScreen.livesLeft);
        drop(0, 5);
        assertEquals(2, XGameScreen.livesLeft);
    }

    @Test
    public void gameOverSavesTheScoreWhichTheHighScoreScreenShows() {
        XGameScreen screen = startGame();
        // The type 6 catch scores 50 and the type 2 catch leaves no lives; one frame then lets the
        // screen switch to GameOver.
        drop(6, 6);
        drop(6, 2);
        play.step("frames 1");
        assertEquals(XGameScreen.GameState.GameOver, screen.state);
        // Game over hides the banner.
        assertEquals(View.INVISIBLE, play.banner().getVisibility());
        // Clearing the table before loading shows that the values come from the saved file.
        Settings.highscores = new int[6];
        Settings.load(play.game.getFileIO());
        assertArrayEquals(new int[] { 50, 29, 18, 17, 6, 1 }, Settings.highscores);
        play.step("tap 345 510");
        // From the menu, 250 470 opens the high scores, whose first line is the padded top score.
        play.step("tap 250 470");
        assertEquals(" 50", ((XHighscoreScreen) play.screen()).lines[0]);
    }

    @Test
    public void pausePanelResumesRestartsAndGoesToTheMenu() {
        XGameScreen screen = startGame();
        // Scoring 1 here lets the test see the restart reset the score to 0.
        drop(6, 5);
        play.step("back");
        assertEquals(XGameScreen.GameState.Paused, screen.state);
        // 230 400 resumes the game from the panel.
        play.step("tap 230 400");
        assertEquals(XGameScreen.GameState.Running, screen.state);
        // Pausing the activity pauses the game as well.
        play.step("pause");
        assertEquals(XGameScreen.GameState.Paused, screen.state);
        play.step("resume");
        play.step("back");
        // Restart makes a new screen with a fresh score and lives.
        play.step("tap 135 510");
        assertNotSame(screen, play.screen());
        assertEquals(0, XGameScreen.scor);
        assertEquals(3, XGameScreen.livesLeft);
        play.step("frames 1");
        play.step("back");
        play.step("tap 345 510");
        assertTrue(play.screen() instanceof XMainMenuScreen);
    }

    @Test
    public void gameOverRestartsANewGame() {
        XGameScreen screen = startGame();
        // Two misses are counted toward a lost life before the type 2 catch ends the game.
        drop(0, 5);
        drop(0, 5);
        drop(6, 2);
        play.step("frames 1");
        play.step("tap 135 510");
        assertNotSame(screen, play.screen());
        assertEquals(3, XGameScreen.livesLeft);
        // The misses of the last game count no more.
        drop(0, 5);
        assertEquals(3, XGameScreen.livesLeft);
    }

    @Test
    public void zSetPlaysTheMapFromTheTutorialToGameOver() {
        play = new Play("320x480");
        // 320 px is under 480, so the Z set runs; 183 180 is its play button.
        play.step("tap 183 180");
        assertTrue(play.screen() instanceof ZXTutorialScreen);
        play.step("tap 160 240");
        ZXGameScreen screen = (ZXGameScreen) play.screen();
        // Standing still he catches a gold, a dollar, two plus50s, then the skull; six missed
        // gold cost two lives.
        play.step("frames 1500");
        assertEquals(ZXGameScreen.GameState.GameOver, screen.state);
        // 1 + 10 + 50 + 50 gives 111.
        assertEquals(111, ZXGameScreen.scor);
        // Both sets save into the same Settings.highscores table, and 111 goes to the top.
        assertEquals(111, Settings.highscores[0]);
    }
}
