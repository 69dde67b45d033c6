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
 * database getter of the same ordinal, for example provideDao1 to getFirstDao and provideDao7 to
 * getSeventhDao.
 */
public class DatabaseModule {
    public AppDatabase provideAppDatabase(Application context) {
        return AppDatabase.getInstance(context);
    }

    ItemSettingsDao provideDao1(AppDatabase appDatabase) {
        return appDatabase.getFirstDao();
    }

    LiveCategoryDao provideDao2(AppDatabase appDatabase) {
        return appDatabase.getSecondDao();
    }

    LiveStreamDao provideDao3(AppDatabase appDatabase) {
        return appDatabase.getThirdDao();
    }

    SeriesStreamDao provideDao4(AppDatabase appDatabase) {
        return appDatabase.getFourthDao();
    }

    VodStreamDao provideDao5(AppDatabase appDatabase) {
        return appDatabase.getFifthDao();
    }

    SeriesCategoryDao provideDao6(AppDatabase appDatabase) {
        return appDatabase.getSixthDao();
    }

    SeriesDao provideDao7(AppDatabase appDatabase) {
        return appDatabase.getSeventhDao();
    }
}
