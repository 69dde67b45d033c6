package app.di;

import com.britetro.b4kpro.activities.VodVlcActivity;

import dagger.android.AndroidInjector;

/** Sub component for injection to {@link VodVlcActivity}. */
public interface VodVlcActivitySubcomponent extends AndroidInjector<VodVlcActivity> {

  /** Factory for building {@link VodVlcActivitySubcomponent} instances. */
  abstract class Builder extends AndroidInjector.Builder<VodVlcActivity> {
  }
}
