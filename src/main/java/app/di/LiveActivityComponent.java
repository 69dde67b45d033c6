package app.di;

import com.britetro.b4kpro.activities.LiveActivity;

/** Sub component for injection to {@link LiveActivity}. */
public interface LiveActivityComponent extends injection.Injector<LiveActivity> {

  /** Factory for building {@link LiveActivityComponent} instances. */
  abstract class Builder extends injection.Injector.Builder<LiveActivity> {
  }
}
