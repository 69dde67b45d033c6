package app.di;

import com.britetro.b4kpro.activities.LiveActivityVlc;

/** Sub component for injection to {@link LiveActivityVlc}. */
public interface LiveVlcActivityComponent extends injection.Injector<LiveActivityVlc> {

  /** Factory for building {@link LiveVlcActivityComponent} instances. */
  abstract class Builder extends injection.Injector.Builder<LiveActivityVlc> {
  }
}
