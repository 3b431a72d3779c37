/*
 * Runs one round of the catching game. Touch zones steer a character that catches falling items
 * built from the map text, and the score, lives and missed-gold count live in static fields that
 * XGold changes directly. update dispatches by state: a Running step handles touches, moves the
 * character, advances the visible items and steps both walking animations. paint draws the
 * background, items, character, controls and the overlay for the current state. When lives reach
 * zero the score is recorded and saved, and nullify resets the statics before a restart or a
 * return to the menu, because the constructor does not reset them.
 */
package com.ixveria.basket;

import com.sarath.framework.Game;
import com.sarath.framework.Graphics;
import com.sarath.framework.Image;
import com.sarath.framework.Input;
import com.sarath.framework.Screen;
import com.sarath.framework.implementation.AndroidGame;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class XGameScreen extends Screen {
	
	enum GameState {
		Ready, Running, Paused, GameOver
	}

	/**
	 * The first update turns Ready into Running.
	 */
	GameState state = GameState.Ready;
	/**
	 * Static so XGold can add to it; the score string drawn on screen is rebuilt from it each
	 * update.
	 */
	public static int scor=0;
	String score = "0";
	String life = "3";
	/**
	 * Shared with XGold, which decrements it, increments it or sets it to zero; zero or less ends
	 * the round in updateRunning.
	 */
	static int livesLeft = 3;
	/**
	 * Counts gold items that fell past the bottom; XGold converts every third one into a lost life
	 * and resets the count.
	 */
	static int lostgold=0;
	
	/**
	 * Lt and rt record which side is held; after men.update they decide which walking animation
	 * supplies currentSprite.
	 */
	private boolean Lt = false;
	private boolean rt = false;
	private boolean Rb = false;
	private boolean Lb = false;

	private ArrayList goldarray = new ArrayList();
	private static Bmen men;
	private Image character, l1, l2, l3, r2, r3;
	private Animation anim, hanim;
	private Image currentSprite;
	

	public XGameScreen(Game game) {
		super(game);

		// Rewinds and pauses the menu theme so it does not play during the round.
		if (Settings.soundEnabled) {
			Assets.theme.seekBegin();
			Assets.theme.pause();
		}
		AndroidGame.admobHandler.sendEmptyMessage(8);

		
		men = new Bmen();
		
		character = Assets.r1;
		l1 = Assets.l1;
		l2 = Assets.l2;
		l3 = Assets.l3;
		r2 = Assets.r2;
		r3 = Assets.r3;

		anim = new Animation();
		// Step frames alternate with the standing frame at 100 each; animate advances both
		// animations by 60 every running update.
		anim.addFrame(r3, 100);
		anim.addFrame(character, 100);
		anim.addFrame(r2, 100);
		anim.addFrame(character, 100);
		anim.addFrame(r3, 100);
		anim.addFrame(character, 100);

		hanim = new Animation();
		hanim.addFrame(l3, 100);
		hanim.addFrame(l1, 100);
		hanim.addFrame(l2, 100);
		hanim.addFrame(l1, 100);
		hanim.addFrame(l3, 100);
		hanim.addFrame(l1, 100);

		currentSprite = character;
		
		men.setX1(30);
		men.setX2(85);
		
		// Must come after men is assigned, because each XGold reads XGameScreen.getBmen() in its
		// field initializer.
		loadMap();

	}

	/**
	 * Parses SampleGame.map, skipping lines that start with '!', and creates one XGold per
	 * character. The line index j becomes the item's column (goldX = j*35+50), and the character
	 * position i becomes slot i-width+1, so the widest line's last character starts at y 0 and
	 * earlier characters start higher up. With width 10, i=0 gives slot -9, which is goldY -2520.
	 * Short lines create no items past their own length.
	 */
	private void loadMap() {
		ArrayList lines = new ArrayList();
		int width = 0;
		Scanner scanner = new Scanner(SampleGame.map);
		while (scanner.hasNextLine()) {
			String line = scanner.nextLine();
			if (line == null) {
				break;
			}
			if (!line.startsWith("!")) {
				lines.add(line);
				width = Math.max(width, line.length());
			}
		}
		int height = lines.size();
		for (int j = 0; j < height; j++) {
			String line = (String) lines.get(j);
			for (int i = 0; i < width; i++) {
				if (i < line.length()) {
					char ch = line.charAt(i);
					XGold t = new XGold(j, i - width + 1, Character.getNumericValue(ch));
					goldarray.add(t);
				}
			}
		}
	}

	@Override
	public void update(float deltaTime) {
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Rebuilt every frame, so changes XGold makes to the statics show up in the next paint.
		score = "" + scor;
		life =  ""+livesLeft;

		// These are separate ifs, not else-ifs, so a state set by one handler is handled again in
		// the same update; Ready becomes Running and runs at once.
		if (state == GameState.Ready)
			updateReady(touchEvents);
		if (state == GameState.Running)
			updateRunning(touchEvents, deltaTime);
		if (state == GameState.Paused)
			updatePaused(touchEvents);
		if (state == GameState.GameOver)
			updateGameOver(touchEvents);
	}

	private void updateReady(List<Input.TouchEvent> touchEvents) {

		state = GameState.Running;
	}

	private void updateRunning(List<Input.TouchEvent> touchEvents, float deltaTime) {

		

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// touch down
			if (event.type == Input.TouchEvent.TOUCH_DOWN) {
				// inBounds is strict, so this right zone covers x 241–478 and y 401–798; the left
				// zone below covers x 1–238.
				if (inBounds(event, 240, 400, 240, 400)) {
					currentSprite = anim.getImage();
					men.moveRight();
					men.setMovingRight(true);
					men.setX1(30);
					men.setX2(85);
					rt = true;
					Rb = true;

				}
				if (inBounds(event, 0, 400, 240, 400)) {
					currentSprite = hanim.getImage();					
					men.moveLeft();
					men.setMovingLeft(true);
					men.setX1(-55);
					men.setX2(-5);
					Lt = true;
		            Lb=true;
				}


			}
			// touch up
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				// Releasing a finger in either zone stops both directions and clears all the
				// flags; only the standing image depends on the side.
				if (inBounds(event, 240, 400, 240, 400)) {
					
					men.stopRight();
					men.stopLeft();
					currentSprite = character;
					rt = false;
					Rb = false;
					Lt=false;
					Lb=false;

				}
				if (inBounds(event, 0, 400, 240, 400)) {					
					men.stopLeft();
					men.stopRight();
					currentSprite = l1;
					Lt = false;
		            Lb=false;
		            rt = false;
		            Rb = false;
					

				}


			}
		}
		
		// Runs only while Running, and the state change below stops further Running updates, so
		// the score is added and saved once per round.
		if (livesLeft <= 0){
			                Settings.addScore(scor); 
			                AndroidGame.admobHandler.sendEmptyMessage(0);
			                Settings.save(game.getFileIO());
			                state = GameState.GameOver;}
		
		
		
		
	    men.update();
		
		// The held-side checks that follow run after this one and replace the image it chose.
		if (men.isDucked()){ currentSprite = character;}
		 if (rt == true && Lt == false){
         	currentSprite = anim.getImage(); 
		 	}
         if (rt == false && Lt == true){
    		currentSprite = hanim.getImage(); 
          }


		updateGolds();
		animate();

	}
	public void animate() {
		anim.update(60);
		hanim.update(60);
		
		}

	private void updatePaused(List<Input.TouchEvent> touchEvents) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// touch up
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				// Resume covers x 131–328 and y 351–448. The two lower buttons call nullify first,
				// so a new screen starts with a fresh score, lives and missed count.
				if (inBounds(event, 130, 350, 200, 100) ) {
					if (Settings.soundEnabled)
						Assets.soundbutton.play(10);
					resume();


				} else if (inBounds(event, 50, 460, 170, 100) ) {
					if (Settings.soundEnabled)
						Assets.soundbutton.play(10);
					nullify();
					game.setScreen(new XGameScreen(game));

					} else if (inBounds(event, 260, 460, 170, 100)) {
					if (Settings.soundEnabled)
						Assets.soundbutton.play(10);
					nullify();
					game.setScreen(new XMainMenuScreen(game));
				}
			}
		}
	}

	private void updateGameOver(List<Input.TouchEvent> touchEvents) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			// touch up
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				if (inBounds(event, 50, 460, 170, 100)) {
					if (Settings.soundEnabled)
						Assets.soundbutton.play(10);
					nullify();
					game.setScreen(new XGameScreen(game));

				} else if (inBounds(event, 260, 460, 170, 100)) {
					if (Settings.soundEnabled)
						Assets.soundbutton.play(10);
					nullify();
					game.setScreen(new XMainMenuScreen(game));
				}
			}
		}
	}


	private void updateGolds(){
		for (int i = 0; i < goldarray.size(); i++) {
			XGold t = (XGold) goldarray.get(i);
			if (t.isVisible()) {
				t.update();
			}
		}
	}

    /**
     * Both ends are exclusive, so a zone accepts x from x+1 to x+width-2 and y from y+1 to
     * y+height-2.
     */
    private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
            int height) {
        if (event.x > x && event.x < x + width - 1 && event.y > y
                && event.y < y + height - 1)
            return true;
        else
            return false;
    }

	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();

		// Draws the right half of the menu sheet, source x 480, as the play background.
		g.drawImage(Assets.xmainmenu, 0, 0, 480, 0, 480, 800);
		paintGolds(g);
		// The offsets place the sprite's top-left corner relative to the character's center.
		g.drawImage(currentSprite, men.getCenterX() - 61, men.getCenterY() - 63 );
		// The controls sheet holds two 100×80 glyphs side by side: left control at source x 0,
		// right control at source x 100.
		g.drawImage(Assets.xcontrols, 40, 710, 0, 0, 100, 80);
		g.drawImage(Assets.xcontrols, 340, 710, 100, 0, 100, 80);

		if (state == GameState.Ready)
			drawReadyUI();
		if (state == GameState.Running)
			drawRunningUI();
		if (state == GameState.Paused)
			drawPausedUI();
		if (state == GameState.GameOver)
			drawGameOverUI();

	}
	
	/**
	 * Draws characters from the numbers strip. A digit d is 31 px wide at source x d*31, '.' is a
	 * 15-px glyph at 310, and a space only advances 31 px. For "25", glyph 2 comes from source x
	 * 62 and glyph 5 from 155, and x advances 31 after each.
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
	
	/**
	 * Skips items still above the screen (negative goldY); type 0 has no image and is never drawn.
	 */
	private void paintGolds(Graphics g) {
		drawText(g, score, 10, 20);
		drawText(g, life, 192, 718);

		for (int i = 0; i < goldarray.size(); i++) {
			XGold t = (XGold) goldarray.get(i);
			
			if (t.isVisible() && t.getGoldY() >= 0) {
				if (t.type == 5)
					g.drawImage(Assets.gold, t.getGoldX(), t.getGoldY());
				else if (t.type == 8)
					g.drawImage(Assets.dollar, t.getGoldX(), t.getGoldY());
				else if (t.type == 4)
					g.drawImage(Assets.s1, t.getGoldX(), t.getGoldY());
				else if (t.type == 6)
					g.drawImage(Assets.plus50, t.getGoldX(),	t.getGoldY());

				else if (t.type == 2)
					g.drawImage(Assets.skull, t.getGoldX(), t.getGoldY());
				else if (t.type == 1)
					g.drawImage(Assets.newlife, t.getGoldX(), t.getGoldY());
				
			}
		}
	}
	/**
	 * Resets the static round state, which the constructor leaves as it is, then drops the sprite
	 * and animation references before asking for a garbage collection.
	 */
	private void nullify() {
		livesLeft = 3;
		scor=0;
		lostgold=0;
		currentSprite= null;
		character= null;
		l2 = null;
		l1 = null;
		l3 = null;
		r2 = null;
		r3 = null;
		anim = null;
		hanim = null;
		System.gc();
	}

	private void drawReadyUI() {
		
	}

	private void drawRunningUI() {
		
	}

	private void drawPausedUI() {
		Graphics g = game.getGraphics();
		// Dims the play field with translucent black, then draws the pause panel from the left
		// half of the overlay sheet; game over uses the right half.
		g.drawARGB(170, 0, 0, 0);
		g.drawImage(Assets.xingame, 0, 0, 0, 0, 480, 800);
		
	}

	private void drawGameOverUI() {
		Graphics g = game.getGraphics();
		g.drawARGB(170, 0, 0, 0);
		g.drawImage(Assets.xingame, 0, 0, 480, 0, 480, 800);
		drawText(g, score, 350, 330);
		// highscores[0] already includes this round, because addScore ran when lives reached zero.
		drawText(g, "" + Settings.highscores[0], 350, 404);
		

		
	}

	@Override
	public void pause() {
		// Only a running round can pause; backButton also calls this method.
		if (state == GameState.Running)
			state = GameState.Paused;
	}

	@Override
	public void resume() {
		if (state == GameState.Paused){
			AndroidGame.admobHandler.sendEmptyMessage(8);
			state = GameState.Running;
			}
	}

	@Override
	public void dispose() {
	}

    @Override
    public void backButton() {
		AndroidGame.admobHandler.sendEmptyMessage(0);
		pause();
     
    }
    private void goToMenu() {
    	game.setScreen(new XMainMenuScreen(game));
    }
	
	/**
	 * XGold reads this when it is constructed, so items are bound to the character of the most
	 * recently created game screen.
	 */
	public static Bmen getBmen(){
		return men;
		}
}
