/*
 * Shows channel names as single-text rows for a list view and gives callers range-checked access
 * to the channels. setChannels replaces the list by reference and redraws. The list starts empty,
 * so every method works before the first set. getChannel and getItem return null outside the list,
 * while getView expects a valid position.
 */
package com.britetro.b4kpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.britetro.b4kpro.R;

import java.util.ArrayList;
import java.util.List;

import models.Channel;

public class LiveAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Starts empty so getCount returns 0 before setChannels is called.
     */
    private List<Channel> channels = new ArrayList<>();

    public LiveAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setChannels(List<Channel> channels) {
        // The caller's list is kept, not copied, so later changes to it appear on the next redraw.
        this.channels = channels;
        notifyDataSetChanged();
    }

    /**
     * Returns null for a position outside the list, so callers can test the result instead of
     * the range.
     */
    public Channel getChannel(int position) {
        // With three channels, positions 0 to 2 return a channel, while -1 or 3 return null.
        if (position < 0 || position >= channels.size()) {
            return null;
        }
        return channels.get(position);
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        // Goes through getChannel, so out-of-range positions give null instead of throwing.
        return getChannel(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            // The layout's root must be a TextView, because recycled and new rows are both cast to
            // it.
            view = (TextView) inflater.inflate(R.layout.list_item, parent, false);
        }
        view.setText(channels.get(position).getName());
        return view;
    }
}
