/*
 * Draws a vertical picker whose scroll offset in pixels is totalScrollY, with row 0 at
 * initPosition. Touches go to a GestureDetector with a FlingListener, and scrollBy runs a
 * SmoothScrollTask every 10 ms on one scheduler thread shared by all wheels. The main-thread
 * handler, which getHandler returns, redraws on MSG_INVALIDATE and calls settle on MSG_SETTLE.
 * settle rounds the offset to the nearest row, clamps it when not looping, snaps to that row and
 * reports the index. onDraw draws the labels of the rows around the current offset.
 */
package com.ev.player.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import wheelview.adapter.WheelAdapter;
import wheelview.label.LabelProvider;
import wheelview.listener.FlingListener;
import wheelview.listener.SelectionListener;
import wheelview.scroll.SmoothScrollTask;

/**
 * A picker wheel: the adapter's labels one item height apart around the current item, scrolled
 * by flings and settled on the nearest item.
 */
public class WheelView extends View {

    /**
     * The message codes the main-thread handler responds to.
     */
    public static final int MSG_INVALIDATE = 1000;
    public static final int MSG_SETTLE = 2000;

    /**
     * Static, so every wheel's scroll tasks share this single thread and run one at a time.
     */
    private static final ScheduledExecutorService SCROLLER = Executors.newSingleThreadScheduledExecutor();

    public WheelAdapter adapter;
    public SelectionListener selectionListener;
    public boolean loop;
    public int initPosition;
    public int selectedItem;
    public float itemHeight;
    /**
     * volatile so that a value set on one thread is seen by the next read on another.
     */
    public volatile float totalScrollY;
    public ScheduledFuture<?> future;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final GestureDetector gestureDetector;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_SETTLE) {
                settle();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // A 48 dp row and 20 dp text, scaled by screen density.
        itemHeight = 48 * density;
        paint.setTextSize(20 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new FlingListener(this));
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Overrides View.getHandler to return the main-looper handler, so any code holding the view
     * posts its messages there.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return loop;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Starts a scroll at velocity (pixels per second, as a fling gives it), ending any running one.
     */
    public void scrollBy(float velocity) {
        // The running scroll is cancelled first, so at most one task moves this wheel at a time.
        cancelFuture();
        // The first run comes after 10 ms, and each later run 10 ms after the one before ends.
        future = SCROLLER.scheduleWithFixedDelay(new SmoothScrollTask(this, velocity), 10, 10, TimeUnit.MILLISECONDS);
    }

    public void cancelFuture() {
        if (future != null) {
            // true interrupts a task that is running at the time.
            future.cancel(true);
            future = null;
        }
    }

    /**
     * The item index at offset items from the current one, wrapped when looping; -1 past the ends.
     */
    public int indexAt(int offset) {
        int count = getItemsCount();
        int index = initPosition + offset;
        if (loop && count > 0) {
            // The double modulo keeps negative indexes in range: with 5 items, initPosition 1 and
            // offset -3, the index is -2 and becomes (-2 % 5 + 5) % 5 = 3.
            return (index % count + count) % count;
        }
        // Without looping, anything outside 0 to count-1 gives -1, and an empty adapter always
        // gives -1.
        return index >= 0 && index < count ? index : -1;
    }

    public void settle() {
        // With rows 96 px high and totalScrollY 150, 150/96 ≈ 1.56 rounds to offset 2.
        int offset = Math.round(totalScrollY / itemHeight);
        int count = getItemsCount();
        if (!loop && count > 0) {
            // Keeps the chosen index inside the list: with 5 items and initPosition 1, the offset
            // is clamped to the range -1 to 3.
            offset = Math.max(-initPosition, Math.min(count - 1 - initPosition, offset));
        }
        // Snaps the scroll to an exact multiple of the row height, so the next draw has no partial
        // shift.
        totalScrollY = offset * itemHeight;
        invalidate();
        selectedItem = indexAt(offset);
        // The listener is told only about a real index; an empty adapter gives -1 and no callback.
        if (selectionListener != null && selectedItem >= 0) {
            selectionListener.onSelected(selectedItem);
        }
    }

    public String getLabel(int index) {
        Object item = adapter.getItem(index);
        // Items implementing LabelProvider supply their own text, and others use String.valueOf,
        // so a null item is shown as "null".
        return item instanceof LabelProvider ? ((LabelProvider) item).getLabel() : String.valueOf(item);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getItemsCount() == 0) {
            return;
        }
        // floor rather than a cast, so that negative scrolls round down: -50/96 gives row -1 and a
        // shift of 46 px.
        int current = (int) Math.floor(totalScrollY / itemHeight);
        float shift = totalScrollY - current * itemHeight;
        // One extra row on each side covers rows that are only partly visible while scrolling.
        int half = (int) (getHeight() / itemHeight / 2) + 1;
        // Centres the text box vertically, since ascent is negative and descent is positive.
        float baseline = getHeight() / 2f - (paint.ascent() + paint.descent()) / 2;
        for (int i = -half; i <= half; i++) {
            int index = indexAt(current + i);
            if (index >= 0) {
                // Row i is drawn i rows from the centre, moved up by the part-row shift; index -1
                // rows outside a non-looping list are skipped.
                canvas.drawText(getLabel(index), getWidth() / 2f, baseline + i * itemHeight - shift, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning true claims the whole gesture, so the detector keeps receiving the moves and
        // ups that follow.
        return true;
    }
}
