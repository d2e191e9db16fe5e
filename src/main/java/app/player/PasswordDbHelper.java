/*
 * Opens the password.db SQLite database at schema version 1, which holds one table, password, with
 * a single text column per row.
 */
package app.player;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PasswordDbHelper extends SQLiteOpenHelper {

    public PasswordDbHelper(Context context) {
        // Version 1 with an empty onUpgrade means raising the number would leave the existing
        // table as it is.
        super(context, "password.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps this from failing if the table is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS password (password TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
