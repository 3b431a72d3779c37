/*
 * Runs the main menu: each update turns touch releases into actions by testing fixed rectangles
 * with inBounds. A release can open the tutorial or the game depending on first-run state, open
 * the highscores screen, launch the About activity, or toggle sound. The sound field is shared
 * between update and paint and holds the source x offset into the sound sprite, so the drawn icon
 * follows the toggle. Settings.soundEnabled is read at construction and on resume to start the
 * theme, and is written by the toggle.
 */
package com.ixveria.basket;

import android.content.Context;
import android.content.Intent;

import com.sarath.framework.Game;
import com.sarath.framework.Graphics;
import com.sarath.framework.Input;
import com.sarath.framework.Screen;
import com.sarath.framework.implementation.AndroidGame;

import java.util.List;

public class XMainMenuScreen extends Screen {
    Intent intent;
    /**
     * Captured from SampleGame's static context when the menu is built; it is used only to launch
     * the About activity.
     */
    Context context = SampleGame.context;

    /**
     * Source x into Assets.sound: 0 while sound is enabled, 100 while disabled; paint draws the
     * 100-wide slice starting there.
     */
    private int sound;

    public XMainMenuScreen(Game game) {
        super(game);
        AndroidGame.admobHandler.sendEmptyMessage(0);
        if (Settings.soundEnabled) {
            Assets.theme.play();
            sound = 0;//soundon
        } else {
            sound = 100;//sound off
        }
    }

    @Override
    public void update(float deltaTime) {
        Graphics g = game.getGraphics();
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_UP) {

                // Play area: with inBounds' strict edges this accepts x 151–398 and y 251–348.
                // Each navigating branch returns, so this screen handles no further events after
                // it switches.
                if (inBounds(event, 150, 250, 250, 100)) {
                    Assets.soundbutton.play(10);
                    // Slot 5 of highscores serves as a first-run flag: 0 sends the first Play to
                    // the tutorial, and later taps go straight to the game.
                    if (Settings.highscores[5] == 0) {
                        Settings.highscores[5] = 1;//mark tutorial got opened
                        game.setScreen(new XTutorialScreen(game));
                    } else {
                        game.setScreen(new XGameScreen(game));
                    }
                    return;
                }
                if (inBounds(event, 100, 420, 300, 100)) {
                    Assets.soundbutton.play(10);
                    game.setScreen(new XHighscoreScreen(game));
                    return;
                }
                // The toggle does not return, so the remaining events in the list are still
                // processed in the same update.
                if (inBounds(event, 360, 700, 100, 100)) {
                    Assets.soundbutton.play(10);
                    if (sound == 0) {
                        sound = 100;
                        Assets.theme.pause();
                        Settings.soundEnabled = false;
                    } else {
                        sound = 0;
                        // Seeking to the beginning makes the theme restart from the start instead
                        // of resuming where pause left off.
                        Assets.theme.seekBegin();
                        Assets.theme.play();
                        Settings.soundEnabled = true;
                    }
                } else if (inBounds(event, 0, 700, 220, 100)) {
                    Assets.soundbutton.play(10);
                    intent = new Intent(context, About.class);
                    // The new-task flag lets startActivity run from a Context that need not be an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        }
    }

    @Override
    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
        g.drawImage(Assets.xmainmenu, 0, 0, 0, 0, 480, 800);
        // check if sound is ON or OFF
        g.drawImage(Assets.sound, 360, 700, sound, 0, 100, 80);
        g.drawImage(Assets.rate, 20, 700);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        if (Settings.soundEnabled) {
            Assets.theme.play();
        }
    }

    @Override
    public void dispose() {
    }

    @Override
    public void backButton() {
        // Back ends the whole process rather than returning to a previous screen.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Edges are exclusive: a point passes only when x < px < x+width-1, and likewise for y, so a
     * 250-wide box at 150 accepts 151 to 398.
     */
    private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
        if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
            return true;
        else
            return false;
    }
}
