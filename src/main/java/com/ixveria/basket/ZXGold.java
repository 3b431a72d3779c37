/*
 * Models one falling item. The constructor turns grid coordinates into pixels. update, called by
 * ZXGameScreen each frame while the item is visible, moves it down with growing speed, hides it at
 * the bottom, and tests an 11×11 box against the static ZBmen.rect. A catch or a miss changes
 * ZXGameScreen's static scor, livesLeft and lostgold directly.
 */
package com.ixveria.basket;

import android.graphics.Rect;

public class ZXGold {

    static final int SCORE_INCREMENT = 10;
    public int type, incr, once;

    private int goldX, goldY, speedY;
    private boolean visible;
    private Rect r;
    private Rect rect1;
    /**
     * Read when the item is built, so ZXGameScreen must have assigned its ZBmen first.
     */
    private ZBmen men = ZXGameScreen.getBmen();

    public ZXGold(int x, int y, int typeInt) {
        incr = 0;
        // For example, x slot 2 gives 82 and y slot -2 gives -384, so items start above the screen
        // and arrive 192 pixels apart per column.
        goldX = x * 24 + 34;
        goldY = y * 192;
        visible = true;
        type = typeInt;
        r = new Rect();
        rect1 = new Rect();
        once = 0;
        rect1.set(0, 454, 330, 21);
        speedY = 3;
        // unknown map digits become inert items
        if (type != 5 && type != 8 && type != 4 && type != 6 && type != 2 && type != 1)
            type = 0;
    }

    public void update() {
        goldY += speedY;

        // before coming to display
        if (goldY >= 0) {
            // Speed grows by 1 every third on-screen update: starting from 3, it is 4 after the
            // third update and 5 after the sixth.
            incr++;
            if (incr == 3) {
                speedY++;
                incr = 0;
            }
            r.set(goldX, goldY, goldX + 11, goldY + 11);
            // The test looks one step ahead, so an item is hidden before its y passes 467.
            if (goldY + speedY >= 467) {
                if (type == 5 && once == 0) {// every third missed gold costs a life
                    once = 1;
                    ZXGameScreen.lostgold++;
                    if (ZXGameScreen.lostgold >= 3) {
                        ZXGameScreen.lostgold = 0;
                        ZXGameScreen.livesLeft--;
                    }
                }
                visible = false;
            }
            // This runs even on the update that hides an item at the bottom, so a catch on that
            // last step still counts. Type 0 items never collide.
            if (Rect.intersects(r, ZBmen.rect) && type != 0) {
                checkVerticalCollision(ZBmen.rect);
            }
        }
    }

    public void checkVerticalCollision(Rect rtop) {
        if (Rect.intersects(rtop, r)) {
            visible = false;
            if (type == 5)// gold
            {
                if (Settings.soundEnabled)
                    ZAssets.soundgold.play(9);
                ZXGameScreen.scor++;
            } else if (type == 8) {// currancy
                if (Settings.soundEnabled)
                    ZAssets.soundcurrancy.play(9);
                ZXGameScreen.scor += SCORE_INCREMENT;
            } else if (type == 6) {// plus50
                if (Settings.soundEnabled)
                    ZAssets.soundplus.play(3);
                ZXGameScreen.scor += 50;
            } else if (type == 4) {// spine
                if (Settings.soundEnabled)
                    ZAssets.soundspine.play(9);
                ZXGameScreen.livesLeft--;
            } else if (type == 1) {// newlife
                ZXGameScreen.livesLeft++;
            } else {// skull
                // Among calls coming from update, only type 2 reaches this branch: type 0 is
                // filtered out before the call, and unknown types were turned into 0 in the
                // constructor.
                ZXGameScreen.livesLeft = 0;
            }
        }
    }

    public int getGoldX() {
        return goldX;
    }

    public int getGoldY() {
        return goldY;
    }

    public void setGoldX(int goldX) {
        this.goldX = goldX;
    }

    public void setGoldY(int goldY) {
        this.goldY = goldY;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
