/*
 * Plays channel n1 from the main screen and exercises the time-shift control bar. A local
 * TestServer serves the live list, with its host rewritten, and a time-shift playlist of segments
 * 600 s apart spanning one hour. The player is opened from the intent MainActivity starts. The
 * test seeks with the D-pad and with an EPG item, then checks when the bar hides itself. Last, it
 * reopens the channel to check that it starts live again. EPG data goes through the same
 * preference key as on the main screen.
 */
package com.yby.live.v12.xinghe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import app.live.AppConfig;
import app.player.EpgPlayerController;
import app.player.OsdRegistry;
import app.util.PreferenceUtil;
import app.util.TimeUtil;

import com.eldenex.liveplus.activity.MainActivity;
import com.ev.player.MyPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Bounds of the time-shift window in epoch seconds, 3600 apart.
     */
    static final long FIRST = 1765872000L, LAST = FIRST + 3600;

    /**
     * Formats epoch seconds in the JVM's default time zone, in the layout the EPG JSON carries.
     */
    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    static String epg(long start, long end, String name) {
        return "{\"name\":\"" + name + "\",\"startime\":\"" + date(start) + "\",\"endtime\":\"" + date(end) + "\",\"timeShift\":true}";
    }

    static IjkMediaPlayer player(MyPlayerActivity activity) {
        return (IjkMediaPlayer) activity.videoView.playerWrapper.getPlayer();
    }

    /**
     * Sends one key-down straight to a view and returns whether the view handled it.
     */
    static boolean key(View target, int keyCode) {
        return target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void aChannelPlaysAndItsTimeShiftBarSeeks() throws Exception {
        try (TestServer server = new TestServer()) {
            String host = server.url("");
            server.files.put("/live_list.json", MainScreenTest.LIST.replace("http://127.0.0.1:1", host).getBytes("UTF-8"));
            StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:600\n");
            // Segments start at FIRST, FIRST+600, and so on up to LAST: seven entries whose names
            // carry their start times.
            for (long t = FIRST; t <= LAST; t += 600) {
                playlist.append("#EXTINF:600,\nseg_").append(t).append(".ts\n");
            }
            server.files.put("/t/n1.m3u8", playlist.toString().getBytes("UTF-8"));
            AppConfig.LIVE_LIST_URL = server.url("/live_list.json");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestServer.await(() -> main.programList.getCount() == 2);
            // "Before" ends 600 s ahead of the window; "Inside" runs from 600 to 1800 s into it.
            PreferenceUtil.putPreference(main, "n1", "{\"epglist\":[" + epg(FIRST - 3600, FIRST - 600, "Before") + ","
                    + epg(FIRST + 600, FIRST + 1800, "Inside") + "]}");

            main.programList.performItemClick(null, 0, 0);
            Intent intent = shadowOf(main).getNextStartedActivity();
            // The player screen is built from the exact intent MainActivity started, so its extras
            // choose the channel.
            ActivityController<MyPlayerActivity> playerScreen = Robolectric.buildActivity(MyPlayerActivity.class, intent).setup();
            MyPlayerActivity activity = playerScreen.get();
            TestServer.await(() -> player(activity).isPlaying());
            // Playback first uses the live URL, not the time-shift playlist.
            assertEquals(host + "/n1.m3u8", player(activity).getDataSource());
            assertEquals("n1", MyPlayerActivity.mSid);

            EpgPlayerController bar = (EpgPlayerController) OsdRegistry.handlers.get(OsdRegistry.OSD_CONTROLBAR);
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)));
            // The bar's range spans the playlist: max 3600 = LAST - FIRST, with progress at the
            // live edge.
            TestServer.await(() -> EpgPlayerController.seekBar.getMax() == 3600);
            assertEquals(View.VISIBLE, bar.getControlBarVisibility());
            assertEquals(3600, EpgPlayerController.seekBar.getProgress());
            assertEquals(TimeUtil.formatTime(FIRST), bar.currentTimeView.getText().toString());
            assertEquals(TimeUtil.formatTime(LAST), bar.totalTimeView.getText().toString());
            // Only EPG entries inside the window are listed, so "Before" is left out.
            assertEquals(1, bar.epgItems.size());
            assertEquals("Inside", bar.epgItems.get(0).getName());
            assertEquals(View.VISIBLE, bar.epgLayout.getVisibility());

            assertTrue(key(EpgPlayerController.seekBar, KeyEvent.KEYCODE_DPAD_LEFT));
            // One left press moves back 60 s: 3600 - 60 = 3540.
            assertEquals(3540, EpgPlayerController.seekBar.getProgress());
            // The seek does not happen at once. The source is still live here, and the time-shift
            // URL with starttime FIRST + 3540 = LAST - 60 appears later.
            assertEquals(host + "/n1.m3u8", player(activity).getDataSource());
            String seekUrl = host + "/t/n1.m3u8?starttime=" + (LAST - 60);
            TestServer.await(() -> seekUrl.equals(player(activity).getDataSource()));
            assertEquals(View.VISIBLE, activity.timeShiftMark.getVisibility());
            assertTrue(MyPlayerActivity.isTimeshift);

            // The recycler needs a measure and layout pass before its first view holder exists.
            bar.epgRecycler.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            bar.epgRecycler.layout(0, 0, 1280, 200);
            View item = bar.epgRecycler.findViewHolderForAdapterPosition(0).itemView;
            // Holding center for a second and then releasing it is a long press, which the test
            // expects to leave the source unchanged.
            item.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            item.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
            assertEquals(seekUrl, player(activity).getDataSource());
            // A click seeks to the item's start: starttime FIRST + 600 and progress 600.
            item.performClick();
            assertEquals(host + "/t/n1.m3u8?starttime=" + (FIRST + 600), player(activity).getDataSource());
            assertEquals(600, EpgPlayerController.seekBar.getProgress());

            // Back hides the visible bar and is reported as handled.
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertEquals(View.GONE, bar.getControlBarVisibility());
            activity.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
            assertEquals(View.VISIBLE, bar.getControlBarVisibility());
            // A real sleep is used because the test expects wall-clock hiding. The bar must still
            // show after 13 s, be gone within 4 s more, and leave hideTimer null.
            Thread.sleep(13000);
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, bar.getControlBarVisibility());
            TestServer.await(4000, () -> bar.getControlBarVisibility() == View.GONE);
            assertNull(bar.hideTimer);

            // Leaving the player and opening the channel again starts it live, and its bar at the live edge.
            activity.onBackPressed();
            // The first player screen is fully torn down before the channel is opened again.
            playerScreen.pause().stop().destroy();
            main.programList.performItemClick(null, 0, 0);
            MyPlayerActivity again = Robolectric.buildActivity(MyPlayerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            TestServer.await(() -> player(again).isPlaying());
            assertEquals(host + "/n1.m3u8", player(again).getDataSource());
            again.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
            TestServer.await(() -> EpgPlayerController.seekBar.getMax() == 3600);
            // On reopening, the bar starts at the live edge again rather than at the last seek.
            assertEquals(3600, EpgPlayerController.seekBar.getProgress());
        }
    }
}
