package app.di;

import com.britetro.b4kpro.activities.ExternalActivity;

/** Sub component for injection to {@link ExternalActivity}. */
public interface ExternalActivityComponent extends injection.Injector<ExternalActivity> {

  /** Factory for building {@link ExternalActivityComponent} instances. */
  abstract class Builder extends injection.Injector.Builder<ExternalActivity> {
  }
}
