/*
 * Stores and reads string values in the private preferences file Aplayer_Shared. That file is
 * separate from PreferenceUtil's share_data, so the two helpers never see each other's keys.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefHelper {

    public Context context;

    public SharedPrefHelper(Context context) {
        this.context = context;
    }

    public Boolean saveString(String key, String value) {
        try {
            SharedPreferences sharedPreferences = this.context.getSharedPreferences("Aplayer_Shared", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, value);
            // commit writes synchronously, so this call blocks the caller. true here means only
            // that no exception was thrown.
            editor.commit();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public String getString(String key) {
        String value = "";
        try {
            SharedPreferences sharedPreferences = this.context.getSharedPreferences("Aplayer_Shared", Context.MODE_PRIVATE);
            // A missing key and a failed read both give an empty string, so callers cannot tell
            // them apart.
            value = sharedPreferences.getString(key, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }
}
