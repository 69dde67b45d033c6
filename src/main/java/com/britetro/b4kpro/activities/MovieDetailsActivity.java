/*
 * Shows one movie's details and plays it. onCreate wires views and dependencies, then reads the
 * "id" extra, requests the movie info through the Retrofit EpgApi and sets the favourite label
 * from the stored count. When the answer arrives, showMovieInfo fills the views and stores
 * movieName, imageUrl and streamUrl. playStream later reads them to start a built-in player
 * activity or an external app, chosen by the "movies_player" preference. The favourite button
 * toggles a ChannelPreference of type 3 through LockSettingsViewModel, and isFavorite reads that
 * same type back.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britetro.b4kpro.R;
import com.britetro.b4kpro.remote.RetroConfection;

import api.EpgApi;
import base.BaseActivity;
import dagger.android.AndroidInjection;
import data.MovieInfoResponse;
import viewmodel.ActivityState;
import models.ChannelPreference;
import utils.PreferenceStore;
import utils.StreamUrls;
import itemsettings.LockSettingsViewModel;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieDetailsActivity extends BaseActivity {

    /**
     * These three are set only by showMovieInfo after a successful info request, so they stay null
     * until then; playStream passes all three to the built-in players.
     */
    String movieName;
    String imageUrl;
    String streamUrl;
    String movieId; // stream id used for info + favorites

    @BindView(R.id.background_image)
    ImageView mMovieBackground;
    @BindView(R.id.iv_poster)
    ImageView mMovieImage; // poster/cover
    @BindView(R.id.md_movie_name)
    TextView mMovieName;
    @BindView(R.id.md_movie_age)
    TextView mMovieAge;
    @BindView(R.id.md_movie_year)
    TextView mMovieYear;
    @BindView(R.id.md_movie_genre)
    TextView mMovieGenre;
    @BindView(R.id.md_movie_director)
    TextView mMovieDirector;
    @BindView(R.id.md_movie_cast)
    TextView mMovieCast;
    @BindView(R.id.md_movie_plot)
    TextView mMoviePlot;
    @BindView(R.id.progressBar)
    ConstraintLayout loadingBar;
    @BindView(R.id.md_movie_rating)
    RatingBar mMovieRating;
    @BindView(R.id.md_fav_btn)
    Button favBtn;


    /**
     * Created in onCreate from RetroConfection's client; loadMovieInfo needs it, so the intent is
     * read only after it is set.
     */
    private EpgApi apiService;
    private LockSettingsViewModel favViewModel;
    /**
     * Filled by AndroidInjection.inject and null before that, so the view model lookup in onCreate
     * has to come after injection.
     */
    @Inject
    ActivityState viewModelFactory;

    /**
     * Asks the user to install a missing external player. The yes button first opens a market:
     * link for the package id. If no app handles that scheme, startActivity throws
     * ActivityNotFoundException and the web store page for the same id opens instead. The no
     * button only dismisses the dialog.
     */
    private void showDownloadDialog(String appName, final String id) {
        String message = getString(R.string.download_msg, appName);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        // There is no parent to attach to here; the view becomes the dialog's content through
        // setView below.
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
     * Fetches the info asynchronously; Retrofit's enqueue runs onResponse or onFailure on the
     * Android main thread, so both callbacks touch views directly.
     */
    private void loadMovieInfo(String id) {
        apiService.getMovieInfo(StreamUrls.movieInfoUrl(id)).enqueue(new Callback<MovieInfoResponse>() {
            @Override
            public void onResponse(Call<MovieInfoResponse> call, Response<MovieInfoResponse> response) {
                // The user may have left the screen: a destroyed activity's views and Glide stay untouched
                if (isDestroyed())
                    return;
                // A response without a body, such as a non-2xx status, gets the same toast as a
                // network failure, and the loading view stays shown.
                if (response.body() != null) {
                    showMovieInfo(response.body());
                } else {
                    Toast.makeText(MovieDetailsActivity.this, getResources().getString(R.string.failed_movie_info), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MovieInfoResponse> call, Throwable t) {
                Toast.makeText(MovieDetailsActivity.this, getResources().getString(R.string.failed_movie_info), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Without an "id" extra nothing is requested and movieId stays null, so the screen keeps its
     * loading state and the button keeps its layout label.
     */
    private void loadMovieFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("id")) {
            movieId = bundle.getString("id");
            loadMovieInfo(movieId);
            if (isFavorite(movieId)) {
                favBtn.setText(getResources().getString(R.string.remove_fav));
            } else {
                favBtn.setText(getResources().getString(R.string.add_fav));
            }
        }
    }

    /**
     * A non-zero count of stored entries with this id and type 3, the type onFavBtnClicked saves,
     * marks the movie as a favourite.
     */
    private boolean isFavorite(String streamId) {
        return favViewModel.countFavorites(streamId, 3) != 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_details);
        AndroidInjection.inject(this);
        // Binding needs the views created by setContentView, and loadMovieFromIntent below needs
        // the bound favBtn.
        ButterKnife.bind(this);
        favViewModel = ViewModelProviders.of(this, viewModelFactory).get(LockSettingsViewModel.class);
        apiService = RetroConfection.getClient().create(EpgApi.class);


        // Runs last because it uses favViewModel, apiService and the bound views.
        loadMovieFromIntent();
    }

    @OnClick(R.id.md_play_btn)
    public void playStream() {
        // Until the movie info has loaded there is no stream to play
        if (streamUrl == null)
            return;
        // 0: built-in VLC player, 1: built-in player, 2: MX Player, otherwise external VLC
        int player = PreferenceStore.preferences.getInt("movies_player", 1);

        // Both built-in players get the same extras: "movie" as the content kind, then name,
        // poster URL and stream link.
        if (player == 1) {
            Intent i = new Intent(MovieDetailsActivity.this, VodActivity.class);
            i.putExtra("movie", "movie");
            i.putExtra("name", movieName);
            i.putExtra("image", imageUrl);
            i.putExtra("link", streamUrl);
            startActivity(i);
        } else if (player == 0) {
            Intent i = new Intent(MovieDetailsActivity.this, VodVlcActivity.class);
            i.putExtra("movie", "movie");
            i.putExtra("name", movieName);
            i.putExtra("image", imageUrl);
            i.putExtra("link", streamUrl);
            startActivity(i);
        } else if (player == 2) {
            // External players are checked by package name first; a missing app leads to the
            // download dialog instead of an intent that nothing could resolve.
            if (isAppInstalled(MovieDetailsActivity.this, "com.mxtech.videoplayer.ad")) {
                playWithMxPlayer(Uri.parse(streamUrl));
            } else showDownloadDialog(getString(R.string.mx_player), "com.mxtech.videoplayer.ad");
        } else {
            if (isAppInstalled(MovieDetailsActivity.this, "org.videolan.vlc")) {
                playWithVlc(Uri.parse(streamUrl));
            } else showDownloadDialog(getString(R.string.vlc_player), "org.videolan.vlc");
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * exception is the only signal used.
     */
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
     * setComponent names the exact player activity inside the package; setDataAndTypeAndNormalize
     * lowercases the URI scheme and MIME type before the intent is sent.
     */
    private void playWithVlc(Uri path) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setPackage("org.videolan.vlc");
        i.setDataAndTypeAndNormalize(path, "video/*");
        i.setComponent(new ComponentName("org.videolan.vlc", "org.videolan.vlc.gui.video.VideoPlayerActivity"));
        startActivity(i);
    }

    /**
     * Limits the view intent to one package and declares the stream as an HLS playlist MIME type,
     * whatever the container extension is.
     */
    private void playWithMxPlayer(Uri path) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(path, "application/x-mpegURL");
        i.setPackage("com.mxtech.videoplayer.ad");
        startActivity(i);
    }

    /**
     * The toggle follows the stored count, not the button text. An existing favourite is saved
     * again with active set to false; otherwise it is saved as active. The label then switches to
     * the opposite action.
     */
    @OnClick(R.id.md_fav_btn)
    public void onFavBtnClicked() {
        ChannelPreference favorite = new ChannelPreference(movieId, 0, true, true, 3);
        if (isFavorite(movieId)) {
            favorite.setActive(false);
            favViewModel.savePreference(favorite);
            favBtn.setText(getResources().getString(R.string.add_fav));
        } else {
            favViewModel.savePreference(favorite);
            favBtn.setText(getResources().getString(R.string.remove_fav));
        }
    }

    /**
     * Hides the loading view before anything else, then copies text fields straight from the
     * response.
     */
    private void showMovieInfo(MovieInfoResponse response) {
        loadingBar.setVisibility(View.GONE);
        movieName = response.getMovieData().getName();
        mMovieName.setText(movieName);
        mMovieAge.setText(response.getInfo().getAge());
        mMovieCast.setText(response.getInfo().getCast());
        mMovieDirector.setText(response.getInfo().getDirector());
        mMovieGenre.setText(response.getInfo().getGenre());
        mMoviePlot.setText(response.getInfo().getPlot());

        // Keeps the first four characters, so "2019-05-01" shows 2019; a shorter value throws
        // inside the try and leaves the year view unchanged.
        String year = response.getInfo().getReleaseDate();
        try {
            if (year != null && !year.isEmpty())
                mMovieYear.setText(year.substring(0, 4));
        } catch (Exception ignored) {
        }

        imageUrl = response.getInfo().getMovieImage();
        // An empty direct source falls back to a URL built from stream id and container extension;
        // for example, id 1234 and "mkv" give "1234.mkv", passed with "movie".
        streamUrl = response.getMovieData().getDirectSource();
        if (streamUrl.equals("")) {
            streamUrl = StreamUrls.buildStreamUrl("movie",
                    response.getMovieData().getStreamId() + "." + response.getMovieData().getContainerExtension());
        }

        RequestOptions options = new RequestOptions().dontAnimate();
        Glide.with(this).load(imageUrl).apply(options).into(mMovieImage);
        // The rating is read as a 0 to 10 value and halved for the five-step bar, so "8.4" shows
        // 4.2; a missing or unparsable value throws and the bar is set to 0.
        try {
            float userRating = Float.parseFloat(response.getInfo().getRating());
            mMovieRating.setRating(userRating / 2);
        } catch (Exception e) {
            mMovieRating.setRating(0);
        }
    }
}
