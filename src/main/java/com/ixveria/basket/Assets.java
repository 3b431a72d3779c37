/*
 * Holds the shared images, sound effects and menu music in static fields; load only creates the
 * looping theme, while LoadingScreen assigns the image and effect fields.
 */
package com.ixveria.basket;

import com.sarath.framework.Image;
import com.sarath.framework.Music;
import com.sarath.framework.Sound;

public class Assets {

	public static Image l1,s1, gold, l2, l3, r1, r2, r3, danger1, skull, plus50, dollar,newlife, numbers, xmainmenu, xhighscores, xcontrols, xingame, sound, rate;
	public static Sound soundgold, soundbutton, soundcurrancy, soundgland,soundspine, soundplus;
	public static Music theme;
	
		public static void load(SampleGame root) {
			
			
			theme = root.getAudio().createMusic("menutheme.mp3");
			theme.setLooping(true);
			theme.setVolume(0.99f);
			
	}

}
