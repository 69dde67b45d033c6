package app.di;

import com.britetro.b4kpro.activities.SeriesDetailsActivity;

import dagger.android.AndroidInjector;

/** Sub component for injection to {@link SeriesDetailsActivity}. */
public interface SeriesDetailsActivitySubcomponent
    extends AndroidInjector<SeriesDetailsActivity> {

  /** Factory for building {@link SeriesDetailsActivitySubcomponent} instances. */
  abstract class Builder extends AndroidInjector.Builder<SeriesDetailsActivity> {
  }
}
