package app.di;

import com.britetro.b4kpro.activities.StreamsActivity;

import dagger.android.AndroidInjector;

/** Sub component for injection to {@link StreamsActivity}. */
public interface StreamsActivitySubcomponent extends AndroidInjector<StreamsActivity> {

  /** Factory for building {@link StreamsActivitySubcomponent} instances. */
  abstract class Builder extends AndroidInjector.Builder<StreamsActivity> {
  }
}
