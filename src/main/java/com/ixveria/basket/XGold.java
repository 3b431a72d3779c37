/*
 * One falling item of the catching game. It starts at a position taken from the map, moves down
 * every update, and once on screen its speed grows by one every third update. It is caught when
 * its box meets Bmen.rect, or it disappears once it reaches y 680. A catch applies its effect
 * directly to XGameScreen's static score and lives, and each missed gold adds to lostgold, which
 * costs a life every third miss.
 */
package com.ixveria.basket;

import android.graphics.Rect;

public class XGold {

	/**
	 * Reads the screen's static character when the item is built, so XGameScreen must assign men
	 * before creating items.
	 */
	private Bmen men = XGameScreen.getBmen();
	public int type, once;
	private Rect r, rect1;
	private int goldX, goldY, speedY;
	private boolean visible;
	public int incr=0;
	static final int SCORE_INCREMENT = 10;

	public XGold(int x, int y, int typeInt) {
		// Map row 3 gives goldX 155; each map slot in y is 280 px.
		goldX = x * 35 + 50;
		goldY = y * 280; 
		visible = true;
		type = typeInt;
		r = new Rect();
		rect1 = new Rect();
		once=0;
		
		rect1.set(0, 660, 480, 30);
		speedY = 3; 


		// Any map value without a matching item becomes type 0, which is never drawn and never
		// collides.
		if (type != 5 && type != 8 && type != 4&& type != 6&& type != 2&& type != 1 )
			type = 0; 

	}

	public void update() {
		goldY += speedY;

		if (goldY >= 0) {
			
			incr++;
			
			// Speed starts at 3 and rises by 1 after every third on-screen update: moves of 3, 3,
			// 3, then 4, 4, 4, then 5.
			if(incr==3){
			speedY++;
			incr=0;
			}
			
			r.set(goldX, goldY, goldX + 16, goldY + 16);
			
			// once ensures a missed gold is counted a single time; every missed item is then
			// hidden, so updateGolds stops advancing it.
			if(goldY+ speedY>= 680){
				if (type == 5 && once == 0){
					once=1;
					XGameScreen.lostgold++;
				if (XGameScreen.lostgold >= 3){
					XGameScreen.lostgold = 0;
			    XGameScreen.livesLeft--;}
					}
				visible = false;
			
			}

			// The caller excludes type 0, so checkVerticalCollision only sees the typed items.
			if (Rect.intersects(r, Bmen.rect) && type != 0) {
				checkVerticalCollision(Bmen.rect);

			}
			
		}
	}
	/**
	 * Gold adds 1, dollar adds 10 and plus adds 50 to the score. Spine costs one life and new life
	 * adds one. The remaining type, 2 (the skull), sets livesLeft to 0 and ends the round.
	 */
	public void checkVerticalCollision(Rect rtop) {
		if (Rect.intersects(rtop, r)) {
			visible = false;
			if (type == 5) {
				if (Settings.soundEnabled)
					Assets.soundgold.play(9);
				XGameScreen.scor++;
			} else if (type == 8) {
				if (Settings.soundEnabled)
					Assets.soundcurrancy.play(9);
				XGameScreen.scor = XGameScreen.scor + SCORE_INCREMENT;
			} else if (type == 6) {
				if (Settings.soundEnabled)
					Assets.soundplus.play(3);
				XGameScreen.scor = XGameScreen.scor + 50;
			} else if (type == 4) {
				if (Settings.soundEnabled)
					Assets.soundspine.play(9);
				XGameScreen.livesLeft--;
			}else if (type == 1) {
				XGameScreen.livesLeft++;}
				else  XGameScreen.livesLeft=0;
				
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
