/*
 * Runs the catching game. loadMap turns each character of SampleGame.map into a ZXGold, update
 * moves the items, and ZXGold applies catches and misses directly to the static scor, livesLeft
 * and lostgold. This screen turns those values into strings each frame and checks them for game
 * over. A GameState field drives a Ready, Running, Paused, GameOver cycle, and both update and
 * paint dispatch on it. Because the counters and the player are static, they outlive the screen,
 * so nullify resets the counters before every restart or exit to the menu.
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

public class ZXGameScreen extends Screen {
    enum GameState {
        Ready,
        Running,
        Paused,
        GameOver
    }

    /**
     * Static so that ZXGold can change it on a catch; nullify resets it to 0.
     */
    public static int scor = 0;
    /**
     * Lives remaining: ZXGold decrements it for spines and for every third missed gold, raises it
     * for a new life, and sets it to 0 for a skull.
     */
    static int livesLeft = 3;
    /**
     * Count of golds missed since the last life lost; ZXGold wraps it back to 0 when it reaches 3.
     */
    static int lostgold = 0;
    GameState state = GameState.Ready;
    String score = "0";
    String life = "3";
    /**
     * Static so that ZXGold's field initializer can fetch it through getBmen while this
     * constructor is still running.
     */
    private static ZBmen men;
    /**
     * Direction flags set on touch down and all cleared on any release; only rt and Lt decide the
     * sprite.
     */
    private boolean Lt = false, rt = false, Rb = false, Lb = false;
    /**
     * Raw list of ZXGold; items are never removed, only marked invisible.
     */
    private ArrayList goldarray = new ArrayList();
    private Image character, l1, l2, l3, r2, r3, currentSprite;
    private Animation anim, hanim;

    public ZXGameScreen(Game game) {
        super(game);
        if (Settings.soundEnabled) {
            Assets.theme.seekBegin();
            Assets.theme.pause();
        }
        AndroidGame.admobHandler.sendEmptyMessage(8);//ban top right
        // men must be assigned before loadMap, since each ZXGold constructed there reads getBmen.
        men = new ZBmen();
        character = ZAssets.r1;
        l1 = ZAssets.l1;
        l2 = ZAssets.l2;
        l3 = ZAssets.l3;
        r2 = ZAssets.r2;
        r3 = ZAssets.r3;
        anim = new Animation();
        // Both walk cycles have six frames of 100 each, alternating a pose with the standing
        // frame.
        anim.addFrame(r3, 100);//jhones
        anim.addFrame(character, 100);//normal
        anim.addFrame(r2, 100);//hands
        anim.addFrame(character, 100);//normal
        anim.addFrame(r3, 100);//jhones
        anim.addFrame(character, 100);//normal

        hanim = new Animation();
        hanim.addFrame(l3, 100);//jhones
        hanim.addFrame(l1, 100);//normal
        hanim.addFrame(l2, 100);//hands
        hanim.addFrame(l1, 100);//normal
        hanim.addFrame(l3, 100);//jhones
        hanim.addFrame(l1, 100);//normal

        currentSprite = character;
        // X1/X2 start at the right-facing pair; the left control switches them to -38/-3.
        men.setX1(21);
        men.setX2(58);

        loadMap();
    }

    private void loadMap() {
        ArrayList lines = new ArrayList();
        int width = 0;

        Scanner scanner = new Scanner(SampleGame.map);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            if (line == null) {
                break;
            }

            // Lines starting with "!" are skipped and don't count toward the grid width or height.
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
                    // Grid row j becomes the horizontal slot and column i a negative vertical
                    // slot. With width 4, the character at row 2, column 1 gives ZXGold(2, -2), so
                    // goldX is 82 and goldY is -384. The last column gives y 0, so it appears
                    // first and earlier columns follow from above the screen. Every character
                    // becomes an item, including spaces, and values outside the known types end up
                    // as inert type 0.
                    ZXGold t = new ZXGold(j, i - width + 1, Character.getNumericValue(ch));
                    goldarray.add(t);
                }
            }
        }
    }

    @Override
    public void update(float deltaTime) {
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // The strings are rebuilt every frame so that paint reflects changes ZXGold makes to the
        // statics.
        score = "" + scor;
        life = "" + livesLeft;

        // These are separate ifs, not else-if: Ready switches to Running, and updateRunning then
        // runs in the same frame.
        if (state == GameState.Ready)
            updateReady(touchEvents);
        if (state == GameState.Running)
            updateRunning(touchEvents, deltaTime);
        if (state == GameState.Paused)
            updatePaused(touchEvents);
        if (state == GameState.GameOver)
            updateGameOver(touchEvents);
    }

    /**
     * Moves straight to Running on the first update; touches are ignored.
     */
    private void updateReady(List<Input.TouchEvent> touchEvents) {
        state = GameState.Running;
    }

    private void updateRunning(List<Input.TouchEvent> touchEvents, float deltaTime) {
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                // The right zone is x 166–328, y 276–548; the left zone below is x 1–163 over the
                // same rows.
                if (inBounds(event, 165, 275, 165, 275)) {//right
                    currentSprite = anim.getImage();
                    men.moveRight();
                    men.setMovingRight(true);
                    men.setX1(21);
                    men.setX2(58);
                    rt = true;
                    Rb = true;
                }
                if (inBounds(event, 0, 275, 165, 275)) {//left
                    currentSprite = hanim.getImage();
                    men.moveLeft();
                    men.setMovingLeft(true);
                    men.setX1(-38);
                    men.setX2(-3);
                    Lt = true;
                    Lb = true;
                }
            }
            // Releasing either zone stops both directions and clears all four flags; the standing
            // sprite then matches the side released.
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                if (inBounds(event, 165, 275, 165, 275)) {//right
                    men.stopRight();
                    men.stopLeft();
                    currentSprite = character;
                    rt = false;
                    Rb = false;
                    Lt = false;
                    Lb = false;
                }
                if (inBounds(event, 0, 275, 165, 275)) {//left
                    men.stopLeft();
                    men.stopRight();
                    currentSprite = l1;
                    Lt = false;
                    Lb = false;
                    rt = false;
                    Rb = false;
                }
            }
        }
        // Checked after touch handling: the score is recorded and saved once, because the next
        // frame goes to updateGameOver and this block no longer runs. Movement and item updates
        // still finish for this frame.
        if (livesLeft <= 0) {
            Settings.addScore(scor);
            AndroidGame.admobHandler.sendEmptyMessage(0);//ban invisible
            Settings.save(game.getFileIO());
            state = GameState.GameOver;
        }
        men.update();
        // The direction checks below run after this one, so a held direction overrides the ducked
        // sprite.
        if (men.isDucked()) {
            currentSprite = character;
        }
        // When rt and Lt are both set, neither branch runs and the sprite chosen during touch
        // handling stays.
        if (rt && !Lt) {
            currentSprite = anim.getImage();
        }
        if (!rt && Lt) {
            currentSprite = hanim.getImage();
        }
        updateGolds();
        animate();
    }

    public void animate() {
        // Both animations advance a fixed 60 per frame, whichever one is on screen, regardless of
        // deltaTime.
        anim.update(60);
        hanim.update(60);
    }

    private void updatePaused(List<Input.TouchEvent> touchEvents) {

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                // resume() returns the state to Running. Restart and menu call nullify first so
                // the static counters don't carry over to the new screen.
                if (inBounds(event, 88, 241, 137, 69)) {//resume
                    if (Settings.soundEnabled)
                        ZAssets.soundbutton.play(10);
                    resume();
                } else if (inBounds(event, 34, 316, 117, 69)) { // restart
                    if (Settings.soundEnabled)
                        ZAssets.soundbutton.play(10);
                    nullify();
                    game.setScreen(new ZXGameScreen(game));
                } else if (inBounds(event, 179, 316, 117, 69)) {//menu
                    if (Settings.soundEnabled)
                        ZAssets.soundbutton.play(10);
                    nullify();
                    game.setScreen(new ZXMainMenuScreen(game));
                }
            }
        }
    }

    /**
     * Uses the same restart and menu zones as the pause overlay, without the resume button.
     */
    private void updateGameOver(List<Input.TouchEvent> touchEvents) {

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                if (inBounds(event, 34, 316, 117, 69)) { // restart
                    if (Settings.soundEnabled)
                        ZAssets.soundbutton.play(10);
                    nullify();
                    game.setScreen(new ZXGameScreen(game));
                } else if (inBounds(event, 179, 316, 117, 69)) {//menu
                    if (Settings.soundEnabled)
                        ZAssets.soundbutton.play(10);
                    nullify();
                    game.setScreen(new ZXMainMenuScreen(game));
                }
            }
        }
    }

    private void updateGolds() {
        for (int i = 0; i < goldarray.size(); i++) {
            ZXGold t = (ZXGold) goldarray.get(i);
            // Hidden items stay in the list but are skipped, so their position and speed stop
            // changing.
            if (t.isVisible()) {
                t.update();
            }
        }
    }

    /**
     * Uses the same strict-edge test as the menu screen: the point must lie strictly inside the
     * box and one pixel short of its right and bottom edges.
     */
    private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
        if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
            return true;
        else
            return false;
    }

    @Override
    public void paint(float deltaTime) {
        Graphics g = game.getGraphics();
        // The play background is the right 330×550 half of the xmainmenu sheet; the highscore
        // screen draws the left half.
        g.drawImage(ZAssets.xmainmenu, 0, 0, 330, 0, 330, 550);
        paintGolds(g);
        // The sprite is drawn offset from ZBmen's center by 42 and 43 pixels.
        g.drawImage(currentSprite, men.getCenterX() - 42, men.getCenterY() - 43);
        // Two 69×55 frames from the controls sheet are drawn, one at each bottom corner.
        g.drawImage(ZAssets.xcontrols, 27, 488, 0, 0, 69, 55);
        g.drawImage(ZAssets.xcontrols, 234, 488, 69, 0, 69, 55);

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
     * Draws digits from the numbers strip: each digit is a 21-wide cell at digit × 21, a dot is
     * the 10-wide cell at 210, and a space only advances 21. For "35", '3' is taken from x 63 and
     * '5' from x 105, and the pen moves 42 in total.
     */
    public void drawText(Graphics g, String line, int x, int y) {
        int len = line.length();
        for (int i = 0; i < len; i++) {
            int srcX = 0;
            int srcWidth = 0;
            char character = line.charAt(i);

            if (character == ' ') {
                x += 21;
                continue;
            }

            if (character == '.') {
                srcX = 210;
                srcWidth = 10;
            } else {
                srcX = (character - '0') * 21;
                srcWidth = 21;
            }

            g.drawImage(ZAssets.numbers, x, y, srcX, 0, srcWidth, 34);
            x += srcWidth;
        }
    }

    private void paintGolds(Graphics g) {
        drawText(g, score, 7, 15);
        drawText(g, life, 132, 494);
        for (int i = 0; i < goldarray.size(); i++) {
            ZXGold t = (ZXGold) goldarray.get(i);
            // Items with negative goldY are still above the screen and are not drawn; type 0 has
            // no branch, so it is never drawn.
            if (t.isVisible() && t.getGoldY() >= 0) {
                if (t.type == 5) {//gold
                    g.drawImage(ZAssets.gold, t.getGoldX(), t.getGoldY());
                } else if (t.type == 8) {//dollar
                    g.drawImage(ZAssets.dollar, t.getGoldX(), t.getGoldY());
                } else if (t.type == 4) {//spine
                    g.drawImage(ZAssets.s1, t.getGoldX(), t.getGoldY());
                } else if (t.type == 6) {//50+1up
                    g.drawImage(ZAssets.plus50, t.getGoldX(), t.getGoldY());
                } else if (t.type == 2) {//skull
                    g.drawImage(ZAssets.skull, t.getGoldX(), t.getGoldY());
                } else if (t.type == 1) {//newlife
                    g.drawImage(ZAssets.newlife, t.getGoldX(), t.getGoldY());
                }
            }
        }
    }

    /**
     * Resets the static counters so that the next screen starts with 3 lives and a score of 0. It
     * also drops this screen's image and animation references and requests garbage collection.
     */
    private void nullify() {
        livesLeft = 3;
        scor = 0;
        lostgold = 0;
        currentSprite = null;
        character = null;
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
        // Alpha 170 over black darkens the game before the overlay is drawn.
        g.drawARGB(170, 0, 0, 0);// translucent backdrop
        // The pause overlay is the left half of the in-game sheet; the game-over overlay uses the
        // right half.
        g.drawImage(ZAssets.xingame, 0, 0, 0, 0, 330, 550);
    }

    private void drawGameOverUI() {
        Graphics g = game.getGraphics();
        g.drawARGB(170, 0, 0, 0);// translucent backdrop
        g.drawImage(ZAssets.xingame, 0, 0, 330, 0, 330, 550);
        // Shows the final score and highscores[0]; Settings.addScore ran before this state was
        // entered.
        drawText(g, score, 241, 227);
        drawText(g, Settings.highscores[0] + "", 241, 278);
    }

    @Override
    public void pause() {
        // Only a running game pauses; a pause in Ready or GameOver does nothing.
        if (state == GameState.Running)
            state = GameState.Paused;
    }

    @Override
    public void resume() {
        // Only a paused game resumes; the resume button in updatePaused also goes through here.
        if (state == GameState.Paused) {
            AndroidGame.admobHandler.sendEmptyMessage(8);//ban top right
            state = GameState.Running;
        }
    }

    @Override
    public void dispose() {
    }

    @Override
    public void backButton() {
        // Back pauses the game instead of leaving the screen.
        AndroidGame.admobHandler.sendEmptyMessage(0);
        pause();
    }

    private void goToMenu() {
        game.setScreen(new ZXMainMenuScreen(game));
    }

    /**
     * Read by ZXGold's field initializer; it returns null until a ZXGameScreen constructor has
     * assigned men.
     */
    public static ZBmen getBmen() {
        return men;
    }
}
