/*
 * Holds static images and sounds shared across screens; the fields stay null until
 * ZLoadingScreen.update assigns them, so screens that use them must run after it.
 */
package com.ixveria.basket;

import com.sarath.framework.Image;
import com.sarath.framework.Sound;

public class ZAssets {
    public static Image numbers;
    public static Image xingame, xhighscores;
    public static Image xcontrols, xmainmenu, rate,
            l1, l2, l3, r1, r2, r3;
    public static Image gold, danger1, s1, dollar, newlife, skull, plus50;
    public static Image sound;
    public static Sound soundcurrancy, soundplus, soundspine, soundgland, soundgold, soundbutton;
}
