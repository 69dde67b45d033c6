package app.di;

import com.britetro.b4kpro.activities.SettingsActivity;

import dagger.android.AndroidInjector;

/** Sub component for injection to {@link SettingsActivity}. */
public interface SettingsActivitySubcomponent extends AndroidInjector<SettingsActivity> {

  /** Factory for building {@link SettingsActivitySubcomponent} instances. */
  abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {
  }
}
