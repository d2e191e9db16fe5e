package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /**
     * Gives 24-hour time in the default time zone, e.g. "14:05:09".
     */
    public static String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(new Date());
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss" in the default time zone as epoch milliseconds; 0 when the text
     * does not parse.
     */
    public static long parseMillis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Gives epoch seconds as 24-hour time in the default time zone.
     */
    public static String formatTime(long seconds) {
        return new SimpleDateFormat("HH:mm:ss").format(new Date(seconds * 1000L));
    }
}
