/*
 * Starts the app: it asks for permissions, restores or collects credentials and checks the account
 * with the server. When the account is active and a refresh is due, it downloads the stream
 * catalogues into local view models before opening MainActivity. Control runs from onCreate
 * through onRequestPermissionsResult to restoreSession and activateAccount, then
 * checkUpdateAndStart either opens MainActivity at once or goes through fetchAllData,
 * loadMainContent, saveLiveCategories and saveLiveStreams, and the last of these opens
 * MainActivity. PreferenceStore carries state between the steps: the credentials, the account
 * details and the time of the next allowed download.
 */
package com.britetro.b4kpro.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.britetro.b4kpro.R;
import com.britetro.b4kpro.remote.RetroConfection;

import base.BaseActivity;
import base.StreamZipper;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.series.SeriesViewModel;
import live.LiveChannelViewModel;
import livecategories.CategoryViewModel;
import vod.VodViewModel;
import itemsettings.LockSettingsViewModel;
import seriesstreams.SeriesStreamViewModel;
import seriescategories.SeriesCategoryViewModel;
import viewmodel.ActivityState;
import models.Channel;
import models.ChannelCategory;
import models.ChannelPreference;
import models.SeriesCategory;
import models.VodCategory;
import api.EpgApi;
import api.StreamBundle;
import response.ApiResponse;
import utils.PreferenceStore;
import utils.StreamUrls;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends BaseActivity {
    /**
     * View models taken in onCreate from the injected factory and scoped to this activity;
     * favoritesViewModel supplies saved preferences, and the others each receive one part of the
     * downloaded catalogue.
     */
    LiveChannelViewModel liveStreamViewModel;
    CategoryViewModel categoryViewModel;
    VodViewModel vodViewModel;
    SeriesStreamViewModel vodCategoryViewModel;
    SeriesViewModel seriesViewModel;
    SeriesCategoryViewModel seriesCategoryViewModel;
    LockSettingsViewModel favoritesViewModel;

    @Inject
    ActivityState viewModelFactory;

    @BindView(R.id.activate_btn)
    Button activateButton;
    @BindView(R.id.username_editText)
    EditText usernameEditBox;
    @BindView(R.id.password_editText)
    EditText passwordEditBox;
    @BindView(R.id.activation_message)
    TextView messageTxtView;
    @BindView(R.id.activation_layout)
    ConstraintLayout activationLayout;
    @BindView(R.id.loading)
    ProgressBar mLoading;
    @BindView(R.id.showPassword)
    CheckBox showPassword;
    /**
     * Retrofit service created in onCreate and used for the login check and for all six catalogue
     * downloads.
     */
    private EpgApi apiService;

    static {
        // Runs once when the class loads, so the native setTimeZone is linked before any call; if
        // the library cannot be found, loading the class fails.
        System.loadLibrary("native-lib");
    }

    /**
     * Treats time as whole seconds since the epoch and formats it in the device's default time
     * zone, using English names. Example: "86400" becomes 86,400,000 ms, one day past the epoch. A
     * non-numeric string makes Long.parseLong throw NumberFormatException.
     */
    public static String formatTimestamp(String time, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(time) * 1000L);
        return formatter.format(calendar.getTime());
    }

    // Implemented in native-lib
    public static native void setTimeZone(String timezone);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);
        // This call fills viewModelFactory, so it has to stay ahead of the ViewModelProviders
        // calls below.
        AndroidInjection.inject(this);
        apiService = RetroConfection.getClient().create(EpgApi.class);
        // ViewModelProviders.of(this, ...) returns the same instance of a class for the whole life
        // of this activity, including across configuration changes.
        liveStreamViewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveChannelViewModel.class);
        categoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(CategoryViewModel.class);
        vodViewModel = ViewModelProviders.of(this, viewModelFactory).get(VodViewModel.class);
        vodCategoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesStreamViewModel.class);
        seriesCategoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesCategoryViewModel.class);
        seriesViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesViewModel.class);
        favoritesViewModel = ViewModelProviders.of(this, viewModelFactory).get(LockSettingsViewModel.class);

        // From API 23 the session is restored only after the permission result arrives; older
        // versions call restoreSession directly.
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions();
        } else {
            restoreSession();
        }

        // Checked shows the password as plain text; unchecked masks it again.
        showPassword.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                passwordEditBox.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else
                passwordEditBox.setTransformationMethod(PasswordTransformationMethod.getInstance());
        });

    }

    /**
     * Asks the server for account info with Retrofit's asynchronous enqueue, whose callbacks run
     * on Android's main thread and so may touch views. Only auth "1" together with status "Active"
     * saves the account and goes on.
     */
    private void activateAccount() {
        apiService.getAccountInfo(StreamUrls.getLoginUrl()).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                showToast(getString(R.string.not_online));
                showActivationForm();
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Retrofit gives no body for a non-success HTTP status, so that case is treated
                // the same as a network failure.
                if (response.body() == null) {
                    showToast(getString(R.string.not_online));
                    showActivationForm();
                } else {
                    String status;
                    if (response.body().getUserInfo().getAuth().equals("1")) {
                        switch (response.body().getUserInfo().getStatus()) {
                            case "Active":
                                // On "Active" the server's values overwrite the stored credentials
                                // and account details, and the native time zone is set before its
                                // name is stored.
                                PreferenceStore.putString("status", response.body().getUserInfo().getStatus());
                                PreferenceStore.putString("username", response.body().getUserInfo().getUsername());
                                PreferenceStore.putString("password", response.body().getUserInfo().getPassword());
                                setTimeZone(response.body().getServerInfo().getTimezone());
                                PreferenceStore.putString("time_zone", response.body().getServerInfo().getTimezone());
                                PreferenceStore.putString("message", response.body().getUserInfo().getMessage());
                                // An empty expiry stores "Forever" and leaves exp_date_long
                                // untouched; otherwise the formatted date and the raw seconds
                                // string are both stored.
                                if (response.body().getUserInfo().getExpDate().equals("")) {
                                    PreferenceStore.putString("exp_date", "Forever");
                                } else {
                                    PreferenceStore.putString("exp_date", formatTimestamp(response.body().getUserInfo().getExpDate(), "yyyy/MM/dd"));
                                    PreferenceStore.putString("exp_date_long", response.body().getUserInfo().getExpDate());
                                }
                                PreferenceStore.putString("created_at", formatTimestamp(response.body().getUserInfo().getCreatedAt(), "yyyy/MM/dd"));
                                PreferenceStore.putString("created_at_long", response.body().getUserInfo().getCreatedAt());
                                // Any value other than "0" is stored as "yes".
                                PreferenceStore.putString("is_trial", response.body().getUserInfo().getIsTrial().equals("0") ? "no" : "yes");
                                // Goes on to the download check only after every account field has
                                // been written.
                                checkUpdateAndStart();
                                break;
                            case "Disabled":
                                showMessage(getResources().getString(R.string.activate_disabled));
                                showActivationForm();
                                break;
                            case "Banned":
                                showMessage(getResources().getString(R.string.activate_banned));
                                showActivationForm();
                                break;
                            case "Expired":
                                showMessage(getResources().getString(R.string.activate_expired));
                                showActivationForm();
                                break;
                        }
                    } else {
                        // An auth value other than "1" is reported as an account that does not
                        // exist.
                        status = getResources().getString(R.string.account_notexist);
                        showMessage(status);
                        showActivationForm();
                    }
                }
            }
        });
    }

    /**
     * Hides the spinner, shows the form and gives the activate button focus.
     */
    private void showActivationForm() {
        mLoading.setVisibility(View.GONE);
        activationLayout.setVisibility(View.VISIBLE);
        activateButton.requestFocus();
    }

    /**
     * Points PreferenceStore's static preferences and editor at the private "user_info" file (mode
     * 0) before anything is read from it. A saved username means the fields are filled in and
     * activation starts at once; an empty one shows the form.
     */
    private void restoreSession() {
        PreferenceStore.preferences = getSharedPreferences("user_info", 0);
        PreferenceStore.editor = PreferenceStore.preferences.edit();
        if (PreferenceStore.getString("username").length() != 0) {
            usernameEditBox.setText(PreferenceStore.getString("username"));
            passwordEditBox.setText(PreferenceStore.getString("password"));
            showLoading();
            activateAccount();
        } else showActivationForm();
    }

    /**
     * Request code 1 is the value that onRequestPermissionsResult checks for.
     */
    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.RECEIVE_BOOT_COMPLETED}, 1);
        } else
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.RECEIVE_BOOT_COMPLETED}, 1);
    }

    /**
     * Categories are saved first, and the live streams follow 1000 ms later. The Handler uses the
     * calling thread's looper, which here is the main thread because onNext is observed there.
     */
    private void loadMainContent(final StreamBundle bundle) {
        saveLiveCategories(bundle.getLiveCategories());
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                saveLiveStreams(bundle.getLiveStreams());
            }
        }, 1000);
    }

    private void showMessage(String message) {
        messageTxtView.setText(message);
        messageTxtView.setVisibility(View.VISIBLE);
    }

    private void saveLiveCategories(final List<ChannelCategory> categories) {
        // Inserts a pseudo-category with id "-1" named Favorite at index 0; this changes the
        // caller's list in place.
        categories.add(0, new ChannelCategory("-1", "Favorite", 0, false, 0));
        // Item type 2 marks category preferences; each preference is checked against this value
        // again below.
        favoritesViewModel.setItemType(2);
        // LiveData calls onChanged with the current value and again on each later change while the
        // activity is started, so the categories can be inserted more than once.
        favoritesViewModel.getPreferences().observe(this, new androidx.lifecycle.Observer<List<ChannelPreference>>() {
            @Override
            public void onChanged(List<ChannelPreference> channelPreferences) {
                if (channelPreferences != null)
                    for (ChannelPreference preference : channelPreferences) {
                        // Matching is by id string, and every category with that id takes the
                        // stored sort order and lock flag. The nested loops make preferences ×
                        // categories comparisons; for example, 50 preferences and 200 categories
                        // give 10,000.
                        for (ChannelCategory category : categories) {
                            if (preference.getItemId().equals(category.getId()) && preference.getItemType() == 2) {
                                category.setSortOrder(preference.getSortOrder());
                                category.setLocked(preference.isLocked());
                            }
                        }
                    }
                // Also runs when the preference list is null, so the categories are then saved
                // without stored settings.
                categoryViewModel.insertAll(categories);
            }
        });
    }

    private void saveLiveStreams(final List<Channel> channels) {
        // Type 1 selects channel preferences; a channel matches on its stream id converted to a
        // string.
        favoritesViewModel.setItemType(1);
        favoritesViewModel.getPreferences().observe(this, new androidx.lifecycle.Observer<List<ChannelPreference>>() {
            @Override
            public void onChanged(List<ChannelPreference> channelPreferences) {
                if (channelPreferences != null)
                    for (ChannelPreference preference : channelPreferences) {
                        for (Channel channel : channels) {
                            if (preference.getItemId().equals(channel.getStreamId().toString()) && preference.getItemType() == 1) {
                                channel.setFavorite(preference.isFavorite());
                                channel.setLocked(preference.isLocked());
                            }
                        }
                    }
                liveStreamViewModel.insertAll(channels);
                // The lists are stored: the next download is due a day from now
                PreferenceStore.putLong("DEFAULT_UPDATE_KEY", new Date().getTime() + DateUtils.DAY_IN_MILLIS);
                // MainActivity is started only from this callback, so on the download path it
                // opens once channel preferences have been delivered.
                Intent mainActivityIntent = new Intent(SplashScreen.this, MainActivity.class);
                startActivity(mainActivityIntent);
                finish();
            }
        });


    }

    /**
     * Flags 0 asks for the soft keyboard with no extra behaviour; nothing happens if the service
     * is unavailable.
     */
    private void showKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
            inputMethodManager.showSoftInput(view, 0);
    }

    /**
     * The reverse of showActivationForm: the spinner is shown and focused and the form is hidden.
     */
    private void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
        mLoading.requestFocus();
        activationLayout.setVisibility(View.GONE);
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * DEFAULT_UPDATE_KEY holds the earliest time, in epoch milliseconds, for the next download.
     * Example: saved at time T, it holds T + 86,400,000; a launch at T + 3,600,000 is not later
     * than that, so MainActivity opens with the stored lists.
     */
    public void checkUpdateAndStart() {
        long now = new Date().getTime();
        // Stream lists are downloaded again at most once a day
        if (now > PreferenceStore.getLong("DEFAULT_UPDATE_KEY")) {
            fetchAllData();
        } else {
            Intent mainActivityIntent = new Intent(SplashScreen.this, MainActivity.class);
            startActivity(mainActivityIntent);
            finish();
        }
    }

    /**
     * Sends all six catalogue requests and joins one answer from each into a StreamBundle through
     * StreamZipper. onNext runs for each complete set of six answers, and a failure of any one
     * request goes to onError instead.
     */
    public void fetchAllData() {
        Observable.zip(apiService.getLiveStreams(StreamUrls.getActionUrl("get_live_streams")),
                        apiService.getLiveCategories(StreamUrls.getActionUrl("get_live_categories")),
                        apiService.getVodStreams(StreamUrls.getActionUrl("get_vod_streams")),
                        apiService.getVodCategories(StreamUrls.getActionUrl("get_vod_categories")),
                        apiService.getSeries(StreamUrls.getActionUrl("get_series")),
                        apiService.getSeriesCategories(StreamUrls.getActionUrl("get_series_categories")),
                        StreamZipper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<StreamBundle>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(StreamBundle bundle) {
                        vodViewModel.insertAll(bundle.getVodStreams());
                        // The pseudo-categories use id "-1" for Favorite, placed first, and id "0"
                        // for UNCATEGORIZED, placed last; the series list gets only a Favorite
                        // entry.
                        VodCategory favorite = new VodCategory("-1", "Favorite", 0);
                        VodCategory uncategorized = new VodCategory("0", "UNCATEGORIZED", 0);
                        SeriesCategory seriesFavorite = new SeriesCategory("-1", "Favorite", 0);
                        bundle.getVodCategories().add(0, favorite);
                        bundle.getVodCategories().add(uncategorized);
                        vodCategoryViewModel.insertAll(bundle.getVodCategories());
                        seriesViewModel.insertAll(bundle.getSeries());
                        bundle.getSeriesCategories().add(0, seriesFavorite);
                        seriesCategoryViewModel.insertAll(bundle.getSeriesCategories());
                        // The live lists come last and go through the preference merge; that path
                        // ends by opening MainActivity.
                        loadMainContent(bundle);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onNext never ran for this download, so nothing from it has been saved
                        // when the form returns.
                        showToast(getString(R.string.not_online));
                        showActivationForm();
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * Tapping either text field opens the soft keyboard for that field.
     */
    @OnClick(R.id.password_editText)
    public void onPasswordClicked(View view) {
        showKeyboard(view);
    }

    @OnClick(R.id.username_editText)
    public void onUsernameClicked(View view) {
        showKeyboard(view);
    }

    /**
     * Does nothing unless both trimmed fields are non-empty. The trimmed values are stored before
     * activateAccount runs, and its "Active" path overwrites them with the server's copies.
     */
    @OnClick(R.id.activate_btn)
    public void startActivate() {
        if (!usernameEditBox.getText().toString().trim().isEmpty()
                && !passwordEditBox.getText().toString().trim().isEmpty()) {
            PreferenceStore.putString("username", usernameEditBox.getText().toString().trim());
            PreferenceStore.putString("password", passwordEditBox.getText().toString().trim());
            // runOnStartUp is reset to false on every manual activation.
            PreferenceStore.putBoolean("runOnStartUp", false);
            showLoading();
            showMessage(getResources().getString(R.string.loading));
            activateAccount();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled, and the first grant result decides. An empty result
        // array, which Android delivers when the request is interrupted, counts as a denial and
        // closes the activity.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    restoreSession();

                } else {
                    finish();
                }
                return;
            }
        }
    }
}
