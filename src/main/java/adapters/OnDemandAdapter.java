/*
 * Shows a list of Channel entries, each row inflated from movie_item with the channel name set and
 * its image loaded by Glide, using no_image while loading and when loading fails. The list is
 * empty until setItems supplies one, and each setItems redraws every row. A tap on a row goes to
 * the listener with the row's adapter position, and row focus marks the name as selected.
 */
package adapters;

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

import models.Channel;

public class OnDemandAdapter extends RecyclerView.Adapter<OnDemandAdapter.ChannelViewHolder> {

    private Context context;
    /**
     * Null until setItems runs. The list is held by reference, so later edits by the caller show
     * only after another notify.
     */
    private List<Channel> items;
    private OnDemandAdapter.OnItemClickListener listener;

    public OnDemandAdapter(Context context, OnDemandAdapter.OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, but parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false);
        return new OnDemandAdapter.ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelViewHolder holder, int position) {
        Channel channel = items.get(position);
        holder.channelName.setText(channel.getName());
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image);
        Glide.with(context)
                .load(channel.getImage())
                .apply(options)
                .into(holder.channelImageView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public void setItems(List<Channel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public Channel getItem(int position) {
        // Throws if setItems has not run yet or if position is out of range.
        return items.get(position);
    }

    class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView channelName;
        ImageView channelImageView;

        public ChannelViewHolder(@NonNull View itemView) {
            super(itemView);
            channelName = itemView.findViewById(R.id.movie_name);
            channelImageView = itemView.findViewById(R.id.iv_poster);
            itemView.setOnClickListener(this);
            itemView.setOnFocusChangeListener((v, hasFocus) -> channelName.setSelected(hasFocus));
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can be NO_POSITION (-1), for example while the item is being
                // removed, and the listener receives it as is.
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
