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

import p5.CategoryViewModel;
import q5.ActivityState;

import u5.Category;
import u5.Series;

import z5.ConnectionChecker;
import z5.PreferenceStore;

import t5.BaseFragment;

import c6.Injection;

public class SeriesFragment extends BaseFragment implements SeriesAdapter.OnItemClickListener {

    ActivityState viewModelFactory;
    private SeriesViewModel seriesViewModel;
    private CategoryViewModel categoryViewModel;
    private SeriesAdapter seriesAdapter;

    @BindView(R.id.rv_movies)
    RecyclerView mSeriesRV;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.pac_content)
    RadioGroup radioGroup;


    @Override
    public int getLayoutId() {
        return R.layout.fragmen_movies;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        seriesViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesViewModel.class);
        categoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(CategoryViewModel.class);

        setupRecyclerView();
        setupSearchView();


        loadAllSeries();
        loadCategories();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Injection.inject(this);
    }

    public void setupRecyclerView() {
        int spanCount = ConnectionChecker.getSpanCount(o());
        GridLayoutManager layoutManager = new GridLayoutManager(o(), spanCount, RecyclerView.VERTICAL, false);
        mSeriesRV.setLayoutManager(layoutManager);
        mSeriesRV.setHasFixedSize(true);
        seriesAdapter = new SeriesAdapter(o(), this);
        mSeriesRV.setAdapter(seriesAdapter);

    }


    private void setupSearchView() {
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(R().getColor(R.color.colorPrimary));
        searchEditText.setHintTextColor(R().getColor(R.color.grey_light));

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

        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (!query.isEmpty()) {
                    seriesViewModel.searchByName(query);
                    seriesViewModel.getSearchResults().observe(o(), new Observer<List<Series>>() {
                        @Override
                        public void onChanged(List<Series> series) {
                            seriesAdapter.setMovies(series);
                        }
                    });
                } else {
                    loadAllSeries();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    private void loadAllSeries() {

        seriesViewModel.loadAll();
        seriesViewModel.getAllSeries().observe(this, new Observer<List<Series>>() {
            @Override
            public void onChanged(List<Series> series) {
                seriesAdapter.setMovies(series);
            }
        });
    }

    private void loadSeriesByCategory(String categoryId) {

        if (categoryId.equals("-1")) {
            try {
                seriesViewModel.loadFavorites();
                seriesViewModel.getFavoriteSeries().observe(this, new Observer<List<Series>>() {
                    @Override
                    public void onChanged(List<Series> series) {
                        seriesAdapter.setMovies(series);
                        mSeriesRV.smoothScrollToPosition(0);
                    }
                });
            } catch (Exception e) {
            }

        } else {
            seriesViewModel.loadByCategory(categoryId);
            seriesViewModel.getCategorySeries().observe(this, new Observer<List<Series>>() {
                @Override
                public void onChanged(List<Series> series) {

                    seriesAdapter.setMovies(series);
                    mSeriesRV.smoothScrollToPosition(0);
                }
            });
        }

    }


    private void loadCategories() {

        categoryViewModel.loadCategories();
        categoryViewModel.getCategories().observe(this, new Observer<List<Category>>() {
            @Override
            public void onChanged(List<Category> categories) {

                if (categories != null) {
                    populateCategoryButtons(categories);
                }
            }
        });
    }

    private void populateCategoryButtons(List<Category> categories) {

        for (int i = 0; i < categories.size(); i++) {
            RadioButton rb = (RadioButton) LayoutInflater.from(o()).inflate(R.layout.package_item, radioGroup, false);
            rb.setText(categories.get(i).getCategoryName());
            rb.setId(i);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(PreferenceStore.dpToPx(o(), 3.0F), PreferenceStore.dpToPx(o(), 3.0F), PreferenceStore.dpToPx(o(), 3.0F), 0);
            radioGroup.addView(rb, layoutParams);
        }


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Category category = categories.get(checkedId);
                loadSeriesByCategory(category.getCategoryId());

            }
        });

        if (categories.size() > 0) {
            radioGroup.check(1);
            radioGroup.requestFocus();

        }


    }


    @Override
    public void onItemClick(View view, int position) {
        Series series = seriesAdapter.getItem(position);
        Intent intent = new Intent(o(), SeriesDetailsActivity.class);
        intent.putExtra("id", series.getSeriesId().toString());
        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(o(), view.findViewById(R.id.iv_poster), X(R.string.transition_poster));
        P1(intent, activityOptions.toBundle());
    }

    private void showKeyboard(View v) {
        InputMethodManager imm =
                (InputMethodManager) o().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(v, 0);
        }
    }

}
