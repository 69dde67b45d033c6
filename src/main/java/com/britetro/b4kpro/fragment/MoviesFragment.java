/*
 * Shows a grid of movies that the user narrows by category radio buttons or by a search box.
 * Categories come from categoryViewModel; building their buttons checks one, and its check
 * listener records selectedCategoryId and calls loadMovies, which fetches either every movie or
 * one category's movies and observes the result into movieAdapter. A submitted query shows
 * moviesViewModel's search results instead, and an empty query goes back to the recorded category.
 * onViewCreated must obtain both view models and build the adapter before loadCategories runs,
 * because every observer writes into movieAdapter.
 */
package com.britetro.b4kpro.fragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.britetro.b4kpro.R;
import com.britetro.b4kpro.activities.MovieDetailsActivity;
import com.britetro.b4kpro.adapter.MovieAdapter;
import com.britetro.b4kpro.utils.GridLayoutManager;

import java.util.List;

import javax.inject.Inject;

import vod.VodViewModel;

import seriesstreams.SeriesStreamViewModel;

import viewmodel.ActivityState;

import base.BaseFragment;

import di.Injector;

import models.VodCategory;
import models.MovieItem;

import utils.ConnectionChecker;
import utils.PreferenceStore;

public class MoviesFragment extends BaseFragment implements MovieAdapter.OnItemClickListener {

    @BindView(R.id.rv_movies)
    RecyclerView mMoviesRV;
    @BindView(R.id.pac_content)
    RadioGroup radioGroup;
    @BindView(R.id.search_view)
    SearchView searchView;
    private MovieAdapter movieAdapter;
    @Inject
    ActivityState viewModelFactory;
    private VodViewModel moviesViewModel;

    private String selectedCategoryId;
    private SeriesStreamViewModel categoryViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.fragmen_movies;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject field viewModelFactory; it has to happen here, before onViewCreated
        // hands that factory to ViewModelProviders.
        Injector.inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both view models are scoped to this fragment and built by the same injected factory, so
        // they live as long as the fragment, not just its view.
        moviesViewModel = ViewModelProviders.of(this, viewModelFactory).get(VodViewModel.class);
        categoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesStreamViewModel.class);
         // Runs before loadCategories so movieAdapter exists when the first category check loads
         // movies.
         setupRecyclerView();
        setupSearchView();
         loadCategories();
    }



    public void setupRecyclerView() {
        int columnsNumber = ConnectionChecker.getColumnCount(getActivity());
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), columnsNumber, RecyclerView.VERTICAL, false);
        mMoviesRV.setLayoutManager(layoutManager);
        // The grid's own size does not change when the adapter's contents change, so RecyclerView
        // can skip relayout of itself on updates.
        mMoviesRV.setHasFixedSize(true);
        movieAdapter = new MovieAdapter(getActivity(), this);
        mMoviesRV.setAdapter(movieAdapter);
    }

    /**
     * Opens the details screen for the tapped movie, animating its poster into the new activity.
     */
    @Override
    public void onItemClick2(View view, int position) {
        MovieItem item = movieAdapter.getMovie(position);
        Intent intent = new Intent(getActivity(), MovieDetailsActivity.class);
        // The details activity receives the stream id as a string under the key "id".
        intent.putExtra("id", item.getStreamId().toString());

        // The shared element is the poster inside the tapped cell, matched by the
        // transition_poster name, so the details layout needs a view with that same name.
        startActivity(intent,
                ActivityOptions.makeSceneTransitionAnimation(getActivity(), view.findViewById(R.id.iv_poster),
                        getString(R.string.transition_poster)).toBundle());
    }
    /**
     * Restyles the SearchView's inner text field and icons and wires query submission to the movie
     * search.
     */
    private void setupSearchView() {
        // The text field is not exposed by SearchView, so it is looked up by the appcompat
        // library's internal id.
        EditText searchEditText = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.colorPrimary));
        searchEditText.setHintTextColor(getResources().getColor(R.color.grey_light));

        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });

        final ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_close_white_24dp);
        final ImageView searchViewIcon = (ImageView) searchView.findViewById(R.id.search_button);
        searchViewIcon.setImageResource(R.drawable.ic_search_white_24dp);
        // Expands the box so the text field shows at once, then drops focus so it does not grab
        // input when the screen opens.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (!query.isEmpty()) {
                    moviesViewModel.search(query);
                    // Results arrive while this view lives, not after it is gone.
                    moviesViewModel.getSearchResults().observe(getViewLifecycleOwner(), new Observer<List<MovieItem>>() {
                        @Override
                        public void onChanged(List<MovieItem> movieItems) {
                            movieAdapter.setMovies(movieItems);
                        }
                    });
                } else {
                    // An empty submit refills the grid with the category last checked in the radio
                    // group.
                    loadMovies(selectedCategoryId);
                }
                // Returning false leaves SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone filters nothing; only a submitted query searches.
                return false;
            }
        });
    }


    /**
     * Shows one category's movies, or all movies for the id "-1", and scrolls the grid back to the
     * top each time a list arrives.
     */
    private void loadMovies(String categoryId) {
        // Only the checked category's list fills the grid.
        moviesViewModel.getAllMovies().removeObservers(getViewLifecycleOwner());
        moviesViewModel.getMoviesByCategory().removeObservers(getViewLifecycleOwner());
        // "-1" stands for all movies
        if (categoryId.equals("-1")) {
            try {
                // The fetch comes before observe; a LiveData observer is handed the latest value
                // as soon as it is added.
                moviesViewModel.fetchAllMovies();
                moviesViewModel.getAllMovies().observe(getViewLifecycleOwner(), new Observer<List<MovieItem>>() {
                    @Override
                    public void onChanged(List<MovieItem> movies) {
                        movieAdapter.setMovies(movies);
                        mMoviesRV.smoothScrollToPosition(0);
                    }
                });
            } catch (Exception e) {

            }
        } else {

            moviesViewModel.filterByCategory(categoryId);
            moviesViewModel.getMoviesByCategory().observe(getViewLifecycleOwner(), new Observer<List<MovieItem>>() {
                @Override
                public void onChanged(List<MovieItem> movieItems) {
                    movieAdapter.setMovies(movieItems);
                    mMoviesRV.smoothScrollToPosition(0);
                }
            });
        }
    }

    /**
     * Starts the category load and rebuilds the radio buttons each time a non-null list is
     * emitted; a null emission leaves the current buttons as they are.
     */
    private void loadCategories() {
        categoryViewModel.loadCategories();
        categoryViewModel.getCategories().observe(getViewLifecycleOwner(), new Observer<List<VodCategory>>() {
            @Override
            public void onChanged(List<VodCategory> categories) {
                if (categories != null) {
                    addCategoryButtons(categories);
                }
            }
        });
    }

    private void addCategoryButtons(final List<VodCategory> categories) {

        // A list that comes again replaces the buttons of the one before.
        radioGroup.setOnCheckedChangeListener(null);
        // Runs only after the listener is detached: otherwise clearing would report id -1, and
        // categories.get(-1) would throw.
        radioGroup.clearCheck();
        radioGroup.removeAllViews();

        // Each button's id is its index in the category list
        for (int i = 0; i < categories.size(); i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.package_item, radioGroup, false);
            radioButton.setText(categories.get(i).getCategoryName());
            radioButton.setId(i);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            // Each button gets a 3 dp margin on the left, top and right and none below, converted
            // to pixels for this screen.
            layoutParams.setMargins(PreferenceStore.dpToPx(getActivity(), 3.0F), PreferenceStore.dpToPx(getActivity(), 3.0F),PreferenceStore.dpToPx(getActivity(), 3.0F),0);
            radioGroup.addView(radioButton, layoutParams);
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the index set by setId, so it picks the matching category from this
                // same list.
                VodCategory selectedCategory = categories.get(checkedId);
                selectedCategoryId = selectedCategory.getCategoryId();
                loadMovies(selectedCategoryId);
            }
        });

        // Checks id 1, the second category (id 0 when it is the only one), and this fires the
        // listener and loads its movies.
        if (categories.size() > 0) {
            radioGroup.check(Math.min(1, categories.size() - 1));
            radioGroup.requestFocus();
        }
    }

    /**
     * Shows the soft keyboard for the tapped search field, if the input method service is
     * available.
     */
    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }


}
