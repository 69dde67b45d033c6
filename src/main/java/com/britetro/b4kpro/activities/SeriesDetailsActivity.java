/*
 * Shows a series' details, its seasons and their episodes, and plays a chosen episode. onCreate
 * reads the "id" extra, sets the favourite label and sends a Volley request. parseSeriesInfo turns
 * the JSON answer into header text and a list of SeasonItem objects. showSeasons then selects the
 * first season and fills the shared episodeList for the episode list. A season tap refills that
 * list, and an episode tap builds the stream URL and starts the player chosen by the
 * "series_player" preference. Favourites use type 4 through LockSettingsViewModel.
 */
package com.britetro.b4kpro.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britetro.b4kpro.R;
import com.britetro.b4kpro.adapter.EpisodeAdapter;
import com.britetro.b4kpro.adapter.SeasonAdapter;

import base.BaseActivity;
import dagger.android.AndroidInjection;
import viewmodel.ActivityState;
import models.ChannelPreference;
import models.EpisodeItem;
import models.SeasonItem;
import utils.PreferenceStore;
import utils.RequestQueueSingleton;
import utils.StreamUrls;
import itemsettings.LockSettingsViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesDetailsActivity extends BaseActivity {

    /**
     * Set by parseSeriesInfo and read when an episode starts in a built-in player, as title prefix
     * and poster.
     */
    String seriesName;
    String imageUrl;
    String seriesId;

    @BindView(R.id.background_image)
    ImageView mMovieBackground;
    @BindView(R.id.iv_poster)
    ImageView mMovieImage;
    @BindView(R.id.md_movie_name)
    TextView mMovieName;
    @BindView(R.id.md_movie_director)
    TextView mMovieDirector;
    @BindView(R.id.seasons_list)
    ListView seasonsListView;
    @BindView(R.id.episodes_list)
    ListView episodesListView;
    @BindView(R.id.md_movie_genre)
    TextView mMovieGenre;
    @BindView(R.id.md_movie_cast)
    TextView mMovieCast;
    @BindView(R.id.md_movie_plot)
    TextView mMoviePlot;
    @BindView(R.id.progressBar)
    ConstraintLayout loadingBar;
    @BindView(R.id.md_movie_year)
    TextView mMovieYear;
    @BindView(R.id.md_movie_rating)
    RatingBar mMovieRating;
    @BindView(R.id.md_fav_btn)
    Button favBtn;
    /**
     * Each adapter is created on its first display and after that only notified of changes.
     */
    private SeasonAdapter seasonAdapter;
    /**
     * The season whose episodes are currently copied into episodeList; it resets to the first
     * season on each response.
     */
    private SeasonItem selectedSeason;
    private EpisodeAdapter episodeAdapter;
    private ArrayList<SeasonItem> seasons;
    /**
     * This one instance is cleared and refilled on each season change instead of being replaced,
     * and the episode adapter is created with it.
     */
    private List<EpisodeItem> episodeList = new ArrayList<>();

    /**
     * Rebuilt for each season key while parsing, so every SeasonItem is handed its own new list.
     */
    private List<EpisodeItem> episodes;
    private LockSettingsViewModel favViewModel;
    @Inject
    ActivityState viewModelFactory;


    /**
     * Same flow as the movie screen: a market: link for the package first, then the web store page
     * when no app handles that scheme.
     */
    private void showDownloadDialog(String appName, final String id) {
        String message = getString(R.string.download_msg, appName);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_message, null);

        Button yesButton = dialogView.findViewById(R.id.yes_button);
        Button noButton = dialogView.findViewById(R.id.cancel_button);
        TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        TextView dialogText = dialogView.findViewById(R.id.dialog_text);
        yesButton.setText(getResources().getString(R.string.download));
        noButton.setText(getResources().getString(R.string.cancel));
        dialogText.setText(message);
        dialogTitle.setText(getResources().getString(R.string.important));

        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.show();

        yesButton.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + id)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + id)));
            }
        });

        noButton.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Volley hands the parsed JSON object to parseSeriesInfo on the main thread; the error
     * listener does nothing, so a failed request leaves the screen as it was.
     */
    private void fetchSeriesInfo(String id) {
        String url = StreamUrls.seriesInfoUrl(id);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                this::parseSeriesInfo,
                error -> {
                });
        // The timeout is 30 seconds with one retry; a backoff multiplier of 1 adds the current
        // timeout again, giving the retry 60 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,
                1));
        RequestQueueSingleton.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Without an "id" extra no request is sent and seriesId stays null.
     */
    private void loadSeriesFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("id")) {
            seriesId = bundle.getString("id");
            fetchSeriesInfo(seriesId);

            if (isFavorite(seriesId)) {
                favBtn.setText(getResources().getString(R.string.remove_fav));
            } else {
                favBtn.setText(getResources().getString(R.string.add_fav));
            }
        }
    }

    private boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean appInstalled;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            appInstalled = false;
        }
        return appInstalled;
    }

    /**
     * True when any stored entry has this id and type 4, the type onFavBtnClicked saves for
     * series.
     */
    private boolean isFavorite(String streamId) {
        return favViewModel.countFavorites(streamId, 4) != 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_details);
        // Injection comes before the view model lookup that needs viewModelFactory, and binding
        // follows setContentView so the views exist.
        AndroidInjection.inject(this);
        ButterKnife.bind(this);

        favViewModel = ViewModelProviders.of(this, viewModelFactory).get(LockSettingsViewModel.class);
        loadSeriesFromIntent();
    }

    /**
     * Taps only arrive once showEpisodes has given the list an adapter, so episodeAdapter is set
     * here.
     */
    @OnItemClick(R.id.episodes_list)
    public void onEpisodeItemClick(AdapterView<?> adapterView, int position) {
        // 0: built-in VLC player, 1: built-in player, 2: MX Player, otherwise external VLC
        int player = PreferenceStore.preferences.getInt("series_player", 1);
        EpisodeItem episodeItem = (EpisodeItem) episodeAdapter.getItem(position);
        // The episode's stream file, such as "5678.mp4", is passed with "series" to build the URL.
        String streamUrl = StreamUrls.buildStreamUrl("series", episodeItem.getStreamFile());
        try {
            if (player == 1) {
                Intent i = new Intent(SeriesDetailsActivity.this, VodActivity.class);
                // The title is the series name, three spaces, then the episode number, for example
                // "Name   3".
                i.putExtra("name", seriesName + "   " + episodeItem.getEpisodeNumber());
                i.putExtra("movie", "series");
                i.putExtra("image", imageUrl);
                i.putExtra("link", streamUrl);
                startActivity(i);
                return;
            } else if (player == 0) {
                Intent i = new Intent(SeriesDetailsActivity.this, VodVlcActivity.class);
                i.putExtra("name", seriesName + "   " + episodeItem.getEpisodeNumber());
                i.putExtra("movie", "series");
                i.putExtra("image", imageUrl);
                i.putExtra("link", streamUrl);
                startActivity(i);
                return;
            }
        } catch (Exception ignored) {
            // Any exception while starting a built-in player ends the click silently; the external
            // players are handled below, outside this try.
            return;
        }
        if (player == 2) {
            if (isAppInstalled(SeriesDetailsActivity.this, "com.mxtech.videoplayer.ad")) {
                playWithMxPlayer(Uri.parse(streamUrl));
            } else
                showDownloadDialog(getString(R.string.mx_player), "com.mxtech.videoplayer.ad");
        } else {
            if (isAppInstalled(SeriesDetailsActivity.this, "org.videolan.vlc")) {
                playWithVlc(Uri.parse(streamUrl));
            } else showDownloadDialog(getString(R.string.vlc_player), "org.videolan.vlc");
        }
    }

    /**
     * setComponent names the exact player activity inside the package, and the URI scheme and MIME
     * type are normalized before sending.
     */
    private void playWithVlc(Uri path) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setPackage("org.videolan.vlc");
        i.setDataAndTypeAndNormalize(path, "video/*");
        i.setComponent(new ComponentName("org.videolan.vlc", "org.videolan.vlc.gui.video.VideoPlayerActivity"));
        startActivity(i);
    }

    /**
     * Limited to one package, with an HLS playlist MIME type.
     */
    private void playWithMxPlayer(Uri path) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(path, "application/x-mpegURL");
        i.setPackage("com.mxtech.videoplayer.ad");
        startActivity(i);
    }

    /**
     * Copies the tapped season's episodes into the shared episodeList; before the first response
     * seasons is null, and the resulting exception is swallowed.
     */
    @OnItemClick(R.id.seasons_list)
    public void onSeasonItemClick(AdapterView<?> adapterView, int position) {
        try {
            selectedSeason = seasons.get(position);
            episodeList.clear();
            episodeList.addAll(selectedSeason.getEpisodes());
            showEpisodes(episodeList);
        } catch (Exception ignored) {
        }
    }

    @OnClick(R.id.md_fav_btn)
    public void onFavBtnClicked() {
        // The toggle follows the stored count: an existing favourite is saved again as inactive,
        // otherwise it is saved as active, and the label switches to match.
        ChannelPreference favorite = new ChannelPreference(seriesId, 0, true, true, 4);
        if (isFavorite(seriesId)) {
            favorite.setActive(false);
            favViewModel.savePreference(favorite);
            favBtn.setText(getResources().getString(R.string.add_fav));
        } else {
            favViewModel.savePreference(favorite);
            favBtn.setText(getResources().getString(R.string.remove_fav));
        }
    }


    /**
     * The info fields and the episodes object are parsed in separate try blocks, so a missing or
     * malformed "info" object still lets the seasons load.
     */
    private void parseSeriesInfo(JSONObject response) {
        // A destroyed activity's views and Glide stay untouched when the user left before the answer
        if (response != null && !isDestroyed()) {
            try {
                JSONObject info = response.getJSONObject("info");

                // optString with a default leaves a missing text field as an empty string instead
                // of throwing.
                seriesName = info.optString("name", "");
                mMovieName.setText(seriesName);
                mMovieCast.setText(info.optString("cast", ""));
                mMovieDirector.setText(info.optString("director", ""));
                mMovieGenre.setText(info.optString("genre", ""));
                mMoviePlot.setText(info.optString("plot", ""));

                String release = info.optString("releaseDate", "");
                // Shows only the first four characters, so "2018-09-14" gives 2018; a shorter
                // value leaves the year view unchanged.
                if (release.length() >= 4) {
                    mMovieYear.setText(release.substring(0, 4));
                }

                try {
                    // rating_5based is already on the bar's 0 to 5 scale and is used as it is; an
                    // empty or non-numeric value sets the bar to 0.
                    float rating = Float.parseFloat(info.optString("rating_5based", ""));
                    mMovieRating.setRating(rating);
                } catch (Exception e) {
                    mMovieRating.setRating(0);
                }

                imageUrl = info.optString("cover", "");
                RequestOptions options = new RequestOptions().dontAnimate();
                Glide.with(this).load(imageUrl).apply(options).into(mMovieImage);

                // The first backdrop URL, if there is one, fills the background image; with none,
                // the background stays as the layout set it.
                JSONArray bgArray = info.optJSONArray("backdrop_path");
                if (bgArray != null && bgArray.length() > 0) {
                    String bgUrl = bgArray.getString(0);
                    Glide.with(this).load(bgUrl).apply(options).into(mMovieBackground);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // Seasons are rebuilt on every response in the order keys() yields them. An entry
                // that is not an object is skipped, and a missing episode field reads as empty.
                seasons = new ArrayList<>();
                JSONObject episodesObj = response.getJSONObject("episodes");
                java.util.Iterator<String> keys = episodesObj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    episodes = new ArrayList<>();
                    JSONArray episodesArray = episodesObj.getJSONArray(key);
                    SeasonItem season = new SeasonItem();
                    season.setNumber(key);
                    // The key serves as both the season number and the label, so key "2" gives
                    // "Season 2".
                    season.setName("Season " + key);
                    for (int i = 0; i < episodesArray.length(); i++) {
                        JSONObject episodeJson = episodesArray.optJSONObject(i);
                        if (episodeJson == null)
                            continue;
                        EpisodeItem episode = new EpisodeItem();
                        // Numbers come from the array position, not from the JSON. A skipped
                        // non-object entry still uses up its index, so the entries object, number,
                        // object are numbered 1 and 3.
                        episode.setEpisodeNumber(Integer.toString(i + 1));
                        episode.setTitle(episodeJson.optString("title") + " " + Integer.toString(i + 1));
                        // Joins id and extension, so id 5678 and "mp4" give "5678.mp4";
                        // onEpisodeItemClick later builds the stream URL from it.
                        episode.setStreamFile(episodeJson.optString("id") + "." + episodeJson.optString("container_extension"));
                        episodes.add(episode);
                    }
                    season.setEpisodes(episodes);
                    seasons.add(season);
                }
                // With no season keys, seasons.get(0) in showSeasons throws and the empty catch
                // below absorbs it.
                showSeasons();
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * The list passed in is used only when the adapter is first created; later calls just notify
     * the existing adapter, so callers change content by refilling episodeList.
     */
    public void showEpisodes(List<EpisodeItem> episode) {
        if (episodeAdapter == null) {
            episodeAdapter = new EpisodeAdapter(getApplicationContext(), episode);
            episodesListView.setAdapter(episodeAdapter);
        } else episodeAdapter.notifyDataSetChanged();
        // Moves focus to the episode list and selects its first row, so navigation starts at the
        // first episode.
        episodesListView.clearFocus();
        episodesListView.requestFocus();
        episodesListView.requestFocusFromTouch();
        episodesListView.setSelection(0);
    }

    public void showSeasons() {
        if (seasonAdapter == null) {
            seasonAdapter = new SeasonAdapter(this, seasons);
            seasonsListView.setAdapter(seasonAdapter);
        } else seasonAdapter.notifyDataSetChanged();
        // The first season is selected by default; this throws IndexOutOfBoundsException when
        // seasons is empty.
        selectedSeason = seasons.get(0);
        episodeList.clear();
        episodeList.addAll(selectedSeason.getEpisodes());
        showEpisodes(episodeList);
    }


}
