package com.britetro.b4kpro.utils;

import android.content.Context;

/**
 * Grid layout manager of the movie, series and catch-up grids.
 */
public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
