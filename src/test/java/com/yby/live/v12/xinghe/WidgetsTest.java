/*
 * Robolectric tests of three UI pieces built in one activity: a wheel list driven by synthetic
 * touches and scroll calls, an overlay animator, and a RecyclerView adapter of lines. The wheel
 * test records every selection it reports and checks the index and that the offset lands on a
 * whole row. The overlay test checks the visibility and clock text after show and hide. The list
 * test lays its RecyclerView out so rows exist, then checks their text and click position.
 */
package com.yby.live.v12.xinghe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.adapter.ListDataAdapter;
import app.player.OverlayAnimator;

import com.ev.player.TextSkinActivity;
import com.ev.player.adapter.LinearAdapter;
import com.ev.player.wheelview.view.WheelView;
import com.veldavia.http.model.EncryptUrlModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * setup() takes the activity through create, start and resume, so views made from it have a
     * live context.
     */
    static Activity activity() {
        return Robolectric.buildActivity(TextSkinActivity.class).setup().get();
    }

    static void fling(WheelView wheel, float... ys) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            // The first point is a press, the last a release and any between are moves, e.g. five
            // ys give DOWN, MOVE, MOVE, MOVE, UP.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events share the down time and sit 10 ms apart at x 100.
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, action, 100, ys[i], 0));
        }
    }

    @Test
    public void theWheelFlingsSlowsAndSettlesWithinItsEnds() throws Exception {
        WheelView wheel = new WheelView(activity());
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            labels.add("Item " + i);
        }
        wheel.setAdapter(new ListDataAdapter<>(labels));
        List<Integer> selected = new ArrayList<>();
        // Each reported index is appended, so the list size counts the settles seen so far.
        wheel.setSelectionListener(selected::add);

        // A 700 px upward drag whose steps grow to 250 px in the last 10 ms is expected to carry
        // the wheel to its last item, 9.
        fling(wheel, 900, 800, 650, 450, 200);
        TestServer.await(() -> selected.size() == 1);
        assertEquals(9, (int) selected.get(0));
        // Settling means the offset is exactly index times item height, within 0.01 px.
        assertEquals(9 * wheel.getItemHeight(), wheel.getTotalScrollY(), 0.01f);

        // A 20000 px scroll, far more than ten rows, is expected to stop at item 0 with offset 0.
        wheel.scrollBy(20000);
        TestServer.await(() -> selected.size() == 2);
        assertEquals(0, (int) selected.get(1));
        assertEquals(0, wheel.getTotalScrollY(), 0.01f);

        // The exact stop isn't fixed here, only that it lies strictly between the ends and is
        // snapped to a row.
        wheel.scrollBy(-900);
        TestServer.await(() -> selected.size() == 3);
        int middle = selected.get(2);
        assertTrue("stopped on " + middle, middle > 0 && middle < 9);
        assertEquals(middle * wheel.getItemHeight(), wheel.getTotalScrollY(), 0.01f);
    }

    @Test
    public void theOverlayShowsWithTheTimeAndHides() throws Exception {
        Activity activity = activity();
        View overlay = new View(activity);
        // Starting GONE lets the assert after show prove that show made it visible.
        overlay.setVisibility(View.GONE);
        TextView clock = new TextView(activity);
        OverlayAnimator animator = new OverlayAnimator();
        animator.show(activity, activity, overlay, clock);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // show fills the clock with the current 24-hour time, e.g. 14:05.
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date()), clock.getText().toString());
        // inAnimation may still be null right after show, hence the null check before hasStarted.
        TestServer.await(() -> animator.inAnimation != null && animator.inAnimation.hasStarted());

        animator.hide(activity, activity, overlay);
        TestServer.await(() -> overlay.getVisibility() == View.GONE);
        assertTrue(animator.outAnimation.hasStarted());
    }

    @Test
    public void theLineListShowsNamesAndReportsClicks() {
        Activity activity = activity();
        LinearAdapter adapter = new LinearAdapter();
        adapter.context = activity;
        adapter.items = new ArrayList<>();
        for (String name : Arrays.asList("Line 1", "Line 2")) {
            EncryptUrlModel model = new EncryptUrlModel();
            model.name = name;
            adapter.items.add(model);
        }
        int[] clicked = {-1};
        // The one-element array lets the lambda record the position; -1 means no click arrived.
        adapter.listener = position -> clicked[0] = position;
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Measuring and laying out at 600 by 600 makes the RecyclerView create and bind its rows;
        // without it the child count would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 600);
        assertEquals(2, list.getChildCount());
        // Each row view is itself a TextView showing the model's name.
        assertEquals("Line 1", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Line 2", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);
    }
}
