/*
 * Reads two device identifiers: the Serial line of /proc/cpuinfo, and the Settings.Secure
 * ANDROID_ID.
 */
package app.util;

import android.content.Context;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.FileReader;

public class CpuInfo {

    /**
     * The CPU serial from /proc/cpuinfo, or "" when there is none.
     */
    public static String getCpuKey() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Only the first line that starts with "Serial" and has a colon is used; for
                // example "Serial : 1a2b" gives "1a2b" after trimming.
                if (line.startsWith("Serial") && line.contains(":")) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (Exception e) {
            // A missing or unreadable file is printed and falls through to the empty result.
            e.printStackTrace();
        }
        return "";
    }

    public static String getCpuId(Context context) {
        // Returns the ANDROID_ID setting, not a value read from the CPU.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
