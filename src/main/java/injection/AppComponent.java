/*
 * Dagger component contract: it injects the application object, and its builder takes the
 * Application and a DatabaseModule before build.
 */
package injection;

import android.app.Application;

import app.di.DatabaseModule;

import com.britetro.b4kpro.QuickPlayerApp;

public interface AppComponent {
  void inject(QuickPlayerApp application);

  interface Builder {
    Builder application(Application application);

    Builder appModule(DatabaseModule appModule);

    AppComponent build();
  }
}
