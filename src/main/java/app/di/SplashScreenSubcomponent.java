package app.di;

import com.britetro.b4kpro.activities.SplashScreen;

import dagger.android.AndroidInjector;

/** Sub component for injection to {@link SplashScreen}. */
public interface SplashScreenSubcomponent extends AndroidInjector<SplashScreen> {

    /**
     * Factory for building {@link SplashScreenSubcomponent} instances.
     */
    abstract class Builder extends AndroidInjector.Builder<SplashScreen> {
    }
}
