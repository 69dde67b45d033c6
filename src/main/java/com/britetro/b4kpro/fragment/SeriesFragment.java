/*
 * Shows a grid of series with a search box and a group of category radio buttons. After onCreate
 * injects the factory, onViewCreated builds the series and category view models, sets up the grid
 * and search box, then loads all series and the categories. Each load calls a view-model loader
 * and observes a LiveData that hands its lists to the adapter. Arriving categories rebuild the
 * buttons and check one, which switches the grid to that category or to favorites; tapping a
 * poster opens its details.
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

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.britetro.b4kpro.R;
import com.britetro.b4kpro.activities.SeriesDetailsActivity;
import com.britetro.b4kpro.adapter.SeriesAdapter;
import com.britetro.b4kpro.utils.GridLayoutManager;

import java.util.List;

import app.series.SeriesViewModel;

import seriescategories.SeriesCategoryViewModel;
import viewmodel.ActivityState;

import models.SeriesCategory;
import models.Series;

import utils.ConnectionChecker;
import utils.PreferenceStore;

import base.BaseFragment;

import di.Injector;

public class SeriesFragment extends BaseFragment implements SeriesAdapter.OnItemClickListener {

    ActivityState viewModelFactory;
    private SeriesViewModel seriesViewModel;
    private SeriesCategoryViewModel categoryViewModel;
    private SeriesAdapter seriesAdapter;

    @BindView(R.id.rv_movies)
    RecyclerView mSeriesRV;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.pac_content)
    RadioGroup radioGroup;


    @Override
    public int getLayoutResId() {
        return R.layout.fragmen_movies;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models come from the same factory and are scoped to this fragment, so a
        // recreated view gets the same instances back while the fragment lives.
        seriesViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesViewModel.class);
        categoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesCategoryViewModel.class);

        // The adapter must exist before the loads below, because their observers call
        // seriesAdapter.setSeries as soon as data arrives.
        setupRecyclerView();
        setupSearchView();


        loadAllSeries();
        loadCategories();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens here so viewModelFactory is set before onViewCreated reads it.
        Injector.inject(this);
    }

    public void setupRecyclerView() {
        int spanCount = ConnectionChecker.getColumnCount(getActivity());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount, RecyclerView.VERTICAL, false);
        mSeriesRV.setLayoutManager(layoutManager);
        mSeriesRV.setHasFixedSize(true);
        seriesAdapter = new SeriesAdapter(getActivity(), this);
        mSeriesRV.setAdapter(seriesAdapter);

    }


    private void setupSearchView() {
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.colorPrimary));
        searchEditText.setHintTextColor(getResources().getColor(R.color.grey_light));

        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard(v);
            }
        });
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_close_white_24dp);
        ImageView searchBtn = searchView.findViewById(R.id.search_button);
        searchBtn.setImageResource(R.drawable.ic_search_white_24dp);

        // Expands the box at once but drops focus so the keyboard does not open on its own; a
        // click on the text field opens it through showKeyboard.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit goes back to the full list; otherwise the view model searches by
                // name and its search-results LiveData feeds the adapter.
                if (!query.isEmpty()) {
                    seriesViewModel.searchByName(query);
                    seriesViewModel.getSearchResults().observe(getViewLifecycleOwner(), new Observer<List<Series>>() {
                        @Override
                        public void onChanged(List<Series> series) {
                            seriesAdapter.setSeries(series);
                        }
                    });
                } else {
                    loadAllSeries();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // No filtering while typing; the list changes only on submit.
                return false;
            }
        });
    }

    private void loadAllSeries() {

        seriesViewModel.loadAll();
        seriesViewModel.getAllSeries().observe(getViewLifecycleOwner(), new Observer<List<Series>>() {
            @Override
            public void onChanged(List<Series> series) {
                seriesAdapter.setSeries(series);
            }
        });
    }

    private void loadSeriesByCategory(String categoryId) {

        // Only the checked category's list fills the grid.
        seriesViewModel.getAllSeries().removeObservers(getViewLifecycleOwner());
        // removeObservers drops every observer this view owner has on that LiveData, including
        // those added by earlier loads, so repeated category changes do not pile them up.
        seriesViewModel.getFavoriteSeries().removeObservers(getViewLifecycleOwner());
        seriesViewModel.getCategorySeries().removeObservers(getViewLifecycleOwner());
        // The id "-1" selects the favorites list instead of a real category.
        if (categoryId.equals("-1")) {
            try {
                seriesViewModel.loadFavorites();
                seriesViewModel.getFavoriteSeries().observe(getViewLifecycleOwner(), new Observer<List<Series>>() {
                    @Override
                    public void onChanged(List<Series> series) {
                        seriesAdapter.setSeries(series);
                        mSeriesRV.smoothScrollToPosition(0);
                    }
                });
            } catch (Exception e) {
            }

        } else {
            seriesViewModel.loadByCategory(categoryId);
            seriesViewModel.getCategorySeries().observe(getViewLifecycleOwner(), new Observer<List<Series>>() {
                @Override
                public void onChanged(List<Series> series) {

                    seriesAdapter.setSeries(series);
                    mSeriesRV.smoothScrollToPosition(0);
                }
            });
        }

    }


    private void loadCategories() {

        // Loads categories once per view; every list the LiveData emits rebuilds the buttons.
        categoryViewModel.loadCategories();
        categoryViewModel.getCategories().observe(getViewLifecycleOwner(), new Observer<List<SeriesCategory>>() {
            @Override
            public void onChanged(List<SeriesCategory> categories) {

                if (categories != null) {
                    populateCategoryButtons(categories);
                }
            }
        });
    }

    private void populateCategoryButtons(List<SeriesCategory> categories) {

        // A list that comes again replaces the buttons of the one before.
        radioGroup.setOnCheckedChangeListener(null);
        // The listener was detached just above because clearCheck reports id -1 and
        // categories.get(-1) would throw; it also keeps the rebuild from starting loads.
        radioGroup.clearCheck();
        radioGroup.removeAllViews();
        for (int i = 0; i < categories.size(); i++) {
            RadioButton rb = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.package_item, radioGroup, false);
            rb.setText(categories.get(i).getCategoryName());
            // The button id is the list index, which is how the listener maps a check back to its
            // category: the third button gets id 2 and categories.get(2).
            rb.setId(i);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            // Margins of 3 dp on left, top and right, none below, converted to pixels for this
            // activity.
            layoutParams.setMargins(PreferenceStore.dpToPx(getActivity(), 3.0F), PreferenceStore.dpToPx(getActivity(), 3.0F), PreferenceStore.dpToPx(getActivity(), 3.0F), 0);
            radioGroup.addView(rb, layoutParams);
        }


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                SeriesCategory category = categories.get(checkedId);
                loadSeriesByCategory(category.getCategoryId());

            }
        });

        if (categories.size() > 0) {
            // Checks the second category when there are at least two, else the only one: five
            // categories give min(1, 4) = 1, one gives min(1, 0) = 0. The check fires the
            // listener, so the grid switches from all series to that category.
            radioGroup.check(Math.min(1, categories.size() - 1));
            radioGroup.requestFocus();

        }


    }


    @Override
    public void onItemClick(View view, int position) {
        // The position is resolved by the adapter; the series id travels as a string extra under
        // "id".
        Series series = seriesAdapter.getItem(position);
        Intent intent = new Intent(getActivity(), SeriesDetailsActivity.class);
        intent.putExtra("id", series.getSeriesId().toString());
        // The poster view inside the tapped item is the shared element of the transition, matched
        // by the transition_poster name.
        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(getActivity(), view.findViewById(R.id.iv_poster), getString(R.string.transition_poster));
        startActivity(intent, activityOptions.toBundle());
    }

    private void showKeyboard(View v) {
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(v, 0);
        }
    }

}
