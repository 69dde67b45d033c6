package app.di;

import android.app.Application;

import com.britetro.b4kpro.database.AppDatabase;

import itemsettings.ItemSettingsDao;
import livecategory.LiveCategoryDao;
import livestream.LiveStreamDao;
import app.series.SeriesDao;
import seriescategory.SeriesCategoryDao;
import seriesstream.SeriesStreamDao;
import vodstream.VodStreamDao;

/**
 * Provides the database and the DAOs taken from it. Each numbered provideDao method maps to the
 * database getter for the same DAO, for example provideDao1 to getItemSettingsDao and provideDao7 to
 * getSeriesDao.
 */
public class DatabaseModule {
    public AppDatabase provideAppDatabase(Application context) {
        return AppDatabase.getInstance(context);
    }

    ItemSettingsDao provideDao1(AppDatabase appDatabase) {
        return appDatabase.getItemSettingsDao();
    }

    LiveCategoryDao provideDao2(AppDatabase appDatabase) {
        return appDatabase.getLiveCategoryDao();
    }

    LiveStreamDao provideDao3(AppDatabase appDatabase) {
        return appDatabase.getLiveStreamDao();
    }

    SeriesStreamDao provideDao4(AppDatabase appDatabase) {
        return appDatabase.getSeriesStreamDao();
    }

    VodStreamDao provideDao5(AppDatabase appDatabase) {
        return appDatabase.getVodStreamDao();
    }

    SeriesCategoryDao provideDao6(AppDatabase appDatabase) {
        return appDatabase.getSeriesCategoryDao();
    }

    SeriesDao provideDao7(AppDatabase appDatabase) {
        return appDatabase.getSeriesDao();
    }
}
