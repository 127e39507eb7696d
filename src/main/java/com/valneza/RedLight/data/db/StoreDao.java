/*
 * Keeps store locations in a SQLite "Store" table through the sqlbrite Dao base class, with
 * columns for id, latitude, longitude and type. populateTable parses the bundled raw stores
 * resource into Store rows and inserts them through addStore. It then counts the merged inserts on
 * an IO thread and logs the total on the main thread. onUpgrade drops and recreates the table when
 * the version rises, and getAllStores and getStoreFromId read rows back as Observables mapped
 * through Store.mapper().
 */
package com.valneza.RedLight.data.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;

import com.valneza.RedLight.R;
import com.valneza.RedLight.data.model.Store;
import com.hannesdorfmann.sqlbrite.dao.Dao;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class StoreDao extends Dao {

    /**
     * Held only to open the raw stores resource in populateTable.
     */
    private Context context;

    public StoreDao(Context context) {
        this.context= context;
    }

    @Override public void createTable(SQLiteDatabase db) {
        CREATE_TABLE("Store",
                "id TEXT PRIMARY KEY NOT NULL",
                "latitude DOUBLE",
                "longitude DOUBLE",
                "type TEXT")
                .execute(db);
    }

    /**
     * Reads stores from the raw stores resource, one comma-separated record per line.
     */
    @SuppressLint("NewApi")
    public void populateTable() {
        // Try-with-resources closes the reader, the stream reader and the raw stream, in reverse
        // order, on both normal exit and exceptions.
        try(InputStream im = context.getResources().openRawResource(R.raw.stores);
            InputStreamReader in = new InputStreamReader(im);
            BufferedReader reader = new BufferedReader(in)) {

            String line;
            String[] fields;

            List<Observable<Long>> inserts= new ArrayList<>();

            while ((line = reader.readLine() ) != null) {
                // Plain comma split with no quoting, so a field containing a comma yields more
                // than four fields and the line is skipped. Java's split also drops trailing empty
                // strings, so "a,1.5,2.5," gives three fields and is skipped too.
                fields = line.split(",");
                if (fields.length == 4) {
                    try {
                        // A non-numeric value, such as a header line, throws
                        // NumberFormatException, which is caught below so only that line is lost
                        // and reading continues.
                        double latitude = Double.valueOf(fields[1]);
                        double longitude = Double.valueOf(fields[2]);
                        // Records without coordinates are skipped
                        if (latitude != 0 && longitude != 0) {
                            Store store = Store.create(fields[0], latitude, longitude, fields[3]);
                            // Inserts are collected so that all of them can be merged into one
                            // subscription after the file is read.
                            inserts.add(addStore(store));
                        }
                    } catch (ArrayIndexOutOfBoundsException|NumberFormatException e) {
                        Timber.e(e,"Error converting store value");
                    }
                }
            }
            // count emits the number of insert results. For example, three valid lines log "3
            // stores pre-populated".
            Observable.merge(inserts).count().
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    integer -> Timber.d("%d stores pre-populated", integer),
                    throwable -> Timber.e(throwable,"### StoreDao error")
            );
        } catch (IOException e) {
        } catch (Resources.NotFoundException e) {
        }
    }

    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards every row, so stores exist again only after populateTable
        // runs.
        if (newVersion> oldVersion) {
            DROP_TABLE_IF_EXISTS("Store")
                    .execute(db);
            createTable(db);
        }
    }

    public Observable<Long> addStore(Store store) {
        // CONFLICT_REPLACE makes a repeated id overwrite the existing row instead of failing on
        // the primary key, so running populateTable again does not error.
        return insert("Store", store.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public Observable<List<Store>> getAllStores() {
        return query(SELECT("id", "latitude", "longitude", "type").FROM("Store")).run().mapToList(Store.mapper());
    }

    public Observable<Store> getStoreFromId(String id) {
        // Emits null rather than erroring when no store has the given id.
        return query(SELECT("id", "latitude", "longitude", "type").FROM("Store").WHERE("id = ?"))
                .args(String.valueOf(id)).run().mapToOneOrDefault(Store.mapper(), null);
    }

}
