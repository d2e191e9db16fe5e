// Stand-in for the crash-reporting service's log cache (see CrashReport); it contacts no host.
package com.tencent.bugly.crashreport;

public class BuglyLog {

    public static int cacheSize;

    public static void setCache(int size) {
        cacheSize = size;
    }
}
