/*
 * Builds the Realm database configuration and the four Realm-backed services that use it.
 * provideRealmConfiguration delegates to the static initRealmConfiguration, and each service
 * method takes that configuration as a parameter. All five methods are @Singleton, so within one
 * component the services share a single configuration object. Three services also receive Gson,
 * and three receive the Context.
 */
package com.fennera.presentation.di.modules;

import android.content.Context;

import com.google.gson.Gson;
import com.fennera.data.services.realm.AppDBService;
import com.fennera.data.services.realm.AppDBServiceImpl;
import com.fennera.data.services.realm.RealmDataService;
import com.fennera.data.services.realm.RealmDataServiceImpl;
import com.fennera.data.services.realm.TrackerDBService;
import com.fennera.data.services.realm.TrackerDBServiceImpl;
import com.fennera.data.services.realm.TripsDBService;
import com.fennera.data.services.realm.TripsDBServiceImpl;
import com.fennera.presentation.R;
import com.fennera.presentation.utils.RealmUtils;

import dagger.Provides;

import io.realm.RealmConfiguration;

import javax.inject.Singleton;

@dagger.Module
public class RealmModule {
    @Provides
    @Singleton
    RealmConfiguration provideRealmConfiguration(Context context) {
        return RealmModule.initRealmConfiguration(context);
    }

    /**
     * This method is public and static, so code outside injection can build the same
     * configuration. The file name and schema version come from resources, and Realm applies the
     * RealmUtils migration when the stored schema version differs from the configured one.
     */
    public static RealmConfiguration initRealmConfiguration(Context context) {
        // The database is compacted on open only when the file exceeds 20 * 1024 * 1000 =
        // 20,480,000 bytes and less than 20% of it is in use. For example, a total of 30,000,000
        // bytes with 5,000,000 used gives a ratio of 0.167, so it compacts. A file of 10,000,000
        // bytes is never compacted. The cast to double keeps the ratio from truncating to 0 under
        // long division.
        return new RealmConfiguration.Builder()
                .name(context.getResources().getString(R.string.realm_file_name))
                .schemaVersion(context.getResources().getInteger(R.integer.realm_schema_version))
                .migration(RealmUtils.getRealmMigration())
                .compactOnLaunch((totalBytes, usedBytes) ->
                        totalBytes > 20 * 1024 * 1000 &&
                                (double) usedBytes / totalBytes < 0.2).build();
    }

    @Provides
    @Singleton
    AppDBService provideAppDBService(Gson gson, RealmConfiguration realmConfiguration) {
        return new AppDBServiceImpl(gson, realmConfiguration);
    }

    @Provides
    @Singleton
    RealmDataService provideRealmDataService(Context context, Gson gson, RealmConfiguration realmConfiguration) {
        return new RealmDataServiceImpl(context, gson, realmConfiguration);
    }

    @Provides
    @Singleton
    TripsDBService provideTripsDBService(Context context, Gson gson, RealmConfiguration realmConfiguration) {
        return new TripsDBServiceImpl(context, gson, realmConfiguration);
    }

    @Provides
    @Singleton
    TrackerDBService provideTrackerDBService(Context context, RealmConfiguration dbConfiguration) {
        return new TrackerDBServiceImpl(context, dbConfiguration);
    }
}
