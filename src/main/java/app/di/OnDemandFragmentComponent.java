package app.di;

import com.britetro.b4kpro.fragment.OnDemandFragment;

/** Sub component for injection to {@link OnDemandFragment}. */
public interface OnDemandFragmentComponent extends injection.Injector<OnDemandFragment> {

  /** Factory for building {@link OnDemandFragmentComponent} instances. */
  abstract class Builder extends injection.Injector.Builder<OnDemandFragment> {
  }
}
