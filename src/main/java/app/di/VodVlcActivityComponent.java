package app.di;

import com.britetro.b4kpro.activities.VodVlcActivity;

/** Sub component for injection to {@link VodVlcActivity}. */
public interface VodVlcActivityComponent extends injection.Injector<VodVlcActivity> {

  /** Factory for building {@link VodVlcActivityComponent} instances. */
  abstract class Builder extends injection.Injector.Builder<VodVlcActivity> {
  }
}
