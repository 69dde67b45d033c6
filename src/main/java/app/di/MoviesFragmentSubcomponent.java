package app.di;

import com.britetro.b4kpro.fragment.MoviesFragment;

import dagger.android.AndroidInjector;

/** Sub component for injection to {@link MoviesFragment}. */
public interface MoviesFragmentSubcomponent extends AndroidInjector<MoviesFragment> {

  /** Factory for building {@link MoviesFragmentSubcomponent} instances. */
  abstract class Builder extends AndroidInjector.Builder<MoviesFragment> {
  }
}
