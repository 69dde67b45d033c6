/*
 * Finds the navigation view by id and stores it in SettingsActivity.settingsNavigation, failing at
 * bind time if the layout lacks it; unbind clears the field and throws if called again.
 */
package com.britetro.b4kpro.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.britetro.b4kpro.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    target.settingsNavigation = Utils.findRequiredViewAsType(source, R.id.settings_navigation, "field 'settingsNavigation'", NavigationView.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsNavigation = null;
  }
}
