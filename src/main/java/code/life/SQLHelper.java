/*
 * Owns a SQLite database with one table of rows that hold an autoincrement ID, a title and a
 * description. insert adds a row, view returns every row through a cursor, and delete removes a
 * row by its ID. The table is created the first time a database is opened.
 */
package code.life;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLHelper extends SQLiteOpenHelper {
    static final String CODE = "code.db";
    static final String TABLE = "codetable";
    static final String ID = "ID";
    static final String TITLE = "TITLE";
    static final String DES = "DESCRIPTION";

    public SQLHelper(Context context) {
        // Version 1; raising it runs onUpgrade, which drops every stored row and recreates the
        // empty table.
        super(context, CODE, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + TITLE + " TEXT," + DES + " TEXT" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public boolean insert(String title, String des) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(TITLE, title);
        contentValues.put(DES, des);
        long result = db.insert(TABLE, null, contentValues);
        // SQLiteDatabase.insert returns -1 on error. Titles have no UNIQUE constraint, so a
        // duplicate pair adds another row.
        if (result == -1) {
            return false;
        } else {
            return true;
        }
    }

    public Cursor view() {
        SQLiteDatabase db = this.getWritableDatabase();
        // The caller owns the returned cursor and must close it. Columns come in table order: ID,
        // TITLE, DESCRIPTION.
        Cursor data = db.rawQuery("SELECT * FROM " + TABLE, null);
        return data;
    }

    public Integer delete(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the number of rows removed, which is 0 when no row has that ID.
        return db.delete(TABLE, "ID = ?", new String[]{id});
    }
}
