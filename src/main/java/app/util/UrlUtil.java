/*
 * Rewrites a URL so that the device's MAC_LAN and CPUKEY values sit between its host part and its
 * file name, dropping any path segments in between.
 */
package app.util;

import app.live.AppConfig;

public class UrlUtil {

    public static String getFileName(String path) {
        int start = path.lastIndexOf("/");
        // The result keeps the slash, so "a/b/c.ts" gives "/c.ts". A path with no slash makes
        // lastIndexOf return -1, and substring then throws.
        return path.substring(start);
    }

    public static String getHostUrl(String url) {
        int start = url.indexOf("/");
        int end = url.indexOf("/", url.indexOf("/", url.indexOf("/", start) + 1) + 1);
        return url.substring(0, end + 1);
    }


    public static String buildUrl(String input) {
        String temp = getHostUrl(input);
        temp += AppConfig.DeviceInfo.MAC_LAN + "/" + AppConfig.DeviceInfo.CPUKEY;
        String fileName = getFileName(input);
        return temp + fileName;


    }
}
