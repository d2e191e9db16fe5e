// Stand-in for a remote crash-reporting service's client. It contacts no host: settings are kept
// and reports are written to the log and kept in caughtExceptions.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CrashReport {

    public static String appId;
    public static String userId;
    public static UserStrategy strategy;
    public static final List<Throwable> caughtExceptions = new ArrayList<>();

    public static class UserStrategy {
        public String appChannel;
        public String appVersion;
        public String appPackageName;

        public UserStrategy(Context context) {
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }
    }

    /**
     * Keeps only the id and strategy, ignoring the context and debug flag; the real client also
     * starts crash capture here.
     */
    public static void initCrashReport(Context context, String id, boolean debug, UserStrategy userStrategy) {
        appId = id;
        strategy = userStrategy;
    }

    public static void setIsDevelopmentDevice(Context context, boolean development) {
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static synchronized void postCatchedException(Throwable throwable) {
        Log.w("CrashReport", "caught exception reported", throwable);
        caughtExceptions.add(throwable);
    }
}
