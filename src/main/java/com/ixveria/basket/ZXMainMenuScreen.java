/*
 * Runs the main menu: the constructor starts the theme if sound is enabled, update turns each
 * touch release into an action (tutorial or game, high scores, sound toggle, About activity), and
 * paint draws the menu. The sound field links update and paint.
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

public class ZXMainMenuScreen extends Screen {

	Intent intent;
	Context context = SampleGame.context;
	/**
	 * Holds 0 when sound is on and 69 when off, and paint passes it as the source x of the sound
	 * button image.
	 */
	private int sound;

	public ZXMainMenuScreen(Game game) {
		super(game);

		AndroidGame.admobHandler.sendEmptyMessage(0);

		if (Settings.soundEnabled) {

			Assets.theme.play();
			sound = 0;
		} else

			sound = 69;

	}

	@Override
	public void update(float deltaTime) {

		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP) {

				if (inBounds(event, 103, 172, 172, 69)) {
					
					ZAssets.soundbutton.play(10);

					// First play shows the tutorial once
					if (Settings.highscores[5] == 0) {

						Settings.highscores[5] = 1;
						game.setScreen(new ZXTutorialScreen(game));
						return;
					} 
					
					else {
						
						game.setScreen(new ZXGameScreen(game));
						return;
					}
				}

				if (inBounds(event, 69, 289, 206, 69)) {
					
					ZAssets.soundbutton.play(10);
					game.setScreen(new ZXHighscoreScreen(game));
					return;

				}

				
				if (inBounds(event, 247, 481, 69, 69)) {
					
					ZAssets.soundbutton.play(10);
					// The sound toggle does not return, so later touch events in the same batch
					// are still handled.
					if (sound == 0) {
						sound = 69;
						Assets.theme.pause();
						Settings.soundEnabled = false;
					} 
					
					else {
						sound = 0;
						Assets.theme.seekBegin();
						Assets.theme.play();
						Settings.soundEnabled = true;
					}
				}

				else if (inBounds(event, 0, 481, 151, 69)) {
					
					ZAssets.soundbutton.play(10);
					// FLAG_ACTIVITY_NEW_TASK lets the activity start from a Context that may not
					// be an Activity.
					intent = new Intent(context, About.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}
			}
		}
	}

	

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawImage(ZAssets.xmainmenu, 0, 0, 0, 0, 330, 550);
		g.drawImage(ZAssets.sound, 247, 481, sound, 0, 69, 55);
		g.drawImage(ZAssets.rate, 14, 481);

	}

	@Override
	
	public void pause() {
	}

	@Override
	public void resume() {
		
		// Restarts the theme only if the setting is on, matching the constructor.
		if (Settings.soundEnabled)
			Assets.theme.play();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void backButton() {

		// Back on this screen ends the whole process.
		android.os.Process.killProcess(android.os.Process.myPid());

	}

	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height) {
		// Both edges are excluded: for x 103 and width 172, only event.x from 104 to 273 matches.
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

}
