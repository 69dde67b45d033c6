/*
 * Connects UserSettingsFragment's fields and click handlers to the views under a root view. The
 * three password fields and the save button serve as both fields and click targets, the update and
 * reset buttons only as click targets, and the progress bar and checkbox only as fields. Every
 * click goes through a DebouncingOnClickListener to the matching fragment method. The click
 * targets are kept here so unbind can detach their listeners.
 */
package com.britetro.b4kpro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.britetro.b4kpro.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserSettingsFragment_ViewBinding implements Unbinder {
  private UserSettingsFragment target;

  /**
   * The six view fields here hold the click targets only so unbind can remove their listeners.
   */
  private View oldPasswordView;

  private View newPasswordView;

  private View confirmPasswordView;

  private View savePasswordView;

  private View updateButtonView;

  private View resetButtonView;

  public UserSettingsFragment_ViewBinding(UserSettingsFragment target, View source) {
    this.target = target;

    View view;
    // Found untyped first so the same view can both be cast into the field and receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.old_password, "field 'mOldPassword' and method 'onOldPasswordClicked'");
    target.mOldPassword = Utils.castView(view, R.id.old_password, "field 'mOldPassword'", EditText.class);
    oldPasswordView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before it re-enables,
    // then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so the fragment can open the keyboard on that field.
        target.onOldPasswordClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.password, "field 'mPassword' and method 'onNewPasswordClicked'");
    target.mPassword = Utils.castView(view, R.id.password, "field 'mPassword'", EditText.class);
    newPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNewPasswordClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_password, "field 'mConfirmPassword' and method 'onConfirmPasswordClicked'");
    target.mConfirmPassword = Utils.castView(view, R.id.confirm_password, "field 'mConfirmPassword'", EditText.class);
    confirmPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfirmPasswordClicked(clickedView);
      }
    });
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
    target.mRunOnStartCheckBox = Utils.findRequiredViewAsType(source, R.id.runOnStart, "field 'mRunOnStartCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.save_password, "field 'mSaveButton' and method 'savePassword'");
    target.mSaveButton = Utils.castView(view, R.id.save_password, "field 'mSaveButton'", Button.class);
    savePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.savePassword();
      }
    });
    // The update and reset buttons have no field; only their click handlers are bound.
    view = Utils.findRequiredView(source, R.id.update_btn, "method 'checkUpdate'");
    updateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.checkUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_btn, "method 'onResetAppClicked'");
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResetAppClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserSettingsFragment target = this.target;
    // A null target means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPassword = null;
    target.mPassword = null;
    target.mConfirmPassword = null;
    target.mLoading = null;
    target.mRunOnStartCheckBox = null;
    target.mSaveButton = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the fragment.
    oldPasswordView.setOnClickListener(null);
    oldPasswordView = null;
    newPasswordView.setOnClickListener(null);
    newPasswordView = null;
    confirmPasswordView.setOnClickListener(null);
    confirmPasswordView = null;
    savePasswordView.setOnClickListener(null);
    savePasswordView = null;
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
  }
}
