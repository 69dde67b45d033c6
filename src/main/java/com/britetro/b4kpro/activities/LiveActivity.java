/*
 * Plays live TV streams in ExoPlayer and drives the whole screen from a remote control or touch,
 * with a category list, a channel list, popup menus and an overlay of channel and programme
 * details. onCreate binds the views and view models, and the category observer loads the channels
 * of categoryPosition; the first channel list to arrive plays channelPosition. playChannel either
 * asks for the stored password or goes through preparePlayer and createMediaSource, then shows the
 * details overlay, which fetches the EPG after 1.5 s and hides itself after 8 s. channelPosition
 * and categoryPosition index the two adapters' current lists and are shared by clicks, arrow keys
 * and typed channel numbers. One Handler runs the overlay, EPG and number-entry runnables, and the
 * player is released when the screen stops and rebuilt on resume. Lock and favourite changes go to
 * the view models and are saved as ChannelPreference records.
 */
package com.britetro.b4kpro.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import livecategories.CategoryViewModel;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.android.exoplayer2.util.Util;
import com.britetro.b4kpro.QuickPlayerApp;
import com.britetro.b4kpro.R;
import com.britetro.b4kpro.adapter.LiveAdapter;
import com.britetro.b4kpro.adapter.LiveCatAdapter;
import com.britetro.b4kpro.remote.RetroConfection;
import com.britetro.b4kpro.utils.TrackUtils;

import epg.EpgResponse;

import utils.ConnectionChecker;
import utils.PreferenceStore;
import utils.StreamUrls;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import live.LiveChannelViewModel;

import itemsettings.LockSettingsViewModel;

import models.Channel;
import models.ChannelCategory;
import models.ChannelPreference;

import api.EpgApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import dagger.android.AndroidInjection;

import viewmodel.ActivityState;

/**
 * Key events, list clicks, long presses and touch gestures all end in the same few helpers
 * (playChannel, showMenu/hideMenu, the password dialogs), which keep channelPosition,
 * categoryPosition and the player in step.
 */
public class LiveActivity extends BaseActivity {

    public void swipeUp() {

    }

    public void swipeDown() {

    }

    public void swipeRight() {

    }

    public void swipeLeft() {

    }

    /**
     * menuLayout and toolsLayout are shown and hidden together, but isMenuVisible checks only
     * menuLayout.
     */
    @BindView(R.id.menu_layout)
    ConstraintLayout menuLayout;
    @BindView(R.id.tools_layout)
    ConstraintLayout toolsLayout;
    /**
     * Shows the digits typed for a channel number, or a not-found text when the number is past the
     * end of the list.
     */
    @BindView(R.id.input_key)
    TextView search_key;
    @BindView(R.id.player_view)
    PlayerView playerView;
    /**
     * Positions in this list index channelAdapter, whose contents are either a category's channels
     * or search results.
     */
    @BindView(R.id.rv_channels)
    ListView channelsRV;
    @BindView(R.id.rv_packages)
    ListView packagesRV;
    @BindView(R.id.track_selector)
    Button selectTracksButton;
    @BindView(R.id.epg_start)
    TextView epgStart;
    @BindView(R.id.epg_end)
    TextView epgEnd;
    @BindView(R.id.egp_title)
    TextView epgTitle;
    @BindView(R.id.egp_description)
    TextView epgDescription;
    @BindView(R.id.channel_details_layout)
    ConstraintLayout channelDetailsLayout;
    @BindView(R.id.iv_channel_image)
    ImageView mChannelImage;
    @BindView(R.id.channelName)
    TextView mChannelName;
    @BindView(R.id.channelGroup)
    TextView mChannelGroup;
    @BindView(R.id.channelNumber)
    TextView mChannelNumber;
    @BindView(R.id.channel_search_view)
    SearchView searchView;
	
    /**
     * The text field inside the SearchView; it stays null until initSearch looks it up, so
     * hideSearch needs initSearch to have run first.
     */
    EditText searchEditText;

    /**
     * One cookie store for every instance of the activity; onCreate installs it as the
     * process-wide default handler.
     */
    private static final CookieManager COOKIE_MANAGER = new CookieManager();

    static {
        // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the server that sent
        // them.
        COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Null whenever the player has been released; preparePlayer builds a new one only when this is
     * null.
     */
    private SimpleExoPlayer player;
    private MediaSource mediaSource;
    /**
     * Kept after releasePlayer clears the player, so onResume knows which channel to rebuild.
     */
    private Channel playingChannel;
    private DefaultTrackSelector trackSelector;
    /**
     * Holds the user's track choices between players: releasePlayer copies them out of the
     * selector, and preparePlayer applies them to the next one.
     */
    private DefaultTrackSelector.Parameters trackSelectorParameters;
    /**
     * Rebuilt by each preparePlayer call before createMediaSource reads it, so createMediaSource
     * must not run before that assignment.
     */
    DataSource.Factory dataSourceFactory;
    /**
     * Stops the tracks button from opening a second dialog while one is shown; the dismiss
     * callback clears it.
     */
    private boolean isShowingTrackSelectionDialog;

    /**
     * A zero-based index into channelAdapter, not the displayed number; showChannelInfo shows
     * position 4 as "005".
     */
    private int channelPosition = 0;
    private int categoryPosition = 0;
    private LiveChannelViewModel liveViewModel;
    private CategoryViewModel categoryViewModel;
    private LockSettingsViewModel lockViewModel;
    private LiveAdapter channelAdapter;
    private LiveCatAdapter categoryAdapter;
    private PopupWindow channelMenu;
    private PopupWindow categoryMenu;
    Button favoriteButton;
    Button channelLockButton;
    Button categoryLockButton;
    Button moveUpButton;
    Button moveDownButton;
    /**
     * Counts the one-second ticks since the last digit was typed; submitChannelNumber sets it back
     * to zero.
     */
    private int channelNumberWaitCount;
    /**
     * The runnable that hides the details overlay, kept so a new overlay can cancel the old hide.
     */
    private Runnable pendingRunnable;
    private Runnable channelNumberRunnable;
    private Handler handler;
    private EpgApi epgApi;
    /**
     * The delayed EPG fetch for the channel last shown, kept so zapping on cancels it.
     */
    private Runnable epgRunnable;
    /**
     * True until the first channel list arrives; that list plays channelPosition automatically and
     * later lists do not.
     */
    private boolean isFirstLoad;
    /**
     * The digits typed so far as text, cleared when a channel plays or when the number runs past
     * the list.
     */
    private String channelNumberInput = "";
    private GestureDetector gestureDetector;
	
	/**
	 * Passed as the factory for all three view models in onCreate.
	 */
	ActivityState viewModelFactory;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so every posted
     * runnable runs on that thread together with the view code.
     */
    public LiveActivity() {
        this.handler = new Handler();
        this.isFirstLoad = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound ids exist, and injection
        // runs before the view models are requested.
        setContentView(R.layout.activity_live);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        this.epgApi = RetroConfection.getClient().create(EpgApi.class);
        // The shared manager replaces the default handler only when a different one is installed.
        if (CookieHandler.getDefault() != COOKIE_MANAGER)
            CookieHandler.setDefault(COOKIE_MANAGER);

        try {
            this.channelPosition = 0;
            // The screen opens on the second category in the adapter and its first channel, so the
            // first category list needs at least two entries.
            this.categoryPosition = 1;
        } catch (Exception e) {
        }

        // Default track parameters; after the first release they are replaced by the selector's
        // own parameters.
        this.trackSelectorParameters = new DefaultTrackSelector.ParametersBuilder().build();

        this.liveViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(LiveChannelViewModel.class);
        this.categoryViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(CategoryViewModel.class);
        this.lockViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(LockSettingsViewModel.class);
        this.channelAdapter = new LiveAdapter(this);
        this.categoryAdapter = new LiveCatAdapter(this);
        this.channelsRV.setAdapter(this.channelAdapter);
        this.packagesRV.setAdapter(this.categoryAdapter);
        // Touches reach this detector through onTouchEvent.
        this.gestureDetector = new GestureDetector(this, new LiveActivity.SwipeGestureListener());
        // The popups are built before any long press can open them, and the search field is set up
        // before search can be shown or hidden.
        loadCategories();
        initChannelSettings();
        initCategorySettings();
        initSearch();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Above API 23 the view resumes in onStart and the player is released in onStop; at 23 and
        // below both happen in onPause.
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player released in onStop (in onPause at API 23 and below) is rebuilt for the
        // channel it played.
        if (player == null && playingChannel != null) {
            preparePlayer(playingChannel);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView.onPause();
            }
            releasePlayer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A number still being typed is not played once the screen is gone.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // Back closes the search first, then the menu, and only with both closed releases the
        // player and leaves.
        if (isSearchVisible()) {
            hideSearch();
            return;
        }
        if (isMenuVisible()) {
            hideMenu();
        } else {
            if (playerView != null) {
                releasePlayer();
            }
            finish();
        }
    }

    @OnItemClick
    public void onChannelItemClick(AdapterView<?> parent, int position) {
        // The clicked position is stored first, so arrow keys and the menu continue from this
        // channel.
        channelPosition = position;
        onChannelSelected();
        playChannel(position);
    }

    @OnItemClick
    public void onPackageItemClick(AdapterView<?> parent, int position) {
        ChannelCategory channelCategory = categoryAdapter.getCategory(position);
        // Locked categories ask for the stored password, or ask for a new one when none is stored,
        // in which case the category stays closed.
        if (!channelCategory.isLocked()) {
            categoryPosition = position;
            // A new category always starts at its first channel.
            channelPosition = 0;
            loadChannels(channelCategory.getId());
            onChannelSelected();
            channelsRV.requestFocus();
            channelsRV.setSelection(0);
        } else if (!isPasswordEmpty()) {
            showCategoryPasswordDialog(channelCategory, position);
        } else {
            showCreatePasswordDialog();
        }
    }

    @SuppressLint({"InflateParams"})
    private void initSearch() {
        // search_src_text is the id of the text field inside the AppCompat SearchView.
        this.searchEditText = searchView.findViewById(R.id.search_src_text);
        this.searchEditText.setTextColor(getResources().getColor(R.color.white_color));
        this.searchEditText.setHintTextColor(getResources().getColor(R.color.grey_light));
        // The soft keyboard is shown when the field is tapped, through showKeyboard.
        this.searchEditText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                searchEditText.setShowSoftInputOnFocus(true);
                showKeyboard(v);
            }
        });


        ImageView searchClose = searchView.findViewById(R.id.search_close_btn);
        searchClose.setImageResource(R.drawable.ic_close_white_24dp);
        ImageView searchButton = searchView.findViewById(R.id.search_button);
        searchButton.setImageResource(R.drawable.ic_search_white_24dp);

        // Expands the search field without giving it focus, so the keyboard does not open at once.
        this.searchView.setIconified(false);
        this.searchView.clearFocus();
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String newText) {
                // Returning false with no other work means typing does not filter anything; only a
                // submitted query searches.
                return false;
            }

            // An empty submitted query restores the current category's channels.
            public boolean onQueryTextSubmit(String query) {
                if (!query.isEmpty()) {
                    liveViewModel.search(query);
                    // Only the search results fill the adapter.
                    removeChannelObservers();
                    liveViewModel.getSearchResults().observe(LiveActivity.this, new Observer<List<Channel>>() {
                        public void onChanged(List<Channel> channels) {
                            channelAdapter.setChannels(channels);
                        }
                    });
                } else {
                    loadChannels(categoryAdapter.getCategory(categoryPosition).getId());
                }
                // Returning false leaves the SearchView to do its default submit handling.
                return false;
            }
        });
    }

    /**
     * Checks run in order: both fields filled, both at least five characters, then equal. For
     * example "1234"/"1234" fails the length check, and "12345"/"12346" fails the match. Only a
     * passing pair is stored and closes the dialog; every failure shows a toast and leaves it
     * open.
     */
    public void showCreatePasswordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_new_password, null);
        TextView dialog_title = dialogLayout.findViewById(R.id.dialog_title);
        dialog_title.setText(getResources().getString(R.string.create_pass));

        EditText passwordInput = dialogLayout.findViewById(R.id.password);
        EditText confirmPasswordInput = dialogLayout.findViewById(R.id.confirm_password);

        // With soft input off on focus and the window set to keep the keyboard hidden, the
        // keyboard opens only through the click listeners.
        passwordInput.setShowSoftInputOnFocus(false);
        confirmPasswordInput.setShowSoftInputOnFocus(false);

        passwordInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });
        confirmPasswordInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });

        Button savePassword = dialogLayout.findViewById(R.id.save_password);

        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();
        // getWindow is used after create, so the window exists when its background and input mode
        // are set.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
        // Focus is requested after show so the dialog's own focus handling does not move it.
        passwordInput.requestFocus();
        savePassword.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String password = passwordInput.getText().toString();
                String confirmPassword = confirmPasswordInput.getText().toString();
                if (!password.isEmpty() && !confirmPassword.isEmpty()) {
                    if (password.length() >= 5 && confirmPassword.length() >= 5) {
                        if (!password.equals(confirmPassword)) {
                            showToast(getString(R.string.pass_must_be_same));
                            return;
                        }
                        showToast(getString(R.string.password_saved));
                        // Saved under the same key that isPasswordEmpty and every unlock dialog
                        // read.
                        PreferenceStore.putString("user_password", password);
                        dialog.dismiss();
                        return;
                    }
                    showToast(getString(R.string.pass_only_5_digits));
                    return;
                }
                showToast(getString(R.string.pass_not_empty));
            }
        });
    }

    /**
     * After a correct password the channel plays through the same steps as the unlocked branch of
     * playChannel. The dialog closes on a match and on a mismatch alike, so another try starts
     * again from the list.
     */
    private void showChannelPasswordDialog(final Channel channel, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_enter_password, null);
        final EditText passwordInput = dialogLayout.findViewById(R.id.password);
        passwordInput.setShowSoftInputOnFocus(false);
        passwordInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });
        Button enterPassword = dialogLayout.findViewById(R.id.enter_password);

        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
        enterPassword.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String password = passwordInput.getText().toString();
                String savedPassword = PreferenceStore.getString("user_password");
                // An empty entry never passes, even if the stored value were empty.
                if (!password.isEmpty() && password.equals(savedPassword)) {
                    preparePlayer(channel);
                    showChannelInfo(position);
                    hideMenu();
                    channelNumberInput = "";
                    if (isSearchVisible()) {
                        hideSearch();
                        loadChannels(channel.getCategoryId());
                    }
                } else {
                    showToast("Wrong Password");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens a locked category for this visit only; the category's locked flag is left unchanged.
     */
    private void showCategoryPasswordDialog(final ChannelCategory channelCategory, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_enter_password, null);
        final EditText passwordInput = dialogLayout.findViewById(R.id.password);
        passwordInput.setShowSoftInputOnFocus(false);
        passwordInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });
        Button enterPassword = dialogLayout.findViewById(R.id.enter_password);

        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
        enterPassword.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String password = passwordInput.getText().toString();
                String savedPassword = PreferenceStore.getString("user_password");
                // On a match the category opens exactly as in onPackageItemClick, with the first
                // channel selected and focused.
                if (!password.isEmpty() && password.equals(savedPassword)) {
                    categoryPosition = position;
                    channelPosition = 0;
                    loadChannels(channelCategory.getId());
                    onChannelSelected();
                    channelsRV.requestFocus();
                    channelsRV.setSelection(0);
                } else {
                    showToast("Wrong Password");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Unlike the category password dialog, a correct password here clears the lock flag and saves
     * it, then closes the category menu.
     */
    private void showCategoryUnlockDialog(final ChannelCategory channelCategory) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_enter_password, null);
        final EditText passwordInput = dialogLayout.findViewById(R.id.password);
        passwordInput.setShowSoftInputOnFocus(false);
        passwordInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });
        Button enterPassword = dialogLayout.findViewById(R.id.enter_password);

        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
        enterPassword.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String password = passwordInput.getText().toString();
                String savedPassword = PreferenceStore.getString("user_password");
                if (!password.isEmpty() && password.equals(savedPassword)) {
                    channelCategory.setLocked(false);
                    updateCategoryLock(channelCategory);
                    categoryMenu.dismiss();
                } else {
                    showToast("Wrong Password");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * A correct password clears the channel's lock, saves the change and closes the channel menu.
     */
    private void showChannelUnlockDialog(final Channel channel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_enter_password, null);
        final EditText passwordInput = dialogLayout.findViewById(R.id.password);
        passwordInput.setShowSoftInputOnFocus(false);
        passwordInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });
        Button enterPassword = dialogLayout.findViewById(R.id.enter_password);

        builder.setView(dialogLayout);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
        enterPassword.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String password = passwordInput.getText().toString();
                String savedPassword = PreferenceStore.getString("user_password");
                if (!password.isEmpty() && password.equals(savedPassword)) {
                    channel.setLocked(false);
                    updateChannelState(channel);
                    channelMenu.dismiss();
                } else {
                    showToast("Wrong Password");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Cancels the previous channel's hide and EPG runnables first, so fast zapping sends one EPG
     * request, for the channel still shown after 1.5 s, and the overlay stays for a full 8 s after
     * the last change. The group line always comes from the category at categoryPosition.
     */
    private void showChannelInfo(int position) {
        this.channelDetailsLayout.setVisibility(View.GONE);
        this.handler.removeCallbacks(this.pendingRunnable);
        this.handler.removeCallbacks(this.epgRunnable);
        // Three digits with leading zeros, one-based: position 0 shows "001" and position 41 shows
        // "042".
        this.mChannelNumber.setText(String.format(Locale.ENGLISH, "%03d", position + 1));
        mChannelName.setText(channelAdapter.getChannel(position).getName());
        mChannelGroup.setText(categoryAdapter.getCategory(categoryPosition).getName());
        String url = channelAdapter.getChannel(position).getImage();
        // The same no_image drawable stands in while loading and after a failed load.
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().dontAnimate().placeholder(R.drawable.no_image).error(R.drawable.no_image).dontAnimate();
        // Loading with the application context ties the request to the application rather than to
        // this activity.
        Glide.with(getApplicationContext()).load(url).apply(requestOptions).into(this.mChannelImage);
        channelDetailsLayout.setVisibility(View.VISIBLE);
        Channel channel = channelAdapter.getChannel(position);
        // The channel is captured now, so a list that changes during the delay cannot change which
        // EPG is fetched.
        this.epgRunnable = () -> loadChannelEpg(channel);
        // Clears the previous channel's programme text so it never shows under the new channel
        // while the fetch is pending.
        epgStart.setText("");
        epgEnd.setText("");
        epgTitle.setText("");
        epgDescription.setText("");
        this.handler.postDelayed(this.epgRunnable, 1500L);
        this.pendingRunnable = () -> hideChannelDetails();
        this.handler.postDelayed(this.pendingRunnable, 8000L);
    }

    /**
     * The button labels and listeners are set again on each opening so they act on the channel
     * that was long-pressed.
     */
    private void showChannelMenu(final Channel channel) {
        this.channelMenu.showAtLocation(playerView, Gravity.CENTER, 0, 0);
        if (channel.isFavorite())
            favoriteButton.setText(getResources().getString(R.string.remove_fav));
        else
            favoriteButton.setText(getResources().getString(R.string.add_fav));
        if (channel.isLocked()) {
            channelLockButton.setText(getResources().getString(R.string.remove_lock));
        } else
            channelLockButton.setText(getResources().getString(R.string.add_lock));

        this.favoriteButton.setOnClickListener((view) -> onFavoriteClick(channel, view));
        this.channelLockButton.setOnClickListener((view) -> onChannelLockClick(channel, view));
    }

    /**
     * The position is kept in a one-element array so both button handlers share and update it as
     * the category moves. The lock button uses it too, so it locks the moved category.
     */
    private void showCategoryMenu(final int position) {
        final int[] currentPosition = {position};
        this.categoryMenu.showAtLocation(this.playerView, Gravity.CENTER, 0, 0);
        this.moveUpButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The first category cannot move up and the last cannot move down; with five
                // categories, down on position 4 does nothing.
                if (currentPosition[0] > 0) {
                    categoryAdapter.moveUp(currentPosition[0]);
                    currentPosition[0]--;
                    // The full order is saved after every single move, and the list selection
                    // follows the moved category.
                    saveCategoryOrder();
                    packagesRV.setSelection(currentPosition[0]);
                }
            }
        });
        this.moveDownButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (currentPosition[0] < categoryAdapter.getCount() - 1) {
                    categoryAdapter.moveDown(currentPosition[0]);
                    currentPosition[0]++;
                    saveCategoryOrder();
                    packagesRV.setSelection(currentPosition[0]);
                }
            }
        });
        // The label reads the category at the original position, which is the same category the
        // lock button will act on until a move happens.
        if (categoryAdapter.getCategory(position).isLocked()) {
            this.categoryLockButton.setText(getResources().getString(R.string.remove_lock));
        } else {
            this.categoryLockButton.setText(getResources().getString(R.string.add_lock));
        }
        this.categoryLockButton.setOnClickListener((view) -> onCategoryLockClick(currentPosition[0], view));
    }

    private void playChannel(int position) {
        // A null channel does nothing; any exception thrown while starting playback is caught
        // here.
        Channel channel = this.channelAdapter.getChannel(position);
        if (channel != null) {
            try {
                if (!channel.isLocked()) {
                    preparePlayer(channel);
                    showChannelInfo(position);
                    hideMenu();
                    // Clearing the typed number also ends a pending number timer, since
                    // confirmChannelNumber stops on empty input.
                    channelNumberInput = "";
                    // A channel played from search results closes the search and reloads that
                    // channel's own category.
                    if (isSearchVisible()) {
                        hideSearch();
                        loadChannels(channel.getCategoryId());
                    }
                } else {
                    showChannelPasswordDialog(channel, position);
                }
            } catch (Exception exception) {
            }
        }
    }

    @OnClick
    public void onSearchButtonClick() {
        showSearch();
    }

    @OnItemLongClick
    public boolean onLongChannelItemClick(AdapterView<?> parent, int position) {
        // Returning true consumes the long press so the item click does not also fire.
        showChannelMenu(channelAdapter.getChannel(position));
        return true;
    }


    @OnItemLongClick
    public boolean onLongCategoryItemClick(AdapterView<?> parent, int position) {
        showCategoryMenu(position);
        return true;
    }

    @NonNull
    private MediaSource createMediaSource(@NonNull Uri uri) {
        // A downloaded copy of the stream, if the download tracker has one for this URI, is played
        // instead of the network source.
        @Nullable
        DownloadRequest downloadRequest = ((QuickPlayerApp) getApplication()).getDownloadTracker().getDownloadRequest(uri);

        if (downloadRequest != null) {
            return DownloadHelper.createMediaSource(downloadRequest, dataSourceFactory);
        }

        // The source type is inferred from the URI: ".m3u8" gives HLS, ".mpd" DASH, ".ism"
        // SmoothStreaming and anything else TYPE_OTHER. Live URLs built in preparePlayer end in
        // ".ts", so they reach the progressive branch.
        @C.ContentType int contenttype = Util.inferContentType(uri);
        switch (contenttype) {

            case C.TYPE_SS:
                return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);

            case C.TYPE_DASH:
                return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(uri);

            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);

            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);


            default:
                throw new IllegalStateException("Unsupported type: " + contenttype);
        }
    }


    private void preparePlayer(Channel channel) {
        // releasePlayer runs first and sets the field to null, so each call builds a new player
        // for the channel.
        releasePlayer();
        this.playingChannel = channel;
        if (this.player == null) {
            // The stream path is the stream id plus ".ts"; stream id 123 gives "123.ts" under the
            // "live" section.
            Uri uri = Uri.parse(StreamUrls.buildStreamUrl("live",
                    channel.getStreamId().toString() + ".ts"));
            dataSourceFactory = new DefaultDataSourceFactory(this,
                    Util.getUserAgent(this, "b4kpro"));
            AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory();
            RenderersFactory renderersFactory = ((QuickPlayerApp) getApplication()).buildRenderersFactory(true);
            this.trackSelector = new DefaultTrackSelector(factory);
            // Applies the parameters saved from the previous player so track choices carry over to
            // the new one.
            this.trackSelector.setParameters(this.trackSelectorParameters);
            this.player = ExoPlayerFactory.newSimpleInstance(this, renderersFactory, this.trackSelector);
            this.player.addListener(new PlayerEventListener());
            this.player.setPlayWhenReady(true);
            // The player is attached to the view only when a connection is reported; it is
            // prepared either way.
            if (ConnectionChecker.isConnected(this)) {
                playerView.setPlayer(this.player);
            }
            // The on-screen controller is off; remote keys are handled in dispatchKeyEvent
            // instead.
            playerView.setUseController(false);
            playerView.setErrorMessageProvider(new PlaybackErrorMessageProvider());
            playerView.setKeepScreenOn(true);
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            // REPEAT_MODE_ONE restarts the same item when it reaches its end.
            this.player.setRepeatMode(Player.REPEAT_MODE_ONE);
            this.mediaSource = createMediaSource(uri);
            this.player.prepare(this.mediaSource);
            // The tracks button is refreshed now and again on each player state change through
            // PlayerEventListener.
            updateTracksButton();
        }
    }

    private void releasePlayer() {
        if (this.player != null) {
            // Parameters are saved before release because the selector is dropped right after.
            saveTrackParameters();
            this.player.release();
            this.player = null;
            this.mediaSource = null;
            this.trackSelector = null;
        }
    }

    private void saveTrackParameters() {
        if (this.trackSelector != null) {
            this.trackSelectorParameters = this.trackSelector.getParameters();
        }
    }

    private void onChannelSelected() {
    }

    @OnClick
    public void setVideoAspectSize() {
        // Cycles through the five AspectRatioFrameLayout modes, 0 (FIT) to 4 (ZOOM); from FILL (3)
        // one click gives ZOOM (4) and the next gives FIT (0).
        playerView.setResizeMode((playerView.getResizeMode() + 1) % 5);
    }

    @OnClick
    public void setSelectTracksButtonClick(View view) {
        // The dialog opens only for the tracks button, only when none is open, and only when the
        // current selector has tracks.
        if (view == this.selectTracksButton && !this.isShowingTrackSelectionDialog && TrackUtils.hasTracks(this.trackSelector)) {
            this.isShowingTrackSelectionDialog = true;
            // The dismiss callback clears the open-dialog flag so the button works again.
            TrackUtils.createTrackDialog(this.trackSelector, (dialog) -> onTrackDialogDismissed(dialog))
                    .show(getSupportFragmentManager(), null);
        }
    }

    private void onTrackDialogDismissed(DialogInterface dialog) {
        this.isShowingTrackSelectionDialog = false;
    }

    private void loadCategories() {
        this.categoryViewModel.loadCategories();
        // Every emission of the category list reloads the channels of categoryPosition, so that
        // index must be in range for the new list.
        this.categoryViewModel.getCategories().observe(this, new Observer<List<ChannelCategory>>() {
            public void onChanged(List<ChannelCategory> categories) {
                categoryAdapter.setCategories(categories);
                loadChannels(categoryAdapter.getCategory(categoryPosition).getId());
            }
        });
    }

    private void initChannelSettings() {
        @SuppressLint("InflateParams")
        View popupView = getLayoutInflater().inflate(R.layout.channel_settings, null, false);
        // The popup is built once and reused; passing true makes it focusable so remote keys reach
        // its buttons, and outside touches close it.
        this.channelMenu = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.channelMenu.setOutsideTouchable(true);
        this.channelMenu.setTouchable(true);
        this.channelMenu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.favoriteButton = popupView.findViewById(R.id.btn_favorite);
        this.channelLockButton = popupView.findViewById(R.id.btn_lock);
    }

    private void initCategorySettings() {
        @SuppressLint("InflateParams")
        View popupView = getLayoutInflater().inflate(R.layout.category_settings, null, false);
        // Same construction as the channel popup, with the lock button and the two move buttons of
        // the category menu.
        this.categoryMenu = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.categoryMenu.setOutsideTouchable(true);
        this.categoryMenu.setTouchable(true);
        this.categoryMenu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.categoryLockButton = popupView.findViewById(R.id.btn_lock);
        this.moveUpButton = popupView.findViewById(R.id.button_up);
        this.moveDownButton = popupView.findViewById(R.id.button_down);
    }

    private void loadEpg(String epgChannelId) {
        // Only the first EPG entry is shown. A failed call leaves the fields blank, as
        // showChannelInfo cleared them before the fetch.
        this.epgApi.getEpg(StreamUrls.buildEpgQuery(epgChannelId)).enqueue(new Callback<EpgResponse>() {
            @Override
            public void onFailure(Call<EpgResponse> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<EpgResponse> call, Response<EpgResponse> response) {
                if (response.body() != null && response.body().getEpgList().size() > 0) {
                    epgStart.setText(SplashScreen.formatTimestamp(response.body().getEpgList().get(0).getStart(), "HH:mm"));
                    epgEnd.setText(SplashScreen.formatTimestamp(response.body().getEpgList().get(0).getEnd(), "HH:mm"));
                    // Title and description arrive Base64-encoded and are decoded to text before
                    // display.
                    byte[] titleBytes = Base64.decode(response.body().getEpgList().get(0).getTitle(), Base64.DEFAULT);
                    epgTitle.setText(new String(titleBytes));
                    byte[] descriptionBytes = Base64.decode(response.body().getEpgList().get(0).getDescription(), Base64.DEFAULT);
                    epgDescription.setText(new String(descriptionBytes));
                }
            }
        });
    }

    private void loadChannelEpg(Channel channel) {
        // The EPG is queried by the channel's stream id.
        loadEpg(channel.getStreamId().toString());
    }

    private void hideChannelDetails() {
        this.channelDetailsLayout.setVisibility(View.GONE);
    }

    /** Stops the all-channels, category and search-results lists from filling the adapter. */
    private void removeChannelObservers() {
        liveViewModel.getAllChannels().removeObservers(this);
        liveViewModel.getCategoryChannels().removeObservers(this);
        liveViewModel.getSearchResults().removeObservers(this);
    }

    /**
     * The id "-1" selects the all-channels list; any other id loads one category.
     */
    private void loadChannels(String categoryId) {
        // Only the open category's list fills the adapter.
        removeChannelObservers();
        // Each branch starts the load and then observes its own list; both handle new data the
        // same way.
        boolean allChannels = categoryId.equals("-1");
        try {
            if (allChannels) {
                this.liveViewModel.loadAllChannels();
                this.liveViewModel.getAllChannels().observe(this, new Observer<List<Channel>>() {
                    public void onChanged(List<Channel> channels) {
                        channelAdapter.setChannels(channels);
                        // Moves the selection to the first channel each time a list arrives.
                        channelsRV.setSelectionAfterHeaderView();
                        // Pressing left in the channel list moves focus to the category list.
                        channelsRV.setNextFocusLeftId(R.id.rv_packages);
                        channelsRV.requestFocus();
                        // Only the first list to arrive auto-plays; later reloads, such as after a
                        // lock change, leave playback alone.
                        if (isFirstLoad) {
                            playChannel(channelPosition);
                            isFirstLoad = false;
                        }
                    }
                });
            } else {
                this.liveViewModel.loadCategoryChannels(categoryId);
                this.liveViewModel.getCategoryChannels().observe(this, new Observer<List<Channel>>() {
                    public void onChanged(List<Channel> channels) {
                        channelAdapter.setChannels(channels);
                        channelsRV.setSelectionAfterHeaderView();
                        channelsRV.setNextFocusLeftId(R.id.rv_packages);
                        channelsRV.requestFocus();
                        if (isFirstLoad) {
                            playChannel(channelPosition);
                            isFirstLoad = false;
                        }
                    }
                });
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Locking needs no password, but one must exist; unlocking asks for it. Without a stored
     * password only the create dialog opens.
     */
    private void onChannelLockClick(Channel channel, View view) {
        if (isPasswordEmpty()) {
            showCreatePasswordDialog();
        } else {
            if (channel.isLocked()) {
                showChannelUnlockDialog(channel);
            } else {
                channel.setLocked(true);
                updateChannelState(channel);
                channelMenu.dismiss();
            }
        }
    }

    private void onFavoriteClick(Channel channel, View view) {
        // Toggles and saves at once, then closes the menu.
        channel.setFavorite(!channel.isFavorite());
        updateChannelState(channel);
        channelMenu.dismiss();
    }

    /**
     * The position comes from the menu's shared index, so it points at the category after any
     * moves made in the same menu.
     */
    private void onCategoryLockClick(int position, View view) {
        if (isPasswordEmpty()) {
            showCreatePasswordDialog();
        } else {
            if (categoryAdapter.getCategory(position).isLocked()) {
                showCategoryUnlockDialog(categoryAdapter.getCategory(position));
            } else {
                categoryAdapter.getCategory(position).setLocked(true);
                updateCategoryLock(categoryAdapter.getCategory(position));
                categoryMenu.dismiss();
            }
        }
    }

    /**
     * Started by submitChannelNumber with the count at 0, each pass with input reschedules until
     * the fifth pass, when the count is 4. So the channel plays about four seconds after the last
     * digit: typing "1", "2" plays adapter position 11.
     */
    private void confirmChannelNumber() {
        if (this.channelNumberWaitCount > 3 && !this.channelNumberInput.isEmpty()) {
            // The typed number is one-based, so "1" selects adapter position 0, and "0" is no
            // channel.
            int index = Integer.parseInt(this.channelNumberInput) - 1;
            // The range is checked again because the list may have changed during the wait.
            if (index >= 0 && index < this.channelAdapter.getCount()) {
                search_key.setVisibility(View.GONE);
                channelPosition = index;
                onChannelSelected();
                playChannel(channelPosition);
            } else {
                channelNumberInput = "";
                search_key.setVisibility(View.GONE);
            }
        } else if (!this.channelNumberInput.isEmpty()) {
            // An input cleared meanwhile (a channel was played) ends the timer.
            scheduleChannelNumberSubmit();
        }
    }

    /**
     * Each call bumps the wait count and reposts the same number runnable one second ahead, which
     * loops back into confirmChannelNumber until the count passes three.
     */
    private void scheduleChannelNumberSubmit() {
        this.channelNumberWaitCount++;
        long when = SystemClock.uptimeMillis() + 1000L;
        // Posted against uptime, the same clock the Handler schedules on.
        this.handler.postAtTime(this.channelNumberRunnable, when);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Only key-down events are handled; key-up events go straight to the default dispatch.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == keyEvent.getKeyCode()) {
                if (isSearchVisible()) {
                    hideSearch();
                    return true;
                }
                if (isMenuVisible()) {
                    hideMenu();
                    return true;
                }
                if (playerView != null) {
                    releasePlayer();
                }
                finish();
            }

            // Enter or centre opens a closed menu; with the menu open it falls through so the
            // focused list item gets the press.
            if (KeyEvent.KEYCODE_ENTER == keyEvent.getKeyCode() || KeyEvent.KEYCODE_DPAD_CENTER == keyEvent.getKeyCode()) {
                if (!isMenuVisible()) {
                    showMenu();
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_DPAD_RIGHT == keyEvent.getKeyCode()) {
                // With the menu closed, right re-shows the hidden details overlay for 8 s without
                // fetching the EPG again.
                if (!isMenuVisible()
                        && channelDetailsLayout.getVisibility() == View.GONE) {
                    this.channelDetailsLayout.setVisibility(View.VISIBLE);
                    this.handler.removeCallbacks(this.pendingRunnable);
                    this.pendingRunnable = () -> hideChannelDetailsDelayed();
                    this.handler.postDelayed(this.pendingRunnable, 8000L);
                }
            }
            // Left or right while the channel list has focus moves focus to the category list.
            if ((KeyEvent.KEYCODE_DPAD_LEFT == keyEvent.getKeyCode()
                    || KeyEvent.KEYCODE_DPAD_RIGHT == keyEvent.getKeyCode())
                    && channelsRV.isFocused()) {
                packagesRV.requestFocus();
            }

            if (KeyEvent.KEYCODE_DPAD_DOWN == keyEvent.getKeyCode()) {
                if (!isMenuVisible()) {

                    // Down steps to the previous channel and wraps: with 10 channels, position 0
                    // goes to 9.
                    channelPosition = channelPosition == 0 ? channelAdapter.getCount() - 1 : channelPosition - 1;

                    playChannel(channelPosition);
                    onChannelSelected();
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_DPAD_UP == keyEvent.getKeyCode()) {
                if (!isMenuVisible()) {

                    // Up steps to the next channel and wraps: with 10 channels, position 9 goes to
                    // 0.
                    channelPosition = channelPosition == channelAdapter.getCount() - 1 ? 0 : channelPosition + 1;

                    playChannel(channelPosition);
                    onChannelSelected();
                    return true;
                }
            }

            // With the menu closed, a digit is added to the number and checked against the list.
            // With 50 channels, typing "5" then "1" gives index 50, past the last index 49, so the
            // input is dropped. A lone "0" gives index -1, which passes this check and is turned
            // away later by confirmChannelNumber.
            if (KeyEvent.KEYCODE_0 == keyEvent.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "0";
                    search_key.setText(channelNumberInput);

                    int index = Integer.parseInt(channelNumberInput) - 1;

                    // When the number is out of range the input is cleared, so the next digit
                    // starts a new number.
                    if (index > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        channelNumberInput = "";
                    } else {
                        submitChannelNumber();
                    }

                    return true;
                }
            }
            // Keys 1 to 9 repeat the steps of the 0 key, each adding its own digit.
            if (KeyEvent.KEYCODE_1 == keyEvent.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "1";
                    search_key.setText(channelNumberInput);
                    int index = Integer.parseInt(channelNumberInput) - 1;

                    if (index > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        channelNumberInput = "";
                    } else {
                        submitChannelNumber();
                    }

                    return true;
                }
            }

            if (KeyEvent.KEYCODE_2 == keyEvent.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "2";
                    search_key.setText(channelNumberInput);
                    int index = Integer.parseInt(channelNumberInput) - 1;

                    if (index > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        channelNumberInput = "";
                    } else {
                        submitChannelNumber();
                    }

                    return true;
                }
            }

            if (KeyEvent.KEYCODE_3 == keyEvent.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "3";
                    search_key.setText(channelNumberInput);
                    int index = Integer.parseInt(channelNumberInput) - 1;

                    if (index > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        channelNumberInput = "";
                    } else {
                        submitChannelNumber();
                    }

                    return true;
                }
            }

            if (KeyEvent.KEYCODE_4 == keyEvent.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "4";
                    search_key.setText(channelNumberInput);
                    int index = Integer.parseInt(channelNumberInput) - 1;

                    if (index > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        channelNumberInput = "";
                    } else {
                        submitChannelNumber();
                    }

                    return true;
                }
            }

            if (KeyEvent.KEYCODE_5 == keyEvent.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "5";
                    search_key.setText(channelNumberInput);
                    int index = Integer.parseInt(channelNumberInput) - 1;

                    if (index > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        channelNumberInput = "";
                    } else {
                        submitChannelNumber();
                    }

                    return true;
                }
            }

            if (KeyEvent.KEYCODE_6 == keyEvent.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "6";
                    search_key.setText(channelNumberInput);
                    int index = Integer.parseInt(channelNumberInput) - 1;

                    if (index > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        channelNumberInput = "";
                    } else {
                        submitChannelNumber();
                    }

                    return true;
                }
            }

            if (KeyEvent.KEYCODE_7 == keyEvent.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "7";
                    search_key.setText(channelNumberInput);
                    int index = Integer.parseInt(channelNumberInput) - 1;

                    if (index > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        channelNumberInput = "";
                    } else {
                        submitChannelNumber();
                    }

                    return true;
                }
            }

            if (KeyEvent.KEYCODE_8 == keyEvent.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "8";
                    search_key.setText(channelNumberInput);
                    int index = Integer.parseInt(channelNumberInput) - 1;

                    if (index > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        channelNumberInput = "";
                    } else {
                        submitChannelNumber();
                    }

                    return true;
                }
            }

            if (KeyEvent.KEYCODE_9 == keyEvent.getKeyCode()) {
                if (!isMenuVisible()) {
                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    channelNumberInput += "9";
                    search_key.setText(channelNumberInput);
                    int index = Integer.parseInt(channelNumberInput) - 1;

                    if (index > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        channelNumberInput = "";
                    } else {
                        submitChannelNumber();
                    }

                    return true;
                }
            }
        }
        // Keys not handled above, including arrows while the menu is open, go to the default
        // dispatch so the lists can move focus.
        return super.dispatchKeyEvent(keyEvent);
    }

    private void submitChannelNumber() {
        // Resetting the count gives the whole number a full four seconds again after each digit.
        this.channelNumberWaitCount = 0;
        // The timer of the previous digit is removed, so one timer counts for the whole number.
        this.handler.removeCallbacks(this.channelNumberRunnable);
        this.channelNumberRunnable = () -> confirmChannelNumber();
        // Running it directly makes the first check happen at once; it then schedules itself.
        this.channelNumberRunnable.run();
    }

    private void showMenu() {
        this.menuLayout.setVisibility(View.VISIBLE);
        this.toolsLayout.setVisibility(View.VISIBLE);
        channelsRV.requestFocus();
        // Opening the menu focuses the list and scrolls to the channel playing now.
        channelsRV.setSelection(channelPosition);
        channelsRV.smoothScrollToPosition(channelPosition);
    }

    private void hideMenu() {
        this.menuLayout.setVisibility(View.GONE);
        this.toolsLayout.setVisibility(View.GONE);
    }

    private void showSearch() {
        searchView.setVisibility(View.VISIBLE);
        searchView.requestFocus();
        packagesRV.setVisibility(View.GONE);
    }

    private void hideSearch() {
        searchView.setVisibility(View.GONE);
        // The query text is cleared so the next search starts empty.
        searchEditText.setText("");
        searchView.clearFocus();
        packagesRV.setVisibility(View.VISIBLE);
    }

    private boolean isMenuVisible() {
        return menuLayout.getVisibility() == View.VISIBLE;
    }

    private boolean isPasswordEmpty() {
        // Any stored value of non-zero length counts as a password being set.
        return PreferenceStore.getString("user_password").length() == 0;
    }

    private boolean isSearchVisible() {
        return searchView.getVisibility() == View.VISIBLE;
    }

    private void showKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void updateTracksButton() {
        // Enabled only while a player exists and its selector reports tracks.
        selectTracksButton.setEnabled(player != null && TrackUtils.hasTracks(trackSelector));
    }

    private void updateCategoryLock(ChannelCategory channelCategory) {
        this.categoryViewModel.updateCategory(channelCategory);
        // Category preferences are keyed by category id and keep the category's current sort
        // order.
        ChannelPreference channelPreference = new ChannelPreference(channelCategory.getId(), channelCategory.getSortOrder(), true, channelCategory.isLocked(), 2);
        this.lockViewModel.savePreference(channelPreference);
        categoryAdapter.notifyDataSetChanged();
    }

    private void updateChannelState(Channel channel) {
        this.liveViewModel.updateChannel(channel);
        // Channel preferences are keyed by the stream id as text and carry the favourite and lock
        // flags.
        ChannelPreference channelPreference = new ChannelPreference(channel.getStreamId().toString(), channel.getPosition(), channel.isFavorite(), channel.isLocked(), 1);
        this.lockViewModel.savePreference(channelPreference);
        // The adapter is refreshed so the list shows the new flags.
        this.channelAdapter.notifyDataSetChanged();
    }

    /**
     * Each category's sort order becomes its index in the adapter. After the category at index 2
     * moves up, it is saved with order 1 and its old neighbour with order 2. The same values are
     * copied back into the categories and passed to the view model.
     */
    private void saveCategoryOrder() {
        List<ChannelPreference> channelPreferenceList = new ArrayList<>();
        List<ChannelCategory> channelCategoryList = this.categoryAdapter.getCategories();
        for (int i = 0; i < channelCategoryList.size(); i++) {
            channelPreferenceList.add(new ChannelPreference(
                    channelCategoryList.get(i).getId(),
                    i,
                    true,
                    channelCategoryList.get(i).isLocked(),
                    2
            ));
        }
        this.lockViewModel.savePreferences(channelPreferenceList);
        // Matches by id rather than by index to copy the saved order and lock back into each
        // category.
        for (ChannelPreference channelPreference : channelPreferenceList) {
            for (ChannelCategory channelCategory : channelCategoryList) {
                if (channelPreference.getItemId().equals(channelCategory.getId())) {
                    channelCategory.setSortOrder(channelPreference.getSortOrder());
                    channelCategory.setLocked(channelPreference.isLocked());
                }
            }
        }
        this.categoryViewModel.updateCategories(channelCategoryList);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees each touch first; touches it does not consume go to the
        // default handling.
        if (this.gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void hideChannelDetailsDelayed() {
        this.channelDetailsLayout.setVisibility(View.GONE);
    }

    /**
     * Picks the message PlayerView shows for a playback error; the first element of the returned
     * pair is always 0.
     */
    private class PlaybackErrorMessageProvider implements ErrorMessageProvider<ExoPlaybackException> {

        @Override
        public Pair<Integer, String> getErrorMessage(ExoPlaybackException e) {

            String errorString = getString(R.string.error_generic);

            // Only renderer errors caused by decoder setup get specific text; every other error
            // keeps the generic message.
            if (e.type == ExoPlaybackException.TYPE_RENDERER) {

                Exception cause = e.getRendererException();

                if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {

                    MediaCodecRenderer.DecoderInitializationException decoderInitializationException = (MediaCodecRenderer.DecoderInitializationException) cause;

                    // No codec info means no decoder was found for the format; codec info present
                    // means one was found but could not be created.
                    if (decoderInitializationException.codecInfo == null) {

                        if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                            errorString = getString(R.string.error_querying_decoders);
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            errorString = getString(R.string.error_no_secure_decoder,
                                    decoderInitializationException.mimeType);
                        } else {
                            errorString = getString(R.string.error_no_decoder,
                                    decoderInitializationException.mimeType);
                        }

                    } else {
                        errorString = getString(R.string.error_instantiating_decoder,
                                decoderInitializationException.codecInfo.name);
                    }
                }
            }

            return Pair.create(0, errorString);
        }
    }

    /**
     * Only errors, discontinuities and state changes are acted on; the other callbacks are left
     * empty.
     */
    private class PlayerEventListener implements Player.EventListener {

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // retry prepares the current media source again after an error.
            player.retry();
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {

        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            // Retry when a discontinuity happens while the player is in an error state
            if (player.getPlaybackError() != null) {
                player.retry();
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Each state change refreshes the tracks button, since tracks may appear once the
            // stream is ready.
            updateTracksButton();
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onSeekProcessed() {

        }
    }

    /**
     * Splits flings into four directions and maps single taps to the menu.
     */
    private final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown makes the detector keep sending the rest of the gesture,
            // including flings and taps.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            boolean value = false;

            try {
                float yDiff = e2.getY() - e1.getY();
                float xDiff = e2.getX() - e1.getX();
                // The larger movement decides the axis, and both the distance and the speed on
                // that axis must pass 100. A fling of dx=150, dy=40 at 300 px/s counts as
                // horizontal and calls swipeRight.
                if (Math.abs(xDiff) > Math.abs(yDiff)) {
                    if (Math.abs(xDiff) > 100 && Math.abs(velocityX) > 100) {
                        if (xDiff > 0) {
                            swipeRight();
                        } else {
                            swipeLeft();
                        }
                        value = true;
                    }
                } else if (Math.abs(yDiff) > 100 && Math.abs(velocityY) > 100) {
                    if (yDiff > 0) {
                        swipeUp();
                    } else {
                        swipeDown();
                    }
                    value = true;
                }
            } catch (Exception exception) {
                exception.getMessage();
                exception.printStackTrace();
            }
            return value;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            // A single tap toggles the menu.
            if (!isMenuVisible()) {
                showMenu();
            }
            else {
                hideMenu();
            }

            return true;
        }
    }
}
