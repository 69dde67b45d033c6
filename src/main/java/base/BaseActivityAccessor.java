/*
 * Sets the package-private fragment injector field that BaseActivity.supportFragmentInjector()
 * later returns.
 */
package base;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class BaseActivityAccessor {
  public static void set(BaseActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
