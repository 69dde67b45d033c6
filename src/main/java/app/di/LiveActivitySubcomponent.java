package app.di;

import com.britetro.b4kpro.activities.LiveActivity;

import dagger.android.AndroidInjector;

/** Sub component for injection to {@link LiveActivity}. */
public interface LiveActivitySubcomponent extends AndroidInjector<LiveActivity> {

  /** Factory for building {@link LiveActivitySubcomponent} instances. */
  abstract class Builder extends AndroidInjector.Builder<LiveActivity> {
  }
}
