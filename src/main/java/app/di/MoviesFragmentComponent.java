package app.di;

import com.britetro.b4kpro.fragment.MoviesFragment;

/** Sub component for injection to {@link MoviesFragment}. */
public interface MoviesFragmentComponent extends injection.Injector<MoviesFragment> {

  /** Factory for building {@link MoviesFragmentComponent} instances. */
  abstract class Builder extends injection.Injector.Builder<MoviesFragment> {
  }
}
