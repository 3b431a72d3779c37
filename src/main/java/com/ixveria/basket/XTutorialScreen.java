/*
 * A tutorial screen. paint draws a fixed layout of item, man and control images over part of the
 * menu sheet, and update waits for a tap to start an XGameScreen; back returns to XMainMenuScreen.
 */
package com.ixveria.basket;

import com.sarath.framework.Game;
import com.sarath.framework.Graphics;
import com.sarath.framework.Input;
import com.sarath.framework.Screen;

import java.util.List;

/**
 * Shown on the first play tap ever: the items to catch, the danger sign over the ones to avoid,
 * the man and the controls. A tap goes on to the game.
 */
public class XTutorialScreen extends Screen {
    public XTutorialScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        for (Input.TouchEvent event : touchEvents) {
            // Only a release counts, anywhere on the screen; the return drops the remaining
            // events, which are already gone because getTouchEvents empties the queue.
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                game.setScreen(new XGameScreen(game));
                return;
            }
        }
    }

    @Override
    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
        // The background is the 480x800 region at x 480 of the xmainmenu sheet, drawn unscaled at
        // the origin.
        g.drawImage(Assets.xmainmenu, 0, 0, 480, 0, 480, 800);
        g.drawImage(Assets.gold, 150, 200);
        g.drawImage(Assets.dollar, 210, 200);
        g.drawImage(Assets.plus50, 270, 200);
        g.drawImage(Assets.newlife, 330, 200);
        g.drawImage(Assets.danger1, 140, 300);
        g.drawImage(Assets.s1, 270, 340);
        g.drawImage(Assets.skull, 330, 340);
        g.drawImage(Assets.r1, 179, 557);
        // The two 100x80 halves of xcontrols go to the bottom left and bottom right.
        g.drawImage(Assets.xcontrols, 40, 710, 0, 0, 100, 80);
        g.drawImage(Assets.xcontrols, 340, 710, 100, 0, 100, 80);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void backButton() {
        game.setScreen(new XMainMenuScreen(game));
    }
}
