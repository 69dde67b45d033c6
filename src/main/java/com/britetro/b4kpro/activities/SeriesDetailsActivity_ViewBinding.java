/*
 * Connects SeriesDetailsActivity's annotated fields and handlers to the views in its layout, and
 * undoes that link later. The constructor looks up each required view by id, casts it and stores
 * it in the activity. It then installs listeners that pass episode and season list item clicks and
 * favourite button clicks to the activity's handler methods. The three View fields keep the
 * clickable views after the activity's own fields are cleared, so unbind can still detach their
 * listeners; unbind may run only once.
 */
package com.britetro.b4kpro.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britetro.b4kpro.R;

public class SeriesDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; null means the bindings are already
   * released.
   */
  private SeriesDetailsActivity target;

  /**
   * Kept apart from the target's fields so unbind can remove this view's listener after those
   * fields are nulled.
   */
  private View episodesView;

  private View seasonsView;

  private View favView;

  public SeriesDetailsActivity_ViewBinding(SeriesDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the field when source lacks the id or the
    // view has another type, so a layout change fails at bind time rather than as a later null.
    target.mMovieName = Utils.findRequiredViewAsType(source, R.id.md_movie_name, "field 'mMovieName'", TextView.class);
    target.mMovieImage = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'mMovieImage'", ImageView.class);
    target.mMovieRating = Utils.findRequiredViewAsType(source, R.id.md_movie_rating, "field 'mMovieRating'", RatingBar.class);
    target.mMovieBackground = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'mMovieBackground'", ImageView.class);
    target.mMovieYear = Utils.findRequiredViewAsType(source, R.id.md_movie_year, "field 'mMovieYear'", TextView.class);
    target.mMovieGenre = Utils.findRequiredViewAsType(source, R.id.md_movie_genre, "field 'mMovieGenre'", TextView.class);
    target.mMovieDirector = Utils.findRequiredViewAsType(source, R.id.md_movie_director, "field 'mMovieDirector'", TextView.class);
    target.mMovieCast = Utils.findRequiredViewAsType(source, R.id.md_movie_cast, "field 'mMovieCast'", TextView.class);
    target.mMoviePlot = Utils.findRequiredViewAsType(source, R.id.md_movie_plot, "field 'mMoviePlot'", TextView.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'loadingBar'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.episodes_list, "field 'episodesListView' and method 'onEpisodeItemClick'");
    target.episodesListView = Utils.castView(view, R.id.episodes_list, "field 'episodesListView'", ListView.class);
    episodesView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the AdapterView and the clicked position reach the handler; the row view and the
        // row id are dropped.
        target.onEpisodeItemClick(p0, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.seasons_list, "field 'seasonsListView' and method 'onSeasonItemClick'");
    target.seasonsListView = Utils.castView(view, R.id.seasons_list, "field 'seasonsListView'", ListView.class);
    seasonsView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onSeasonItemClick(p0, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.md_fav_btn, "field 'favBtn' and method 'onFavBtnClicked'");
    target.favBtn = Utils.castView(view, R.id.md_fav_btn, "field 'favBtn'", Button.class);
    favView = view;
    // The debouncing listener ignores further clicks until the main thread has run once more after
    // a handled click, so a quick double tap calls onFavBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SeriesDetailsActivity target = this.target;
    // Reading and nulling target first makes a second unbind throw instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMovieName = null;
    target.mMovieImage = null;
    target.mMovieRating = null;
    target.mMovieBackground = null;
    target.mMovieYear = null;
    target.mMovieGenre = null;
    target.mMovieDirector = null;
    target.mMovieCast = null;
    target.mMoviePlot = null;
    target.loadingBar = null;
    target.episodesListView = null;
    target.seasonsListView = null;
    target.favBtn = null;

    ((AdapterView<?>) episodesView).setOnItemClickListener(null);
    episodesView = null;
    ((AdapterView<?>) seasonsView).setOnItemClickListener(null);
    seasonsView = null;
    favView.setOnClickListener(null);
    favView = null;
  }
}
