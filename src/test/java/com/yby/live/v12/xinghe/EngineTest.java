/*
 * Checks the application's single engine object under Robolectric. Its connection fields come from
 * AppConfig and a service start is requested. A restart brings it to the running state with fixed
 * ports. Each listener callback then reaches the default EventBus as a name=value event. Last, it
 * checks that initializing the native API twice keeps the first instance.
 */
package com.yby.live.v12.xinghe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.db.Md5Util;
import app.live.AppConfig;

import com.ai.jni.JniApi;
import com.eldenex.liveplus.application.MyApplication;
import com.tvbus.engine.TVCore;
import com.tvbus.engine.TVService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import tv.bus.model.TVBusEvent;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {

    /**
     * Records every TVBusEvent it receives as name=value, so the order of delivery can be compared
     * as one list.
     */
    public static class Subscriber {
        public final List<String> seen = new ArrayList<>();

        @Subscribe
        public void onEvent(TVBusEvent event) {
            seen.add(event.name + "=" + event.value);
        }
    }

    @Test
    public void theTvCoreIsSetRestartedAndItsCallbacksBecomeEvents() throws Exception {
        MyApplication app = MyApplication.getInstance();
        TVCore core = app.getTvCore();
        // The getter must hand back the same core on every call, not build a new one.
        assertSame(core, app.getTvCore());
        assertEquals(AppConfig.bs_auth, core.authUrl);
        assertEquals(AppConfig.DeviceInfo.MAC_LAN, core.username);
        // The password is the MD5 of the LAN MAC followed directly by the CPU key, with no
        // separator.
        assertEquals(Md5Util.md5(AppConfig.DeviceInfo.MAC_LAN + AppConfig.DeviceInfo.CPUKEY), core.password);
        assertEquals(AppConfig.bs_tm, core.domainSuffix);
        assertEquals(AppConfig.bs_bro, core.mkBroker);
        assertSame(app.tvListener, core.listener);
        assertEquals(TVService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        app.restartTvCore();
        assertTrue(MyApplication.hasInitTvBus);
        // The test polls, running the main looper, until the core reports running before it reads
        // the ports.
        TestServer.await(() -> core.running);
        assertEquals(8902, core.playPort);
        assertEquals(0, core.servPort);
        assertEquals(1, core.runningMode);
        assertTrue(TVService.bInited);

        Subscriber subscriber = new Subscriber();
        EventBus.getDefault().register(subscriber);
        // Unregistering in finally keeps this subscriber off the shared default bus for later
        // tests, even if a callback throws.
        try {
            app.tvListener.onInited("{\"tvcore\":0}");
            app.tvListener.onStart("s");
            app.tvListener.onPrepared("http://127.0.0.1:8902/p");
            app.tvListener.onInfo("{}");
            app.tvListener.onStop("t");
            app.tvListener.onQuit("q");
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        assertEquals(List.of("onInited={\"tvcore\":0}", "onStart=s", "onPrepared=http://127.0.0.1:8902/p", "onInfo={}",
                "onStop=t", "onQuit=q"), subscriber.seen);
        // Besides being posted, the onInited argument is also kept in a static field.
        assertEquals("{\"tvcore\":0}", MyApplication.superCastRes);

        MyApplication.initJniApi();
        JniApi jni = MyApplication.getJniApi();
        // A second call must not replace the instance the first call made.
        MyApplication.initJniApi();
        assertSame(jni, MyApplication.getJniApi());
        assertEquals(1, jni.devMode);
    }
}
