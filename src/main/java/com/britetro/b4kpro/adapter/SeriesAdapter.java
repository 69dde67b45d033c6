/*
 * Shows series as items with a name and a cover image loaded by Glide. The list arrives later
 * through setSeries, which swaps the reference and redraws everything; until then the adapter
 * reports no items. Each view holder binds its views once when created. It passes clicks, with the
 * adapter position, to the listener given to the constructor. getItem reads the same list, so a
 * click handler can look up the clicked series.
 */
package com.britetro.b4kpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britetro.b4kpro.R;

import java.util.List;

import models.Series;

public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.SeriesViewHolder> {

    private Context context;
    private List<Series> seriesList;
    private SeriesAdapter.OnItemClickListener listener;

    public SeriesAdapter(Context context, SeriesAdapter.OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SeriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent keeps its layout params, and attachToRoot is false because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false);
        return new SeriesAdapter.SeriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesViewHolder holder, int position) {
        // Throws if called before setSeries, since seriesList starts null; getItemCount returns 0
        // then, so RecyclerView will not bind.
        Series series = seriesList.get(position);
        holder.movieTitle.setText(series.getName());
        holder.movieTitle.setVisibility(View.VISIBLE);
        String imageUrl = series.getCover();
        // The cover is center-cropped at a fixed 300x250 size, and no_image shows while loading
        // and when the load fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(300, 250)
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image);
        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .into(holder.movieImageView);
    }

    @Override
    public int getItemCount() {
        // No list set yet means no items, so onBindViewHolder is never asked for a position.
        return seriesList == null ? 0 : seriesList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }


    public void setSeries(List<Series> seriesList) {
        this.seriesList = seriesList;
        // Every item is rebound, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    public Series getItem(int position) {
        return seriesList.get(position);
    }

    class SeriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.movie_name)
        TextView movieTitle;
        @BindView(R.id.iv_poster)
        ImageView movieImageView;

        public SeriesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // Selecting the title lets a long name marquee while the item has focus
            itemView.setOnFocusChangeListener((v, hasFocus) -> movieTitle.setSelected(hasFocus));
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // If the item has left the adapter but not yet the layout, getAdapterPosition
                // returns RecyclerView.NO_POSITION (-1), which is passed on as is.
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
