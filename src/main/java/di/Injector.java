package di;

import androidx.fragment.app.Fragment;

import base.BaseActivity;

/**
 * Injects a fragment through the fragment injector of the activity that hosts it.
 */
public final class Injector {
    public static void inject(Fragment fragment) {
        BaseActivity activity = (BaseActivity) fragment.getActivity();
        activity.supportFragmentInjector().inject(fragment);
    }
}
