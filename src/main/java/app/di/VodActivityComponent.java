package app.di;

import com.britetro.b4kpro.activities.VodActivity;

/** Sub component for injection to {@link VodActivity}. */
public interface VodActivityComponent extends injection.Injector<VodActivity> {

  /** Factory for building {@link VodActivityComponent} instances. */
  abstract class Builder extends injection.Injector.Builder<VodActivity> {
  }
}
