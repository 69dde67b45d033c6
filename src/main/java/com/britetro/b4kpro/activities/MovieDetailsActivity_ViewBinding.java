/*
 * Binds MovieDetailsActivity's annotated fields to views found under source and routes taps on the
 * favourite and play buttons to onFavBtnClicked and playStream. The constructor fills the fields
 * and installs the listeners. unbind reverses both and can run only once, because a second call
 * finds target null and throws.
 */
package com.britetro.b4kpro.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britetro.b4kpro.R;

public class MovieDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the bindings as already released.
     */
    private MovieDetailsActivity target;

    private View viewFavBtn;

    /**
     * The play button has no field on the activity, so this reference is the only handle unbind
     * has to detach its listener.
     */
    private View viewPlayBtn;

    public MovieDetailsActivity_ViewBinding(final MovieDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when the layout lacks the id or holds a
        // view of another type, so the layout and the fields must stay in step.
        target.mMovieName = Utils.findRequiredViewAsType(source, R.id.md_movie_name, "field 'mMovieName'", TextView.class);
        target.mMovieImage = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'mMovieImage'", ImageView.class);
        target.mMovieRating = Utils.findRequiredViewAsType(source, R.id.md_movie_rating, "field 'mMovieRating'", RatingBar.class);
        target.mMovieBackground = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'mMovieBackground'", ImageView.class);
        target.mMovieAge = Utils.findRequiredViewAsType(source, R.id.md_movie_age, "field 'mMovieAge'", TextView.class);
        target.mMovieYear = Utils.findRequiredViewAsType(source, R.id.md_movie_year, "field 'mMovieYear'", TextView.class);
        target.mMovieGenre = Utils.findRequiredViewAsType(source, R.id.md_movie_genre, "field 'mMovieGenre'", TextView.class);
        target.mMovieDirector = Utils.findRequiredViewAsType(source, R.id.md_movie_director, "field 'mMovieDirector'", TextView.class);
        target.mMovieCast = Utils.findRequiredViewAsType(source, R.id.md_movie_cast, "field 'mMovieCast'", TextView.class);
        target.mMoviePlot = Utils.findRequiredViewAsType(source, R.id.md_movie_plot, "field 'mMoviePlot'", TextView.class);
        target.loadingBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'loadingBar'", ConstraintLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.md_fav_btn, "field 'favBtn' and method 'onFavBtnClicked'");
        target.favBtn = Utils.castView(view, R.id.md_fav_btn, "field 'favBtn'", Button.class);
        viewFavBtn = view;
        // The debouncing listener drops further taps that arrive before it re-enables itself, so a
        // quick double tap neither toggles the favourite twice nor starts two players.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFavBtnClicked();
            }
        });
        // Bound by method only; playStream returns early while streamUrl is still null.
        view = Utils.findRequiredView(source, R.id.md_play_btn, "method 'playStream'");
        viewPlayBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playStream();
            }
        });
    }

    @Override
    public void unbind() {
        MovieDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMovieName = null;
        target.mMovieImage = null;
        target.mMovieRating = null;
        target.mMovieBackground = null;
        target.mMovieAge = null;
        target.mMovieYear = null;
        target.mMovieGenre = null;
        target.mMovieDirector = null;
        target.mMovieCast = null;
        target.mMoviePlot = null;
        target.loadingBar = null;
        target.favBtn = null;

        viewFavBtn.setOnClickListener(null);
        viewFavBtn = null;
        viewPlayBtn.setOnClickListener(null);
        viewPlayBtn = null;
    }
}
