package app.di;

import com.britetro.b4kpro.activities.MainActivity;

/** Sub component for injection to {@link MainActivity}. */
public interface MainActivityComponent extends injection.Injector<MainActivity> {

  /** Factory for building {@link MainActivityComponent} instances. */
  abstract class Builder extends injection.Injector.Builder<MainActivity> {
  }
}
