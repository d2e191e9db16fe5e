/*
 * Covers the secondary screens. An update broadcast downloads an APK into the app's files
 * directory and announces it for install. An empty URL or a package name that would leave that
 * directory is refused. The tests also cover the About screen's panels, focus handling and service
 * image, and the two fifteen-row lists of TextSkinActivity.
 */
package com.yby.live.v12.xinghe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.live.AppConfig;

import com.eldenex.liveplus.activity.AboutActivity;
import com.eldenex.liveplus.activity.MainActivity;
import com.ev.player.TextSkinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Builds the update request the main screen listens for; the saved file is named
     * <pkgname>_<version>.apk.
     */
    static Intent update(String url, String version, String pkgname) {
        return new Intent("etv.live.update").putExtra("url", url).putExtra("version", version).putExtra("pkgname", pkgname);
    }

    /**
     * Collects the install broadcasts sent so far, read through the shadow application.
     */
    static List<Intent> installs() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "live_app_update_install_broad".equals(i.getAction())).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void anUpdateBroadcastDownloadsTheApkAndAsksToInstallIt() throws Exception {
        try (TestServer server = new TestServer()) {
            // 100 000 seeded random bytes make any truncated or altered copy fail the byte
            // comparison.
            byte[] apk = new byte[100_000];
            new Random(7).nextBytes(apk);
            server.files.put("/app.apk", apk);
            AppConfig.LIVE_LIST_URL = server.url("/live_list.json");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.sendBroadcast(update(server.url("/app.apk"), "13", "com.example.tv"));
            TestServer.await(() -> !installs().isEmpty());
            File saved = new File(main.getFilesDir(), "com.example.tv_13.apk");
            assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
            // The download percentage ends at 100 once the whole file is written.
            assertEquals(100, AppConfig.DOWNLOAD_PERCENT);
            // The install broadcast carries the saved file's path.
            assertEquals(saved.getPath(), installs().get(0).getStringExtra("install_path"));
        }
    }

    @Test
    public void anUpdateWithNoUrlOrALeavingPathWritesNothing() throws Exception {
        try (TestServer server = new TestServer()) {
            server.files.put("/app.apk", new byte[]{1, 2, 3});
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.sendBroadcast(update("", "13", "com.example.tv"));
            // A package name starting with ../../ would place the file two levels above the files
            // directory.
            main.sendBroadcast(update(server.url("/app.apk"), "13", "../../escape"));
            ShadowLooper.idleMainLooper();
            // Refused requests send nothing to wait for. So the test idles, gives any background
            // write half a second, and idles again before checking.
            Thread.sleep(500);
            ShadowLooper.idleMainLooper();
            assertFalse(new File(main.getFilesDir(), "com.example.tv_13.apk").exists());
            assertFalse(new File(main.getFilesDir(), "../../escape_13.apk").exists());
            assertTrue(installs().isEmpty());
        }
    }

    @Test
    public void theAboutScreenShowsDisclaimerServiceAndAppInfo() throws Exception {
        // The image URL points at port 1. The test only checks that a drawable is set after the
        // click, not what it shows.
        AppConfig.OnLine_ServerImg = "http://127.0.0.1:1/online_service.png";
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String disclaimer = ((TextView) about.findViewById(R.id.tv_disclaimer_content)).getText().toString();
        assertTrue(disclaimer.contains("help@service.example"));
        assertEquals("Version:12.0", ((TextView) about.findViewById(R.id.appinfo_text_ver)).getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.appinfo_text_mac)).getText().toString().startsWith("Mac:"));
        // The screen opens on the two-tile layout by default.
        assertEquals(View.VISIBLE, about.twoLayout.getVisibility());

        // The diagnosis tile opens the text panel. The speed-test tile then switches to the
        // service image and hides the text panel.
        about.diagnosisFrame.performClick();
        assertEquals(View.VISIBLE, about.contentLayout.getVisibility());
        assertEquals(View.GONE, about.serviceImage.getVisibility());
        about.speedTestFrame.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, about.serviceImage.getVisibility());
        assertEquals(View.GONE, about.contentLayout.getVisibility());
        assertNotNull(about.serviceImage.getDrawable());

        // Focus on the speed-test tile selects the contact label, deselects the disclaimer label
        // and starts an animation on the tile.
        about.speedTestFrame.getOnFocusChangeListener().onFocusChange(about.speedTestFrame, true);
        assertTrue(about.contactText.isSelected());
        assertFalse(about.disclaimerText.isSelected());
        assertNotNull(about.speedTestFrame.getAnimation());

        // With showDisclaimer set, the screen opens straight on the text panel with the tiles
        // hidden.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class).putExtra("showDisclaimer", true);
        AboutActivity onDisclaimer = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, onDisclaimer.contentLayout.getVisibility());
        assertEquals(View.GONE, onDisclaimer.twoLayout.getVisibility());
    }

    @Test
    public void theSkinScreenListsFifteenRowsTwice() {
        TextSkinActivity skin = Robolectric.buildActivity(TextSkinActivity.class).setup().get();
        // Both lists must hold the same fifteen generated rows, numbered 0 to 14.
        for (int id : new int[]{R.id.listview, R.id.listview1}) {
            ListView list = (ListView) skin.findViewById(id);
            assertEquals(15, list.getCount());
            View last = list.getAdapter().getView(14, null, list);
            assertEquals("数据14", ((TextView) last.findViewById(R.id.tv_name)).getText().toString());
            assertEquals("数据0", list.getAdapter().getItem(0));
        }
    }
}
