/*
 * Reads and writes single values in the private preferences file share_data, choosing the typed
 * getter or putter from the runtime class of the value passed in. Writes go through ApplyCompat,
 * which finds Editor.apply once by reflection and uses it when present, falling back to the
 * synchronous commit otherwise.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PreferenceUtil {

    public static final String FILE_NAME = "share_data";

    /**
     * 根据key值判断val是哪种调用方式
     *
     * @param context
     * @param key
     * @param val
     * @return
     */

    public static Object getPreference(Context context, String key, Object val) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        //根据val类型调用不同的get()方法
        if (val instanceof String) {
            return sharedPreferences.getString(key, (String) val);
        } else if (val instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) val);
        } else if (val instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) val);
        } else if (val instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) val);
        } else if (val instanceof Long) {
            return sharedPreferences.getLong(key, (Long) val);
        }
        // This is reached for a null default or any other class, such as Double, even when the key
        // exists.
        return null;
    }

    /**
     * 根据key值判断val是哪种调用方式
     *
     * @param context
     * @param key
     * @param val
     */
    public static void putPreference(Context context, String key, Object val) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();


        if (val instanceof String) {
            editor.putString(key, (String) val);
        } else if (val instanceof Integer) {
            editor.putInt(key, (Integer) val);
        } else if (val instanceof Boolean) {
            editor.putBoolean(key, (Boolean) val);
        } else if (val instanceof Float) {
            editor.putFloat(key, (Float) val);
        } else if (val instanceof Long) {
            editor.putLong(key, (Long) val);
        } else {
            // Other types are stored by toString, so they can only be read back as strings. A null
            // val throws NullPointerException here.
            editor.putString(key, val.toString());
        }

        ApplyCompat.applyOrCommit(editor);
    }

    public static class ApplyCompat {

        /**
         * Resolved once when ApplyCompat loads, and null when Editor has no public apply method.
         */
        public static final Method applyMethod;

        static {
            applyMethod = findApplyMethod();
        }

        public static Method findApplyMethod() {
            Class cls = SharedPreferences.Editor.class;
            try {
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                return null;
            }
        }

        /**
         * apply updates memory at once and writes to disk in the background, while commit blocks
         * until the write ends. Any reflection failure falls through to commit, so the write is
         * still attempted.
         */
        public static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                if (null != applyMethod) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException unused) {

            } catch (IllegalAccessException unused2) {

            } catch (InvocationTargetException unused3) {

            }
            editor.commit();
        }

    }
}
