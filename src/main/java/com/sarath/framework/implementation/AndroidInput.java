/*
 * Collects first-finger down and up touches from the render view, converts view pixels to buffer
 * pixels, and hands the batch over once per read.
 */
package com.sarath.framework.implementation;

import android.view.MotionEvent;
import android.view.View;

import com.sarath.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the touch downs and ups on the view, scaled to the frame buffer, until the screen reads
 * them.
 */
class AndroidInput implements Input, View.OnTouchListener {
    private final int bufferWidth, bufferHeight;
    private List<TouchEvent> touchEvents = new ArrayList<>();

    AndroidInput(int bufferWidth, int bufferHeight) {
        this.bufferWidth = bufferWidth;
        this.bufferHeight = bufferHeight;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // Moves and any extra fingers are ignored.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            TouchEvent touch = new TouchEvent();
            touch.type = action == MotionEvent.ACTION_DOWN ? TouchEvent.TOUCH_DOWN : TouchEvent.TOUCH_UP;
            // Scales by buffer size over view size: x 160 on a 320-wide view with a 330-wide
            // buffer gives 165.
            touch.x = (int) (event.getX() * bufferWidth / view.getWidth());
            touch.y = (int) (event.getY() * bufferHeight / view.getHeight());
            touchEvents.add(touch);
        }
        // Returning true claims the gesture, so the matching up event also arrives here.
        return true;
    }

    @Override
    public List<TouchEvent> getTouchEvents() {
        List<TouchEvent> events = touchEvents;
        // Swapping the list gives the caller sole use of the old one and starts the next batch
        // empty; touches and reads both happen on the main thread.
        touchEvents = new ArrayList<>();
        return events;
    }
}
