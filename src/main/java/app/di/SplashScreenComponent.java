package app.di;

import com.britetro.b4kpro.activities.SplashScreen;

/** Sub component for injection to {@link SplashScreen}. */
public interface SplashScreenComponent extends injection.Injector<SplashScreen> {

    /**
     * Factory for building {@link SplashScreenComponent} instances.
     */
    abstract class Builder extends injection.Injector.Builder<SplashScreen> {
    }
}
