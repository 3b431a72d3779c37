/*
 * Gives screens the shared input, file, graphics and audio services, and swaps the current screen.
 */
package com.sarath.framework;

public interface Game {
    Input getInput();

    FileIO getFileIO();

    Graphics getGraphics();

    Audio getAudio();

    /**
     * Pauses and disposes the current screen, then resumes the new one.
     */
    void setScreen(Screen screen);
}
