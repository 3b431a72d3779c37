/*
 * Tracks the man's horizontal position. The move and stop methods set a velocity, and update
 * applies it once per call, clamps it to the screen and moves the shared basket rect with him. The
 * moving flags record which side is still held, so releasing one side can fall back to the other.
 */
package com.ixveria.basket;

import android.graphics.Rect;

/**
 * The man with the basket, on the 480x800 screen. He stands at the bottom, where the items
 * vanish, and walks left or right while a side is held. rect is his basket, which XGold hits.
 */
public class Bmen {
    public static Rect rect = new Rect();

    private final int speed, minX, maxX, centerY, basketTop, basketBottom;
    private int centerX, speedX, x1, x2;
    private boolean movingLeft, movingRight, ducked;

    public Bmen() {
        // These defaults give x limits of 61 to 419, a start at 240 and a basket from y 645 to
        // 680.
        this(480, 6, 61, 620, 25, 60);
    }

    /**
     * The basket spans basketTop to basketBottom below centerY; halfWidth keeps the sprite on the
     * screen.
     */
    protected Bmen(int screenWidth, int speed, int halfWidth, int centerY, int basketTop, int basketBottom) {
        this.speed = speed;
        this.minX = halfWidth;
        this.maxX = screenWidth - halfWidth;
        this.centerY = centerY;
        this.basketTop = basketTop;
        this.basketBottom = basketBottom;
        centerX = screenWidth / 2;
    }

    public void update() {
        // Clamping keeps him within halfWidth of either edge: at centerX 416 moving right at 6,
        // the new 422 becomes 419.
        centerX = Math.max(minX, Math.min(maxX, centerX + speedX));
        // x1 and x2 are offsets from centerX, so the box follows every move; until the first
        // update the rect stays empty at 0,0,0,0.
        rect.set(centerX + x1, centerY + basketTop, centerX + x2, centerY + basketBottom);
    }

    public void moveRight() {
        speedX = speed;
    }

    public void moveLeft() {
        speedX = -speed;
    }

    /**
     * He keeps walking left while the left side is still held.
     */
    public void stopRight() {
        movingRight = false;
        speedX = movingLeft ? -speed : 0;
    }

    public void stopLeft() {
        movingLeft = false;
        speedX = movingRight ? speed : 0;
    }

    public void setMovingLeft(boolean movingLeft) {
        this.movingLeft = movingLeft;
    }

    public void setMovingRight(boolean movingRight) {
        this.movingRight = movingRight;
    }

    /**
     * The basket's left edge, relative to centerX.
     */
    public void setX1(int x1) {
        this.x1 = x1;
    }

    public void setX2(int x2) {
        this.x2 = x2;
    }

    public boolean isDucked() {
        return ducked;
    }

    public int getCenterX() {
        return centerX;
    }

    public int getCenterY() {
        return centerY;
    }
}
