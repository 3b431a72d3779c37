/*
 * Loads the map text and the shared assets, then starts the framework on a frame buffer sized for
 * the display, choosing the X or Z first screen by width. Back presses go to the current screen,
 * and pausing the activity pauses the theme.
 */
package com.ixveria.basket;

import android.content.Context;
import android.os.Bundle;

import com.sarath.framework.implementation.AndroidGame;

import java.util.Scanner;

/**
 * The launcher activity. A screen 480 px wide or more runs the X screens on a 480x800 frame
 * buffer, a smaller one the Z screens on 330x550.
 */
public class SampleGame extends AndroidGame {
    public static Context context;
    /**
     * The text of res/raw/map1, which the game screens read.
     */
    public static String map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        // The \A delimiter matches only the start of input, so next() returns the whole resource
        // as one string.
        try (Scanner scanner = new Scanner(getResources().openRawResource(R.raw.map1))) {
            map = scanner.useDelimiter("\\A").next();
        }
        // Assets is static and outlives activity re-creation, so it is loaded once per process.
        if (Assets.theme == null)
            Assets.load(this);
        // Displays under 480 px wide, such as the tests' 320x480, take the Z branch.
        if (getResources().getDisplayMetrics().widthPixels < 480)
            start(330, 550, new ZLoadingScreen(this));
        else
            start(480, 800, new LoadingScreen(this));
    }

    @Override
    public void onBackPressed() {
        getCurrentScreen().backButton();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The menus' resume plays it again.
        Assets.theme.pause();
    }
}
