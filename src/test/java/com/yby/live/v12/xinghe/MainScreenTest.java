/*
 * Drives MainActivity against a local TestServer that serves a two-category live list. It checks
 * that the list is fetched, cached encrypted in row 100 and split into category and channel rows.
 * It then checks that selecting a channel shows its stored EPG, and that clicking another category
 * swaps the channel list. A second test points the list URL at a closed server and expects the
 * failure toast, one more crash report and no cached list. The static helpers are also used by
 * HelpersTest and PlayerTest.
 */
package com.yby.live.v12.xinghe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import app.db.JsonCacheHelper;
import app.live.AppConfig;
import app.util.PreferenceUtil;

import com.eldenex.liveplus.activity.MainActivity;
import com.eldenex.liveplus.application.MyApplication;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * News/Info holds two channels, of which only n1 has time-shift and a time-shift URL. Sport
     * holds one channel. All URLs use port 1 unless PlayerTest rewrites the host.
     */
    static final String LIST = "{\"code\":200,\"data\":["
            + "{\"classify\":\"News/Info\",\"classifyId\":1,\"list\":["
            + "{\"id\":\"n1\",\"dname\":\"News One\",\"order\":\"1\",\"url\":\"http://127.0.0.1:1/n1.m3u8\",\"timeshift\":1,\"timeshifturl\":\"http://127.0.0.1:1/t/n1.m3u8\"},"
            + "{\"id\":\"n2\",\"dname\":\"News Two\",\"order\":\"2\",\"url\":\"http://127.0.0.1:1/n2.m3u8\"}]},"
            + "{\"classify\":\"Sport\",\"classifyId\":2,\"list\":["
            + "{\"id\":\"s1\",\"dname\":\"Sport One\",\"order\":\"3\",\"url\":\"http://127.0.0.1:1/s1.m3u8\"}]}]}";

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Reverses the cache's encryption: Base64 text, AES in ECB mode with PKCS5 padding, keyed by
     * the UTF-8 bytes of the given key.
     */
    static String decrypt(String base64, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), "UTF-8");
    }

    /**
     * Returns the stored json of one cache row, or null when the id has no row.
     */
    static String cachedRow(String jsonId) {
        try (Cursor cursor = MyApplication.db.getReadableDatabase()
                .rawQuery("SELECT json FROM JsonList WHERE jsonId = ?", new String[]{jsonId})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void loadsCachesAndShowsTheLiveListByCategory() throws Exception {
        try (TestServer server = new TestServer()) {
            server.files.put("/live_list.json", LIST.getBytes("UTF-8"));
            AppConfig.LIVE_LIST_URL = server.url("/live_list.json");
            // EPG for n1 is read from a preference keyed by the channel id, so it is stored before
            // the screen loads.
            PreferenceUtil.putPreference(MyApplication.getInstance(), "n1",
                    "{\"epglist\":[{\"name\":\"Morning\",\"startime\":\"2026-12-16 08:00:00\",\"endtime\":\"2026-12-16 09:00:00\"}]}");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The list loads off the main thread; two channel rows showing means the first
            // category is ready.
            TestServer.await(() -> activity.programList.getCount() == 2);

            assertEquals(2, activity.categoryList.getCount());
            View category = activity.categoryAdapter.getView(0, null, activity.categoryList);
            assertEquals("News", text(category, R.id.catgory_item_text));
            assertEquals("Info", text(category, R.id.catgory_item_text2));
            View first = activity.programAdapter.getView(0, null, activity.programList);
            View second = activity.programAdapter.getView(1, null, activity.programList);
            assertEquals("News One", text(first, R.id.catgory_program_item_text));
            assertEquals("2", text(second, R.id.catgory_program_item_order_text));
            // Only n1 has timeshift set, so only its row shows the time-shift icon.
            assertEquals(View.VISIBLE, first.findViewById(R.id.back_img).getVisibility());
            assertEquals(View.GONE, second.findViewById(R.id.back_img).getVisibility());

            assertEquals(16, JsonCacheHelper.KEY.length());
            assertEquals(LIST, decrypt(cachedRow("100"), JsonCacheHelper.KEY));
            assertEquals("com.yby.live.v12.xinghe", AppConfig.DeviceInfo.APP_PKG);
            assertEquals("12", AppConfig.DeviceInfo.APP_VERSION);
            assertEquals(16, AppConfig.KEY_1.length());
            assertEquals(16, AppConfig.KEY_2.length());

            // Selecting row 0 marks it and fills the EPG list from the n1 preference. Times show
            // only their clock parts, separated by two spaces.
            activity.onItemSelected(activity.programList, null, 0, 0);
            assertEquals(0, activity.programAdapter.selectedIndex);
            assertEquals(1, activity.epgList.getCount());
            View epg = activity.epgAdapter.getView(0, null, activity.epgList);
            assertEquals("08:00:00  09:00:00", text(epg, R.id.catgory_epg_item_time_text));

            // Clicking the second category selects it and shows its single channel. The test
            // expects the EPG list to be empty afterwards.
            activity.categoryList.performItemClick(null, 1, 1);
            assertEquals(1, activity.categoryAdapter.selectedPosition);
            assertEquals(1, activity.programList.getCount());
            assertEquals("Sport One", text(activity.programAdapter.getView(0, null, activity.programList), R.id.catgory_program_item_text));
            assertEquals(0, activity.epgList.getCount());
        }
    }

    @Test
    public void aFailedLoadToastsCode800() throws Exception {
        // The server is closed before the screen starts, so the request to its port fails.
        TestServer server = new TestServer();
        AppConfig.LIVE_LIST_URL = server.url("/live_list.json");
        server.close();
        // Earlier reports are counted, so the check needs exactly one new report whatever came
        // before.
        int reported = CrashReport.caughtExceptions.size();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait polls because the failing request runs off the main thread before the toast
        // appears.
        TestServer.await(() -> "Code:800".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(reported + 1, CrashReport.caughtExceptions.size());
        assertTrue(activity.app.classifyList.isEmpty());
        // A failed load must leave no list row in the cache.
        assertFalse(cachedRow("100") != null);
    }
}
