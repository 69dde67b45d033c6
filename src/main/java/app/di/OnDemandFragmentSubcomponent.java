package app.di;

import com.britetro.b4kpro.fragment.OnDemandFragment;

import dagger.android.AndroidInjector;

/** Sub component for injection to {@link OnDemandFragment}. */
public interface OnDemandFragmentSubcomponent extends AndroidInjector<OnDemandFragment> {

  /** Factory for building {@link OnDemandFragmentSubcomponent} instances. */
  abstract class Builder extends AndroidInjector.Builder<OnDemandFragment> {
  }
}
