/*
 * Lists the episodes as single-text rows, showing each EpisodeItem's title. The list is kept by
 * reference and is never copied, so changes to it show on the next redraw once
 * notifyDataSetChanged runs. A null list counts as empty.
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

import models.EpisodeItem;

/**
 * Episode rows of the series details screen; the list is kept by reference and refilled by the
 * screen when another season is picked.
 */
public class EpisodeAdapter extends BaseAdapter {

    private Context context;
    private List<EpisodeItem> episodes;

    public EpisodeAdapter(Context context, List<EpisodeItem> episodes) {
        this.context = context;
        this.episodes = episodes;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the view never calls getView on it.
        return episodes == null ? 0 : episodes.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws for a position outside the list, with no null check as in getCount.
        return episodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is the id, so ids follow slots, not episodes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when there is no recycled row; the layout's root must be a TextView,
            // because the cast below relies on it.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        }
        ((TextView) convertView).setText(episodes.get(position).getTitle());
        return convertView;
    }
}
