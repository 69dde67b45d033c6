/*
 * Runs a full-screen live TV player built on one LibVLC MediaPlayer, driven mostly by
 * remote-control keys. loadCategories fills the category list, and each category update loads the
 * channels of the category at position categoryIndex. Each channel update refills the channel
 * list, and on the first load it plays the channel at channelIndex through playChannel, which
 * installs the player event listener and attaches the video views. Later switches go through
 * playChannelAt, which asks for the stored password on locked channels and otherwise swaps the
 * Media. onPause and onStop detach the video views, onResume attaches them again, and onDestroy
 * releases the player and LibVLC.
 */
package com.britetro.b4kpro.activities;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.bumptech.glide.Glide;
import com.britetro.b4kpro.R;
import com.britetro.b4kpro.adapter.LiveAdapter;
import com.britetro.b4kpro.adapter.LiveCatAdapter;
import com.britetro.b4kpro.remote.RetroConfection;

import base.BaseActivity;

import dagger.android.AndroidInjection;

import itemsettings.LockSettingsViewModel;

import live.LiveChannelViewModel;

import livecategories.CategoryViewModel;

import viewmodel.ActivityState;

import models.Channel;
import models.ChannelCategory;
import models.ChannelPreference;

import api.EpgApi;

import epg.EpgResponse;

import utils.PreferenceStore;
import utils.StreamUrls;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.DisplayManager;
import org.videolan.libvlc.util.VLCVideoLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates one LibVLC instance and one MediaPlayer in onCreate and keeps them for the activity's
 * lifetime; every channel switch replaces only the Media on that player.
 */
public class LiveActivityVlc extends BaseActivity {
    private static final String TAG = LiveActivityVlc.class.getCanonicalName();
    /**
     * Static, so every instance of this activity shares it; the static block sets its policy, and
     * onCreate installs it as the process-wide default cookie handler.
     */
    private static final java.net.CookieManager cookieManager = new java.net.CookieManager();


    /**
     * Counts the one-second reschedules since the last digit key: startNumberJump resets it to 0,
     * scheduleNumberJump adds one, and jumpToChannelByNumber acts once it exceeds 3.
     */
    private int channelNumberWaitCount;
    private EpgApi epgApi;
    private LiveAdapter channelAdapter;
    private LiveCatAdapter categoryAdapter;
    /**
     * Read in onCreate as the factory for all three view models, so it must hold a value before
     * those ViewModelProviders calls run.
     */
    ActivityState viewModelFactory;
    private GestureDetector gestureDetector;
    Button channelLockButton,
            categoryLockButton,
            categoryUpButton,
            categoryDownButton;
    /**
     * channelIndex is a position in channelAdapter's current list and categoryIndex a position in
     * categoryAdapter's list; both are positions, not ids, so they point at whatever item sits
     * there after a list changes.
     */
    private int channelIndex = 0, categoryIndex = 0;
    /**
     * The single hide-details timer on handler; every poster removes the previous one first, so
     * only the newest 8-second countdown hides the panel.
     */
    private Runnable pendingTask;
    /**
     * Rebuilt by each digit key in startNumberJump and reposted by scheduleNumberJump, so removing
     * it cancels the pending retries for the number being typed.
     */
    private Runnable numberJumpTask;
    /**
     * Digits typed so far; playChannelAt, the password dialog and the out-of-range paths set it
     * back to empty, which also stops further retries.
     */
    private String numberBuffer = "";
    /**
     * Built on the thread that constructs the activity, so every task posted here runs on the UI
     * thread and may touch views.
     */
    private Handler handler = new Handler();
    private LibVLC libVlc = null;
    private MediaPlayer mediaPlayer = null;
    /**
     * The last Media handed to the player; onResume treats a non-null value as proof that
     * something has been played and may be resumed.
     */
    private Media currentMedia;
    @BindView(R.id.track_selector)
    Button selectTracksButton;
    private LiveChannelViewModel channelViewModel;
    private CategoryViewModel categoryViewModel;
    private LockSettingsViewModel lockViewModel;
    /**
     * Stays true until a channel-list observer has successfully started the first channel through
     * playChannel; later list updates then leave playback alone.
     */
    private boolean firstLoad = true;
    /**
     * Both popups are inflated once by the init methods and reused; their button listeners are
     * replaced each time a menu opens.
     */
    private PopupWindow categorySettingsPopup;
    private PopupWindow channelSettingsPopup;
    Button favoriteButton;

    @BindView(R.id.rv_packages)
    ListView packagesRV;

    @BindView(R.id.rv_channels)
    ListView channelsRV;

    @BindView(R.id.player_root)
    View mRootView;

    @BindView(R.id.channelName)
    TextView mChannelName;

    @BindView(R.id.channelNumber)
    TextView mChannelNumber;

    @BindView(R.id.input_key)
    TextView search_key;

    @BindView(R.id.iv_channel_image)
    ImageView mChannelImage;

    @BindView(R.id.channelGroup)
    TextView mChannelGroup;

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

    @BindView(R.id.menu_layout)
    ConstraintLayout menuLayout;

    @BindView(R.id.tools_layout)
    ConstraintLayout toolsLayout;

    @BindView(R.id.loading)
    ProgressBar loadingProgress;

    @BindView(R.id.channel_search_view)
    SearchView searchView;

    /**
     * The SearchView's own text field, found in initSearchView; hideSearch empties it so the next
     * search starts blank.
     */
    EditText searchEditText;

    @BindView(R.id.video_layout)
    VLCVideoLayout mVideoLayout;
    /**
     * The player's video output, used to detach the views and, in onResume, to check whether they
     * are still attached.
     */
    private IVLCVout videoOutput;

    static {
        // Cookies are accepted only from the server that sent them.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Created in onCreate and passed to every attachViews call.
     */
    public DisplayManager displayManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind so the bound views exist, and injection
        // runs before the view models read viewModelFactory.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_vlc);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        epgApi = RetroConfection.getClient().create(EpgApi.class);
        // The default handler is process-wide, so it is replaced only when another handler is
        // installed, not on every creation.
        if (CookieHandler.getDefault() != cookieManager) {
            java.net.CookieHandler.setDefault(cookieManager);
        }
        ArrayList<String> args = new ArrayList<>();
        // Passed to LibVLC as its command-line options; "-vvv" raises the log verbosity.
        args.add("-vvv");

        displayManager = new DisplayManager(this, null, false, false, false);
        libVlc = new LibVLC(this, args);
        // The player and its output are created once here; playStream only gives them new Media.
        mediaPlayer = new MediaPlayer(libVlc);
        videoOutput = mediaPlayer.getVLCVout();

        try {
            // Position 1 of the category list is the first category opened, and the channel at
            // position 0 of it is the first one played.
            channelIndex = 0;
            categoryIndex = 1;
        } catch (Exception e) {
        }
        channelViewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveChannelViewModel.class);
        categoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(CategoryViewModel.class);
        lockViewModel = ViewModelProviders.of(this, viewModelFactory).get(LockSettingsViewModel.class);
        channelAdapter = new LiveAdapter(this);
        categoryAdapter = new LiveCatAdapter(this);
        // The adapters are attached empty; the LiveData observers set up in loadCategories and
        // loadChannels fill them later.
        channelsRV.setAdapter(channelAdapter);
        packagesRV.setAdapter(categoryAdapter);

        gestureDetector = new GestureDetector(this, new GestureListener());
        // Popups and search are configured before loadCategories starts the data chain, because
        // its observers may touch these views.
        initChannelSettings();
        initCategorySettings();
        initSearchView();
        loadCategories();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                if (isSearchVisible()) {
                    hideSearch();
                    return true;
                }

                if (isMenuVisible()) {
                    hideMenu();
                    return true;
                }
                // No return follows, so the remaining checks run with the back key code, none
                // match it, and super gets the event too.
                onBackPressed();
            }

            if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() || KeyEvent.KEYCODE_DPAD_CENTER == event.getKeyCode()) {
                // When the menu is already open the key is not consumed, so the focused list item
                // receives the click.
                if (!isMenuVisible()) {
                    showMenu();
                    return true;
                }
            }

            if (KeyEvent.KEYCODE_DPAD_RIGHT == event.getKeyCode()) {
                // With the menu hidden, right shows the details panel for 8 seconds; the key is
                // not consumed and also reaches the focus check below.
                if (!isMenuVisible() && channelDetailsLayout.getVisibility() == View.GONE) {
                    channelDetailsLayout.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(pendingTask);
                    pendingTask = () -> hideChannelDetails();
                    handler.postDelayed(pendingTask, 8000);
                }
            }

            if (KeyEvent.KEYCODE_DPAD_LEFT == event.getKeyCode() || KeyEvent.KEYCODE_DPAD_RIGHT == event.getKeyCode()) {
                // Left or right from the channel list moves focus to the category list.
                if (channelsRV.isFocused()) {
                    packagesRV.requestFocus();
                }
            }

            if (KeyEvent.KEYCODE_DPAD_DOWN == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    // Steps to the previous channel with wrap-around: with 10 channels, index 0
                    // becomes 9.
                    if (channelIndex == 0) {
                        channelIndex = channelAdapter.getCount() - 1;
                    } else {
                        channelIndex--;
                    }
                    playChannelAt(channelIndex);
                    onChannelChanged();
                    return true;
                }
            }

            if (KeyEvent.KEYCODE_DPAD_UP == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    // Steps to the next channel with wrap-around: with 10 channels, index 9
                    // becomes 0.
                    if (channelIndex == channelAdapter.getCount() - 1) {
                        channelIndex = 0;
                    } else {
                        channelIndex++;
                    }
                    playChannelAt(channelIndex);
                    onChannelChanged();
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_0 == event.getKeyCode()) {
                // Keys 0 to 9 share the same steps, differing only in the appended digit: show the
                // entry field, append, display, then either reject the number or restart the jump
                // timer. With the menu open, digits go to super instead.
                if (!isMenuVisible()) {

                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    numberBuffer += "0";

                    search_key.setText(numberBuffer);
                    // The digit is appended before the range check. Example: with 50 channels,
                    // "51" gives 50 > 49, so the message appears, the buffer is cleared for the
                    // next number, and no jump is scheduled.
                    if (Integer.parseInt(numberBuffer) - 1 > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        numberBuffer = "";
                    } else {
                        startNumberJump();
                    }
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_1 == event.getKeyCode()) {
                if (!isMenuVisible()) {

                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    numberBuffer += "1";
                    search_key.setText(numberBuffer);
                    if (Integer.parseInt(numberBuffer) - 1 > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        numberBuffer = "";
                    } else {
                        startNumberJump();
                    }
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_2 == event.getKeyCode()) {
                if (!isMenuVisible()) {

                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    numberBuffer += "2";
                    search_key.setText(numberBuffer);
                    if (Integer.parseInt(numberBuffer) - 1 > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        numberBuffer = "";
                    } else {
                        startNumberJump();
                    }
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_3 == event.getKeyCode()) {
                if (!isMenuVisible()) {

                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    numberBuffer += "3";
                    search_key.setText(numberBuffer);
                    if (Integer.parseInt(numberBuffer) - 1 > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        numberBuffer = "";
                    } else {
                        startNumberJump();
                    }
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_4 == event.getKeyCode()) {
                if (!isMenuVisible()) {

                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    numberBuffer += "4";
                    search_key.setText(numberBuffer);
                    if (Integer.parseInt(numberBuffer) - 1 > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        numberBuffer = "";
                    } else {
                        startNumberJump();
                    }
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_5 == event.getKeyCode()) {
                if (!isMenuVisible()) {

                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    numberBuffer += "5";
                    search_key.setText(numberBuffer);
                    if (Integer.parseInt(numberBuffer) - 1 > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        numberBuffer = "";
                    } else {
                        startNumberJump();
                    }
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_6 == event.getKeyCode()) {
                if (!isMenuVisible()) {

                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    numberBuffer += "6";
                    search_key.setText(numberBuffer);
                    if (Integer.parseInt(numberBuffer) - 1 > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        numberBuffer = "";
                    } else {
                        startNumberJump();
                    }
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_7 == event.getKeyCode()) {
                if (!isMenuVisible()) {

                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    numberBuffer += "7";
                    search_key.setText(numberBuffer);
                    if (Integer.parseInt(numberBuffer) - 1 > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        numberBuffer = "";
                    } else {
                        startNumberJump();
                    }
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_8 == event.getKeyCode()) {
                if (!isMenuVisible()) {

                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    numberBuffer += "8";
                    search_key.setText(numberBuffer);
                    if (Integer.parseInt(numberBuffer) - 1 > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        numberBuffer = "";
                    } else {
                        startNumberJump();
                    }
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_9 == event.getKeyCode()) {
                if (!isMenuVisible()) {

                    if (search_key.getVisibility() == View.GONE) {
                        search_key.setVisibility(View.VISIBLE);
                    }
                    numberBuffer += "9";
                    search_key.setText(numberBuffer);
                    if (Integer.parseInt(numberBuffer) - 1 > channelAdapter.getCount() - 1) {
                        search_key.setText("No exist data");
                        numberBuffer = "";
                    } else {
                        startNumberJump();
                    }
                    return true;
                }
            }
        }

        // Key ups and every key not consumed above get the default handling.
        return super.dispatchKeyEvent(event);
    }

    private void initSearchView() {
        // The SearchView's internal text field and icons are found by their appcompat ids and
        // recoloured; setIconified(false) keeps the field expanded, and clearFocus stops it from
        // grabbing focus before showSearch.
        searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white_color));
        searchEditText.setHintTextColor(getResources().getColor(R.color.grey_light));
        ImageView searchClose = searchView.findViewById(R.id.search_close_btn);
        searchClose.setImageResource(R.drawable.ic_close_white_24dp);
        ImageView searchButton = searchView.findViewById(R.id.search_button);
        searchButton.setImageResource(R.drawable.ic_search_white_24dp);
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A non-empty query searches and shows the results; an empty one reloads the open
                // category's channels. Returning false lets SearchView run its default submit
                // handling.
                if (!query.isEmpty()) {
                    channelViewModel.search(query);
                    // Only the search results fill the adapter.
                    removeChannelObservers();
                    channelViewModel.getSearchResults().observe(LiveActivityVlc.this, new Observer<List<Channel>>() {
                        @Override
                        public void onChanged(List<Channel> channels) {
                            channelAdapter.setChannels(channels);
                        }
                    });
                } else {
                    loadChannels(categoryAdapter.getCategory(categoryIndex).getId());
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    private void initChannelSettings() {
        View popupView = getLayoutInflater().inflate(R.layout.channel_settings, null, false);
        // The true argument makes the popup focusable so remote keys reach its buttons; a
        // background drawable is set so touches outside can dismiss it.
        channelSettingsPopup = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        channelSettingsPopup.setOutsideTouchable(true);
        channelSettingsPopup.setTouchable(true);
        channelSettingsPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        favoriteButton = popupView.findViewById(R.id.btn_favorite);
        channelLockButton = popupView.findViewById(R.id.btn_lock);
    }


    private void initCategorySettings() {
        View popupView = getLayoutInflater().inflate(R.layout.category_settings, null, false);
        // Built like the channel popup; its lock, up and down buttons get new listeners in
        // showCategoryMenu each time it opens.
        categorySettingsPopup = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        categorySettingsPopup.setOutsideTouchable(true);
        categorySettingsPopup.setTouchable(true);
        categorySettingsPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        categoryLockButton = popupView.findViewById(R.id.btn_lock);
        categoryUpButton = popupView.findViewById(R.id.button_up);
        categoryDownButton = popupView.findViewById(R.id.button_down);
    }


    @OnClick(R.id.btn_search)
    public void onSearchButtonClick() {
        showSearch();
    }

    @OnItemClick(R.id.rv_channels)
    public void onChannelItemClick(AdapterView<?> unused, int position) {
        channelIndex = position;
        onChannelChanged();
        playChannelAt(position);
    }

    @OnItemClick(R.id.rv_packages)
    public void onPackageItemClick(AdapterView<?> unused, int position) {
        ChannelCategory category = categoryAdapter.getCategory(position);
        if (!category.isLocked()) {
            categoryIndex = position;
            channelIndex = 0;
            loadChannels(category.getId());
            onChannelChanged();
            channelsRV.requestFocus();
            channelsRV.setSelection(0);
        } else {
            if (!hasNoPassword()) {
                promptPackagePassword(category, position);
            } else {
                showCreatePasswordDialog();
            }
        }
    }

    @OnItemLongClick(R.id.rv_channels)
    public boolean onLongChannelItemClick(AdapterView<?> unused, int position) {
        showChannelMenu(channelAdapter.getChannel(position));
        return true;
    }

    @OnItemLongClick(R.id.rv_packages)
    public boolean onLongCategoryItemClick(AdapterView<?> unused, int position) {
        showCategoryMenu(position);
        return true;
    }

    /**
     * Called from GestureListener.onFling; the four swipe handlers have empty bodies, so a fling
     * changes nothing.
     */
    public void onSwipeRight() {

    }

    public void onSwipeLeft() {

    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private boolean isMenuVisible() {
        return menuLayout.getVisibility() == View.VISIBLE;
    }

    private boolean hasNoPassword() {
        // True when the stored password string is empty, which the lock actions treat as no
        // password set.
        return PreferenceStore.getString("user_password").length() == 0;
    }

    private boolean isSearchVisible() {
        return searchView.getVisibility() == View.VISIBLE;
    }

    private void hideChannelDetails() {
        // Run by the 8-second timer set from the right-arrow key.
        channelDetailsLayout.setVisibility(View.GONE);
    }

    /**
     * Runs from numberJumpTask each second. The first four runs only reschedule; the fifth, about
     * four seconds after the last digit, acts. Example: buffer "12" with 20 channels jumps to
     * index 11.
     */
    private void jumpToChannelByNumber() {
        // channelNumberWaitCount > 3 means four one-second reschedules have already passed since startNumberJump
        // reset the count.
        if (channelNumberWaitCount > 3 && !numberBuffer.isEmpty()) {
            int number = Integer.parseInt(numberBuffer);
            int index = number - 1;
            // A buffer of "0" gives index -1, which is no channel.
            if (index >= 0 && index < channelAdapter.getCount()) {
                search_key.setVisibility(View.GONE);
                channelIndex = index;
                onChannelChanged();
                playChannelAt(channelIndex);
            } else {
                numberBuffer = "";
                search_key.setVisibility(View.GONE);
            }
        } else if (!numberBuffer.isEmpty()) {
            // A buffer cleared meanwhile (a channel was played) ends the retries.
            scheduleNumberJump();
        }
    }

    private void onLockCategoryClick(int position, View view) {
        // Position comes from showCategoryMenu's categoryPos, so it follows the category after up
        // and down moves. Locking needs only an existing password; unlocking asks for it first.
        if (hasNoPassword()) {
            showCreatePasswordDialog();
        } else {
            if (categoryAdapter.getCategory(position).isLocked()) {
                promptUnlockCategory(categoryAdapter.getCategory(position));
            } else {
                categoryAdapter.getCategory(position).setLocked(true);
                updateCategory(categoryAdapter.getCategory(position));
                categorySettingsPopup.dismiss();
            }
        }
    }

    private void hideChannelDetailsAfterDelay() {
        // Run by the 8-second timer that showChannelInfo posts.
        channelDetailsLayout.setVisibility(View.GONE);
    }

    private void onFavoriteClick(Channel channel, View view) {
        // Flips the flag on the adapter's object, saves it through updateChannel and closes the
        // popup.
        channel.setFavorite(!channel.isFavorite());
        updateChannel(channel);
        channelSettingsPopup.dismiss();
    }

    private void onLockChannelClick(Channel channel, View view) {
        // Mirrors onLockCategoryClick: locking needs an existing password, unlocking asks for it
        // first.
        if (hasNoPassword()) {
            showCreatePasswordDialog();
        } else {
            if (channel.isLocked()) {
                promptUnlockChannel(channel);
            } else {
                channel.setLocked(true);
                updateChannel(channel);
                channelSettingsPopup.dismiss();
            }
        }
    }

    // Tries the typed channel number now and keeps retrying once per second until enough key-free ticks pass
    private void startNumberJump() {
        channelNumberWaitCount = 0;
        // The retries of the previous digit are removed, so one count runs for the whole number.
        handler.removeCallbacks(numberJumpTask);
        // The immediate run never jumps, because the count is 0; it only posts the first
        // one-second retry, so the jump comes about four seconds after the last digit.
        numberJumpTask = () -> jumpToChannelByNumber();
        numberJumpTask.run();
    }

    /**
     * A locked channel never plays directly: the password dialog plays its stream once the password
     * matches.
     */
    private void playChannelAt(int index) {
        Channel channel = channelAdapter.getChannel(index);
        // Out-of-range positions end here when the adapter returns null.
        if (channel == null) return;

        if (channel.isLocked()) {
            promptChannelPassword(index);
        } else {
            // The details panel, menu and stream change together; clearing numberBuffer afterwards
            // also ends any number-jump retries, since jumpToChannelByNumber stops on an empty
            // buffer.
            showChannelInfo(index);
            hideMenu();

            playStream(channel);

            numberBuffer = "";
            // A channel picked from search results is played, then search closes and the list is
            // reloaded with that channel's category so the adapter no longer holds the results.
            if (isSearchVisible()) {
                hideSearch();
                loadChannels(channel.getCategoryId());
            }
        }
    }


    private void promptChannelPassword(int position) {
        // The position is read again when the button is pressed, so the channel list must not
        // change while the dialog is open. The dialog closes on both outcomes; an empty entry
        // never matches, and a wrong one only shows a toast and plays nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        EditText passwordInput = dialogView.findViewById(R.id.password);
        Button enterPasswordButton = dialogView.findViewById(R.id.enter_password);

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();

        enterPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = passwordInput.getText().toString();
                String savedPassword = PreferenceStore.getString("user_password");
                if (!password.isEmpty() && password.equals(savedPassword)) {
                    LiveActivityVlc.this.playStream(channelAdapter.getChannel(position));
                    LiveActivityVlc.this.showChannelInfo(position);
                    LiveActivityVlc.this.hideMenu();
                    LiveActivityVlc.this.numberBuffer = "";
                } else {
                    LiveActivityVlc.this.showToast("Wrong Password");
                }
                dialog.dismiss();
            }
        });
    }


    /**
     * Empty hook; callers invoke it right after changing channelIndex.
     */
    private void onChannelChanged() {
    }

    private void scheduleNumberJump() {
        // postAtTime uses the uptimeMillis clock, so the retry runs one second from now. Across
        // one number the count goes 1, 2, 3, 4, and the run that sees 4 acts.
        channelNumberWaitCount++;
        long when = SystemClock.uptimeMillis() + 1000;
        handler.postAtTime(numberJumpTask, when);
    }

    /** Stops the all-channels, category and search-results lists from filling the adapter. */
    private void removeChannelObservers() {
        // All three LiveData lists are cleared of this activity's observers, so only the list
        // observed next can replace the adapter's channels.
        channelViewModel.getAllChannels().removeObservers(this);
        channelViewModel.getCategoryChannels().removeObservers(this);
        channelViewModel.getSearchResults().removeObservers(this);
    }

    private void loadChannels(String categoryId) {
        // Only the open category's list fills the adapter.
        removeChannelObservers();
        // The category id "-1" loads every channel; any other id loads only that category's
        // channels.
        if (categoryId.equals("-1")) {
            try {
                channelViewModel.loadAllChannels();
                // Each update refills the adapter, selects the top, points left focus at the
                // category list and focuses the channels.
                channelViewModel.getAllChannels().observe(LiveActivityVlc.this, new Observer<List<Channel>>() {
                    @Override
                    public void onChanged(List<Channel> channels) {
                        channelAdapter.setChannels(channels);
                        channelsRV.setSelectionAfterHeaderView();
                        channelsRV.setNextFocusLeftId(R.id.rv_packages);
                        channelsRV.requestFocus();
                        // Only the first successful list load starts playback, through
                        // playChannel, which is the path that installs the event listener and
                        // attaches the video views.
                        if (LiveActivityVlc.this.firstLoad) {
                            try {
                                playChannel(channelAdapter.getChannel(channelIndex));
                                firstLoad = false;
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            } catch (Exception e) {
            }
        } else {
            channelViewModel.loadCategoryChannels(categoryId);
            channelViewModel.getCategoryChannels().observe(LiveActivityVlc.this, new Observer<List<Channel>>() {
                @Override
                public void onChanged(List<Channel> channels) {
                    channelAdapter.setChannels(channels);
                    channelsRV.setSelectionAfterHeaderView();
                    channelsRV.setNextFocusLeftId(R.id.rv_packages);
                    channelsRV.requestFocus();
                    // As on the all-channels branch, firstLoad stays true if playChannel throws
                    // (an empty list), so a later update can try again.
                    if (LiveActivityVlc.this.firstLoad) {
                        try {
                            playChannel(channelAdapter.getChannel(channelIndex));
                            firstLoad = false;
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }

    private void loadCategories() {
        // Every new category list replaces the adapter contents and reloads the channels at
        // position categoryIndex, so after a reorder this may be a different category than before.
        categoryViewModel.loadCategories();
        categoryViewModel.getCategories().observe(this, new Observer<List<ChannelCategory>>() {
            @Override
            public void onChanged(List<ChannelCategory> categories) {
                categoryAdapter.setCategories(categories);
                loadChannels(categoryAdapter.getCategory(categoryIndex).getId());
            }
        });
    }

    private void playChannel(Channel channel) {

        // Installing the listener replaces any earlier one. Errors stop the player, hide the
        // spinner and show a toast; Playing and other events do nothing.
        mediaPlayer.setEventListener(new MediaPlayer.EventListener() {
            @Override
            public void onEvent(MediaPlayer.Event event) {
                switch (event.type) {
                    case MediaPlayer.Event.Playing:
                        break;
                    case MediaPlayer.Event.EncounteredError:
                        mediaPlayer.stop();
                        hideLoading();
                        Toast.makeText(LiveActivityVlc.this, "Play error！", Toast.LENGTH_LONG).show();
                        break;
                    case MediaPlayer.Event.Buffering:
                        // Playback pauses while buffering is below 100 percent: an event at 40
                        // pauses and shows the spinner, and one at 100 hides it and plays again.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        }
                        float percent = event.getBuffering();
                        if (percent >= 100) {
                            hideLoading();
                            mediaPlayer.play();
                        } else {
                            showLoading();
                        }
                        break;
                    default:
                        break;
                }
            }
        });


        playStream(channel);

        // The video views are attached on this path and in onResume. playChannelAt only swaps the
        // Media on a player whose views are already attached.
        attachVideoViews();
    }

    private void playStream(Channel channel) {
        // The URL is built from the "live" section and the stream id plus ".ts": stream id 123
        // gives the segment "123.ts".
        String streamUrl = StreamUrls.buildStreamUrl(
                "live",
                channel.getStreamId().toString() + ".ts"
        );

        // A new Media is made each time and replaces currentMedia; the player starts the new
        // stream at once.
        currentMedia = new Media(libVlc, Uri.parse(streamUrl));
        mediaPlayer.setMedia(currentMedia);
        mediaPlayer.play();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void attachVideoViews() {
        mediaPlayer.attachViews(mVideoLayout, displayManager, true, false);
        mRootView.setKeepScreenOn(true);
        setVideoScale(MediaPlayer.ScaleType.SURFACE_FILL);

    }

    private void setVideoScale(MediaPlayer.ScaleType scaleType) {
        mediaPlayer.setVideoScale(scaleType);
    }

    private void showLoading() {
        // Visibility changes only when needed, so repeated buffering events do not redo the
        // layout.
        if (loadingProgress.getVisibility() == View.GONE) {
            loadingProgress.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if (loadingProgress.getVisibility() == View.VISIBLE) {
            loadingProgress.setVisibility(View.GONE);
        }
    }

    private void showCategoryMenu(int position) {
        // A one-element array lets the listeners update the position as the category moves:
        // position 3 and up calls moveUp(3), becomes 2, saves the order and selects row 2. Up at 0
        // and down at the last row do nothing.
        int[] categoryPos = {position};
        categorySettingsPopup.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
        categoryUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryPos[0] > 0) {
                    categoryAdapter.moveUp(categoryPos[0]);
                    categoryPos[0]--;
                    saveCategoryOrder();
                    packagesRV.setSelection(categoryPos[0]);
                }
            }
        });
        categoryDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (categoryPos[0] < categoryAdapter.getCount() - 1) {
                    categoryAdapter.moveDown(categoryPos[0]);
                    categoryPos[0]++;
                    saveCategoryOrder();
                    packagesRV.setSelection(categoryPos[0]);
                }
            }
        });
        // The lock label reflects the category's state when the popup opens.
        categoryLockButton.setText(categoryAdapter.getCategory(position).isLocked() ? getResources().getString(R.string.remove_lock) : getResources().getString(R.string.add_lock));
        categoryLockButton.setOnClickListener(view -> onLockCategoryClick(categoryPos[0], view));
    }

    private void showChannelInfo(int position) {
        // Hides the panel and cancels the old timer first, so a quick channel change restarts the
        // 8 seconds instead of being cut short.
        channelDetailsLayout.setVisibility(View.GONE);
        handler.removeCallbacks(pendingTask);
        // Positions are shown 1-based and zero-padded to three digits: position 4 shows "005",
        // position 999 shows "1000".
        mChannelNumber.setText(String.format(Locale.ENGLISH, "%03d", position + 1));
        mChannelName.setText(channelAdapter.getChannel(position).getName());
        // The group shown is the open category's name, taken from categoryIndex rather than from
        // the channel.
        mChannelGroup.setText(categoryAdapter.getCategory(categoryIndex).getName());

        String url = channelAdapter.getChannel(position).getImage();
        // The placeholder and error image are the same, so a missing or failing logo shows
        // no_image.
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().dontAnimate().placeholder(R.drawable.no_image).error(R.drawable.no_image).dontAnimate();
        Glide.with(getApplicationContext()).load(url).apply(requestOptions).into(mChannelImage);

        channelDetailsLayout.setVisibility(View.VISIBLE);
        // EPG data is requested with the channel's stream id and fills the fields later.
        loadEpg(channelAdapter.getChannel(position).getStreamId().toString());
        pendingTask = () -> hideChannelDetailsAfterDelay();
        handler.postDelayed(pendingTask, 8000);
    }

    private void promptPackagePassword(ChannelCategory category, int position) {
        // On a match it opens the category the same way an unlocked click does; the category
        // itself stays locked.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        EditText passwordInput = dialogView.findViewById(R.id.password);
        Button enterPasswordButton = dialogView.findViewById(R.id.enter_password);

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();

        enterPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = passwordInput.getText().toString();
                String savedPassword = PreferenceStore.getString("user_password");
                if (!password.isEmpty() && password.equals(savedPassword)) {
                    LiveActivityVlc.this.categoryIndex = position;
                    LiveActivityVlc.this.channelIndex = 0;
                    LiveActivityVlc.this.loadChannels(category.getId());
                    LiveActivityVlc.this.onChannelChanged();
                    LiveActivityVlc.this.channelsRV.requestFocus();
                    LiveActivityVlc.this.channelsRV.setSelection(0);
                } else {
                    LiveActivityVlc.this.showToast("Wrong Password");
                }
                dialog.dismiss();
            }
        });
    }

    private void promptUnlockCategory(ChannelCategory category) {
        // On a match it clears the lock, saves it and closes the category popup; any outcome
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        EditText passwordInput = dialogView.findViewById(R.id.password);
        Button enterPasswordButton = dialogView.findViewById(R.id.enter_password);

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();

        enterPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = passwordInput.getText().toString();
                String savedPassword = PreferenceStore.getString("user_password");
                if (!password.isEmpty() && password.equals(savedPassword)) {
                    category.setLocked(false);
                    LiveActivityVlc.this.updateCategory(category);
                    LiveActivityVlc.this.categorySettingsPopup.dismiss();
                } else {
                    LiveActivityVlc.this.showToast("Wrong Password");
                }
                dialog.dismiss();
            }
        });
    }

    private void promptUnlockChannel(Channel channel) {
        // On a match it clears the channel's lock, saves it and closes the channel popup; any
        // outcome closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        EditText passwordInput = dialogView.findViewById(R.id.password);
        Button enterPasswordButton = dialogView.findViewById(R.id.enter_password);

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();

        enterPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = passwordInput.getText().toString();
                String savedPassword = PreferenceStore.getString("user_password");
                if (!password.isEmpty() && password.equals(savedPassword)) {
                    channel.setLocked(false);
                    LiveActivityVlc.this.updateChannel(channel);
                    LiveActivityVlc.this.channelSettingsPopup.dismiss();
                } else {
                    LiveActivityVlc.this.showToast("Wrong Password");
                }
                dialog.dismiss();
            }
        });
    }

    private void showChannelMenu(Channel channel) {
        // Labels are set on each open, and the new listeners capture this channel, replacing those
        // of the previous one.
        channelSettingsPopup.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
        favoriteButton.setText(channel.isFavorite() ? getResources().getString(R.string.remove_fav) : getResources().getString(R.string.add_fav));
        channelLockButton.setText(channel.isLocked() ? getResources().getString(R.string.remove_lock) : getResources().getString(R.string.add_lock));
        favoriteButton.setOnClickListener(view -> onFavoriteClick(channel, view));
        channelLockButton.setOnClickListener(view -> onLockChannelClick(channel, view));
    }

    private void saveCategoryOrder() {
        // Each category's adapter position becomes its sort order, so after a move the list A, B,
        // C is saved as 0, 1, 2; the nested loop then copies each sort order and lock back by id
        // before the view model is updated.
        List<ChannelPreference> preferenceList = new ArrayList<>();
        List<ChannelCategory> categories = categoryAdapter.getCategories();
        for (int i = 0; i < categories.size(); i++) {
            preferenceList.add(new ChannelPreference(categories.get(i).getId(), i, true, categories.get(i).isLocked(), 2));
        }
        lockViewModel.savePreferences(preferenceList);
        for (ChannelPreference preference : preferenceList) {
            for (ChannelCategory category : categories) {
                if (preference.getItemId().equals(category.getId())) {
                    category.setSortOrder(preference.getSortOrder());
                    category.setLocked(preference.isLocked());
                }
            }
        }
        categoryViewModel.updateCategories(categories);
    }

    private void updateChannel(Channel channel) {
        // Updates the channel in the view model, saves a preference keyed by stream id with its
        // position, favorite and lock flags, and redraws the list.
        channelViewModel.updateChannel(channel);
        ChannelPreference preference = new ChannelPreference(channel.getStreamId().toString(), channel.getPosition(), channel.isFavorite(), channel.isLocked(), 1);
        lockViewModel.savePreference(preference);
        channelAdapter.notifyDataSetChanged();
    }

    private void updateCategory(ChannelCategory category) {
        // Saved like a channel preference but keyed by category id and with sort order; the
        // favorite flag is always true for categories.
        categoryViewModel.updateCategory(category);
        ChannelPreference preference = new ChannelPreference(category.getId(), category.getSortOrder(), true, category.isLocked(), 2);
        lockViewModel.savePreference(preference);
        categoryAdapter.notifyDataSetChanged();
    }


    private void loadEpg(String epgChannelId) {
        // The fields are cleared first, so a channel with no EPG data, an empty body or a failed
        // request shows blank instead of the previous channel's programme.
        epgStart.setText("");
        epgEnd.setText("");
        epgTitle.setText("");
        epgDescription.setText("");
        String epgQuery = StreamUrls.buildEpgQuery(epgChannelId);
        Call<EpgResponse> call = epgApi.getEpg(epgQuery);
        // Retrofit's enqueue runs the request in the background and delivers the callbacks on the
        // main thread, so they may set views directly.
        call.enqueue(new Callback<EpgResponse>() {
            @Override
            public void onResponse(Call<EpgResponse> call, Response<EpgResponse> response) {
                if (response.body() != null && response.body().getEpgList().size() > 0) {
                    // Only the first entry is shown: start and end formatted as HH:mm, title and
                    // description Base64-decoded into Strings with the platform's default charset.
                    epgStart.setText(SplashScreen.formatTimestamp((response.body().getEpgList().get(0).getStart()), "HH:mm"));
                    epgEnd.setText(SplashScreen.formatTimestamp((response.body().getEpgList().get(0).getEnd()), "HH:mm"));
                    byte[] titleBytes = Base64.decode(response.body().getEpgList().get(0).getTitle(), Base64.DEFAULT);
                    epgTitle.setText(new String(titleBytes));
                    byte[] descriptionBytes = Base64.decode(response.body().getEpgList().get(0).getDescription(), Base64.DEFAULT);
                    epgDescription.setText(new String(descriptionBytes));
                }
            }

            @Override
            public void onFailure(Call<EpgResponse> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onResume attaches the views again and plays the stream.
        mediaPlayer.stop();
        mediaPlayer.getVLCVout().detachViews();
    }

    private void hideMenu() {
        // The menu and tools layouts are always shown and hidden together.
        menuLayout.setVisibility(View.GONE);
        toolsLayout.setVisibility(View.GONE);
    }

    private void showMenu() {
        // Focus goes to the channel list at the playing channel so the remote starts from it.
        menuLayout.setVisibility(View.VISIBLE);
        toolsLayout.setVisibility(View.VISIBLE);
        channelsRV.requestFocus();
        channelsRV.setSelection(channelIndex);
        channelsRV.smoothScrollToPosition(channelIndex);
    }

    private void hideSearch() {
        // Clearing the text and focus and showing the categories again restores the menu as it was
        // before search.
        searchView.setVisibility(View.GONE);
        searchEditText.setText("");
        searchView.clearFocus();
        packagesRV.setVisibility(View.VISIBLE);
    }

    private void showSearch() {
        // The category list is hidden while search is open and comes back in hideSearch.
        searchView.setVisibility(View.VISIBLE);
        searchView.requestFocus();
        packagesRV.setVisibility(View.GONE);
    }


    public void showCreatePasswordDialog() {
        // Validation runs in order: both fields non-empty, both at least 5 characters, then equal.
        // "1234" twice shows the length message, "12345" and "12346" the mismatch message, and in
        // both cases the dialog stays open; only a match saves and dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_new_password, null);
        TextView titleText = dialogView.findViewById(R.id.dialog_title);
        titleText.setText(getResources().getString(R.string.create_pass));
        EditText passwordInput = dialogView.findViewById(R.id.password);
        EditText confirmPasswordInput = dialogView.findViewById(R.id.confirm_password);
        Button savePassword = dialogView.findViewById(R.id.save_password);

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
        passwordInput.requestFocus();

        savePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = passwordInput.getText().toString();
                String confirmPassword = confirmPasswordInput.getText().toString();
                if (!password.isEmpty() && !confirmPassword.isEmpty()) {
                    if (password.length() >= 5 && confirmPassword.length() >= 5) {
                        if (!password.equals(confirmPassword)) {
                            LiveActivityVlc.this.showToast(LiveActivityVlc.this.getString(R.string.pass_must_be_same));
                            return;
                        }
                        LiveActivityVlc.this.showToast(LiveActivityVlc.this.getString(R.string.password_saved));
                        // Saved under the key every password prompt and hasNoPassword read.
                        PreferenceStore.putString("user_password", password);
                        dialog.dismiss();
                        return;
                    }
                    LiveActivityVlc.this.showToast(LiveActivityVlc.this.getString(R.string.pass_only_5_digits));
                    return;
                }
                LiveActivityVlc.this.showToast(LiveActivityVlc.this.getString(R.string.pass_not_empty));
            }
        });
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing stream is paused and detached; a stream paused by buffering keeps its
        // views attached.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            videoOutput.detachViews();
        }
    }

    @Override
    protected void onResume() {
        // Before the first channel plays, currentMedia is null, so attaching waits for playChannel
        // on the first list load.
        super.onResume();
        // Views detached by onPause or onStop are attached again, and the stream plays on.
        if (currentMedia != null && !videoOutput.areViewsAttached()) {
            attachVideoViews();
            mediaPlayer.play();
        }
    }

    @Override
    public void onBackPressed() {
        if (isSearchVisible()) {
            hideSearch();
        } else if (isMenuVisible()) {
            hideMenu();
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A number still being typed is not played once the screen is gone.
        handler.removeCallbacksAndMessages(null);
        // The player is released before the LibVLC instance it was created from.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            videoOutput.detachViews();
            libVlc.release();
        }
    }

    /**
     * Turns touches into the activity's swipe handlers and toggles the menu on single taps.
     */
    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The larger axis decides the direction, and it must move over 100 pixels faster than
            // 100 pixels per second: dx 150, dy 40, velocityX 300 is a right swipe. Any exception
            // is printed and reported as not handled.
            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                } else if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                    if (diffY > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                    result = true;
                }
            } catch (Exception exception) {
                exception.getMessage();
                exception.printStackTrace();
            }
            return result;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (!isMenuVisible()) {
                showMenu();
            } else {
                hideMenu();
            }
            return true;
        }
    }
}
