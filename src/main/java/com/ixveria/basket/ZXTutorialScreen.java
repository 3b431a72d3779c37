/*
 * The same flow as XTutorialScreen on the 330x550 buffer: a tap starts ZXGameScreen, and back
 * opens ZXMainMenuScreen.
 */
package com.ixveria.basket;

import com.sarath.framework.Game;
import com.sarath.framework.Graphics;
import com.sarath.framework.Input;
import com.sarath.framework.Screen;

import java.util.List;

/**
 * XTutorialScreen at the Z scale.
 */
public class ZXTutorialScreen extends Screen {
    public ZXTutorialScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        for (Input.TouchEvent event : touchEvents) {
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                // A release anywhere starts the game and drops the rest of this frame's events.
                game.setScreen(new ZXGameScreen(game));
                return;
            }
        }
    }

    @Override
    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
        // Positions are the X layout scaled by 330/480: 150 becomes 103, 710 becomes 488, and the
        // 100x80 control halves become 69x55.
        g.drawImage(ZAssets.xmainmenu, 0, 0, 330, 0, 330, 550);
        g.drawImage(ZAssets.gold, 103, 137);
        g.drawImage(ZAssets.dollar, 144, 137);
        g.drawImage(ZAssets.plus50, 185, 137);
        g.drawImage(ZAssets.newlife, 226, 137);
        g.drawImage(ZAssets.danger1, 96, 206);
        g.drawImage(ZAssets.s1, 185, 233);
        g.drawImage(ZAssets.skull, 226, 233);
        g.drawImage(ZAssets.r1, 123, 384);
        g.drawImage(ZAssets.xcontrols, 27, 488, 0, 0, 69, 55);
        g.drawImage(ZAssets.xcontrols, 234, 488, 69, 0, 69, 55);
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
        game.setScreen(new ZXMainMenuScreen(game));
    }
}
