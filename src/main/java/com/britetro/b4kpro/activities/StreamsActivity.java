/*
 * Opens one of three stream browsing fragments, chosen by the "id" string extra of the launching
 * intent. onCreate injects dependencies, sets the layout and adds the chosen fragment to
 * R.id.content. supportFragmentInjector hands Dagger's fragment injector to fragments hosted here.
 */
package com.britetro.b4kpro.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.britetro.b4kpro.R;
import com.britetro.b4kpro.fragment.MoviesFragment;
import com.britetro.b4kpro.fragment.OnDemandFragment;
import com.britetro.b4kpro.fragment.SeriesFragment;

import base.BaseActivity;

import dagger.android.AndroidInjection;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

public class StreamsActivity extends BaseActivity {

    private String streamType;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before the fragment transaction, so fragmentInjector is set by the time
        // a hosted fragment asks for it.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_streams);
        showStreamFragment();
    }

    private void showStreamFragment() {
        Fragment fragment;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("id")) streamType = extras.getString("id");
        }
        // "movie" picks MoviesFragment and "series" picks SeriesFragment; a missing extra or any
        // other value falls back to OnDemandFragment. Comparing from the constant side keeps a
        // null streamType from throwing.
        if ("movie".equals(streamType)) {
            fragment = new MoviesFragment();
        } else if ("series".equals(streamType)) {
            fragment = new SeriesFragment();
        } else fragment = new OnDemandFragment();
        addFragment(fragment);
    }

    private void addFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // add, not replace: each call places another fragment into R.id.content.
        fragmentTransaction.add(R.id.content, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
