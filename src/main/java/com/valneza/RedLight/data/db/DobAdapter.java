/*
 * Maps a Date to and from its milliseconds-since-epoch value in a "dob" column.
 */
package com.valneza.RedLight.data.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.gabrielittner.auto.value.cursor.ColumnTypeAdapter;

import java.util.Date;

public class DobAdapter implements ColumnTypeAdapter<Date> {

    @Override
    public Date fromCursor(Cursor cursor, String columnName) {
        // columnName is ignored; the value always comes from "dob".
        return new Date(cursor.getLong(cursor.getColumnIndex("dob")));
    }

    @Override
    public void toContentValues(ContentValues values, String columnName, Date value) {
        // value must not be null.
        values.put("dob", value.getTime());
    }
}
