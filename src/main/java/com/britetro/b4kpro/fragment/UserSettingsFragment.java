/*
 * Settings screen for a local password, an app reset, a run-on-start flag and an update check. All
 * state sits in PreferenceStore: "user_password" guards both the password change and the reset,
 * and "runOnStartUp" mirrors the checkbox. The update check posts a fixed name and version, and on
 * a success reply offers to download from the URL in the reply's message. A reset, once allowed,
 * wipes the login keys and the stored password, calls clearAllTables on the app database and
 * restarts at SplashScreen. Clicks reach these methods through the binding class.
 */
package com.britetro.b4kpro.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.britetro.b4kpro.R;
import com.britetro.b4kpro.activities.SplashScreen;
import com.britetro.b4kpro.database.AppDatabase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;

import utils.PreferenceStore;
import utils.RequestQueueSingleton;
import utils.UpdateDownloader;

public class UserSettingsFragment extends Fragment {

    @BindView(R.id.old_password)
    EditText mOldPassword;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.confirm_password)
    EditText mConfirmPassword;
    @BindView(R.id.loading)
    ProgressBar mLoading;
    @BindView(R.id.runOnStart)
    CheckBox mRunOnStartCheckBox;
    @BindView(R.id.save_password)
    Button mSaveButton;
    /**
     * Created with the fragment and bound to that thread's looper; it only schedules hiding the
     * progress bar after an update download starts.
     */
    private Handler handler = new Handler();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_settings, container, false);
        ButterKnife.bind(this, rootView);
        // Runs after bind because it reads and wires the bound checkbox and save button.
        setupRunOnStartCheckBox();
        return rootView;
    }

    @OnClick(R.id.update_btn)
    public void checkUpdate() {
        StringRequest apiRequest = new StringRequest(Request.Method.POST, "",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A null body is ignored; a body that is not JSON is only logged.
                        if (response != null) {
                            try {
                                final JSONObject json = new JSONObject(response);
                                // Only a status of "success" offers the update; any other reply
                                // shows its message field as a long toast.
                                if (json.optString("status").equals("success")) {
                                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                                    View view = getLayoutInflater().inflate(R.layout.dialog_message, null);

                                    final Button yesButton = view.findViewById(R.id.yes_button);
                                    final Button cancelButton = view.findViewById(R.id.cancel_button);
                                    final TextView titleText = view.findViewById(R.id.dialog_title);
                                    final TextView messageText = view.findViewById(R.id.dialog_text);
                                    yesButton.setText(getResources().getString(R.string.update));
                                    messageText.setText(getResources().getString(R.string.update_message));
                                    titleText.setText(getResources().getString(R.string.update_message_title));

                                    dialog.setView(view);
                                    final AlertDialog alertDialog = dialog.create();
                                    // A transparent window background lets the dialog layout draw
                                    // its own shape.
                                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    alertDialog.show();
                                    yesButton.setOnClickListener(v -> {
                                        alertDialog.dismiss();
                                        // On success the message field carries the download URL
                                        // rather than text for the user.
                                        String updateUrl = json.optString("message");
                                        startUpdateDownload(updateUrl);
                                    });
                                    cancelButton.setOnClickListener(v -> alertDialog.dismiss());

                                } else {
                                    Toast.makeText(getContext(), json.optString("message"), Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.getMessage();
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("name", "b4kpro");
                hashMap.put("version", "1.0");
                return hashMap;
            }
        };
        // Volley delivers the reply on the main thread, so the listener may touch views and show
        // dialogs.
        RequestQueueSingleton.getInstance(getActivity()).addToRequestQueue(apiRequest);
    }

    @OnClick(R.id.save_password)
    public void savePassword() {
        String newPassword = mPassword.getText().toString();
        String confirmPassword = mConfirmPassword.getText().toString();
        String oldPassword = mOldPassword.getText().toString();
        String savedPassword = PreferenceStore.getString("user_password");

        // Checks run in order and stop at the first failure: old password match, both new fields
        // filled, both at least 5 characters, then equal. For example "1234" twice passes the
        // first two and fails the length check, even though the entries match.
        if (!savedPassword.equals(oldPassword)) {
            showMessage(getString(R.string.wrong_old_password));
            return;
        }
        if (newPassword.isEmpty() || confirmPassword.isEmpty()) {
            showMessage(getString(R.string.pass_not_empty));
            return;
        }
        if (newPassword.length() < 5 || confirmPassword.length() < 5) {
            showMessage(getString(R.string.pass_only_5_digits));
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            showMessage(getString(R.string.pass_must_be_same));
            return;
        }


        // Success is reported, the three fields are cleared, and only then is the new password
        // stored.
        showMessage(getString(R.string.password_saved));
        mOldPassword.setText("");
        mPassword.setText("");
        mConfirmPassword.setText("");
        PreferenceStore.putString("user_password", newPassword);
    }

    @OnClick(R.id.reset_btn)
    public void onResetAppClicked() {
        String savedPassword = PreferenceStore.getString("user_password");
        // With no stored password the reset dialog opens directly; otherwise the password must be
        // entered first.
        if (savedPassword.isEmpty()) {
            showResetDialog();
        } else {
            showPasswordPrompt();
        }

    }

    private void showPasswordPrompt() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);


        EditText passwordText = dialogView.findViewById(R.id.password);
        Button enterPassButton = dialogView.findViewById(R.id.enter_password);
        dialog.setView(dialogView);
        final AlertDialog alertDialog = dialog.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        enterPassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String passwordStr = passwordText.getText().toString();
                String savedPassword = PreferenceStore.getString("user_password");
                // Only an exact, non-empty match opens the reset dialog; the prompt closes either
                // way, so a wrong entry needs another press of reset.
                if (!passwordStr.isEmpty() && passwordStr.equals(savedPassword)) {
                    showResetDialog();

                } else {
                    showMessage("Wrong Password");

                }
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Yes wipes stored state and restarts; cancel only closes the dialog.
     */
    public void showResetDialog() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_message, null);


        final Button yesButton = dialogView.findViewById(R.id.yes_button);
        final Button cancelButton = dialogView.findViewById(R.id.cancel_button);
        final TextView titleText = dialogView.findViewById(R.id.dialog_title);
        final TextView messageText = dialogView.findViewById(R.id.dialog_text);
        // The shared message layout is reused with reset texts in place of the update texts.
        yesButton.setText(getResources().getString(R.string.reset));
        messageText.setText(getResources().getString(R.string.reset_text));
        titleText.setText(getResources().getString(R.string.reset_app));
        dialog.setView(dialogView);
        final AlertDialog alertDialog = dialog.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes clears the login keys and the stored password, sets DEFAULT_UPDATE_KEY to 0
                // and calls clearAllTables on the app database.
                PreferenceStore.putString("username", null);
                PreferenceStore.putString("password", null);
                PreferenceStore.putString("Active code", null);
                PreferenceStore.putString("user_password", null);
                PreferenceStore.putLong("DEFAULT_UPDATE_KEY", 0L);
                AppDatabase db = AppDatabase.getInstance(getContext());
                db.clearAllTables();
                alertDialog.dismiss();
                // SplashScreen starts and this activity finishes, so back does not return to the
                // reset screen.
                Intent intent = new Intent(getActivity(), SplashScreen.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    private void setupRunOnStartCheckBox() {
        // Reads the raw preference with false as the default, so a device that never saved the
        // flag shows it unchecked.
        if (PreferenceStore.preferences.getBoolean("runOnStartUp", false)) {
            mRunOnStartCheckBox.setChecked(true);
        } else {
            mRunOnStartCheckBox.setChecked(false);
        }
        mRunOnStartCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click listener runs after the box toggles, so isChecked already holds the
                // new state that gets saved.
                PreferenceStore.putBoolean("runOnStartUp", mRunOnStartCheckBox.isChecked());
            }
        });
        // Gives initial focus to the save button instead of a password field.
        mSaveButton.requestFocus();
    }

    /**
     * Clicks on a password field open the soft keyboard for it explicitly.
     */
    @OnClick(R.id.old_password)
    public void onOldPasswordClicked(View v) {
        showKeyboard(v);
    }

    @OnClick(R.id.password)
    public void onNewPasswordClicked(View v) {
        showKeyboard(v);
    }

    @OnClick(R.id.confirm_password)
    public void onConfirmPasswordClicked(View v) {
        showKeyboard(v);
    }

    private void showKeyboard(View v) {
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing if the input method service is unavailable.
        if (imm != null) {
            imm.showSoftInput(v, 0);
        }
    }

    private void hideLoading() {
        // GONE also frees the bar's layout space, unlike INVISIBLE.
        mLoading.setVisibility(View.GONE);
    }

    private void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    private void startUpdateDownload(String url) {
        // The progress bar shows while UpdateDownloader starts and is hidden after a fixed 10000
        // ms, whatever the download's state.
        showLoading();
        UpdateDownloader updateDownloader = new UpdateDownloader(getActivity());
        updateDownloader.download(url);
        handler.postDelayed(() -> hideLoading(), 10000);
    }
}
