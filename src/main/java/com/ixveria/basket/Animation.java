/*
 * Keeps a looping clock over frames added with addFrame; update advances the clock and picks the
 * frame whose span holds it, and getImage returns that frame. At least one frame with a positive
 * total duration must be added before update.
 */
package com.ixveria.basket;

import com.sarath.framework.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Frames shown in turn, each for its own duration, looping.
 */
public class Animation {
    private final List<Image> images = new ArrayList<>();
    /**
     * When each frame ends, counted from the start of the loop.
     */
    private final List<Long> endTimes = new ArrayList<>();
    private long animTime, totalDuration;
    private int currentFrame;

    public void addFrame(Image image, long duration) {
        totalDuration += duration;
        images.add(image);
        endTimes.add(totalDuration);
    }

    public void update(long elapsedTime) {
        animTime = (animTime + elapsedTime) % totalDuration;
        currentFrame = 0;
        // Scans from the first frame for the first end time above the clock: with ends 100 and
        // 200, clock 120 gives frame 1.
        while (animTime >= endTimes.get(currentFrame))
            currentFrame++;
    }

    public Image getImage() {
        return images.get(currentFrame);
    }
}
