/*
 * Treats null, empty and whitespace-only text such as "  " as empty.
 */
package app.util;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return (str == null || "".equals(str.trim()));
    }
}
