/*
 * Unit checks of the small helpers the screens rely on. They cover the encrypted JSON cache, the
 * two preference stores, hashing, and URL and time formatting. They also cover the category and
 * channel list rows, the playlist parser that keeps segment times, and the player wrapper's state
 * machine. Each test builds its own objects inside the Robolectric application, and the parser
 * test also uses a local TestServer.
 */
package com.yby.live.v12.xinghe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.adapter.CategoryAdapter;
import app.adapter.ProgramAdapter;
import app.db.JsonCacheHelper;
import app.db.Md5Util;
import app.live.AppConfig;
import app.player.PlayerWrapper;
import app.player.PlaylistParser;
import app.util.PreferenceUtil;
import app.util.SharedPrefHelper;
import app.util.StringUtil;
import app.util.TimeUtil;
import app.util.UrlUtil;

import com.eldenex.liveplus.application.MyApplication;
import com.google.gson.Gson;
import com.veldavia.http.model.LiveListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void cachesAndPreferencesKeepWhatWasSaved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JsonCacheHelper cache = MyApplication.db;
        // Each kind of cache has a fixed row id, 101 for auth and 100 for the list. Saving the
        // list twice replaces its row rather than adding one, so the table ends with two rows.
        cache.saveAuthCache("{\"code\":200}");
        cache.saveListCache("first");
        cache.saveListCache("second");
        // Rows are stored as Base64 AES text under JsonCacheHelper.KEY, so they are read back
        // through MainScreenTest.decrypt.
        assertEquals("{\"code\":200}", MainScreenTest.decrypt(MainScreenTest.cachedRow("101"), JsonCacheHelper.KEY));
        assertEquals("second", MainScreenTest.decrypt(MainScreenTest.cachedRow("100"), JsonCacheHelper.KEY));
        assertEquals(2, android.database.DatabaseUtils.queryNumEntries(cache.getReadableDatabase(), "JsonList"));

        PreferenceUtil.putPreference(context, "s", "text");
        PreferenceUtil.putPreference(context, "i", 7);
        PreferenceUtil.putPreference(context, "b", true);
        PreferenceUtil.putPreference(context, "f", 1.5f);
        PreferenceUtil.putPreference(context, "l", 9L);
        // A value of a type without its own preference slot is stored as its toString form, so
        // this list reads back as the string "[1, 2]".
        PreferenceUtil.putPreference(context, "o", Arrays.asList(1, 2));
        assertEquals("text", PreferenceUtil.getPreference(context, "s", ""));
        assertEquals(7, PreferenceUtil.getPreference(context, "i", 0));
        assertEquals(true, PreferenceUtil.getPreference(context, "b", false));
        assertEquals(1.5f, PreferenceUtil.getPreference(context, "f", 0f));
        assertEquals(9L, PreferenceUtil.getPreference(context, "l", 0L));
        assertEquals("[1, 2]", PreferenceUtil.getPreference(context, "o", ""));
        assertEquals("none", PreferenceUtil.getPreference(context, "missing", "none"));
        // The type of the default picks the getter. With a null default the call returns null even
        // though "s" holds a string.
        assertNull(PreferenceUtil.getPreference(context, "s", null));

        SharedPrefHelper prefs = new SharedPrefHelper(context);
        assertTrue(prefs.saveString("code", "42"));
        assertEquals("42", prefs.getString("code"));
        // A missing key reads as an empty string, not null.
        assertEquals("", prefs.getString("absent"));
    }

    @Test
    public void textHelpersFollowTheirRules() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5("abc"));
        // Both hash helpers give the same digest. md5 writes it in lower-case hex, while md5Utf8
        // and toHexString write upper case.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Util.md5Utf8("abc"));
        assertEquals("0AFF", Md5Util.toHexString(new byte[]{0x0A, (byte) 0xFF}));
        AppConfig.DeviceInfo.MAC_LAN = "aa:bb";
        AppConfig.DeviceInfo.CPUKEY = "cpu";
        // buildUrl keeps the scheme, host and port and replaces the first path segment with the
        // MAC and CPU key, so /live/c1.m3u8 becomes /aa:bb/cpu/c1.m3u8.
        assertEquals("http://h.example:8080/aa:bb/cpu/c1.m3u8", UrlUtil.buildUrl("http://h.example:8080/live/c1.m3u8"));
        // parseMillis returns milliseconds while formatTime takes seconds, hence the division;
        // only the clock part comes back.
        assertEquals("08:30:05", TimeUtil.formatTime(TimeUtil.parseMillis("2026-12-16 08:30:05") / 1000));
        // A string without the date part is not parsed and yields 0.
        assertEquals(0, TimeUtil.parseMillis("08:30"));
        assertTrue(StringUtil.isEmpty(" \t"));
        assertTrue(StringUtil.isEmpty(null));
        assertFalse(StringUtil.isEmpty(" a "));
    }

    @Test
    public void listRowsSplitNamesAndMarkTheSelection() {
        Context context = RuntimeEnvironment.getApplication();
        // Two classify names are given: one with a single separator and one with two.
        LiveListModel model = new Gson().fromJson("{\"data\":[{\"classify\":\"A&B\"},{\"classify\":\"A/B/C\"}]}", LiveListModel.class);
        CategoryAdapter categories = new CategoryAdapter(context, model.getData(), 0);
        View split = categories.getView(0, null, null);
        TextView title = (TextView) split.findViewById(R.id.catgory_item_text);
        assertEquals("A", title.getText().toString());
        assertEquals("B", ((TextView) split.findViewById(R.id.catgory_item_text2)).getText().toString());
        // Position 0 was passed as the selected one, so its text takes the highlight colour.
        assertEquals(Color.parseColor("#d0a84d"), title.getCurrentTextColor());
        // A name with three parts is shown whole, with the second line hidden.
        View whole = categories.getView(1, null, null);
        assertEquals("A/B/C", ((TextView) whole.findViewById(R.id.catgory_item_text)).getText().toString());
        assertEquals(View.GONE, whole.findViewById(R.id.catgory_item_text2).getVisibility());

        LiveListModel.DataBean.ListBean channel = new Gson().fromJson("{\"id\":\"c\",\"order\":\"5\",\"dname\":\"C\",\"timeshift\":1}",
                LiveListModel.DataBean.ListBean.class);
        ProgramAdapter programs = new ProgramAdapter(context, Arrays.asList(channel), "", null);
        programs.setSelectedIndex(0);
        View row = programs.getView(0, null, null);
        // This row is selected, and the test expects its time-shift icon hidden even though
        // timeshift is 1.
        assertEquals(View.GONE, row.findViewById(R.id.back_img).getVisibility());
        assertEquals(context.getColor(R.color.item_program_name_select),
                ((TextView) row.findViewById(R.id.catgory_program_item_text)).getCurrentTextColor());
    }

    @Test
    public void thePlaylistParserKeepsSegmentTimesOnly() throws Exception {
        try (TestServer server = new TestServer()) {
            // Only lines of the form seg_<digits>.ts count, with or without a query or a leading
            // URL. The tag lines, the blank line, the .aac line and the bare 1.ts are skipped, and
            // the digits come back in playlist order.
            server.files.put("/p.m3u8", ("#EXTM3U\n#EXTINF:10,\n\nseg_1765872000.ts\nseg_1765872010.ts?k=1\nnot-a-segment.aac\n1.ts\n"
                    + server.url("/t/seg_1765872020.ts") + "\n").getBytes("UTF-8"));
            assertEquals(Arrays.asList("1765872000", "1765872010", "1765872020"), PlaylistParser.parseSegmentNames(server.url("/p.m3u8")));
            // A 404 makes the parser return null rather than an empty list.
            assertNull(PlaylistParser.parseSegmentNames(server.url("/missing.m3u8")));
        }
    }

    @Test
    public void thePlayerWrapperStartsOnlyWhenPrepared() {
        PlayerWrapper wrapper = new PlayerWrapper();
        boolean[] told = {false};
        wrapper.setPreparedListener(player -> told[0] = true);
        wrapper.createPlayer();
        IjkMediaPlayer player = (IjkMediaPlayer) wrapper.getPlayer();
        wrapper.setDataSource("http://127.0.0.1:1/a.m3u8");
        // Calling start before prepare is ignored: the state stays 0.
        wrapper.start();
        assertEquals(0, wrapper.state);
        wrapper.prepare();
        // A second prepare while the first is pending changes nothing, so the state stays 1.
        wrapper.prepare();
        assertEquals(1, wrapper.state);
        // Preparation completes through the main looper. After that the wrapper is in state 3, the
        // player is playing and the prepared listener has been called.
        ShadowLooper.idleMainLooper();
        assertEquals(3, wrapper.state);
        assertTrue(player.isPlaying() && told[0]);
        wrapper.stop();
        assertEquals(IjkMediaPlayer.STATE_STOPPED, player.state);
        // After stop, the same wrapper can be prepared again.
        wrapper.prepare();
        assertEquals(1, wrapper.state);
        wrapper.releasePlayer();
        assertEquals(IjkMediaPlayer.STATE_RELEASED, player.state);
        // After release the wrapper hands out no player.
        assertNull(wrapper.getPlayer());
    }
}
