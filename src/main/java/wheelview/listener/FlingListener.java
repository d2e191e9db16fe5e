/*
 * Gesture listener that passes only the vertical fling velocity to the wheel's scrollBy and
 * returns true to consume the fling. It ignores horizontal velocity and both motion events.
 */
package wheelview.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ev.player.wheelview.view.WheelView;

public final class FlingListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    public FlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.wheelView.scrollBy(velocityY);
        return true;
    }

}
