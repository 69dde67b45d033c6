/*
 * Lets the user pick a player for each of four content kinds: live, movies, series and on demand.
 * All four spinners show the same three names, and each spinner's position is saved as an int
 * under its own preference key whenever a selection is made. OnDemandFragment reads the
 * "ondemand_player" value as its player index, so the order of names here fixes what each stored
 * number means.
 */
package com.britetro.b4kpro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.britetro.b4kpro.R;

import java.util.ArrayList;
import java.util.List;

import utils.PreferenceStore;

public class PlayerFragment extends Fragment {

    @BindView(R.id.spinner_live)
    Spinner mLiveSpinner;
    @BindView(R.id.spinner_movies)
    Spinner mMoviesSpinner;
    @BindView(R.id.spinner_series)
    Spinner mSeriesSpinner;
    @BindView(R.id.spinner_ondemand)
    Spinner mOnDemandSpinner;

    /**
     * One list backs all four spinner adapters, so each spinner's position indexes the same names.
     */
    private List<String> playerNames = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player, container, false);
        // Binding must precede setupSpinners, which uses the four spinner fields.
        ButterKnife.bind(this, view);
        setupSpinners();
        return view;
    }

    private void setupSpinners() {
        // A view made again on the same instance lists the names once.
        playerNames.clear();
        // The order sets the stored indices: 0, 1 and 2, in the order added.
        playerNames.add("VLC Player");
        playerNames.add("EXOPlayer");
        playerNames.add("MX Player");

        ArrayAdapter<String> liveAdapter = new ArrayAdapter<>(getActivity(),  R.layout.spinner_item, playerNames);
        mLiveSpinner.setAdapter(liveAdapter);
        ArrayAdapter<String> moviesAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, playerNames);
        mMoviesSpinner.setAdapter(moviesAdapter);
        ArrayAdapter<String> seriesAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, playerNames);
        mSeriesSpinner.setAdapter(seriesAdapter);
        ArrayAdapter<String> onDemandAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, playerNames);
        mOnDemandSpinner.setAdapter(onDemandAdapter);

        restoreSpinnerSelections();
    }

    /**
     * Selects each spinner's saved position, defaulting to 1 as OnDemandFragment does, and then
     * saves any new selection under the same key it was read from.
     */
    private void restoreSpinnerSelections() {
        int liveSelected = PreferenceStore.preferences.getInt("live_player",1);
        int moviesSelected = PreferenceStore.preferences.getInt("movies_player",1);
        int seriesSelected = PreferenceStore.preferences.getInt("series_player",1);
        int onDemandSelected = PreferenceStore.preferences.getInt("ondemand_player",1);


        mLiveSpinner.setSelection(liveSelected);
        mMoviesSpinner.setSelection(moviesSelected);
        mSeriesSpinner.setSelection(seriesSelected);
        mOnDemandSpinner.setSelection(onDemandSelected);


        mLiveSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                PreferenceStore.saveInt("live_player", i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mMoviesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                PreferenceStore.saveInt("movies_player", i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mSeriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                PreferenceStore.saveInt("series_player", i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mOnDemandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                PreferenceStore.saveInt("ondemand_player", i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        // The live spinner takes the initial focus.
        mLiveSpinner.requestFocus();
    }
}
