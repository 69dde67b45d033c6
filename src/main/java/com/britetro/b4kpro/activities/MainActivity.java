/*
 * Runs the home screen. On creation it binds views, gets view models from the injected factory and
 * starts loading the latest movies, the latest series and the on-demand channels, and each result
 * updates the screen through an observer. After a movie list is shown, a one-second delay starts
 * loading the featured movie. That movie's stream id drives an asynchronous server-info request
 * through the API client built in onCreate. Six menu entries in a sliding pane open other
 * activities on click and open or close the pane on focus, and the pane's open and close events
 * show or hide the logo and expiry text. Back and the exit entry both ask for confirmation before
 * finishing.
 */
package com.britetro.b4kpro.activities;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.britetro.b4kpro.R;
import com.britetro.b4kpro.adapter.MovieAdapter;
import com.britetro.b4kpro.adapter.SeriesAdapter;
import com.britetro.b4kpro.remote.RetroConfection;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

import live.LiveChannelViewModel;

import livecategories.CategoryViewModel;

import vod.VodViewModel;

import seriesstreams.SeriesStreamViewModel;

import app.series.SeriesViewModel;

import seriescategories.SeriesCategoryViewModel;

import itemsettings.LockSettingsViewModel;

import viewmodel.ActivityState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import models.MovieItem;
import models.Series;

import v1.ConfigBuilder;

import api.EpgApi;

import response.ServerInfo;

import utils.ConnectionChecker;
import utils.PreferenceStore;
import utils.StreamUrls;

/**
 * Passed as the click listener to both adapters it creates. onItemClick reads from the series
 * adapter and onItemClick2 from the movie adapter, so each callback assumes its click came from
 * the matching list.
 */
public class MainActivity extends AppCompatActivity implements MovieAdapter.OnItemClickListener, SeriesAdapter.OnItemClickListener {

    // Content Views
    @BindView(R.id.rv_latest_movies)
    RecyclerView mLatestMoviesRV;
    @BindView(R.id.rv_latest_series)
    RecyclerView mLatestSeriesRV;


    @BindView(R.id.messages_txt_view)
    TextView messagesTxtView;
    @BindView(R.id.messages_layout)
    LinearLayout messageLinearLayout;
    @BindView(R.id.background_image)
    ImageView mMovieBackground;

    @BindView(R.id.guideline)
    Guideline guideline;
    @BindView(R.id.logo_imageView)
    ImageView logoImageView;
    @BindView(R.id.account_valid)
    TextView accountValid;

    @BindView(R.id.lil_ondemand)
    LinearLayout onDemandLinearLayout;


    CategoryViewModel liveViewModel;

    SeriesStreamViewModel premiumViewModel;

    LiveChannelViewModel onDemandViewModel;
    VodViewModel movieViewModel;

    SeriesViewModel seriesViewModel;

    LockSettingsViewModel lockViewModel;

    /**
     * Filled by AndroidInjection.inject in onCreate; every ViewModelProviders call there needs it
     * to be set first.
     */
    @Inject
    ActivityState viewModelFactory;

    /**
     * Null until the first list arrives, and replaced each time a new list arrives, so click
     * callbacks index into the adapter for the most recent list.
     */
    private MovieAdapter latestMoviesAdapter;
    private SeriesAdapter latestSeriesAdapter;
    /**
     * Created in onCreate before any loading starts, because requestTimeZone uses it once a
     * featured movie arrives.
     */
    private EpgApi api;
    /**
     * Looked up by hand in onCreate rather than through the binding, so it stays null until then.
     */
    SlidingPaneLayout slidingPane;
    SeriesCategoryViewModel seriesCategoryViewModel;

    // Alerts
    private void showExitDialog() {
        // Inflates the shared message dialog layout and relabels its title, text and confirm
        // button for the exit case.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_message, null);
        Button button = view.findViewById(R.id.yes_button);
        Button cancelButton = view.findViewById(R.id.cancel_button);
        TextView titleTxtView = view.findViewById(R.id.dialog_title);
        TextView text = view.findViewById(R.id.dialog_text);
        button.setText(getResources().getString(R.string.close));
        text.setText(getResources().getString(R.string.exit_message));
        titleTxtView.setText(getResources().getString(R.string.close_app_title));
        alert.setView(view);
        final AlertDialog dialog = alert.create();
        // A transparent window background lets the inflated layout's own background act as the
        // dialog's visible shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Listeners are attached after show(); this still works because the buttons live inside
        // the inflated view. Confirm dismisses first and then finishes the activity, while cancel
        // only dismisses.
        button.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        cancelButton.setOnClickListener(v -> dialog.dismiss());
    }


    // Load server information
    private void requestTimeZone(String streamId) {
        // The Retrofit call is asynchronous, so this method returns before any server info is
        // applied; the callback runs later.
        api.getTimeZone(StreamUrls.buildUrl(streamId)).enqueue(new Callback<ServerInfo>() {
            @Override
            public void onResponse(Call<ServerInfo> call, Response<ServerInfo> response) {
                // Retrofit gives a null body for a non-success response, and then nothing is
                // applied or stored.
                ServerInfo serverInfo = response.body();
                if (serverInfo != null) {
                    applyServerInfo(serverInfo);
                    // Passes the URL of the request that produced this response, not the bare
                    // stream id.
                    SplashScreen.setTimeZone(response.raw().request().url().toString());
                }
            }

            @Override
            public void onFailure(Call<ServerInfo> call, Throwable t) {
            }
        });
    }

    // Load content
    private void observeOnDemand() {
        // Starts the load before observing; the observer receives the channel list when the view
        // model publishes it.
        onDemandViewModel.loadOnDemand();
        onDemandViewModel.getOnDemand().observe(this, channels -> {
            // Only a non-empty list shows the on-demand entry. An empty list leaves its visibility
            // unchanged, and nothing here hides the entry once it is shown.
            if (channels.size() > 0) {
                onDemandLinearLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void observeFeaturedMovie() {

        movieViewModel.loadFeatured();
        // Every featured movie emitted starts a new server-info request keyed by its stream id; with
        // no movies there is none to request.
        movieViewModel.getFeatured().observe(this, movie -> {
            if (movie != null) requestTimeZone(movie.getStreamId().toString());
        });
    }

    private void loadLatestMovies() {

        movieViewModel.loadLatest();
        // Each published list goes to showMovieList, which rebuilds the row and schedules the
        // featured-movie load.
        movieViewModel.getLatestMovies().observe(MainActivity.this, this::showMovieList);
    }

    private void loadLatestSeries() {

        seriesViewModel.loadLatest();
        seriesViewModel.getLatestSeries().observe(this, this::showSeriesList);
    }

    // Adapt content
    private void showSeriesList(List<Series> series) {

        // The layout manager and adapter are rebuilt on every emission instead of updating the
        // existing adapter. setHasFixedSize tells the RecyclerView that its own size does not
        // depend on the adapter contents.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mLatestSeriesRV.setLayoutManager(layoutManager);
        mLatestSeriesRV.setHasFixedSize(true);

        // Replacing this field also makes onItemClick read from the new adapter.
        latestSeriesAdapter = new SeriesAdapter(this, this);
        mLatestSeriesRV.setAdapter(latestSeriesAdapter);

        // Series
        latestSeriesAdapter.setSeries(series);
    }

    private void showMovieList(List<MovieItem> movies) {

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mLatestMoviesRV.setLayoutManager(layoutManager);
        mLatestMoviesRV.setHasFixedSize(true);

        latestMoviesAdapter = new MovieAdapter(this, this);
        mLatestMoviesRV.setAdapter(latestMoviesAdapter);

        // Movies
        latestMoviesAdapter.setMovies(movies);

        // Load the featured movie one second later
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                observeFeaturedMovie();
            }
        }, 1000);
    }

    // Server info
    private void applyServerInfo(ServerInfo serverInfo) {
        ConfigBuilder config = new ConfigBuilder().build();
    }

    private void showMessage() {
        try {
            // Any exception from reading or showing the message is caught, and the message row
            // stays as it was.
            String message = PreferenceStore.getString("message");

            // An empty message leaves the row untouched.
            if (message.length() != 0) {
                messageLinearLayout.setVisibility(View.VISIBLE);
                messagesTxtView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                // -1 is Android's marquee-forever value, so the text scrolls without end. The
                // marquee only runs while the view is selected and single-line, which is why
                // setSelected and setSingleLine follow.
                messagesTxtView.setMarqueeRepeatLimit(-1);
                messagesTxtView.setText(message);
                messagesTxtView.setSelected(true);
                messagesTxtView.setSingleLine(true);
            }
        } catch (Exception exc) {
        }
    }

    public void updateExpiryText() {
        try {
            // The stored value "Forever" short-circuits to the unlimited text. Any other value
            // needs exp_date_long to hold seconds, comparable with now, which is also in seconds.
            if (!PreferenceStore.getString("exp_date").equals("Forever")) {
                long now = System.currentTimeMillis() / 1000L;
                // If exp_date_long is not a valid long, parseLong throws before any text is set,
                // and the catch below leaves the expiry text unchanged.
                long expireLong = Long.parseLong(PreferenceStore.getString("exp_date_long"));
                // The stored date string is shown first and is replaced only when the expiry falls
                // inside the window tested below.
                accountValid.setText(String.format(Locale.ENGLISH, "Expire in:\n %s", PreferenceStore.getString("exp_date")));

                // Example: with exp_date_long = now + 432000, the test holds and diff = 432000 /
                // 86400 = 5, giving "5 days". Integer division truncates, so now + 431999 gives 4.
                // An expiry more than 908940 seconds away keeps the date text, and a past expiry
                // passes the test and yields zero or a negative count.
                if (now > expireLong - 908940) {
                    long diff = (Long.parseLong(PreferenceStore.getString("exp_date_long")) - now) / (60 * 60 * 24);
                    accountValid.setText(String.format(Locale.ENGLISH, "Expire in:\n %d days", diff));
                }
            } else {
                accountValid.setText("Expire in:\nUnlimited");
            }
        } catch (Exception exc) {
        }
    }

    // Below we overide click methods fron movies and series adapters so we can route them properly
    @Override
    public void onItemClick(View view, int position) {
        // The position indexes whichever series adapter the field currently holds. The poster view
        // inside the clicked item is passed as the shared element under the transition_poster
        // name.
        Series series = latestSeriesAdapter.getItem(position);
        Intent intent = new Intent(this, SeriesDetailsActivity.class);
        // The id is sent as a string under the key "id".
        intent.putExtra("id", series.getSeriesId().toString());
        startActivity(intent, ActivityOptions
                .makeSceneTransitionAnimation(this, view.findViewById(R.id.iv_poster),
                        getString(R.string.transition_poster)).toBundle());
    }

    @Override
    public void onItemClick2(View view, int position) {
        // Follows the same route as onItemClick but for movies, sending the stream id instead of a
        // series id.
        MovieItem movie = latestMoviesAdapter.getMovie(position);
        Intent intent = new Intent(this, MovieDetailsActivity.class);
        intent.putExtra("id", movie.getStreamId().toString());
        startActivity(intent, ActivityOptions
                .makeSceneTransitionAnimation(this, view.findViewById(R.id.iv_poster),
                        getString(R.string.transition_poster)).toBundle());
    }

    /**
     * Every menu entry calls this on both focus gain and focus loss, so leaving an entry closes
     * the pane and landing on one opens it. The pane listener set in onCreate then shows or hides
     * the logo and expiry text.
     */
    public void updatePaneForFocus(boolean focused) {
        if (focused) slidingPane.openPane();
        else slidingPane.closePane();
    }

    //region Butterknife handlers

    @OnClick(R.id.lil_exit)
    void lilExitHasClicked() {
        showExitDialog();
    }

    @OnFocusChange(R.id.lil_exit)
    void lilExitHasFocused(boolean focused) {
        updatePaneForFocus(focused);
    }

    @OnClick(R.id.lil_live)
    void lilLiveHasClicked() {
        // Defaults to 1 when unset. A value of 0 opens LiveActivityVlc, 1 opens LiveActivity, and
        // any other value opens ExternalActivity.
        int player = PreferenceStore.preferences.getInt("live_player", 1);

        Intent intent = player == 0 ? new Intent(this, LiveActivityVlc.class) : player == 1 ? new Intent(this, LiveActivity.class) : new Intent(this, ExternalActivity.class);
        startActivity(intent);
    }

    @OnFocusChange(R.id.lil_live)
    void lilLiveHasFocused(boolean focused) {
        updatePaneForFocus(focused);
    }

    @OnClick(R.id.lil_movies)
    void lilMoviesHasClicked() {
        Intent intent = new Intent(this, StreamsActivity.class);
        // Movies, on-demand and series all launch StreamsActivity; only this "id" extra tells
        // those three launches apart.
        intent.putExtra("id", "movie");
        startActivity(intent);
    }

    @OnFocusChange(R.id.lil_movies)
    void lilMoviesHasFocused(boolean focused) {
        updatePaneForFocus(focused);
    }

    @OnClick(R.id.lil_ondemand)
    void lilOndemandHasClicked() {
        Intent intent = new Intent(this, StreamsActivity.class);
        intent.putExtra("id", "onDemand");
        startActivity(intent);
    }

    @OnFocusChange(R.id.lil_ondemand)
    void lilOndemandHasFocused(boolean focused) {
        updatePaneForFocus(focused);
    }

    @OnClick(R.id.lil_series)
    void lilSeriesHasClicked() {
        Intent intent = new Intent(this, StreamsActivity.class);
        intent.putExtra("id", "series");
        startActivity(intent);
    }

    @OnFocusChange(R.id.lil_series)
    void lilSeriesHasFocused(boolean focused) {
        updatePaneForFocus(focused);
    }

    @OnClick(R.id.lil_settings)
    void lilSettingsHasClicked() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    @OnFocusChange(R.id.lil_settings)
    void lilSettingsHasFocused(boolean focused) {
        updatePaneForFocus(focused);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    // endregion

    // OnCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout must be set before ButterKnife.bind, which looks up every bound view in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);
        // Injection fills viewModelFactory, which every ViewModelProviders call below depends on.
        AndroidInjection.inject(this);

        api = RetroConfection
                .getClient()
                .create(EpgApi.class);

        // Set up the view elements
        updateExpiryText(); // Set the expire date

        // ViewModelProviders keeps one instance per class for this activity, so these view models
        // survive configuration changes.
        onDemandViewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveChannelViewModel.class);
        liveViewModel = ViewModelProviders.of(MainActivity.this, viewModelFactory).get(CategoryViewModel.class);
        movieViewModel = ViewModelProviders.of(this, viewModelFactory).get(VodViewModel.class);

        // The premium view model is created only for premium accounts and is null otherwise.
        if (ConnectionChecker.isPremium(this))
            premiumViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesStreamViewModel.class);

        seriesCategoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesCategoryViewModel.class);

        seriesViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesViewModel.class);

        lockViewModel = ViewModelProviders.of(this, viewModelFactory).get(LockSettingsViewModel.class);

        slidingPane = findViewById(R.id.sliding_pane);
        // A transparent fade colour stops the pane from dimming the content beside it while it
        // slides.
        slidingPane.setSliderFadeColor(getResources().getColor(android.R.color.transparent));
        slidingPane.setPanelSlideListener(new SlidingPaneLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelOpened(View panel) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
                float percent = params.guidePercent;
                // An open pane shows the logo and expiry text, and the close callback below hides
                // them again.
                logoImageView.setVisibility(View.VISIBLE);
                accountValid.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPanelClosed(View panel) {
                logoImageView.setVisibility(View.GONE);
                accountValid.setVisibility(View.GONE);
            }
        });

        // Loading starts last, once the factory, API client and views are ready. The featured
        // movie and server info follow later from showMovieList.
        loadLatestMovies();
        loadLatestSeries();
        observeOnDemand();
        showMessage(); // Scrolling marquee message
    }
}
