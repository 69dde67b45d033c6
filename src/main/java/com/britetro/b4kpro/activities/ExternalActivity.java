/*
 * Shows a live-channel browser with a category list and a channel list, and hands the chosen
 * channel's stream to an external video app rather than playing it here. Categories load first
 * through categoryViewModel; each delivered category list loads the channels of the category at
 * selectedCategoryIndex, or the favorites when its id is "-1", and the first channel list after
 * start launches the channel at selectedChannelIndex. Remote keys change channel, open the list
 * menu, or build a channel number that commitSearch plays after a pause of several one-second
 * ticks on the shared handler. Long presses open popups to favorite, lock or reorder items.
 * Locking needs a stored password, which a dialog creates when none exists, and each change is
 * saved through the view models and lockViewModel.
 */
package com.britetro.b4kpro.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.britetro.b4kpro.R;
import com.britetro.b4kpro.adapter.LiveAdapter;
import com.britetro.b4kpro.adapter.LiveCatAdapter;

import base.BaseActivity;
import livecategories.CategoryViewModel;
import viewmodel.ActivityState;
import dagger.android.AndroidInjection;
import live.LiveChannelViewModel;
import itemsettings.LockSettingsViewModel;
import models.Channel;
import models.ChannelCategory;
import models.ChannelPreference;
import utils.PreferenceStore;
import utils.StreamUrls;

import java.util.ArrayList;
import java.util.List;

public class ExternalActivity extends BaseActivity {

    /**
     * Channels of the open category; a row's position plus one is the number typed with the digit
     * keys.
     */
    @BindView(R.id.rv_channels)
    ListView channelsRV;
    /**
     * Categories; a click opens one and a long click opens the category popup.
     */
    @BindView(R.id.rv_packages)
    ListView packagesRV;
    /**
     * Anchor used to show both settings popups centred on the screen.
     */
    @BindView(R.id.mainroot)
    ConstraintLayout mainRoot;
    /**
     * Taken from the category popup's layout in initCategoryPopup, not bound by ButterKnife;
     * showCategoryMenu replaces their click listeners each time it runs.
     */
    Button categoryLockButton, moveUpButton, moveDownButton;
    /**
     * Shows the digits typed so far, or a message when the number is past the end; set to GONE
     * when a number is played or refused.
     */
    @BindView(R.id.input_key)
    TextView search_key;

    /**
     * Its visibility decides how keys behave: while it is hidden, arrow and digit keys switch
     * channels here instead of moving through the lists.
     */
    @BindView(R.id.menu_layout)
    ConstraintLayout menuLayout;
    /**
     * Passed as the factory for all three view models in onCreate.
     */
    ActivityState viewModelFactory;
    private LiveChannelViewModel channelViewModel;
    private CategoryViewModel categoryViewModel;
    private LockSettingsViewModel lockViewModel;
    private LiveAdapter channelAdapter;
    private LiveCatAdapter categoryAdapter;
    /**
     * Read from the "live_player" preference with default 2; in launchExternalPlayer the value 2
     * selects playInMxPlayer and any other value selects playInVlc.
     */
    private int playerType;

    /**
     * Created with the activity, so its posts run on the thread that built it; it carries only the
     * one-second search ticks and is cleared in onDestroy.
     */
    private Handler handler = new Handler();
    /**
     * Digits of the channel number being typed. Empty means no number is pending, which also stops
     * the tick loop in commitSearch.
     */
    private String searchDigits = "";
    /**
     * This button and channelLockButton come from the channel popup's layout; showChannelMenu sets
     * their listeners for the channel that was long-pressed.
     */
    Button favoriteButton;
    Button channelLockButton;
    private PopupWindow channelSettingsPopup;
    private PopupWindow categorySettingsPopup;
    /**
     * Ticks since the last digit: scheduleSearch sets it to 0 and scheduleDigitTimeout adds one
     * per post.
     */
    private int channelNumberWaitCount;
    /**
     * Adapter positions. The up and down keys step from selectedChannelIndex and the first load
     * plays it; selectedCategoryIndex chooses which category's channels load after the category
     * list arrives.
     */
    private int selectedChannelIndex = 0, selectedCategoryIndex = 0;
    /**
     * True until the first channel list is delivered; that delivery launches the channel at
     * selectedChannelIndex once and clears it, so later reloads only refresh the list.
     */
    private boolean initialLoad = true;
    /**
     * The runnable most recently started or posted, kept so the next digit can remove it from the
     * handler first.
     */
    private Runnable searchRunnable;

    /**
     * True when the stored "user_password" is the empty string; every lock and locked-item path
     * checks this first and offers showCreatePasswordDialog instead.
     */
    private boolean hasNoPassword() {
        return PreferenceStore.getString("user_password").length() == 0;
    }

    // Runs once per second; the typed number is committed after a few ticks.
    private void commitSearch() {
        // Trace: after a digit, scheduleSearch runs this with the count at 0, so 0, 1, 2 and 3
        // each post another tick, raising the count to 4; the run about four seconds after the
        // last digit finds 4 > 3 and commits.
        int maxWaitCount = 3;
        // An empty buffer means the number was already used or cleared. The timer then stops.
        if (searchDigits.isEmpty())
            return;
        if (channelNumberWaitCount <= maxWaitCount) {
            scheduleDigitTimeout();
        } else {
            // The number is one-based and positions are zero-based: "12" becomes position 11, the
            // twelfth row. Leading zeros vanish in parsing, so "05" is position 4.
            int position = Integer.parseInt(searchDigits) - 1;
            // The digit keys already refuse numbers past the end of the list. This check repeats
            // that rule in case the list changed while the timer ran, and refuses "0".
            if (position >= 0 && position < channelAdapter.getCount()) {
                search_key.setVisibility(View.GONE);
                // Recording the index first makes later up and down keys step from the channel
                // chosen by number. playChannel clears searchDigits only when the channel opens
                // without a password; for a locked channel the digits are cleared after the right
                // password is entered.
                selectedChannelIndex = position;
                playChannel(position);
            } else {
                // A refused number is dropped so the next digit starts a new one.
                searchDigits = "";
                search_key.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the category's current position, which follows any moves made while the popup is
     * open. Locking needs only that a password exists, while removing a lock asks for it through
     * promptCategoryUnlock.
     */
    private void onCategoryLockClick(int position, View view) {
        if (hasNoPassword()) {
            showCreatePasswordDialog();
        } else if (categoryAdapter.getCategory(position).isLocked()) {
            promptCategoryUnlock(categoryAdapter.getCategory(position));
        } else {
            categoryAdapter.getCategory(position).setLocked(true);
            saveCategoryState(categoryAdapter.getCategory(position));
            categorySettingsPopup.dismiss();
        }
    }

    /**
     * Flips the flag on the channel object from the adapter, saves it through saveChannelState and
     * closes the popup; no password is needed for favorites.
     */
    private void toggleFavorite(Channel channel, View view) {
        channel.setFavorite(!channel.isFavorite());
        saveChannelState(channel);
        channelSettingsPopup.dismiss();
    }

    /**
     * Same rule as categories: adding a lock only needs a stored password, removing one goes
     * through promptChannelUnlock, which asks for it.
     */
    private void toggleChannelLock(Channel channel, View view) {
        if (hasNoPassword()) {
            showCreatePasswordDialog();
        } else if (channel.isLocked()) {
            promptChannelUnlock(channel);
        } else {
            channel.setLocked(true);
            saveChannelState(channel);
            channelSettingsPopup.dismiss();
        }
    }

    /**
     * Called for each accepted digit; resetting the count to 0 restarts the countdown, so a number
     * commits only after a pause following its last digit.
     */
    private void scheduleSearch() {
        channelNumberWaitCount = 0;
        // A new runnable is made for each digit and run at once, once the previous digit's is
        // removed. That first run counts as tick 0 of the countdown in commitSearch.
        handler.removeCallbacks(searchRunnable);
        searchRunnable = () -> commitSearch();
        searchRunnable.run();
    }

    /**
     * Sends a view intent with the HLS MIME type restricted to that one package;
     * launchExternalPlayer calls this only after isPackageInstalled confirms the package.
     */
    private void playInMxPlayer(Uri streamUrl) {
        Intent mxPlayer = new Intent(Intent.ACTION_VIEW);
        mxPlayer.setDataAndType(streamUrl, "application/x-mpegURL");
        mxPlayer.setPackage("com.mxtech.videoplayer.ad");
        startActivity(mxPlayer);
    }

    /**
     * Returns silently when the adapter has no channel at that position. A locked channel asks for
     * the password instead of playing. Any exception from the launch is caught here and ignored,
     * so the screen stays as it was.
     */
    private void playChannel(int position) {
        Channel channel = channelAdapter.getChannel(position);
        if (channel == null)
            return;
        try {
            if (!channel.isLocked()) {
                launchExternalPlayer(channel);
                searchDigits = "";
            } else {
                promptChannelPassword(channel, position);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The explicit component sends the intent straight to that activity.
     * setDataAndTypeAndNormalize lowercases the URI scheme and the MIME type before they are set.
     */
    private void playInVlc(Uri url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("org.videolan.vlc");
        intent.setDataAndTypeAndNormalize(url, "video/*");
        intent.setComponent(new ComponentName("org.videolan.vlc", "org.videolan.vlc.gui.video.VideoPlayerActivity"));
        startActivity(intent);
    }

    /**
     * postAtTime uses the uptime clock, which stops during deep sleep, so the one-second tick
     * waits while the device sleeps. The same searchRunnable is posted each time, which lets
     * scheduleSearch remove it with a single call.
     */
    private void scheduleDigitTimeout() {
        channelNumberWaitCount++;
        long when = SystemClock.uptimeMillis() + 1000L;
        handler.postAtTime(searchRunnable, when);

    }

    /**
     * Callers set the selected indices; this method only swaps the data source and refreshes the
     * list.
     */
    private void loadChannels(String categoryId) {
        // "-1" stands for the favorites list
        boolean favorites = categoryId.equals("-1");
        // Only the open category's list fills the adapter.
        channelViewModel.getFavoriteChannels().removeObservers(this);
        channelViewModel.getCategoryChannels().removeObservers(this);
        try {
            if (favorites) {
                // The load is started before observing. LiveData sends the latest value to an
                // observer once it becomes active, so the list fills even if the load has already
                // finished.
                channelViewModel.loadFavoriteChannels();
                channelViewModel.getFavoriteChannels().observe(this, new Observer<List<Channel>>() {
                    @Override
                    public void onChanged(List<Channel> channels) {
                        channelAdapter.setChannels(channels);
                        // Each delivery, including a refresh after a favorite or lock change, puts
                        // the selection back on the first row and moves focus to the channel list.
                        channelsRV.setSelectionAfterHeaderView();
                        // Pressing left from the channel list moves focus to the category list.
                        channelsRV.setNextFocusLeftId(R.id.rv_packages);
                        channelsRV.requestFocus();
                        if (initialLoad) {
                            playChannel(selectedChannelIndex);
                            initialLoad = false;
                        }
                    }
                });
            } else {
                channelViewModel.loadCategoryChannels(categoryId);
                // Same handling as the favorites branch, but for the channels of one category id.
                channelViewModel.getCategoryChannels().observe(this, new Observer<List<Channel>>() {
                    @Override
                    public void onChanged(List<Channel> channels) {
                        channelAdapter.setChannels(channels);
                        channelsRV.setSelectionAfterHeaderView();
                        channelsRV.setNextFocusLeftId(R.id.rv_packages);
                        channelsRV.requestFocus();
                        if (initialLoad) {
                            playChannel(selectedChannelIndex);
                            initialLoad = false;
                        }
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Each delivery of the category list, including later updates, refills the adapter and reloads
     * the channels of the category at selectedCategoryIndex, which is 0 at start.
     */
    private void loadCategories() {
        categoryViewModel.loadCategories();
        categoryViewModel.getCategories().observe(this, new Observer<List<ChannelCategory>>() {
            @Override
            public void onChanged(List<ChannelCategory> categories) {
                categoryAdapter.setCategories(categories);
                loadChannels(categoryAdapter.getCategory(selectedCategoryIndex).getId());
            }
        });
    }

    /**
     * The popup and its buttons are reused; this method replaces all three listeners each time, so
     * earlier positions are not kept.
     */
    private void showCategoryMenu(int position) {
        categorySettingsPopup.showAtLocation(mainRoot, Gravity.CENTER, 0, 0);
        // This is a one-element array so the click lambdas can change it. It follows the category
        // while the user moves it up or down repeatedly, and the lock acts on it.
        int[] currentPosition = {position};
        moveUpButton.setOnClickListener(v -> {
            // Moving the top category up does nothing. Each move is saved at once and the list
            // highlight follows the moved row.
            if (currentPosition[0] > 0) {
                categoryAdapter.moveUp(currentPosition[0]);
                currentPosition[0]--;
                saveCategoryOrder();
                packagesRV.setSelection(currentPosition[0]);
            }
        });
        moveDownButton.setOnClickListener(v -> {
            // The bottom bound works the same way: with 5 categories, position 4 cannot move down.
            if (currentPosition[0] < categoryAdapter.getCount() - 1) {
                categoryAdapter.moveDown(currentPosition[0]);
                currentPosition[0]++;
                saveCategoryOrder();
                packagesRV.setSelection(currentPosition[0]);
            }
        });
        // The label reflects the lock state when the popup opens; it is not updated after locking
        // or unlocking.
        categoryLockButton.setText(categoryAdapter.getCategory(position).isLocked() ? getResources().getString(R.string.remove_lock) : getResources().getString(R.string.add_lock));
        categoryLockButton.setOnClickListener(view -> onCategoryLockClick(currentPosition[0], view));
    }

    /**
     * The long-pressed channel is captured by both listeners, so a later change in the list does
     * not move the action to another channel.
     */
    private void showChannelMenu(Channel channel) {
        channelSettingsPopup.showAtLocation(mainRoot, Gravity.CENTER, 0, 0);
        favoriteButton.setText(channel.isFavorite() ? getResources().getString(R.string.remove_fav) : getResources().getString(R.string.add_fav));
        channelLockButton.setText(channel.isLocked() ? getResources().getString(R.string.remove_lock) : getResources().getString(R.string.add_lock));
        favoriteButton.setOnClickListener(view -> toggleFavorite(channel, view));
        channelLockButton.setOnClickListener(view -> toggleChannelLock(channel, view));
    }

    /**
     * The password fields turn off the keyboard on focus, so this shows it only when the user
     * clicks a field. It does nothing if the service lookup returns null.
     */
    private void showSoftKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
            inputMethodManager.showSoftInput(view, 0);
    }

    private boolean isMenuVisible() {
        return menuLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Brings the channel list back to the channel last played or chosen, both selecting it and
     * scrolling it into view.
     */
    private void showMenu() {
        menuLayout.setVisibility(View.VISIBLE);
        channelsRV.requestFocus();
        channelsRV.setSelection(selectedChannelIndex);
        channelsRV.smoothScrollToPosition(selectedChannelIndex);
    }

    /**
     * Updates the category in its view model, stores a preference with sort order and lock state,
     * and redraws the list. The favorite flag is always true for categories, and the last argument
     * is 2 for categories and 1 for channels in this file.
     */
    private void saveCategoryState(ChannelCategory category) {
        categoryViewModel.updateCategory(category);

        ChannelPreference preference = new ChannelPreference(
                category.getId(),
                category.getSortOrder(),
                true,
                category.isLocked(),
                2
        );
        lockViewModel.savePreference(preference);
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Channels are keyed by stream id as a string, keep their own position as the sort order, and
     * store both the favorite and lock flags.
     */
    private void saveChannelState(Channel channel) {
        channelViewModel.updateChannel(channel);
        ChannelPreference preference = new ChannelPreference(
                channel.getStreamId().toString(),
                channel.getPosition(),
                channel.isFavorite(),
                channel.isLocked(),
                1
        );
        lockViewModel.savePreference(preference);
        channelAdapter.notifyDataSetChanged();
    }

    /**
     * Writes the whole category order after each single move. The sort order is the list index, so
     * after moving the category at index 3 up, the two rows involved get sort orders 2 and 3.
     */
    private void saveCategoryOrder() {
        List<ChannelPreference> preferences = new ArrayList<>();
        List<ChannelCategory> categories = categoryAdapter.getCategories();
        for (int i = 0; i < categories.size(); i++) {
            preferences.add(new ChannelPreference(
                    categories.get(i).getId(),
                    i,
                    true,
                    categories.get(i).isLocked(),
                    2
            ));
        }
        // After saving, the same values are copied back onto the category objects by id. If two
        // categories share an id, both end up with the values of the later one, because later
        // preferences overwrite earlier ones.
        lockViewModel.savePreferences(preferences);
        for (ChannelPreference preference : preferences) {
            for (ChannelCategory category : categories) {
                if (preference.getItemId().equals(category.getId())) {
                    category.setSortOrder(preference.getSortOrder());
                    category.setLocked(preference.isLocked());
                }
            }
        }
        categoryViewModel.updateCategories(categories);
    }

    /**
     * Names the missing player in the message and offers to open its store page; title is the app
     * name and packageName goes into the store link.
     */
    private void showInstallDialog(String title, String packageName) {
        String message = getString(R.string.download_msg, title);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_message, null);

        Button yesBtn = dialogView.findViewById(R.id.yes_button);
        Button cancelBtn = dialogView.findViewById(R.id.cancel_button);
        TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        TextView dialogText = dialogView.findViewById(R.id.dialog_text);

        yesBtn.setText(getResources().getString(R.string.download));
        cancelBtn.setText(getResources().getString(R.string.cancel));
        dialogText.setText(message);
        dialogTitle.setText(getResources().getString(R.string.important));

        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tries the store app's market scheme first; when no app handles it,
                // ActivityNotFoundException switches to the web page for the same package.
                try {
                    startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=".concat(packageName))));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                                    .concat(packageName))));
                }
            }
        });
        // Only Cancel closes the dialog.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Allows one try per prompt: the dialog closes after Enter whether or not the password
     * matched. position is passed in but not read.
     */
    private void promptChannelPassword(final Channel channel, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        EditText passwordEditText = dialogView.findViewById(R.id.password);
        passwordEditText.setShowSoftInputOnFocus(false);
        passwordEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSoftKeyboard(view);
            }
        });
        Button enterBtn = dialogView.findViewById(R.id.enter_password);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        // The transparent window background lets the layout's own shape show. The always-hidden
        // soft-input mode keeps the keyboard closed when the dialog opens, so it appears only
        // after a click on the field.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();

        enterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String enteredPassword = passwordEditText.getText().toString();
                String userPassword = PreferenceStore.getString("user_password");
                // An empty entry is always refused, even though an empty stored password would
                // otherwise match it.
                if (!enteredPassword.isEmpty() && enteredPassword.equals(userPassword)) {
                    launchExternalPlayer(channel);
                    searchDigits = "";
                } else {
                    showToast("Wrong Password");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * A correct password opens the category as an unlocked click would, but leaves its lock flag
     * set, so the next visit asks again.
     */
    private void promptCategoryPassword(ChannelCategory category, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        EditText passwordEditText = dialogView.findViewById(R.id.password);
        passwordEditText.setShowSoftInputOnFocus(false);
        passwordEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSoftKeyboard(view);
            }
        });
        Button enterBtn = dialogView.findViewById(R.id.enter_password);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();

        enterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String enteredPassword = passwordEditText.getText().toString();
                String userPassword = PreferenceStore.getString("user_password");
                if (!enteredPassword.isEmpty() && enteredPassword.equals(userPassword)) {
                    // The same steps as an unlocked click in onPackageItemClick: record the
                    // category, start at its first channel, and move focus to the list.
                    selectedCategoryIndex = position;
                    selectedChannelIndex = 0;
                    loadChannels(category.getId());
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
     * Removing a lock asks for the current password; on success the category is saved unlocked and
     * both the password dialog and the category popup close.
     */
    private void promptCategoryUnlock(ChannelCategory category) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        EditText passwordEditText = dialogView.findViewById(R.id.password);
        passwordEditText.setShowSoftInputOnFocus(false);
        passwordEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSoftKeyboard(view);
            }
        });
        Button enterBtn = dialogView.findViewById(R.id.enter_password);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        enterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String enteredPassword = passwordEditText.getText().toString();
                String userPassword = PreferenceStore.getString("user_password");
                if (!enteredPassword.isEmpty() && enteredPassword.equals(userPassword)) {
                    category.setLocked(false);
                    saveCategoryState(category);
                    categorySettingsPopup.dismiss();
                } else {
                    showToast("Wrong Password");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Channel counterpart of promptCategoryUnlock: a correct password clears the lock, saves it
     * and closes the channel popup as well.
     */
    private void promptChannelUnlock(Channel channel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        EditText passwordEditText = dialogView.findViewById(R.id.password);
        passwordEditText.setShowSoftInputOnFocus(false);
        passwordEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSoftKeyboard(view);
            }
        });
        Button enterBtn = dialogView.findViewById(R.id.enter_password);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
        enterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String enteredPassword = passwordEditText.getText().toString();
                String userPassword = PreferenceStore.getString("user_password");
                if (!enteredPassword.isEmpty() && enteredPassword.equals(userPassword)) {
                    channel.setLocked(false);
                    saveChannelState(channel);
                    channelSettingsPopup.dismiss();
                } else {
                    showToast("Wrong Password");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Built once in onCreate and reused by every long press on a category. The last constructor
     * argument makes the popup focusable, so D-pad keys reach its buttons while it is shown, and
     * an outside touch dismisses it.
     */
    private void initCategoryPopup() {
        View popupView = getLayoutInflater().inflate(R.layout.category_settings, null, false);
        categorySettingsPopup = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        categorySettingsPopup.setOutsideTouchable(true);
        categorySettingsPopup.setTouchable(true);
        categorySettingsPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // These lookups must run before showCategoryMenu sets listeners; onCreate runs both popup
        // setups before any long press can arrive.
        categoryLockButton = popupView.findViewById(R.id.btn_lock);
        moveUpButton = popupView.findViewById(R.id.button_up);
        moveDownButton = popupView.findViewById(R.id.button_down);
    }

    /**
     * Built once in onCreate and reused for every long press on a channel, set up the same way as
     * the category popup.
     */
    private void initChannelPopup() {
        View popupView = getLayoutInflater().inflate(R.layout.channel_settings, null, false);
        channelSettingsPopup = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        channelSettingsPopup.setOutsideTouchable(true);
        channelSettingsPopup.setTouchable(true);
        channelSettingsPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        favoriteButton = popupView.findViewById(R.id.btn_favorite);
        channelLockButton = popupView.findViewById(R.id.btn_lock);
    }

    /**
     * Builds the stream address from the "live" path and the stream id plus ".ts"; stream id 123
     * gives the name "123.ts". playerType 2 tries playInMxPlayer and any other value tries
     * playInVlc. If the chosen app is missing, the install dialog shows that app's name and
     * package.
     */
    private void launchExternalPlayer(Channel channel) {
        Uri streamUri = Uri.parse(StreamUrls.buildStreamUrl("live", channel.getStreamId().toString() + ".ts"));
        String packageName = "com.mxtech.videoplayer.ad";
        int appNameResId = R.string.mx_player;
        if (playerType == 2) {
            if (isPackageInstalled(this, "com.mxtech.videoplayer.ad")) {
                playInMxPlayer(streamUri);
                return;
            }
        } else {
            packageName = "org.videolan.vlc";
            appNameResId = R.string.vlc_player;
            if (isPackageInstalled(this, "org.videolan.vlc")) {
                playInVlc(streamUri);
                return;
            }
        }
        String appName = getString(appNameResId);
        showInstallDialog(appName, packageName);
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not found, which becomes
     * false.
     */
    private boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * SwipeGestureListener calls these four methods for a fling in the matching direction.
     */
    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    /**
     * The dialog stays open until a valid password is saved. Checks run in order: either field
     * empty, either shorter than 5 characters, then a mismatch. For example "1234" twice fails the
     * length check, and "12345" with "12346" fails the match. The password is stored under
     * "user_password", the key hasNoPassword and the prompts read.
     */
    public void showCreatePasswordDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_new_password, null);
        TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        dialogTitle.setText(getResources().getString(R.string.create_pass));
        final EditText passwordEditText = dialogView.findViewById(R.id.password);
        final EditText confirmPasswordEditText = dialogView.findViewById(R.id.confirm_password);

        passwordEditText.setShowSoftInputOnFocus(false);
        confirmPasswordEditText.setShowSoftInputOnFocus(false);
        passwordEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSoftKeyboard(view);
            }
        });
        confirmPasswordEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSoftKeyboard(view);
            }
        });
        Button saveBtn = dialogView.findViewById(R.id.save_password);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.show();
        passwordEditText.requestFocus();
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String password = passwordEditText.getText().toString();
                String confirmPassword = confirmPasswordEditText.getText().toString();
                if (password.isEmpty() || confirmPassword.isEmpty()) {
                    showToast(getString(R.string.pass_not_empty));
                } else {
                    if (password.length() < 5 || confirmPassword.length() < 5) {
                        showToast(getString(R.string.pass_only_5_digits));
                    } else if (!password.equals(confirmPassword)) {
                        showToast(getString(R.string.pass_must_be_same));
                    } else {
                        showToast(getString(R.string.password_saved));
                        PreferenceStore.putString("user_password", password);
                        dialog.dismiss();
                    }
                }
            }
        });
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only key-down events are handled here; key-ups and unmatched keys fall through to normal
     * dispatch at the end.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back finishes the activity but does not return, so the event still reaches the
            // normal dispatch below.
            if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
                finish();
            }
            // Enter or centre opens the menu only when it is hidden and consumes the key; when the
            // menu is shown, the key falls through so the focused list gets the click.
            if (KeyEvent.KEYCODE_ENTER == event.getKeyCode() || KeyEvent.KEYCODE_DPAD_CENTER == event.getKeyCode()) {
                if (!isMenuVisible()) {
                    showMenu();
                    return true;
                }
            }
            if (KeyEvent.KEYCODE_DPAD_DOWN == event.getKeyCode() && !isMenuVisible()) {
                // Down goes to the previous position and wraps around: with 10 channels, index 0
                // goes to 9.
                int prevPosition = (selectedChannelIndex == 0) ? channelAdapter.getCount() - 1 : selectedChannelIndex - 1;
                selectedChannelIndex = prevPosition;
                playChannel(prevPosition);
                return true;
            }
            if (KeyEvent.KEYCODE_DPAD_UP == event.getKeyCode() && !isMenuVisible()) {
                int nextPosition;

                // Up goes to the next position and wraps: with 10 channels, index 9 goes to 0.
                if (selectedChannelIndex == channelAdapter.getCount() - 1) {
                    nextPosition = 0;
                } else {
                    nextPosition = selectedChannelIndex + 1;
                }
                selectedChannelIndex = nextPosition;
                playChannel(nextPosition);
                return true;
            }
            // Each digit key adds to the typed number. A number past the end of the list shows a
            // message and starts no timer, and its digits are dropped.
            if (KeyEvent.KEYCODE_0 == event.getKeyCode() && !isMenuVisible()) {
                if (search_key.getVisibility() == View.GONE) {
                    search_key.setVisibility(View.VISIBLE);
                }
                searchDigits = searchDigits.concat("0");
                search_key.setText(searchDigits);
                // Example with 50 channels: "5" then "7" gives "57", position 56 > 49, so the
                // message shows and the digits are dropped. "0" alone gives -1, which passes here
                // and is refused when committed.
                int searchedPosition = Integer.parseInt(searchDigits) - 1;
                if (searchedPosition > channelAdapter.getCount() - 1) {
                    search_key.setText("No exist data");
                    searchDigits = "";
                } else {
                    scheduleSearch();
                }
                return true;
            }
            // Each of the ten digit branches repeats the same steps with its own digit.
            if (KeyEvent.KEYCODE_1 == event.getKeyCode() && !isMenuVisible()) {
                if (search_key.getVisibility() == View.GONE) {
                    search_key.setVisibility(View.VISIBLE);
                }
                searchDigits = searchDigits.concat("1");
                search_key.setText(searchDigits);
                int searchedPosition = Integer.parseInt(searchDigits) - 1;
                if (searchedPosition > channelAdapter.getCount() - 1) {
                    search_key.setText("No exist data");
                    searchDigits = "";
                } else {
                    scheduleSearch();
                }
                return true;
            }
            if (KeyEvent.KEYCODE_2 == event.getKeyCode() && !isMenuVisible()) {
                if (search_key.getVisibility() == View.GONE) {
                    search_key.setVisibility(View.VISIBLE);
                }
                searchDigits = searchDigits.concat("2");
                search_key.setText(searchDigits);
                int searchedPosition = Integer.parseInt(searchDigits) - 1;
                if (searchedPosition > channelAdapter.getCount() - 1) {
                    search_key.setText("No exist data");
                    searchDigits = "";
                } else {
                    scheduleSearch();
                }
                return true;
            }
            if (KeyEvent.KEYCODE_3 == event.getKeyCode() && !isMenuVisible()) {
                if (search_key.getVisibility() == View.GONE) {
                    search_key.setVisibility(View.VISIBLE);
                }
                searchDigits = searchDigits.concat("3");
                search_key.setText(searchDigits);
                int searchedPosition = Integer.parseInt(searchDigits) - 1;
                if (searchedPosition > channelAdapter.getCount() - 1) {
                    search_key.setText("No exist data");
                    searchDigits = "";
                } else {
                    scheduleSearch();
                }
                return true;
            }
            if (KeyEvent.KEYCODE_4 == event.getKeyCode() && !isMenuVisible()) {
                if (search_key.getVisibility() == View.GONE) {
                    search_key.setVisibility(View.VISIBLE);
                }
                searchDigits = searchDigits.concat("4");
                search_key.setText(searchDigits);
                int searchedPosition = Integer.parseInt(searchDigits) - 1;
                if (searchedPosition > channelAdapter.getCount() - 1) {
                    search_key.setText("No exist data");
                    searchDigits = "";
                } else {
                    scheduleSearch();
                }
                return true;
            }
            if (KeyEvent.KEYCODE_5 == event.getKeyCode() && !isMenuVisible()) {
                if (search_key.getVisibility() == View.GONE) {
                    search_key.setVisibility(View.VISIBLE);
                }
                searchDigits = searchDigits.concat("5");
                search_key.setText(searchDigits);
                int searchedPosition = Integer.parseInt(searchDigits) - 1;
                if (searchedPosition > channelAdapter.getCount() - 1) {
                    search_key.setText("No exist data");
                    searchDigits = "";
                } else {
                    scheduleSearch();
                }
                return true;
            }
            if (KeyEvent.KEYCODE_6 == event.getKeyCode() && !isMenuVisible()) {
                if (search_key.getVisibility() == View.GONE) {
                    search_key.setVisibility(View.VISIBLE);
                }
                searchDigits = searchDigits.concat("6");
                search_key.setText(searchDigits);
                int searchedPosition = Integer.parseInt(searchDigits) - 1;
                if (searchedPosition > channelAdapter.getCount() - 1) {
                    search_key.setText("No exist data");
                    searchDigits = "";
                } else {
                    scheduleSearch();
                }
                return true;
            }
            if (KeyEvent.KEYCODE_7 == event.getKeyCode() && !isMenuVisible()) {
                if (search_key.getVisibility() == View.GONE) {
                    search_key.setVisibility(View.VISIBLE);
                }
                searchDigits = searchDigits.concat("7");
                search_key.setText(searchDigits);
                int searchedPosition = Integer.parseInt(searchDigits) - 1;
                if (searchedPosition > channelAdapter.getCount() - 1) {
                    search_key.setText("No exist data");
                    searchDigits = "";
                } else {
                    scheduleSearch();
                }
                return true;
            }
            if (KeyEvent.KEYCODE_8 == event.getKeyCode() && !isMenuVisible()) {
                if (search_key.getVisibility() == View.GONE) {
                    search_key.setVisibility(View.VISIBLE);
                }
                searchDigits = searchDigits.concat("8");
                search_key.setText(searchDigits);
                int searchedPosition = Integer.parseInt(searchDigits) - 1;
                if (searchedPosition > channelAdapter.getCount() - 1) {
                    search_key.setText("No exist data");
                    searchDigits = "";
                } else {
                    scheduleSearch();
                }
                return true;
            }
            if (KeyEvent.KEYCODE_9 == event.getKeyCode() && !isMenuVisible()) {
                if (search_key.getVisibility() == View.GONE) {
                    search_key.setVisibility(View.VISIBLE);
                }
                searchDigits = searchDigits.concat("9");
                search_key.setText(searchDigits);
                int searchedPosition = Integer.parseInt(searchDigits) - 1;
                if (searchedPosition > channelAdapter.getCount() - 1) {
                    search_key.setText("No exist data");
                    searchDigits = "";
                } else {
                    scheduleSearch();
                }
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The parent's teardown runs first; clearing the handler then removes every pending tick.
        super.onDestroy();
        // A number still being typed is not played once the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * A tapped row is played and becomes the index that the up and down keys step from.
     */
    @OnItemClick(R.id.rv_channels)
    public void onChannelItemClick(AdapterView<?> parent, int position) {
        selectedChannelIndex = position;
        playChannel(position);
    }

    /**
     * setContentView must come before ButterKnife.bind so the bound views exist, and injection
     * runs before the view models are built with viewModelFactory. LiveData observers receive data
     * only once the activity is started, so the first play happens after playerType is read at the
     * end of this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external);
        AndroidInjection.inject(this);
        ButterKnife.bind(this);
        channelViewModel =
                ViewModelProviders.of(this, viewModelFactory).get(LiveChannelViewModel.class);
        categoryViewModel =
                ViewModelProviders.of(this, viewModelFactory).get(CategoryViewModel.class);

        lockViewModel =
                ViewModelProviders.of(this, viewModelFactory).get(LockSettingsViewModel.class);

        channelAdapter = new LiveAdapter(this);
        categoryAdapter = new LiveCatAdapter(this);
        channelsRV.setAdapter(channelAdapter);
        packagesRV.setAdapter(categoryAdapter);

        gestureDetector = new GestureDetector(this, new SwipeGestureListener());

        loadCategories();
        initChannelPopup();
        initCategoryPopup();
        playerType = PreferenceStore.preferences.getInt("live_player", 2);
    }

    @OnItemClick(R.id.rv_packages)
    public void onPackageItemClick(AdapterView<?> parent, int position) {
        // An unlocked category opens at its first channel. A locked one asks for the password, or
        // offers to create one when none is stored.
        ChannelCategory category = categoryAdapter.getCategory(position);
        if (!category.isLocked()) {
            selectedCategoryIndex = position;
            selectedChannelIndex = 0;
            loadChannels(category.getId());
            channelsRV.requestFocus();
            channelsRV.setSelection(0);
        } else {
            if (!hasNoPassword()) promptCategoryPassword(category, position);
            else showCreatePasswordDialog();
        }
    }

    /**
     * Returning true consumes the long press, so the normal item click does not also fire.
     */
    @OnItemLongClick(R.id.rv_packages)
    public boolean onLongCategoryItemClick(AdapterView<?> parent, int position) {
        showCategoryMenu(position);
        return true;
    }

    /**
     * Same consumption as the category list; the channel is looked up at press time and handed to
     * showChannelMenu.
     */
    @OnItemLongClick(R.id.rv_channels)
    public boolean onLongChannelItemClick(AdapterView<?> parent, int position) {
        showChannelMenu(channelAdapter.getChannel(position));
        return true;
    }

    /**
     * Gets only touches that no child view consumed; the gesture detector sees them first.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Sorts a fling into one of four swipe directions by its main axis, using pixel distance and
     * pixels-per-second speed thresholds of 100 each. Example: 150 pixels right and 20 down at 300
     * pixels per second calls onSwipeRight. When the two distances are equal, the vertical branch
     * is checked, and a fling that misses either threshold is reported unhandled. Any exception is
     * printed and the fling counts as unhandled.
     */
    private final class SwipeGestureListener
            extends android.view.GestureDetector.SimpleOnGestureListener {

        private static final int SWIPE_DISTANCE_THRESHOLD = 100,
                SWIPE_VELOCITY_THRESHOLD = 100;

        /**
         * Returning true on down lets GestureDetector go on to report the fling that follows.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(
                MotionEvent downEvent,
                MotionEvent moveEvent,
                float velocityX,
                float velocityY) {
            boolean result = false;

            try {
                float diffY = moveEvent.getY() - downEvent.getY();
                float diffX = moveEvent.getX() - downEvent.getX();

                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD
                            && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                } else if (Math.abs(diffY) > SWIPE_DISTANCE_THRESHOLD
                        && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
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

        /**
         * Single taps are reported as handled, so onTouchEvent consumes them.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }

    /**
     * Created in onCreate; onTouchEvent depends on it being set there.
     */
    private GestureDetector gestureDetector;
}
