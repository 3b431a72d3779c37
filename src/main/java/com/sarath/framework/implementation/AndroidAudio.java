/*
 * Loads assets into Android players. Each Music gets its own MediaPlayer, while all Sounds share
 * one SoundPool of up to 20 simultaneous streams and keep only the id that the pool returns.
 */
package com.sarath.framework.implementation;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.sarath.framework.Audio;
import com.sarath.framework.Music;
import com.sarath.framework.Sound;

import java.io.IOException;

class AndroidAudio implements Audio {
    private final AssetManager assets;
    private final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(20).build();

    AndroidAudio(Activity activity) {
        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        assets = activity.getAssets();
    }

    @Override
    public Music createMusic(String fileName) {
        // The descriptor is closed once the player or pool has taken it; an unreadable asset
        // becomes an unchecked exception, so loading stops there.
        try (AssetFileDescriptor file = assets.openFd(fileName)) {
            return new AndroidMusic(file);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
        }
    }

    @Override
    public Sound createSound(String fileName) {
        try (AssetFileDescriptor file = assets.openFd(fileName)) {
            return new AndroidSound(soundPool, soundPool.load(file, 0));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
        }
    }
}
