/*
 * Stores passwords in the password table through PasswordDbHelper. Each write opens the writable
 * database, then closes it and the helper. Queries count the matching rows and close their cursor.
 */
package app.player;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class PasswordDatabase {

    public SQLiteDatabase database;
    public Context context;
    public PasswordDbHelper helper;

    public PasswordDatabase(Context context) {

        this.context = context;
        helper = new PasswordDbHelper(this.context);
    }

    /**
     * The value is bound as a query argument rather than joined into the SQL text.
     */
    public void insertPassword(String password) {

        String sql = "insert into password(password) values(?)";
        database = helper.getWritableDatabase();
        database.execSQL(sql, new Object[]{password});
        database.close();
        helper.close();

    }

    /**
     * True when the table has no rows, and also when the query throws.
     */
    public boolean isPasswordEmpty() {

        Cursor cursor = null;
        try {

            SQLiteDatabase database = helper.getReadableDatabase();
            cursor = database.query("password", null, null, null,null, null, null);
            int  count =cursor.getCount();
            if (count > 0) {

                return false;
            }
        } catch (Exception ex) {


        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return true;
    }

    public void clearPasswords() {

        database = helper.getWritableDatabase();
        database.execSQL("delete from password");
        database.close();
        helper.close();
    }

    /**
     * True only if some row equals the given password exactly; a failed query counts as no match.
     */
    public boolean checkPassword(String password) {

        Cursor cursor = null;
        try {

            SQLiteDatabase database = helper.getReadableDatabase();
            cursor = database.query("password", null, "password = ?", new String[]{password},null, null, null);
            int  count =cursor.getCount();
            if (count > 0) {
                return true;
            }
        } catch (Exception ex) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }
}
