/*
 * Lists a series' seasons as single-text rows, showing each SeasonItem's name. The list is kept by
 * reference and a null list counts as empty. getItem and getView throw outside the list, and a
 * row's id is its position. Rows are recycled where the list view offers one, and the layout's
 * root must be a TextView.
 */
package com.britetro.b4kpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.britetro.b4kpro.R;

import java.util.List;

import models.SeasonItem;

/**
 * Season rows of the series details screen; the list is kept by reference.
 */
public class SeasonAdapter extends BaseAdapter {

    private Context context;
    private List<SeasonItem> seasons;

    public SeasonAdapter(Context context, List<SeasonItem> seasons) {
        this.context = context;
        this.seasons = seasons;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never called on it.
        return seasons == null ? 0 : seasons.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws for a position outside the list, since nothing checks the range.
        return seasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so the ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated only when none is offered for reuse, without attaching it to the
            // parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        }
        ((TextView) convertView).setText(seasons.get(position).getName());
        return convertView;
    }
}
