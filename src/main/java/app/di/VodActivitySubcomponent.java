package app.di;

import com.britetro.b4kpro.activities.VodActivity;

import dagger.android.AndroidInjector;

/** Sub component for injection to {@link VodActivity}. */
public interface VodActivitySubcomponent extends AndroidInjector<VodActivity> {

  /** Factory for building {@link VodActivitySubcomponent} instances. */
  abstract class Builder extends AndroidInjector.Builder<VodActivity> {
  }
}
