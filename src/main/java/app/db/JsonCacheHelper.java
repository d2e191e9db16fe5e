/*
 * Caches JSON payloads in a single SQLite table, with one row per fixed jsonId, after passing each
 * payload through CipherUtil.encrypt with KEY. The two save methods differ only in the jsonId they
 * write under. Each one opens the database, replaces the row and closes it, so no connection stays
 * open between calls. A schema version change drops the table and discards every cached row.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.live.AppConfig;
import app.util.CipherUtil;

public class JsonCacheHelper extends SQLiteOpenHelper {
    private static final String DB = "MXLive";
    /**
     * Raising this value makes onUpgrade drop and rebuild JsonList, so all cached JSON is lost.
     */
    private static final int DBVERSION = 3;

    public String AllListJSONID = "100";
    public String AUTHJSONID = "101";


    public SQLiteDatabase db;
    public static String KEY = "";

    public JsonCacheHelper(Context context) {
        super(context, DB, null, DBVERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS JsonList " +
                "(id integer primary key autoincrement, jsonId INTEGER UNIQUE, json text)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS JsonList");
        onCreate(db);
    }

    public void saveAuthCache(String json) {
        // Exceptions from opening, encrypting or writing reach the empty catch, so the caller gets
        // no sign of whether the cache was written.
        try {
            db = this.getReadableDatabase();
            db.execSQL("REPLACE INTO JsonList(jsonId,json) values(?,?)", new Object[] { AUTHJSONID, CipherUtil.encrypt( json, KEY) });
            db.close();
            AppConfig.log("********saveAuthCache finish--");
        } catch (Exception e) {
        }
    }


    public void saveListCache(String json) {
        try {
            db = this.getReadableDatabase();

            db.execSQL("REPLACE INTO JsonList(jsonId,json) values(?,?)", new Object[]{AllListJSONID, CipherUtil.encrypt(json, KEY)});
            db.close();
            AppConfig.log("********saveListCache finish--");
        } catch (Exception e) {
        }

    }

}
