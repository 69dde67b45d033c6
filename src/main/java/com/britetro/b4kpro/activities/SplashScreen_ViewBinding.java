/*
 * Binds SplashScreen's seven view fields to its layout and wires three click handlers: the
 * activate button calls startActivate, and each text field calls the handler that opens the
 * keyboard. The constructor finds each view by id and fails at once if a required view is missing
 * or has the wrong type. unbind clears the fields and detaches the click listeners, and it may run
 * only once.
 */
package com.britetro.b4kpro.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britetro.b4kpro.R;

public class SplashScreen_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees null and throws.
   */
  private SplashScreen target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View activateView;

  private View usernameView;

  private View passwordView;

  public SplashScreen_ViewBinding(SplashScreen target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activate_btn, "field 'activateButton' and method 'startActivate'");
    target.activateButton = Utils.castView(view, R.id.activate_btn, "field 'activateButton'", Button.class);
    activateView = view;
    // The debouncing listener drops extra clicks until the main thread has run again after a
    // handled one, so a double tap starts a single activation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivate();
      }
    });
    view = Utils.findRequiredView(source, R.id.username_editText, "field 'usernameEditBox' and method 'onUsernameClicked'");
    target.usernameEditBox = Utils.castView(view, R.id.username_editText, "field 'usernameEditBox'", EditText.class);
    usernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view itself is passed on, so the keyboard opens for that field.
        target.onUsernameClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_editText, "field 'passwordEditBox' and method 'onPasswordClicked'");
    target.passwordEditBox = Utils.castView(view, R.id.password_editText, "field 'passwordEditBox'", EditText.class);
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordClicked(p0);
      }
    });
    // Plain lookups with no listeners, needing only the type-checked assignment.
    target.messageTxtView = Utils.findRequiredViewAsType(source, R.id.activation_message, "field 'messageTxtView'", TextView.class);
    target.activationLayout = Utils.findRequiredViewAsType(source, R.id.activation_layout, "field 'activationLayout'", ConstraintLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
    target.showPassword = Utils.findRequiredViewAsType(source, R.id.showPassword, "field 'showPassword'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SplashScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activateButton = null;
    target.usernameEditBox = null;
    target.passwordEditBox = null;
    target.messageTxtView = null;
    target.activationLayout = null;
    target.mLoading = null;
    target.showPassword = null;

    // Removing the listeners drops their captured reference to the activity.
    activateView.setOnClickListener(null);
    activateView = null;
    usernameView.setOnClickListener(null);
    usernameView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
  }
}
