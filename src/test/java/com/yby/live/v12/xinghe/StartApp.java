/*
 * Waits up to ten seconds for the main screen to show channels or a toast. It then walks each
 * category, printing its name parts and every channel row with its order, name and a time-shift
 * marker.
 */
package com.yby.live.v12.xinghe;

import android.view.View;
import android.widget.TextView;

import com.eldenex.liveplus.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start command: starts MyApplication and the launcher MainActivity under
 * Robolectric against the live-list server the settings name, and prints what the main screen
 * shows. Run by name; surefire's default pattern leaves it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Returns the text only when the view is visible, so a hidden second name part prints as
     * empty.
     */
    static String shown(View row, int id) {
        TextView view = (TextView) row.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        try {
            // A timeout is printed instead of failing the run, so any toast and whatever did load
            // are still shown.
            TestServer.await(10000, () -> main.programList.getCount() > 0 || ShadowToast.getLatestToast() != null);
        } catch (AssertionError e) {
            System.out.println("The live list did not load in 10 s.");
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (int c = 0; c < main.categoryList.getCount(); c++) {
            // Showing category c refills programList, so the inner loop reads that category's
            // channels.
            main.showCategory(c);
            View category = main.categoryAdapter.getView(c, null, main.categoryList);
            System.out.println("Category " + shown(category, R.id.catgory_item_text) + " " + shown(category, R.id.catgory_item_text2));
            for (int p = 0; p < main.programList.getCount(); p++) {
                View row = main.programAdapter.getView(p, null, main.programList);
                System.out.println("  [" + shown(row, R.id.catgory_program_item_order_text) + "] "
                        + shown(row, R.id.catgory_program_item_text)
                        + (row.findViewById(R.id.back_img).getVisibility() == View.VISIBLE ? "  (time-shift)" : ""));
            }
        }
    }
}
