/*
 * Manages the City table with SQLBrite: it defines the schema keyed by an integer code, rebuilds
 * it on any version increase, and fills it from a bundled JSON resource. Reads return observables
 * of City rows mapped by City.mapper(), filtered by code, by the country flag or by the light
 * flag. Writes go through ContentValues produced by City.toContentValues(). The Context and Gson
 * given to the constructor are used only by populateTable, which runs its inserts asynchronously
 * and logs the outcome instead of reporting it to the caller.
 */
package com.valneza.RedLight.data.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;

import com.valneza.RedLight.R;
import com.valneza.RedLight.data.model.City;
import com.google.gson.Gson;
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

public class CityDao extends Dao {

    private Context context;
    private Gson gson;

    public CityDao(Context applicationContext, Gson gson) {
        this.context = applicationContext;
        this.gson = gson;
    }

    /**
     * code is the primary key, so inserts with CONFLICT_REPLACE overwrite an existing city with
     * the same code rather than failing.
     */
    @Override
    public void createTable(SQLiteDatabase db) {
        CREATE_TABLE("City",
                "code INTEGER PRIMARY KEY NOT NULL",
                "name TEXT",
                "key TEXT",
                "position INTEGER",
                "country INTEGER",
                "light INTEGER",
                "glass INTEGER",
                "video INTEGER",
                "horn INTEGER",
                "custom INTEGER",
                "sound TEXT")
                .execute(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version increase drops the table and all its rows, including changes written through
        // update(); refilling happens separately through populateTable.
        if (newVersion > oldVersion) {
            DROP_TABLE_IF_EXISTS("City").execute(db);
            createTable(db);
        }
    }

    @SuppressLint("NewApi")
    public void populateTable() {
        try {
            // A missing resource throws Resources.NotFoundException, caught by the outer try, so
            // nothing is inserted.
            InputStream inputStream = context.getResources().openRawResource(R.raw.cities);
            try (InputStreamReader inputReader = new InputStreamReader(inputStream);
                 BufferedReader reader = new BufferedReader(inputReader)) {
                // The raw resource must hold a JSON array of City objects; each element becomes
                // one row.
                City[] cities = gson.fromJson(reader, City[].class);
                ArrayList<Observable<Long>> results = new ArrayList<>();
                for (int i = 0; i < cities.length; i++) {
                    results.add(insert("City", cities[i].toContentValues(), SQLiteDatabase.CONFLICT_REPLACE));
                }
                // The merged inserts are subscribed on the io scheduler, and count emits the total
                // number of row ids, for example 20 for a 20-entry array. The log call runs on the
                // main thread, and errors are only logged, never passed to the caller.
                Observable.merge(results)
                        .count()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(count -> {
                            Timber.d("%d cities pre-populated", count);
                        }, throwable -> {
                            Timber.e(throwable, "### CityDao error");
                        });
            } catch (IOException e) {
                // Pre-population is skipped if the resource can't be read
            }
        } catch (Resources.NotFoundException e) {
            // Pre-population is skipped if the resource is missing
        }
    }

    /**
     * Returns every city sorted by name; as a SQLBrite query the observable can emit a fresh list
     * when the City table changes through the same database.
     */
    public Observable<List<City>> getAllCities() {
        return query(SELECT("name",
                "code",
                "key",
                "position",
                "country",
                "light",
                "glass",
                "video",
                "horn",
                "custom",
                "sound")
                .FROM("City")
                .ORDER_BY("name")
        )
                .run()
                .mapToList(City.mapper());
    }

    /**
     * The argument "1" is bound as text but compared with an INTEGER column under SQLite numeric
     * affinity, so it matches rows whose country is 1.
     */
    public Observable<List<City>> getCountryCities() {
        return query(SELECT("name",
            "code",
            "key",
            "position",
            "country",
            "light",
            "glass",
            "video",
            "horn",
            "custom",
            "sound")
            .FROM("City")
            .WHERE("country = ?")
            ).args("1")
            .run()
            .mapToList(City.mapper());
    }

    /**
     * Matches the row by code and emits the number of rows changed, which is 0 when no city has
     * that code.
     */
    public Observable<Integer> update(City city) {
        return update("City",
                city.toContentValues(),
                "code=?",
                new String[]{String.valueOf(city.code())});
    }

    /**
     * Emits the total count of row ids from all the inserts; an empty list gives 0.
     */
    public Observable<Integer> addAll(List<City> cities) {
        ArrayList<Observable<Long>> results = new ArrayList<>();
        for (City city : cities) {
            results.add(insert("City", city.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE));
        }
        return Observable.merge(results)
                .count();
    }

    /**
     * Emits null instead of failing when no row has the given code.
     */
    public Observable<City> getCity(int cityId) {
        return query(SELECT("name",
                "code",
                "key",
                "position",
                "country",
                "light",
                "glass",
                "video",
                "horn",
                "custom",
                "sound")
                .FROM("City")
                .WHERE("code = ?"))
                .args(String.valueOf(cityId))
                .run()
                .mapToOneOrDefault(City.mapper(), null);
    }

    /**
     * teamId is compared with the code column, so it must be the city's code in text form, such as
     * "12".
     */
    public Observable<City> getCityForTeamId(String teamId) {
        return query(SELECT("*")
                .FROM("City")
                .WHERE("code = ? "))
                .args(teamId)
                .run()
                .mapToOneOrDefault(City.mapper(), null);
    }

    /**
     * Uses the same numeric comparison as getCountryCities, selecting cities whose light flag is
     * 1.
     */
    public Observable<List<City>> getCitiesForLight() {
        return query(SELECT("name",
                "code",
                "key",
                "position",
                "country",
                "light",
                "glass",
                "video",
                "horn",
                "custom",
                "sound")
                .FROM("City")
                .WHERE("light = ?")
                ).args("1")
                .run()
                .mapToList(City.mapper());
    }
}
