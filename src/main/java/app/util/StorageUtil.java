package app.util;

import android.content.Context;

import java.io.File;

public class StorageUtil {

    /**
     * The app's external files folder, or its internal one when no external storage is mounted.
     */
    public static String getStoragePath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
