package app.di;

import com.britetro.b4kpro.activities.MainActivity;

import dagger.android.AndroidInjector;

/** Sub component for injection to {@link MainActivity}. */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {

  /** Factory for building {@link MainActivitySubcomponent} instances. */
  abstract class Builder extends AndroidInjector.Builder<MainActivity> {
  }
}
