/*
 * Dagger module that hands out singleton DAOs and one DaoManager for the "redlight.db" database.
 * The manager registers the user, city and store DAOs. After it creates or upgrades their tables,
 * it calls populateTables, which refills the city and store tables from their bundled data.
 */
package com.valneza.RedLight.data.db;

import android.app.Application;

import com.google.gson.Gson;
import com.hannesdorfmann.sqlbrite.dao.DaoManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DatabaseModule {

    private static final String DB_NAME = "redlight.db";
    /**
     * Raising this number makes each registered DAO's onUpgrade run; CityDao then drops its table,
     * and populateTables refills it.
     */
    private static final int DB_VERSION = 50;

    @Provides
    @Singleton
    public UserDao provideuserDao(Application applicationContext) {
        return new UserDao(applicationContext);
    }

    @Provides
    @Singleton
    public CityDao provideCityDao(Application applicationContext, Gson gson) {
        return new CityDao(applicationContext, gson);
    }

    @Provides
    @Singleton
    public StoreDao provideStoreDao(Application applicationContext) {
        return new StoreDao(applicationContext);
    }

    @Provides
    @Singleton
    public VideoDao provideVideoDao(Application applicationContext, Gson gson) {
        return new VideoDao(applicationContext, gson);
    }

    @Provides
    @Singleton
    public DaoManager provideDaoManager(Application applicationContext,
                                 UserDao userDao,
                                 CityDao cityDao,
                                 StoreDao storeDao) {

        return DaoManager.with(applicationContext)
                .databaseName(DB_NAME)
                .version(DB_VERSION)
                .add(userDao)
                .add(cityDao)
                .add(storeDao)
                .logging(false)
                .onTablesCreated(db -> populateTables(userDao, cityDao, storeDao))
                .onTablesUpgraded((db, oldVersion, newVersion) -> populateTables(userDao, cityDao, storeDao))
                .build();
    }

    /**
     * Runs on both creation and upgrade; cityDao.populateTable only schedules its inserts and
     * returns, so this call does not wait for the rows.
     */
    private void populateTables(UserDao userDao, CityDao cityDao, StoreDao storeDao) {
        cityDao.populateTable();
        storeDao.populateTable();
    }
}
