/*
 * Supplies the AppDatabase binding: each get reads the Application from the held provider and
 * passes it to DatabaseModule.provideAppDatabase, and Preconditions.checkNotNull rejects a null
 * result with the given message.
 */
package app.di;

import android.app.Application;

import com.britetro.b4kpro.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Application> contextProvider;

  public AppDatabaseFactory(DatabaseModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideInstance(module, contextProvider);
  }

  public static AppDatabaseFactory create(DatabaseModule module,
      Provider<Application> contextProvider) {
    return new AppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase provideInstance(DatabaseModule module,
      Provider<Application> contextProvider) {
    // The Application is fetched on each call rather than at construction, so create and the
    // constructor only store the module and the provider.
    return provideAppDatabase(module, contextProvider.get());
  }

  public static AppDatabase provideAppDatabase(DatabaseModule module, Application context) {
    return Preconditions.checkNotNull(module.provideAppDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
