/*
 * Startup screen that reads the saved high scores when constructed. On its first update it loads
 * the sprite, digit and menu images and the sound effects into the static Assets fields, then
 * hands control to the main menu. All loading runs synchronously inside that one update, so
 * nothing is shown while it happens, and paint draws nothing. The screen keeps no state of its
 * own.
 */
package com.ixveria.basket;

import com.sarath.framework.Game;
import com.sarath.framework.Graphics;
import com.sarath.framework.Screen;

public class LoadingScreen extends Screen {
    public LoadingScreen(Game game) {
        super(game);
        // Runs before any update, so Settings.highscores already holds the saved scores, or its
        // defaults, when the game and high-score screens read it.
        Settings.load(game.getFileIO());
        
        
    }

    @Override
    public void update(float deltaTime) {
        Graphics g = game.getGraphics();
        
        // Sprites and HUD digits use ARGB4444, half the bytes per pixel of the ARGB8888
        // full-screen sheets loaded further down.
        Assets.numbers= g.newImage("numbers.png", Graphics.ImageFormat.ARGB4444);
        Assets.l1= g.newImage("l1.png", Graphics.ImageFormat.ARGB4444);
        Assets.l2= g.newImage("l2.png", Graphics.ImageFormat.ARGB4444);
        Assets.l3= g.newImage("l3.png", Graphics.ImageFormat.ARGB4444);
        Assets.r1= g.newImage("r1.png", Graphics.ImageFormat.ARGB4444);
        Assets.r2= g.newImage("r2.png", Graphics.ImageFormat.ARGB4444);
        Assets.r3= g.newImage("r3.png", Graphics.ImageFormat.ARGB4444);
        Assets.gold= g.newImage("gold.png", Graphics.ImageFormat.ARGB4444);
        Assets.danger1= g.newImage("danger.png", Graphics.ImageFormat.ARGB4444);
        Assets.s1= g.newImage("spine1.png", Graphics.ImageFormat.ARGB4444);
        Assets.skull= g.newImage("skull.png", Graphics.ImageFormat.ARGB4444);
        Assets.plus50= g.newImage("plus50.png", Graphics.ImageFormat.ARGB4444);
        Assets.dollar= g.newImage("dollar.png", Graphics.ImageFormat.ARGB4444);
        Assets.newlife= g.newImage("newlife.png", Graphics.ImageFormat.ARGB4444);
        
        Assets.soundbutton= game.getAudio().createSound("button.mp3");
        Assets.soundgold= game.getAudio().createSound("soundgold.ogg");
        Assets.soundcurrancy = game.getAudio().createSound("currancy.ogg");
        Assets.soundgland= game.getAudio().createSound("goldland.ogg");
        Assets.soundspine = game.getAudio().createSound("spine.ogg");
        Assets.soundplus = game.getAudio().createSound("plus.ogg");
        
        
        // Full-screen menu, control and overlay sheets keep 8 bits per channel.
        Assets.xmainmenu =  g.newImage("xmainmenu.png", Graphics.ImageFormat.ARGB8888);
        Assets.xcontrols =  g.newImage("controls.png", Graphics.ImageFormat.ARGB8888);
        Assets.xingame =  g.newImage("ingame.png", Graphics.ImageFormat.ARGB8888);
        Assets.xhighscores =  g.newImage("xhighscores.png", Graphics.ImageFormat.ARGB8888);
        Assets.sound =  g.newImage("sound.png", Graphics.ImageFormat.ARGB8888);
        Assets.rate =  g.newImage("rate.png", Graphics.ImageFormat.ARGB8888);
        
        
        // The main menu and the game draw from Assets as soon as they run, so every field they use
        // must be assigned above this switch.
        game.setScreen(new XMainMenuScreen(game));
        
        
    }

    @Override
    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
     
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
		
	}
}
