/*
 * Timer task that animates a fling on a WheelView. Each run moves totalScrollY by a hundredth of
 * the current velocity, moves the velocity 20 toward zero and posts MSG_INVALIDATE to the wheel's
 * handler. Once the velocity is within 20 of zero, it cancels the wheel's scheduled future and
 * posts MSG_SETTLE instead. On a non-looping wheel it also stops at the ends.
 */
package wheelview.scroll;

import com.ev.player.wheelview.view.WheelView;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {
    /**
     * Integer.MAX_VALUE marks the first run, before the starting velocity has been taken from
     * initialVelocity.
     */
    public float velocity = Integer.MAX_VALUE;
    public final float initialVelocity;
    public final WheelView wheelView;

    public SmoothScrollTask(WheelView wheelView, float initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
    }

    @Override
    public final void run() {
        if (this.velocity == Integer.MAX_VALUE) {
            // Clamps the start to plus or minus 2000, so 5000 becomes 2000. From 2000, the
            // velocity moves the wheel for 99 runs (2000, 1980 … 40) and settles on the 100th.
            if (Math.abs(this.initialVelocity) > 2000.0f) {
                this.velocity = this.initialVelocity > 0.0f ? 2000.0f : -2000.0f;
            } else {
                this.velocity = this.initialVelocity;
            }
        }
        if (Math.abs(this.velocity) >= 0.0f && Math.abs(this.velocity) <= 20.0f) {
            this.wheelView.cancelFuture();
            this.wheelView.getHandler().sendEmptyMessage(WheelView.MSG_SETTLE);
            return;
        }
        // Integer division truncates, so velocity 2000 moves 20, 150 moves 1 and 60 moves 0,
        // though 60 still decays. A positive velocity lowers totalScrollY.
        int i = (int) (this.velocity / 100.0f);
        this.wheelView.setTotalScrollY(this.wheelView.getTotalScrollY() - i);
        if (!this.wheelView.isLoop()) {
            float itemHeight = this.wheelView.getItemHeight();
            // Bounds are measured from the initial position. With initPosition 2, 10 items and
            // itemHeight 50, the range runs from -100 to 350.
            float minScrollY = -this.wheelView.getInitPosition() * itemHeight;
            float maxScrollY = (this.wheelView.getItemsCount() - 1 - this.wheelView.getInitPosition()) * itemHeight;
            double totalScrollY = this.wheelView.getTotalScrollY();
            double quarterItem = itemHeight * 0.25d;
            // let the wheel overshoot the ends a little before bouncing back
            if (totalScrollY - quarterItem < minScrollY) {
                // Within a quarter item of an end, the bound becomes the offset held before this
                // step, so a step that goes further out is undone by the clamp below.
                minScrollY = this.wheelView.getTotalScrollY() + i;
            } else if (totalScrollY + quarterItem > maxScrollY) {
                maxScrollY = this.wheelView.getTotalScrollY() + i;
            }
            // Hitting an end sets the velocity to plus or minus 40, which drops to 20 in this same
            // run, so the next run settles.
            if (this.wheelView.getTotalScrollY() <= minScrollY) {
                this.velocity = 40.0f;
                this.wheelView.setTotalScrollY((int) minScrollY);
            } else if (this.wheelView.getTotalScrollY() >= maxScrollY) {
                this.wheelView.setTotalScrollY((int) maxScrollY);
                this.velocity = -40.0f;
            }
        }
        if (this.velocity < 0.0f) {
            this.velocity += 20.0f;
        } else {
            this.velocity -= 20.0f;
        }
        this.wheelView.getHandler().sendEmptyMessage(WheelView.MSG_INVALIDATE);
    }
}
