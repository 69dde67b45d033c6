package app.di;

import com.britetro.b4kpro.activities.MovieDetailsActivity;

import dagger.android.AndroidInjector;

/** Sub component for injection to {@link MovieDetailsActivity}. */
public interface MovieDetailsActivitySubcomponent extends AndroidInjector<MovieDetailsActivity> {

  /** Factory for building {@link MovieDetailsActivitySubcomponent} instances. */
  abstract class Builder extends AndroidInjector.Builder<MovieDetailsActivity> {
  }
}
