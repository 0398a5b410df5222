/*
 * Single-table SQLite store in which each row holds a data text plus type and type_id strings that
 * serve as lookup keys. The version 1 schema is created in onCreate and dropped and rebuilt on any
 * upgrade, so stored rows do not survive a version change. Most reads return a raw Cursor that the
 * caller must close; getAll instead copies rows into CustomDBData objects and closes its cursor
 * itself.
 */
package com.app.general.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton public class DBHelper extends SQLiteOpenHelper {

  public static final String DATABASE_NAME = "GENERAL.db";
  public static final String gen_TABLE_NAME = "gen";
  public static final String gen_COLUMN_ID = "id";
  public static final String gen_COLUMN_NAME = "data";
  public static final String gen_COLUMN_TYPE = "type";
  public static final String gen_COLUMN_TYPE_ID = "type_id";

  @Inject public DBHelper(Context context) {
    // Raising this version number makes onUpgrade run, which deletes every stored row.
    super(context, DATABASE_NAME, null, 1);
  }

  @Override public void onCreate(SQLiteDatabase db) {
    db.execSQL("create table gen "
        + "(id integer primary key, data text,type text,type_id text)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    db.execSQL("DROP TABLE IF EXISTS gen");
    onCreate(db);
  }

  public boolean insert(String name, String type, String type_id) {
    SQLiteDatabase db = this.getWritableDatabase();
    ContentValues contentValues = new ContentValues();
    contentValues.put("data", name);
    contentValues.put("type", type);
    contentValues.put("type_id", type_id);
    // insert returns -1 on failure, which becomes false here. The shared handle stays open for
    // cursors that other callers still read.
    long insert_status = db.insert("gen", null, contentValues);
    if (insert_status != -1) {
      return true;
    } else {
      return false;
    }
  }

  public Cursor getData(int id) {
    SQLiteDatabase db = this.getReadableDatabase();
    // The int id is concatenated into the SQL, so getData(5) runs select * from gen where id=5.
    Cursor res = db.rawQuery("select * from gen where id=" + id + "", null);
    return res;
  }

  public Cursor getDataByTypeId(String type, String typeId) {
    SQLiteDatabase db = this.getReadableDatabase();
    // LIKE with bound arguments matches the whole value when the argument has no % or _, ignoring
    // ASCII case; String.valueOf turns a null argument into the text "null".
    Cursor res = db.rawQuery(
        "select * from gen where type like ? and type_id like ?;",
        new String[] { String.valueOf(type), String.valueOf(typeId) });
    return res;
  }

  public void deleteAll() {
    SQLiteDatabase db = this.getWritableDatabase();
    // A null where clause removes every row but keeps the table.
    db.delete("gen", null, null);
  }

  public int numberOfRows() {

    // Counts every row, whatever its type.
    return (int) DatabaseUtils.queryNumEntries(this.getReadableDatabase(), "gen");
  }

  /**
   * Writes name to type_id, the one column besides data and type; true when a row was updated.
   */
  public boolean update(Integer id, String name, String data, String type) {
    SQLiteDatabase db = this.getWritableDatabase();
    ContentValues contentValues = new ContentValues();
    contentValues.put("type_id", name);
    contentValues.put("data", data);
    contentValues.put("type", type);
    // The update matches at most the row with this id and returns false when none exists; a null
    // id fails on unboxing.
    return db.update("gen", contentValues, "id = ? ", new String[] { Integer.toString(id) }) > 0;
  }

  public Integer deleteContact(Integer id) {
    SQLiteDatabase db = this.getWritableDatabase();
    // Returns the number of rows removed, which is 0 when no row has the id.
    return db.delete("gen", "id = ? ", new String[] { Integer.toString(id) });
  }

  public ArrayList<CustomDBData> getAll(String type) {
    ArrayList<CustomDBData> array_list = new ArrayList<>();

    SQLiteDatabase db = this.getReadableDatabase();
    Cursor res = db.rawQuery("select * from gen where type like ?",
        new String[] { String.valueOf(type) });
    // On an empty result isAfterLast is already true, so the loop is skipped and an empty list is
    // returned.
    res.moveToFirst();

    while (res.isAfterLast() == false) {
      CustomDBData data = new CustomDBData();
      // type_id is not read, so the returned objects carry only id, data and type.
      data.setId(res.getInt(res.getColumnIndex(gen_COLUMN_ID)));
      data.setData(res.getString(res.getColumnIndex(gen_COLUMN_NAME)));
      data.setType(res.getString(res.getColumnIndex(gen_COLUMN_TYPE)));
      array_list.add(data);
      res.moveToNext();
    }
    res.close();
    return array_list;
  }
}
