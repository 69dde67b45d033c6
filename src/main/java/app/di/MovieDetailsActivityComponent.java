package app.di;

import com.britetro.b4kpro.activities.MovieDetailsActivity;

/** Sub component for injection to {@link MovieDetailsActivity}. */
public interface MovieDetailsActivityComponent extends injection.Injector<MovieDetailsActivity> {

  /** Factory for building {@link MovieDetailsActivityComponent} instances. */
  abstract class Builder extends injection.Injector.Builder<MovieDetailsActivity> {
  }
}
