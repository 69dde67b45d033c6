/*
 * Hosts a settings screen whose side navigation swaps one of three pages into a single fragment
 * container. onCreate binds the views, injects dependencies, shows the user info page first and
 * then routes each navigation selection through selectMenuFragment to showFragment. showFragment
 * replaces whatever fragment the container holds.
 */
package com.britetro.b4kpro.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.britetro.b4kpro.R;
import com.britetro.b4kpro.fragment.PlayerFragment;
import com.britetro.b4kpro.fragment.UserInfoFragment;
import com.britetro.b4kpro.fragment.UserSettingsFragment;

import base.BaseActivity;

import dagger.android.AndroidInjection;

public class SettingsActivity extends BaseActivity {
    @BindView(R.id.settings_navigation)
    NavigationView settingsNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        showFragment(new UserInfoFragment());
        settingsNavigation.setNavigationItemSelectedListener(this::selectMenuFragment);
    }

    /**
     * Each selection builds a new fragment, even when that page is already shown. An unrecognised
     * item id leaves fragment null, so false is returned and NavigationView does not mark the item
     * as selected.
     */
    private boolean selectMenuFragment(MenuItem menuItem) {
        Fragment fragment = null;
        switch (menuItem.getItemId()) {
            case R.id.menu_user_info:
                fragment = new UserInfoFragment();
                break;
            case R.id.menu_player:
                fragment = new PlayerFragment();
                break;
            case R.id.menu_user_settings:
                fragment = new UserSettingsFragment();
                break;
        }
        return showFragment(fragment);
    }

    /**
     * Returns true only when a fragment was given and its replace transaction was committed;
     * commit schedules the swap rather than running it at once.
     */
    private boolean showFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .commit();
            return true;
        }
        return false;
    }
}
