/*
 * A loaded sound effect, played once per call at a given volume.
 */
package com.sarath.framework;

public interface Sound {
    void play(float volume);
}
