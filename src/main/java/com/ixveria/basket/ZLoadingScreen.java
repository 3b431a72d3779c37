/*
 * Loads the assets used by the Z screens and then hands off to ZXMainMenuScreen. The constructor
 * reads Settings from file storage. The first update call fills every ZAssets field in one pass
 * and immediately switches screens, so this screen never draws anything and never sees a second
 * update. Any screen reading ZAssets depends on this having run first.
 */
package com.ixveria.basket;

import com.sarath.framework.Game;
import com.sarath.framework.Graphics;
import com.sarath.framework.Screen;

public class ZLoadingScreen extends Screen {
    public ZLoadingScreen(Game game) {
        super(game);
        // Settings are loaded here, before any screen reads soundEnabled or highscores.
        Settings.load(game.getFileIO());
    }

    @Override
    public void update(float deltaTime) {
        Graphics g = game.getGraphics();
        // Small sprites use the 16-bit ARGB4444 format; the full-screen menu sheets further down
        // use ARGB8888.
        ZAssets.numbers = g.newImage("Znumbers.png", Graphics.ImageFormat.ARGB4444);
        ZAssets.l1 = g.newImage("Zl1.png", Graphics.ImageFormat.ARGB4444);
        ZAssets.l2 = g.newImage("Zl2.png", Graphics.ImageFormat.ARGB4444);
        ZAssets.l3 = g.newImage("Zl3.png", Graphics.ImageFormat.ARGB4444);
        ZAssets.r1 = g.newImage("Zr1.png", Graphics.ImageFormat.ARGB4444);
        ZAssets.r2 = g.newImage("Zr2.png", Graphics.ImageFormat.ARGB4444);
        ZAssets.r3 = g.newImage("Zr3.png", Graphics.ImageFormat.ARGB4444);
        ZAssets.gold = g.newImage("Zgold.png", Graphics.ImageFormat.ARGB4444);
        ZAssets.danger1 = g.newImage("Zdanger.png", Graphics.ImageFormat.ARGB4444);
        ZAssets.s1 = g.newImage("Zspine1.png", Graphics.ImageFormat.ARGB4444);
        ZAssets.skull = g.newImage("Zskull.png", Graphics.ImageFormat.ARGB4444);
        ZAssets.plus50 = g.newImage("Zplus50.png", Graphics.ImageFormat.ARGB4444);
        ZAssets.dollar = g.newImage("Zdollar.png", Graphics.ImageFormat.ARGB4444);
        ZAssets.newlife = g.newImage("Znewlife.png", Graphics.ImageFormat.ARGB4444);
        //sounds
        ZAssets.soundbutton = game.getAudio().createSound("button.mp3");
        ZAssets.soundgold = game.getAudio().createSound("soundgold.ogg");
        ZAssets.soundcurrancy = game.getAudio().createSound("currancy.ogg");
        ZAssets.soundgland = game.getAudio().createSound("goldland.ogg");
        ZAssets.soundspine = game.getAudio().createSound("spine.ogg");
        ZAssets.soundplus = game.getAudio().createSound("plus.ogg");
        //menus
        ZAssets.xmainmenu = g.newImage("Zxmainmenu.png", Graphics.ImageFormat.ARGB8888);
        ZAssets.xcontrols = g.newImage("Zcontrols.png", Graphics.ImageFormat.ARGB8888);
        ZAssets.xingame = g.newImage("Zingame.png", Graphics.ImageFormat.ARGB8888);
        ZAssets.xhighscores = g.newImage("Zxhighscores.png", Graphics.ImageFormat.ARGB8888);
        ZAssets.sound = g.newImage("Zsound.png", Graphics.ImageFormat.ARGB8888);
        ZAssets.rate = g.newImage("Zrate.png", Graphics.ImageFormat.ARGB8888);
        // Switching screens last guarantees that every ZAssets field is set before
        // ZXMainMenuScreen is built.
        game.setScreen(new ZXMainMenuScreen(game));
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
