package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefHelper {

    public Context context;

    public SharedPrefHelper(Context context) {
        this.context = context;
    }

    /**
     * Always writes to the file "Aplayer_Shared", using the first argument as the key and the
     * second as the value. Returns false only on an exception, not when commit() fails.
     */
    public Boolean saveString(String Aplayer_Shared, String key) {
        try {
            SharedPreferences cinema_sharedPreferences = this.context.getSharedPreferences("Aplayer_Shared", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = cinema_sharedPreferences.edit();
            editor.putString(Aplayer_Shared, key);
            editor.commit();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns "" when the key is missing or reading fails.
     */
    public String getString2(String Aplayer_Shared) {
        String share_code = "";
        try {
            SharedPreferences cinema_sharedPreferences = this.context.getSharedPreferences("Aplayer_Shared", Context.MODE_PRIVATE);
            share_code = cinema_sharedPreferences.getString(Aplayer_Shared, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return share_code;
    }
}
