/*
 * Shows the top five highscores over the menu background, drawing them from the same digit strip
 * as the game screen. The lines are built once in the constructor from Settings.highscores, so
 * scores changed while this screen is open don't show. A touch only plays the button sound;
 * leaving happens through backButton, which returns to ZXMainMenuScreen.
 */
package com.ixveria.basket;

import com.sarath.framework.Game;
import com.sarath.framework.Graphics;
import com.sarath.framework.Input;
import com.sarath.framework.Screen;
import com.sarath.framework.implementation.AndroidGame;

import java.util.List;

public class ZXHighscoreScreen extends Screen {
    String lines[] = new String[5];

    public ZXHighscoreScreen(Game game) {
        super(game);
        AndroidGame.admobHandler.sendEmptyMessage(0);//ban invisible
        for (int i = 0; i < 5; i++) {
            // The leading space shifts each score 21 pixels to the right in drawText.
            lines[i] = " " + Settings.highscores[i];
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
                // Any release with positive x plays the button sound; no touch changes screens.
                if (event.x > 0) {
                    ZAssets.soundbutton.play(10);
                }
            }
        }
    }

    @Override
    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
        g.drawImage(ZAssets.xmainmenu, 0, 0, 0, 0, 330, 550);
        g.drawImage(ZAssets.xhighscores, 0, 0, 0, 0, 330, 550);
        // Five rows 62 apart: y 151, 213, 275, 337 and 399.
        int y = 151;
        for (int i = 0; i < 5; i++) {
            drawText(g, lines[i], 113, y);
            y = y + 62;
        }
    }

    public void drawText(Graphics g, String line, int x, int y) {
        int len = line.length();
        for (int i = 0; i < len; i++) {
            int srcX = 0;
            int srcWidth = 0;
            char character = line.charAt(i);

            if (character == ' ') {
                x += 21;
                continue;
            }

            if (character == '.') {
                srcX = 210;
                srcWidth = 10;
            } else {
                // Digit d is read from x d × 21, so '7' comes from x 147.
                srcX = (character - '0') * 21;
                srcWidth = 21;
            }
            g.drawImage(ZAssets.numbers, x, y, srcX, 0, srcWidth, 34);
            x += srcWidth;
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        if (Settings.soundEnabled) {
            // Resumes the theme from Assets, not ZAssets.
            Assets.theme.play();
        }
    }

    @Override
    public void dispose() {
    }

    @Override
    public void backButton() {
        // Plays the button sound whether or not sound is enabled.
        ZAssets.soundbutton.play(10);
        game.setScreen(new ZXMainMenuScreen(game));
    }
}
