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
 * Provides the database and the DAOs taken from it. Each provide method for a DAO maps to the
 * database getter for the same DAO, for example provideItemSettingsDao to getItemSettingsDao and
 * provideSeriesDao to getSeriesDao.
 */
public class DatabaseModule {
    public AppDatabase provideAppDatabase(Application context) {
        return AppDatabase.getInstance(context);
    }

    ItemSettingsDao provideItemSettingsDao(AppDatabase appDatabase) {
        return appDatabase.getItemSettingsDao();
    }

    LiveCategoryDao provideLiveCategoryDao(AppDatabase appDatabase) {
        return appDatabase.getLiveCategoryDao();
    }

    LiveStreamDao provideLiveStreamDao(AppDatabase appDatabase) {
        return appDatabase.getLiveStreamDao();
    }

    SeriesStreamDao provideSeriesStreamDao(AppDatabase appDatabase) {
        return appDatabase.getSeriesStreamDao();
    }

    VodStreamDao provideVodStreamDao(AppDatabase appDatabase) {
        return appDatabase.getVodStreamDao();
    }

    SeriesCategoryDao provideSeriesCategoryDao(AppDatabase appDatabase) {
        return appDatabase.getSeriesCategoryDao();
    }

    SeriesDao provideSeriesDao(AppDatabase appDatabase) {
        return appDatabase.getSeriesDao();
    }
}
