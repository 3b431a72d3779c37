/*
 * Shows the top five saved scores over the menu background. The constructor formats
 * Settings.highscores into strings once, so a score added later appears only in a new instance.
 * paint draws the scores as digit sprites 90 px apart, starting at y 220. A touch only plays the
 * button sound, and the back button returns to the main menu.
 */
package com.ixveria.basket;

import com.sarath.framework.Game;
import com.sarath.framework.Graphics;
import com.sarath.framework.Input;
import com.sarath.framework.Screen;
import com.sarath.framework.implementation.AndroidGame;

import java.util.List;

public class XHighscoreScreen extends Screen {
	
	String lines[] = new String[5];
	
	public XHighscoreScreen(Game game) {
		super(game);
		AndroidGame.admobHandler.sendEmptyMessage(0);
		
	
		for (int i = 0; i < 5; i++) {
			// The leading space shifts each number one glyph width, 31 px, to the right.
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
			// touch up
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				// Any release with a positive x counts, so every touch on the screen clicks.
				if (event.x > 0) {
					Assets.soundbutton.play(10);

				}
			}
		}
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();

		g.drawImage(Assets.xmainmenu, 0, 0, 0, 0, 480, 800);
		g.drawImage(Assets.xhighscores, 0, 0, 0, 0, 480, 800);
		int y = 220;
		for (int i = 0; i < 5; i++) {
			drawText(g, lines[i], 165, y);
			y += 90;
		}
	
		
	}

	/**
	 * Uses the same glyph layout as XGameScreen.drawText: digits 31 px wide at digit*31, '.' 15 px
	 * wide at 310.
	 */
	public void drawText(Graphics g, String line, int x, int y) {
		int len = line.length();
		for (int i = 0; i < len; i++) {
			char character = line.charAt(i);

			if (character == ' ') {
				x += 31;
				continue;
			}
			
			int srcX = 0;
			int srcWidth = 0;
			if (character == '.') {
				srcX = 310;
				srcWidth = 15;
			} else {
				srcX = (character - '0') * 31;
				srcWidth = 31;
			}

			g.drawImage(Assets.numbers, x, y, srcX, 0, srcWidth, 50);
			x += srcWidth;
		}

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
		// Restarts the menu theme when the app returns to this screen with sound on.
		if (Settings.soundEnabled) {
			Assets.theme.play();
		}
	}

	@Override
	public void dispose() {
	}

    @Override
    public void backButton() {
  	Assets.soundbutton.play(10);
      game.setScreen(new XMainMenuScreen(game));
     
    }
}
