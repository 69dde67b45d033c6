/*
 * Shows channel categories as text rows and lets the user reorder them in place. The adapter owns
 * a copy of the list, which moveUp and moveDown swap before redrawing. getCategories returns that
 * list itself, so a caller can read the new order and save it. Row ids are positions, so after a
 * move an id names a slot and not a category.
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
import java.util.Collections;
import java.util.List;

import models.ChannelCategory;

public class LiveCatAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ChannelCategory> categories = new ArrayList<>();

    public LiveCatAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The list is copied, so moving entries never reorders the caller's list.
     */
    public void setCategories(List<ChannelCategory> categories) {
        // new ArrayList copies the entries and throws for a null list.
        this.categories = new ArrayList<>(categories);
        notifyDataSetChanged();
    }

    public ChannelCategory getCategory(int position) {
        return categories.get(position);
    }

    /**
     * The adapter's own list in its current order.
     */
    public List<ChannelCategory> getCategories() {
        // The returned list is live, so any change to it alters the adapter without a redraw.
        return categories;
    }

    public void moveUp(int position) {
        // Swaps the entry with the one above it: [A, B, C] with moveUp(2) becomes [A, C, B], and
        // moveUp(0) throws, since index -1 does not exist.
        Collections.swap(categories, position, position - 1);
        notifyDataSetChanged();
    }

    public void moveDown(int position) {
        // Swaps the entry with the one below it: moveDown(0) on [A, B, C] gives [B, A, C], and the
        // last position throws.
        Collections.swap(categories, position, position + 1);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    @Override
    public long getItemId(int position) {
        // After a swap, an id stays with its position, not with the category.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = (TextView) inflater.inflate(R.layout.list_item, parent, false);
        }
        view.setText(categories.get(position).getName());
        return view;
    }
}
