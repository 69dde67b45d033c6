package app.di;

import com.britetro.b4kpro.fragment.SeriesFragment;

import dagger.android.AndroidInjector;

/** Sub component for injection to {@link SeriesFragment}. */
public interface SeriesFragmentSubcomponent extends AndroidInjector<SeriesFragment> {

  /** Factory for building {@link SeriesFragmentSubcomponent} instances. */
  abstract class Builder extends AndroidInjector.Builder<SeriesFragment> {
  }
}
