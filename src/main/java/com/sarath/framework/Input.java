/*
 * Reports touches as down or up events with a position; each getTouchEvents call hands over the
 * pending events and clears them.
 */
package com.sarath.framework;

import java.util.List;

public interface Input {
    class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;

        /**
         * x and y are in frame buffer coordinates.
         */
        public int type, x, y;
    }

    /**
     * The touches since the last call.
     */
    List<TouchEvent> getTouchEvents();
}
