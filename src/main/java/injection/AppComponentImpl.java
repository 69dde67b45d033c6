/*
 * Builds the app's Dagger object graph. The nested builder takes an Application and a
 * DatabaseModule. Construction then wires one cached database, one cached DAO per table, a
 * repository per DAO, and one cached ActivityState built from a map of seven ViewModel classes to
 * those repositories. inject(QuickPlayerApp) gives the app a dispatching injector keyed by eleven
 * activity classes. Injecting an activity obtains a fresh subcomponent builder, whose impl writes
 * the shared ActivityState into seven of them and a fragment injector into ten. Fragments are
 * injected through that injector and receive the same ActivityState.
 */
package injection;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.series.SeriesDao;
import app.series.SeriesRepository;
import app.series.SeriesViewModel;

import base.BaseActivityAccessor;

import com.britetro.b4kpro.AppAccessor;
import com.britetro.b4kpro.QuickPlayerApp;
import com.britetro.b4kpro.activities.ExternalActivity;
import com.britetro.b4kpro.activities.ExternalActivityAccessor;
import com.britetro.b4kpro.activities.LiveActivity;
import com.britetro.b4kpro.activities.LiveActivityAccessor;
import com.britetro.b4kpro.activities.LiveActivityVlc;
import com.britetro.b4kpro.activities.LiveActivityVlcAccessor;
import com.britetro.b4kpro.activities.MainActivity;
import com.britetro.b4kpro.activities.MainActivityAccessor;
import com.britetro.b4kpro.activities.MovieDetailsActivity;
import com.britetro.b4kpro.activities.MovieDetailsActivityAccessor;
import com.britetro.b4kpro.activities.SeriesDetailsActivity;
import com.britetro.b4kpro.activities.SeriesDetailsActivityAccessor;
import com.britetro.b4kpro.activities.SettingsActivity;
import com.britetro.b4kpro.activities.SplashScreen;
import com.britetro.b4kpro.activities.SplashScreenAccessor;
import com.britetro.b4kpro.activities.StreamsActivity;
import com.britetro.b4kpro.activities.StreamsActivityAccessor;
import com.britetro.b4kpro.activities.VodActivity;
import com.britetro.b4kpro.activities.VodVlcActivity;
import com.britetro.b4kpro.database.AppDatabase;
import com.britetro.b4kpro.fragment.MoviesFragment;
import com.britetro.b4kpro.fragment.FragmentFactoryInjector;
import com.britetro.b4kpro.fragment.OnDemandFragment;
import com.britetro.b4kpro.fragment.OnDemandFragmentAccessor;
import com.britetro.b4kpro.fragment.SeriesFragment;
import com.britetro.b4kpro.fragment.SeriesFragmentAccessor;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import itemsettings.FavoritesRepository;
import itemsettings.ItemSettingsDao;
import itemsettings.LockSettingsViewModel;

import javax.inject.Provider;

import live.LiveChannelViewModel;
import livestream.LiveStreamDao;
import live.LiveStreamRepository;

import livecategories.CategoryViewModel;
import livecategory.LiveCategoryDao;
import livecategories.LiveCategoryRepository;

import vodstream.VodStreamDao;
import vod.VodStreamRepository;
import vod.VodViewModel;

import seriesstream.SeriesStreamDao;
import seriesstreams.SeriesStreamRepository;
import seriesstreams.SeriesStreamViewModel;

import seriescategory.SeriesCategoryDao;
import seriescategories.SeriesCategoryRepository;
import seriescategories.SeriesCategoryViewModel;

import viewmodel.ActivityState;
import viewmodel.ActivityStateFactory;

import app.di.AppDatabaseFactory;
import app.di.DatabaseModule;
import app.di.ExternalActivitySubcomponent;
import app.di.ItemSettingsDaoFactory;
import app.di.LiveActivitySubcomponent;
import app.di.LiveActivityVlcSubcomponent;
import app.di.LiveCategoryDaoFactory;
import app.di.LiveStreamDaoFactory;
import app.di.MainActivitySubcomponent;
import app.di.MovieDetailsActivitySubcomponent;
import app.di.MoviesFragmentSubcomponent;
import app.di.OnDemandFragmentSubcomponent;
import app.di.SeriesCategoryDaoFactory;
import app.di.SeriesDaoFactory;
import app.di.SeriesDetailsActivitySubcomponent;
import app.di.SeriesFragmentSubcomponent;
import app.di.SeriesStreamDaoFactory;
import app.di.SettingsActivitySubcomponent;
import app.di.SplashScreenSubcomponent;
import app.di.StreamsActivitySubcomponent;
import app.di.VodActivitySubcomponent;
import app.di.VodStreamDaoFactory;
import app.di.VodVlcActivitySubcomponent;

import java.util.Collections;
import java.util.Map;

/**
 * Subcomponent builders and impls are inner classes, so they read the providers below straight
 * from these fields instead of receiving them, and all of them share this component's cached
 * objects.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Each of the eleven activity builder providers returns a new builder on every get(). A builder
   * keeps the instance it was seeded with, so one builder must never serve two activities.
   */
  private Provider<MainActivitySubcomponent.Builder> mainActivityBuilderProvider;

  private Provider<SplashScreenSubcomponent.Builder> splashScreenBuilderProvider;

  private Provider<StreamsActivitySubcomponent.Builder> streamsActivityBuilderProvider;

  private Provider<MovieDetailsActivitySubcomponent.Builder> movieDetailsActivityBuilderProvider;

  private Provider<SeriesDetailsActivitySubcomponent.Builder>
      seriesDetailsActivityBuilderProvider;

  private Provider<VodActivitySubcomponent.Builder> vodActivityBuilderProvider;

  private Provider<VodVlcActivitySubcomponent.Builder> vodVlcActivityBuilderProvider;

  private Provider<LiveActivitySubcomponent.Builder> liveActivityBuilderProvider;

  private Provider<LiveActivityVlcSubcomponent.Builder> liveActivityVlcBuilderProvider;

  private Provider<SettingsActivitySubcomponent.Builder> settingsActivityBuilderProvider;

  private Provider<ExternalActivitySubcomponent.Builder> externalActivityBuilderProvider;

  /**
   * Wraps the Application handed to the builder. The database factory reads it only through this
   * provider.
   */
  private Provider<Application> applicationProvider;

  /**
   * Cached by DoubleCheck, so every DAO provider below draws on one AppDatabase instance for the
   * life of this component.
   */
  private Provider<AppDatabase> appDatabaseProvider;

  /**
   * Like the other DAO providers, it is cached, so its repository and any later get() share one
   * DAO for this table.
   */
  private Provider<LiveStreamDao> liveChannelDaoProvider;

  /**
   * Repositories are plain fields, not providers. Each is created once in initialize() and placed
   * as-is into the ViewModel map.
   */
  private LiveStreamRepository liveStreamRepository;

  private Provider<LiveCategoryDao> liveCategoryDaoProvider;

  private LiveCategoryRepository liveCategoryRepository;

  private Provider<VodStreamDao> vodStreamDaoProvider;

  private VodStreamRepository vodStreamRepository;

  private Provider<SeriesStreamDao> seriesStreamDaoProvider;

  private SeriesStreamRepository seriesStreamRepository;

  private Provider<SeriesDao> seriesDaoProvider;

  private SeriesRepository seriesRepository;

  private Provider<SeriesCategoryDao> seriesCategoryDaoProvider;

  private SeriesCategoryRepository seriesCategoryRepository;

  /**
   * Backs the repository that the ViewModel map registers under LockSettingsViewModel.
   */
  private Provider<ItemSettingsDao> favoritesDaoProvider;

  private FavoritesRepository favoritesRepository;

  /**
   * Keyed by ViewModel class. It is built from the repository fields, so it can only be assigned
   * after all seven of them.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Cached, so every activity and fragment injected by this component receives the same
   * ActivityState object.
   */
  private Provider<ActivityState> viewModelFactoryProvider;

  /**
   * The three fragment builder providers are read whenever an activity impl builds its fragment
   * injector. That happens only after construction, so assigning them last in initialize() is
   * enough.
   */
  private Provider<MoviesFragmentSubcomponent.Builder> moviesFragmentBuilderProvider;

  private Provider<SeriesFragmentSubcomponent.Builder> seriesFragmentBuilderProvider;

  private Provider<OnDemandFragmentSubcomponent.Builder> onDemandFragmentBuilderProvider;

  /**
   * All wiring happens in initialize(). The builder has already checked both inputs before calling
   * this.
   */
  private AppComponentImpl(AppComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Callers must supply application(...) and appModule(...) before build(), or build() throws
   * IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Returns a new DispatchingAndroidInjector on every call. For an activity whose class is a key,
   * it takes a builder from that provider and injects through it. An activity of any other class
   * makes inject fail with IllegalArgumentException. The string-keyed map is empty, so class keys
   * are the only lookup.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * The size hint 11 matches the eleven put calls. The raw Provider casts skip the generic check,
   * so each builder must work as an AndroidInjector.Factory when the dispatcher calls it.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> activityInjectorMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(11).put(MainActivity.class, (Provider) mainActivityBuilderProvider).put(SplashScreen.class, (Provider) splashScreenBuilderProvider).put(StreamsActivity.class, (Provider) streamsActivityBuilderProvider).put(MovieDetailsActivity.class, (Provider) movieDetailsActivityBuilderProvider).put(SeriesDetailsActivity.class, (Provider) seriesDetailsActivityBuilderProvider).put(VodActivity.class, (Provider) vodActivityBuilderProvider).put(VodVlcActivity.class, (Provider) vodVlcActivityBuilderProvider).put(LiveActivity.class, (Provider) liveActivityBuilderProvider).put(LiveActivityVlc.class, (Provider) liveActivityVlcBuilderProvider).put(SettingsActivity.class, (Provider) settingsActivityBuilderProvider).put(ExternalActivity.class, (Provider) externalActivityBuilderProvider).build();
  }

  /**
   * The suppression covers the raw Provider casts in the ViewModel map below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {
    // No builder object exists until the dispatcher asks for one while injecting an activity; each
    // request gets a new one.
    this.mainActivityBuilderProvider =
        new Provider<MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.splashScreenBuilderProvider =
        new Provider<SplashScreenSubcomponent.Builder>() {
          @Override
          public SplashScreenSubcomponent.Builder get() {
            return new SplashScreenSubcomponentBuilder();
          }
        };
    this.streamsActivityBuilderProvider =
        new Provider<StreamsActivitySubcomponent.Builder>() {
          @Override
          public StreamsActivitySubcomponent.Builder get() {
            return new StreamsActivitySubcomponentBuilder();
          }
        };
    this.movieDetailsActivityBuilderProvider =
        new Provider<MovieDetailsActivitySubcomponent.Builder>() {
          @Override
          public MovieDetailsActivitySubcomponent.Builder get() {
            return new MovieDetailsActivitySubcomponentBuilder();
          }
        };
    this.seriesDetailsActivityBuilderProvider =
        new Provider<SeriesDetailsActivitySubcomponent.Builder>() {
          @Override
          public SeriesDetailsActivitySubcomponent.Builder get() {
            return new SeriesDetailsActivitySubcomponentBuilder();
          }
        };
    this.vodActivityBuilderProvider =
        new Provider<VodActivitySubcomponent.Builder>() {
          @Override
          public VodActivitySubcomponent.Builder get() {
            return new VodActivitySubcomponentBuilder();
          }
        };
    this.vodVlcActivityBuilderProvider =
        new Provider<VodVlcActivitySubcomponent.Builder>() {
          @Override
          public VodVlcActivitySubcomponent.Builder get() {
            return new VodVlcActivitySubcomponentBuilder();
          }
        };
    this.liveActivityBuilderProvider =
        new Provider<LiveActivitySubcomponent.Builder>() {
          @Override
          public LiveActivitySubcomponent.Builder get() {
            return new LiveActivitySubcomponentBuilder();
          }
        };
    this.liveActivityVlcBuilderProvider =
        new Provider<LiveActivityVlcSubcomponent.Builder>() {
          @Override
          public LiveActivityVlcSubcomponent.Builder get() {
            return new LiveActivityVlcSubcomponentBuilder();
          }
        };
    this.settingsActivityBuilderProvider =
        new Provider<SettingsActivitySubcomponent.Builder>() {
          @Override
          public SettingsActivitySubcomponent.Builder get() {
            return new SettingsActivitySubcomponentBuilder();
          }
        };
    this.externalActivityBuilderProvider =
        new Provider<ExternalActivitySubcomponent.Builder>() {
          @Override
          public ExternalActivitySubcomponent.Builder get() {
            return new ExternalActivitySubcomponentBuilder();
          }
        };
    // This must come first. Each create call below receives the current value of the provider
    // field it is given, so a provider assigned later would be passed as null.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck makes the database lazy and single: the module's factory runs on the first
    // get(), and that result is reused afterward.
    this.appDatabaseProvider =
        DoubleCheck.provider(
            AppDatabaseFactory.create(builder.appModule, applicationProvider));
    // Each DAO is taken from the shared database provider, which is already assigned. The DAO
    // provider is then cached so all users share one DAO.
    this.liveChannelDaoProvider =
        DoubleCheck.provider(LiveStreamDaoFactory.create(builder.appModule, appDatabaseProvider));
    // Placed directly after its DAO provider, because create receives that provider's value at
    // this moment. The same order holds for each DAO and repository pair below.
    this.liveStreamRepository = LiveStreamRepository.create(liveChannelDaoProvider);
    this.liveCategoryDaoProvider =
        DoubleCheck.provider(LiveCategoryDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.liveCategoryRepository = LiveCategoryRepository.create(liveCategoryDaoProvider);
    this.vodStreamDaoProvider =
        DoubleCheck.provider(VodStreamDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.vodStreamRepository = VodStreamRepository.create(vodStreamDaoProvider);
    this.seriesStreamDaoProvider =
        DoubleCheck.provider(
            SeriesStreamDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.seriesStreamRepository = SeriesStreamRepository.create(seriesStreamDaoProvider);
    this.seriesDaoProvider =
        DoubleCheck.provider(SeriesDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.seriesRepository = SeriesRepository.create(seriesDaoProvider);
    this.seriesCategoryDaoProvider =
        DoubleCheck.provider(
            SeriesCategoryDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.seriesCategoryRepository = SeriesCategoryRepository.create(seriesCategoryDaoProvider);
    this.favoritesDaoProvider =
        DoubleCheck.provider(ItemSettingsDaoFactory.create(builder.appModule, appDatabaseProvider));
    this.favoritesRepository = FavoritesRepository.create(favoritesDaoProvider);
    // Seven entries, matching the size hint. The raw casts make each repository object itself the
    // Provider for its ViewModel class. For example, a lookup of VodViewModel.class yields
    // vodStreamRepository as its provider.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(7)
            .put(LiveChannelViewModel.class, (Provider) liveStreamRepository)
            .put(CategoryViewModel.class, (Provider) liveCategoryRepository)
            .put(VodViewModel.class, (Provider) vodStreamRepository)
            .put(SeriesStreamViewModel.class, (Provider) seriesStreamRepository)
            .put(SeriesViewModel.class, (Provider) seriesRepository)
            .put(SeriesCategoryViewModel.class, (Provider) seriesCategoryRepository)
            .put(LockSettingsViewModel.class, (Provider) favoritesRepository)
            .build();
    // Needs the finished map, so it follows the seven repository assignments. DoubleCheck then
    // hands one ActivityState to every injection.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ActivityStateFactory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Assigned after the ViewModel wiring. This works because the fragment injectors read these
    // fields only when an activity is injected, after the constructor has returned.
    this.moviesFragmentBuilderProvider =
        new Provider<MoviesFragmentSubcomponent.Builder>() {
          @Override
          public MoviesFragmentSubcomponent.Builder get() {
            return new MoviesFragmentSubcomponentBuilder();
          }
        };
    this.seriesFragmentBuilderProvider =
        new Provider<SeriesFragmentSubcomponent.Builder>() {
          @Override
          public SeriesFragmentSubcomponent.Builder get() {
            return new SeriesFragmentSubcomponentBuilder();
          }
        };
    this.onDemandFragmentBuilderProvider =
        new Provider<OnDemandFragmentSubcomponent.Builder>() {
          @Override
          public OnDemandFragmentSubcomponent.Builder get() {
            return new OnDemandFragmentSubcomponentBuilder();
          }
        };
  }

  /**
   * Installs the activity injector on the app and does nothing else. Any activity injection relies
   * on this having run first.
   */
  @Override
  public void inject(QuickPlayerApp application) {
    injectApp(application);
  }

  /**
   * The dispatcher is built now, but its map holds only providers. No activity builder exists
   * until an activity actually asks to be injected.
   */
  private QuickPlayerApp injectApp(QuickPlayerApp instance) {
    AppAccessor.set(instance, activityInjector());
    return instance;
  }

  /**
   * Seeded with the activity being injected. build() then produces the impl that performs the
   * field writes.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public MainActivitySubcomponent build() {
      // Reached only when build() runs without seedInstance() having been called. seedInstance
      // itself already rejects null through checkNotNull.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The builder is accepted but not used; the seeded instance is only null-checked, and inject
   * receives the instance again as its argument.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(MainActivity instance) {
      injectMainActivity(instance);
    }

    /**
     * MainActivity receives only the shared ActivityState. Unlike the other ten activities, it
     * gets no fragment injector.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivityAccessor.set(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Follows the same seeding contract as the main activity builder: seedInstance must be called
   * with a non-null activity before build().
   */
  private final class SplashScreenSubcomponentBuilder
      extends SplashScreenSubcomponent.Builder {
    private SplashScreen seedInstance;

    @Override
    public SplashScreenSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashScreen.class.getCanonicalName() + " must be set");
      }
      return new SplashScreenSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashScreen instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SplashScreenSubcomponentImpl implements SplashScreenSubcomponent {
    private SplashScreenSubcomponentImpl(SplashScreenSubcomponentBuilder builder) {}

    @Override
    public void inject(SplashScreen instance) {
      injectSplashScreen(instance);
    }

    /**
     * Builds a fresh dispatcher over the three fragment builders each time it is called. A
     * fragment of any other class fails injection.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    /**
     * The size hint 3 matches the three puts. The entries read the outer component's fragment
     * builder providers.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(MoviesFragment.class, (Provider) moviesFragmentBuilderProvider).put(SeriesFragment.class, (Provider) seriesFragmentBuilderProvider).put(OnDemandFragment.class, (Provider) onDemandFragmentBuilderProvider).build();
    }

    /**
     * Sets the fragment injector through the base-activity accessor, then the shared ActivityState
     * through this activity's own accessor.
     */
    private SplashScreen injectSplashScreen(SplashScreen instance) {
      BaseActivityAccessor.set(instance, fragmentInjector());
      SplashScreenAccessor.set(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding contract as the other activity builders.
   */
  private final class StreamsActivitySubcomponentBuilder
      extends StreamsActivitySubcomponent.Builder {
    private StreamsActivity seedInstance;

    @Override
    public StreamsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(StreamsActivity.class.getCanonicalName() + " must be set");
      }
      return new StreamsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StreamsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class StreamsActivitySubcomponentImpl implements StreamsActivitySubcomponent {
    private StreamsActivitySubcomponentImpl(StreamsActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(StreamsActivity instance) {
      injectStreamsActivity(instance);
    }

    /**
     * Each call creates a separate dispatcher. The two writes in injectStreamsActivity therefore
     * receive two distinct injectors with identical mappings.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(MoviesFragment.class, (Provider) moviesFragmentBuilderProvider).put(SeriesFragment.class, (Provider) seriesFragmentBuilderProvider).put(OnDemandFragment.class, (Provider) onDemandFragmentBuilderProvider).build();
    }

    /**
     * This activity receives no ActivityState. Both writes pass a fragment injector, each from its
     * own fragmentInjector() call.
     */
    private StreamsActivity injectStreamsActivity(StreamsActivity instance) {
      BaseActivityAccessor.set(instance, fragmentInjector());
      StreamsActivityAccessor.set(instance, fragmentInjector());
      return instance;
    }
  }

  /**
   * Same seeding contract as the other activity builders.
   */
  private final class MovieDetailsActivitySubcomponentBuilder
      extends MovieDetailsActivitySubcomponent.Builder {
    private MovieDetailsActivity seedInstance;

    @Override
    public MovieDetailsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MovieDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new MovieDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MovieDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class MovieDetailsActivitySubcomponentImpl implements MovieDetailsActivitySubcomponent {
    private MovieDetailsActivitySubcomponentImpl(MovieDetailsActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(MovieDetailsActivity instance) {
      injectMovieDetailsActivity(instance);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(MoviesFragment.class, (Provider) moviesFragmentBuilderProvider).put(SeriesFragment.class, (Provider) seriesFragmentBuilderProvider).put(OnDemandFragment.class, (Provider) onDemandFragmentBuilderProvider).build();
    }

    /**
     * Writes the fragment injector through the base accessor, then the shared ActivityState
     * through this activity's accessor. This is the same pair the splash screen receives.
     */
    private MovieDetailsActivity injectMovieDetailsActivity(MovieDetailsActivity instance) {
      BaseActivityAccessor.set(instance, fragmentInjector());
      MovieDetailsActivityAccessor.set(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding contract as the other activity builders.
   */
  private final class SeriesDetailsActivitySubcomponentBuilder
      extends SeriesDetailsActivitySubcomponent.Builder {
    private SeriesDetailsActivity seedInstance;

    @Override
    public SeriesDetailsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SeriesDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new SeriesDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SeriesDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SeriesDetailsActivitySubcomponentImpl implements SeriesDetailsActivitySubcomponent {
    private SeriesDetailsActivitySubcomponentImpl(SeriesDetailsActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SeriesDetailsActivity instance) {
      injectSeriesDetailsActivity(instance);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(MoviesFragment.class, (Provider) moviesFragmentBuilderProvider).put(SeriesFragment.class, (Provider) seriesFragmentBuilderProvider).put(OnDemandFragment.class, (Provider) onDemandFragmentBuilderProvider).build();
    }

    /**
     * Same two writes as the movie details activity, made through the series details accessor.
     */
    private SeriesDetailsActivity injectSeriesDetailsActivity(SeriesDetailsActivity instance) {
      BaseActivityAccessor.set(instance, fragmentInjector());
      SeriesDetailsActivityAccessor.set(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding contract as the other activity builders.
   */
  private final class VodActivitySubcomponentBuilder
      extends VodActivitySubcomponent.Builder {
    private VodActivity seedInstance;

    @Override
    public VodActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VodActivity.class.getCanonicalName() + " must be set");
      }
      return new VodActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VodActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class VodActivitySubcomponentImpl implements VodActivitySubcomponent {
    private VodActivitySubcomponentImpl(VodActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(VodActivity instance) {
      injectVodActivity(instance);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(MoviesFragment.class, (Provider) moviesFragmentBuilderProvider).put(SeriesFragment.class, (Provider) seriesFragmentBuilderProvider).put(OnDemandFragment.class, (Provider) onDemandFragmentBuilderProvider).build();
    }

    /**
     * Only the fragment injector is set. This activity receives no ActivityState from this
     * component.
     */
    private VodActivity injectVodActivity(VodActivity instance) {
      BaseActivityAccessor.set(instance, fragmentInjector());
      return instance;
    }
  }

  /**
   * Same seeding contract as the other activity builders.
   */
  private final class VodVlcActivitySubcomponentBuilder
      extends VodVlcActivitySubcomponent.Builder {
    private VodVlcActivity seedInstance;

    @Override
    public VodVlcActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VodVlcActivity.class.getCanonicalName() + " must be set");
      }
      return new VodVlcActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VodVlcActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class VodVlcActivitySubcomponentImpl implements VodVlcActivitySubcomponent {
    private VodVlcActivitySubcomponentImpl(VodVlcActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(VodVlcActivity instance) {
      injectVodVlcActivity(instance);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(MoviesFragment.class, (Provider) moviesFragmentBuilderProvider).put(SeriesFragment.class, (Provider) seriesFragmentBuilderProvider).put(OnDemandFragment.class, (Provider) onDemandFragmentBuilderProvider).build();
    }

    /**
     * As with VodActivity, only the fragment injector is written and no ActivityState is passed.
     */
    private VodVlcActivity injectVodVlcActivity(VodVlcActivity instance) {
      BaseActivityAccessor.set(instance, fragmentInjector());
      return instance;
    }
  }

  /**
   * Same seeding contract as the other activity builders.
   */
  private final class LiveActivitySubcomponentBuilder
      extends LiveActivitySubcomponent.Builder {
    private LiveActivity seedInstance;

    @Override
    public LiveActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LiveActivity.class.getCanonicalName() + " must be set");
      }
      return new LiveActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LiveActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class LiveActivitySubcomponentImpl implements LiveActivitySubcomponent {
    private LiveActivitySubcomponentImpl(LiveActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(LiveActivity instance) {
      injectLiveActivity(instance);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(MoviesFragment.class, (Provider) moviesFragmentBuilderProvider).put(SeriesFragment.class, (Provider) seriesFragmentBuilderProvider).put(OnDemandFragment.class, (Provider) onDemandFragmentBuilderProvider).build();
    }

    /**
     * Writes the fragment injector first, then the shared ActivityState through the live activity
     * accessor.
     */
    private LiveActivity injectLiveActivity(LiveActivity instance) {
      BaseActivityAccessor.set(instance, fragmentInjector());
      LiveActivityAccessor.set(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding contract as the other activity builders.
   */
  private final class LiveActivityVlcSubcomponentBuilder
      extends LiveActivityVlcSubcomponent.Builder {
    private LiveActivityVlc seedInstance;

    @Override
    public LiveActivityVlcSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LiveActivityVlc.class.getCanonicalName() + " must be set");
      }
      return new LiveActivityVlcSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LiveActivityVlc instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class LiveActivityVlcSubcomponentImpl implements LiveActivityVlcSubcomponent {
    private LiveActivityVlcSubcomponentImpl(LiveActivityVlcSubcomponentBuilder builder) {}

    @Override
    public void inject(LiveActivityVlc instance) {
      injectLiveActivityVlc(instance);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(MoviesFragment.class, (Provider) moviesFragmentBuilderProvider).put(SeriesFragment.class, (Provider) seriesFragmentBuilderProvider).put(OnDemandFragment.class, (Provider) onDemandFragmentBuilderProvider).build();
    }

    /**
     * Writes the same pair as the live activity, through its own accessor for the ActivityState.
     */
    private LiveActivityVlc injectLiveActivityVlc(LiveActivityVlc instance) {
      BaseActivityAccessor.set(instance, fragmentInjector());
      LiveActivityVlcAccessor.set(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding contract as the other activity builders.
   */
  private final class SettingsActivitySubcomponentBuilder
      extends SettingsActivitySubcomponent.Builder {
    private SettingsActivity seedInstance;

    @Override
    public SettingsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SettingsActivitySubcomponentImpl implements SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(SettingsActivity instance) {
      injectSettingsActivity(instance);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(MoviesFragment.class, (Provider) moviesFragmentBuilderProvider).put(SeriesFragment.class, (Provider) seriesFragmentBuilderProvider).put(OnDemandFragment.class, (Provider) onDemandFragmentBuilderProvider).build();
    }

    /**
     * Only the fragment injector is written. This activity receives no ActivityState.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      BaseActivityAccessor.set(instance, fragmentInjector());
      return instance;
    }
  }

  /**
   * Same seeding contract as the other activity builders.
   */
  private final class ExternalActivitySubcomponentBuilder
      extends ExternalActivitySubcomponent.Builder {
    private ExternalActivity seedInstance;

    @Override
    public ExternalActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ExternalActivity.class.getCanonicalName() + " must be set");
      }
      return new ExternalActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ExternalActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class ExternalActivitySubcomponentImpl implements ExternalActivitySubcomponent {
    private ExternalActivitySubcomponentImpl(ExternalActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ExternalActivity instance) {
      injectExternalActivity(instance);
    }

    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(MoviesFragment.class, (Provider) moviesFragmentBuilderProvider).put(SeriesFragment.class, (Provider) seriesFragmentBuilderProvider).put(OnDemandFragment.class, (Provider) onDemandFragmentBuilderProvider).build();
    }

    /**
     * Writes the fragment injector, then the shared ActivityState through the external activity
     * accessor.
     */
    private ExternalActivity injectExternalActivity(ExternalActivity instance) {
      BaseActivityAccessor.set(instance, fragmentInjector());
      ExternalActivityAccessor.set(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Fragment builders follow the activity pattern. Each activity's fragment dispatcher takes a new
   * builder per fragment instance, and build() throws if no fragment was seeded.
   */
  private final class MoviesFragmentSubcomponentBuilder extends MoviesFragmentSubcomponent.Builder {
    private MoviesFragment seedInstance;

    @Override
    public MoviesFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MoviesFragment.class.getCanonicalName() + " must be set");
      }
      return new MoviesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MoviesFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class MoviesFragmentSubcomponentImpl implements MoviesFragmentSubcomponent {
    private MoviesFragmentSubcomponentImpl(MoviesFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(MoviesFragment instance) {
      injectMoviesFragment(instance);
    }

    /**
     * Writes the shared ActivityState through a static helper rather than an accessor. Fragments
     * receive no injector of their own here.
     */
    private MoviesFragment injectMoviesFragment(MoviesFragment instance) {
      FragmentFactoryInjector.injectFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding contract as the movies fragment builder.
   */
  private final class SeriesFragmentSubcomponentBuilder extends SeriesFragmentSubcomponent.Builder {
    private SeriesFragment seedInstance;

    @Override
    public SeriesFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SeriesFragment.class.getCanonicalName() + " must be set");
      }
      return new SeriesFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SeriesFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class SeriesFragmentSubcomponentImpl implements SeriesFragmentSubcomponent {
    private SeriesFragmentSubcomponentImpl(SeriesFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(SeriesFragment instance) {
      injectSeriesFragment(instance);
    }

    /**
     * Passes the single cached ActivityState, so this fragment shares it with its host activity.
     */
    private SeriesFragment injectSeriesFragment(SeriesFragment instance) {
      SeriesFragmentAccessor.set(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding contract as the movies fragment builder.
   */
  private final class OnDemandFragmentSubcomponentBuilder
      extends OnDemandFragmentSubcomponent.Builder {
    private OnDemandFragment seedInstance;

    @Override
    public OnDemandFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(OnDemandFragment.class.getCanonicalName() + " must be set");
      }
      return new OnDemandFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OnDemandFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class OnDemandFragmentSubcomponentImpl implements OnDemandFragmentSubcomponent {
    private OnDemandFragmentSubcomponentImpl(OnDemandFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(OnDemandFragment instance) {
      injectOnDemandFragment(instance);
    }

    /**
     * Like the other two fragments, it receives only the shared ActivityState.
     */
    private OnDemandFragment injectOnDemandFragment(OnDemandFragment instance) {
      OnDemandFragmentAccessor.set(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Collects the two required inputs. build() checks them and passes this builder to the component
   * constructor, which reads its fields directly.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    /**
     * This is the field initialize() reads as builder.appModule. It is filled only inside build(),
     * from suppliedAppModule.
     */
    private DatabaseModule appModule;

    /**
     * Set only through application(...), whose checkNotNull means it is either unset or non-null.
     */
    private Application application;

    // Must be supplied; build() hands it to the field that initialize() reads.
    private DatabaseModule suppliedAppModule;

    @Override
    public AppComponent build() {
      // initialize() reads this field, so it takes the module the setter was given.
      if (appModule == null) {
        this.appModule = suppliedAppModule;
      }
      // A missing application is reported before a missing module.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // If appModule(...) was never called, the copy above assigned null, and this check throws
      // before any wiring happens.
      if (suppliedAppModule == null) {
        throw new IllegalStateException(DatabaseModule.class.getCanonicalName() + " must be set");
      }
      // Both inputs are non-null here, so initialize() sees a usable application and module.
      return new AppComponentImpl(this);
    }

    /**
     * build() hands the module passed in to the field the component reads; a null argument fails
     * at once with a NullPointerException.
     */
    @Override
    public AppComponentBuilder appModule(DatabaseModule appModule) {
      this.suppliedAppModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * A null argument fails at once with NullPointerException. build() throws
     * IllegalStateException only if this method was never called.
     */
    @Override
    public AppComponentBuilder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
