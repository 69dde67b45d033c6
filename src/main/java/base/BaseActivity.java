package base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Holds the fragment injector the component sets; di.Injector hands this activity's fragments to it.
 */
public class BaseActivity extends AppCompatActivity {
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }
}
