/*
 * Wraps one MediaPlayer per track, prepared from an asset descriptor when created; the player is
 * public so tests can check whether it is playing.
 */
package com.sarath.framework.implementation;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.sarath.framework.Music;

import java.io.IOException;

public class AndroidMusic implements Music {
    public final MediaPlayer mediaPlayer = new MediaPlayer();

    AndroidMusic(AssetFileDescriptor file) throws IOException {
        mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
        // The synchronous prepare leaves the player ready to start at once.
        mediaPlayer.prepare();
    }

    @Override
    public void play() {
        // Both play and pause check the state first, so repeating either call does nothing.
        if (!mediaPlayer.isPlaying())
            mediaPlayer.start();
    }

    @Override
    public void pause() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }

    @Override
    public void seekBegin() {
        mediaPlayer.seekTo(0);
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }
}
