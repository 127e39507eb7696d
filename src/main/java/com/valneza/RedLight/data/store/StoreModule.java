/*
 * A Dagger module that provides one StoreManager per component, built from the Application as its
 * Context together with PlayServices and StoreDao.
 */
package com.valneza.RedLight.data.store;

import android.app.Application;

import com.valneza.RedLight.data.api.PlayServices;
import com.valneza.RedLight.data.db.StoreDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class StoreModule
{
    @Provides
    @Singleton
    StoreManager provideStoreManager(Application application, PlayServices playServices, StoreDao storeDao)
    {
        return new StoreManager(application, playServices, storeDao);
    }
}
