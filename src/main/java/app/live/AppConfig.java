package app.live;

import android.util.Log;

/**
 * App-wide settings and device values. The server URLs default to the stand-in server that
 * stubs/server/serve.sh runs on this machine.
 */
public class AppConfig {

    public static String STORAGE_PATH = "";
    public static int DOWNLOAD_PERCENT = 0;

    public static String SERVER = "http://127.0.0.1:8765/";
    public static String LIVE_LIST_URL = SERVER + "live_list.json";
    public static String OnLine_ServerImg = SERVER + "online_service.png";

    public static String KEY_0 = "EV_LIVE";
    public static String KEY_1 = "";
    public static String KEY_2 = "";

    // TV engine settings: its auth URL, domain suffix and broker.
    public static String bs_auth = SERVER + "auth";
    public static String bs_tm = "";
    public static String bs_bro = "";

    public static class DeviceInfo {
        public static String MAC_LAN = "";
        public static String CPUID = "";
        public static String CPUKEY = "";
        public static String MODEL = "";
        public static String APP_VERSION = "";
        public static String APP_PKG = "";
    }

    public static void log(String msg) {
        Log.d("EV_LIVE", msg);
    }
}
