/*
 * Shows movies in a RecyclerView as posters with names and reports row clicks to a listener.
 * setMovies replaces the list by reference and redraws all rows; before it is called the count is
 * zero. Each bound row loads its poster with Glide, center-cropped to a fixed size. The holder
 * routes clicks back by adapter position, and the row's focus drives the title's selected state.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britetro.b4kpro.R;

import java.util.List;

import models.MovieItem;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder> {

    private Context context;
    /**
     * Null until setMovies, which getItemCount treats as empty.
     */
    private List<MovieItem> movies;
    private MovieAdapter.OnItemClickListener listener;

    public MovieAdapter(Context context, MovieAdapter.OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent's context, which carries its theme.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false);
        return new MovieAdapter.MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, int position) {
        MovieItem movie = movies.get(position);
        holder.movieTitle.setText(movie.getName());
        // Posters are center-cropped to 300 by 250 pixels, and no_image shows while loading and
        // when the load fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(300, 250)
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image);
        // A recycled row gets a new request into the same ImageView, which takes the place of any
        // earlier load.
        Glide.with(context)
                .load(movie.getStreamIcon())
                .apply(options)
                .into(holder.movieImageView);
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so onBindViewHolder is never reached before setMovies.
        return movies == null ? 0 : movies.size();
    }

    public interface OnItemClickListener {
        void onItemClick2(View itemView, int position);
    }

    public void setMovies(List<MovieItem> movies) {
        this.movies = movies;
        notifyDataSetChanged();
    }

    public MovieItem getMovie(int position) {
        // Throws when no list is set or the position is outside it.
        return movies.get(position);
    }

    class MovieViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView movieTitle;
        ImageView movieImageView;

        public MovieViewHolder(@NonNull View itemView) {
            super(itemView);
            movieTitle = itemView.findViewById(R.id.movie_name);
            movieImageView = itemView.findViewById(R.id.iv_poster);
            itemView.setOnClickListener(this);
            // The title's selected state follows the row's focus, so only the focused row's title
            // is selected.
            itemView.setOnFocusChangeListener((v, hasFocus) -> movieTitle.setSelected(hasFocus));
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The adapter position can be RecyclerView.NO_POSITION (-1) while the data is
                // changing, and it is passed on unchanged.
                listener.onItemClick2(v, getAdapterPosition());
            }
        }
    }
}
