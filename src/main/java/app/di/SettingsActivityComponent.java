package app.di;

import com.britetro.b4kpro.activities.SettingsActivity;

/** Sub component for injection to {@link SettingsActivity}. */
public interface SettingsActivityComponent extends injection.Injector<SettingsActivity> {

  /** Factory for building {@link SettingsActivityComponent} instances. */
  abstract class Builder extends injection.Injector.Builder<SettingsActivity> {
  }
}
