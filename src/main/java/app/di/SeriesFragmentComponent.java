package app.di;

import com.britetro.b4kpro.fragment.SeriesFragment;

/** Sub component for injection to {@link SeriesFragment}. */
public interface SeriesFragmentComponent extends injection.Injector<SeriesFragment> {

  /** Factory for building {@link SeriesFragmentComponent} instances. */
  abstract class Builder extends injection.Injector.Builder<SeriesFragment> {
  }
}
