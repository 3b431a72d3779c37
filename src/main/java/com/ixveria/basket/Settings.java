/*
 * Keeps the sound flag and a six-entry high-score table in static fields, and stores the table as
 * six decimal lines in Cache.BasketMan through the framework's FileIO. load overwrites entries in
 * order and stops at the first unreadable line, so earlier entries keep the file's values and
 * later ones keep their previous values. save writes all six lines. Neither method reports a
 * failure to its caller.
 */
package com.ixveria.basket;

import com.sarath.framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
    public static boolean soundEnabled = true;
    /**
     * Defaults used until load succeeds; addScore only touches the first five slots.
     */
    public static int[] highscores = new int[] { 29, 18, 17, 6, 0, 0 };

    public static void load(FileIO files) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(
                    files.readFile("Cache.BasketMan")));

            // A file with fewer than six lines makes readLine return null, and parseInt(null)
            // throws the NumberFormatException caught below.
            for (int i = 0; i < 6; i++) {
                highscores[i] = Integer.parseInt(in.readLine());
            }
        } catch (IOException e) {
            // :( It's ok we have defaults
        } catch (NumberFormatException e) {
            // :/ It's ok, defaults save our day
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (IOException e) {
            }
        }
    }

    public static void save(FileIO files) {
        BufferedWriter out = null;
        try {
            out = new BufferedWriter(new OutputStreamWriter(
                    files.writeFile("Cache.BasketMan")));
            for (int i = 0; i < 6; i++) {
                out.write(Integer.toString(highscores[i]));
                out.write("\n");
            }
        } catch (IOException e) {
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Inserts the score at the first of the top five slots it strictly beats, shifts the lower
     * entries down and drops the old fifth. For example, with {29,18,17,6,0}, a score of 20 gives
     * {29,20,18,17,6}. A score equal to an entry goes below it, and a score that beats no slot is
     * discarded.
     */
    public static void addScore(int score) {
        for (int i = 0; i < 5; i++) {
            if (highscores[i] < score) {
                for (int j = 4; j > i; j--)
                    highscores[j] = highscores[j - 1];
                highscores[i] = score;
                break;
            }
        }
    }
}
