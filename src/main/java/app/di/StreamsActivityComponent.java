package app.di;

import com.britetro.b4kpro.activities.StreamsActivity;

/** Sub component for injection to {@link StreamsActivity}. */
public interface StreamsActivityComponent extends injection.Injector<StreamsActivity> {

  /** Factory for building {@link StreamsActivityComponent} instances. */
  abstract class Builder extends injection.Injector.Builder<StreamsActivity> {
  }
}
