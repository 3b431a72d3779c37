/*
 * A music track the game can start, pause, rewind, loop and set the volume of.
 */
package com.sarath.framework;

public interface Music {
    void play();

    void pause();

    void seekBegin();

    void setLooping(boolean looping);

    void setVolume(float volume);
}
