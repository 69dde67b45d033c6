/*
 * Room database for b4kpro.db with one DAO per content kind, built lazily once per process and
 * then shared by every caller.
 */
package com.britetro.b4kpro.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import itemsettings.ItemSettingsDao;
import livestream.LiveStreamDao;
import livecategory.LiveCategoryDao;
import vodstream.VodStreamDao;
import seriesstream.SeriesStreamDao;
import app.series.SeriesDao;
import seriescategory.SeriesCategoryDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ItemSettingsDao getItemSettingsDao();
    public abstract LiveCategoryDao getLiveCategoryDao();
    public abstract LiveStreamDao getLiveStreamDao();
    public abstract SeriesStreamDao getSeriesStreamDao();
    public abstract VodStreamDao getVodStreamDao();
    public abstract SeriesCategoryDao getSeriesCategoryDao();
    public abstract SeriesDao getSeriesDao();

    private static volatile AppDatabase instance;


    private static AppDatabase buildDatabase(Context context){
        // A schema version change with no migration drops and recreates the tables, losing stored
        // rows, and DAO queries may also run on the main thread.
        return  Room.databaseBuilder(context, AppDatabase.class, "b4kpro.db")
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();
    }

    public static AppDatabase getInstance(Context context) {
        // Double-checked locking: the volatile field lets later reads skip the lock, and the inner
        // check stops two racing threads from both building.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = buildDatabase(context);
                }
            }
        }
        return instance;
    }


}
