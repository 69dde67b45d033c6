package app.di;

import com.britetro.b4kpro.activities.ExternalActivity;

import dagger.android.AndroidInjector;

/** Sub component for injection to {@link ExternalActivity}. */
public interface ExternalActivitySubcomponent extends AndroidInjector<ExternalActivity> {

  /** Factory for building {@link ExternalActivitySubcomponent} instances. */
  abstract class Builder extends AndroidInjector.Builder<ExternalActivity> {
  }
}
