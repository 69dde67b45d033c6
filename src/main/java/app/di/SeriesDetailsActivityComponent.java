package app.di;

import com.britetro.b4kpro.activities.SeriesDetailsActivity;

/** Sub component for injection to {@link SeriesDetailsActivity}. */
public interface SeriesDetailsActivityComponent
    extends injection.Injector<SeriesDetailsActivity> {

  /** Factory for building {@link SeriesDetailsActivityComponent} instances. */
  abstract class Builder extends injection.Injector.Builder<SeriesDetailsActivity> {
  }
}
