package app.di;

import com.britetro.b4kpro.activities.LiveActivityVlc;

import dagger.android.AndroidInjector;

/** Sub component for injection to {@link LiveActivityVlc}. */
public interface LiveActivityVlcSubcomponent extends AndroidInjector<LiveActivityVlc> {

  /** Factory for building {@link LiveActivityVlcSubcomponent} instances. */
  abstract class Builder extends AndroidInjector.Builder<LiveActivityVlc> {
  }
}
