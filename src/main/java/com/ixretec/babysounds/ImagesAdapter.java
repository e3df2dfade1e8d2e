/*
 * Binds ImageItems to rows that each have an image, a caption, a favorite heart and a play/stop
 * button. Each row's sound plays through one MediaPlayer shared by the whole adapter.
 * lastSelectedPosition marks the single playing row, and every rebind restores a recycled row's
 * tint and button from it. Play taps are counted, and the third goes through the AdListener, so
 * its sound action runs only when the listener calls back.
 */
package com.ixretec.babysounds;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; updateItems edits this list in place.
     */
    private final List<ImageItem> items;
    private final Context context;
    private MediaPlayer mediaPlayer =null;
    private final AdListener adListener;
    /**
     * Counts play taps across all rows for the adapter's lifetime; since it only grows, the ad
     * branch fires once, on the third tap.
     */
    private int clickCount = 0;
    /**
     * Position of the row whose sound is playing, or -1 when no row is selected.
     */
    private int lastSelectedPosition = -1;
    public ImagesAdapter(Context context, List<ImageItem> items,  AdListener adListener) {
        this.context = context;
        this.items = items;
        this.adListener = adListener;
    }
    /**
     * FavoritesActivity implements this to show an interstitial and run the action after it
     * closes, or to run the action at once when no ad is ready.
     */
    public interface AdListener {
        void onShowAd(Runnable adClosedRunnable);
    }
    /**
     * Clears before copying, so newItems must be a different list object than items, or the result
     * would be empty.
     */
    public void updateItems(List<ImageItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bound data and the selection checks below use the holder's current adapter position.
        int adapterPosition = holder.getAdapterPosition();
        ImageItem item = items.get(adapterPosition);
        holder.imageView.setImageResource(item.getImageResId());
        holder.textView.setText(item.getText());

        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        holder.imageView.setLayoutParams(params);

        // Toggles favorite membership and swaps the heart at once, then asks for a rebind of this
        // row, which reads the stored state again.
        holder.imageViewFavorite.setOnClickListener(v -> {
            if (FavoritesHelper.isFavorite(context, item.getSoundResId())) {
                // Remove from favorites
                FavoritesHelper.removeFavorite(context, item.getSoundResId());
                holder.imageViewFavorite.setImageResource(R.drawable.heart);
            } else {
                // Add to favorites
                FavoritesHelper.addFavorite(context, item.getSoundResId());
                holder.imageViewFavorite.setImageResource(R.drawable.heartfill);
            }
            // Update the UI showing the selected state
            notifyItemChanged(position);
        });

        // Check if item is a favorite and update the icon accordingly
        if (FavoritesHelper.isFavorite(context, item.getSoundResId())) {
            holder.imageViewFavorite.setImageResource(R.drawable.heartfill);
        } else {
            holder.imageViewFavorite.setImageResource(R.drawable.heart);
        }
        holder.buttonAction.setOnClickListener(v -> playSound(item.getSoundResId()));
        // Recycled rows may carry another row's tint and stop icon, so the look is reset from
        // lastSelectedPosition on every bind.
        resetImageState(holder,  adapterPosition != lastSelectedPosition);
        holder.buttonAction.setOnClickListener(v -> {
            clickCount++;
            Runnable playSoundRunnable = () -> {
                // Tapping the row that is playing stops and releases the player and clears the
                // selection.
                if (lastSelectedPosition == adapterPosition) {
                    // Stop the sound and set the button image to play
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    holder.imageView.clearColorFilter();
                    lastSelectedPosition =-1;
                    holder.buttonAction.setImageResource(R.drawable.play_btn);
                } else {
                    if (lastSelectedPosition != -1) {
                        // Asks for a rebind of the row that was playing; by the time it is rebound
                        // lastSelectedPosition points at this row, so resetImageState gives it the
                        // not-selected look.
                        notifyItemChanged(lastSelectedPosition);
                    }
                    playSound(item.getSoundResId());
                    // A fresh selection gets a stronger tint (alpha 80) than the one
                    // resetImageState restores on a rebind (alpha 20).
                    holder.imageView.setColorFilter(Color.argb(80, 247, 22, 191));
                    // Update the last selected position and set the button image to stop
                    lastSelectedPosition = adapterPosition;
                    holder.buttonAction.setImageResource(R.drawable.stop_btn);
                }
            };

            // Show an interstitial ad on the third click, then run the action once it closes
            if (adListener != null && clickCount == 3) {
                // The action is handed to the listener instead of run here, and any current sound
                // is stopped while the ad is up.
                adListener.onShowAd(playSoundRunnable);
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    resetImageState(holder, adapterPosition != lastSelectedPosition);
                }
            } else {
                playSoundRunnable.run();
            }
        });
    }
    /**
     * notSelected is true when the row is not the selected one.
     */
    private void resetImageState(ViewHolder holder, boolean notSelected) {
        if (notSelected) {
            holder.imageView.clearColorFilter();
            holder.imageView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200);
            holder.buttonAction.setImageResource(R.drawable.play_btn);
        } else {
            holder.imageView.setColorFilter(Color.argb(20, 247, 22, 191));
            holder.imageView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200);
            holder.buttonAction.setImageResource(R.drawable.stop_btn);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Stops and releases any previous player first, so only one sound plays at a time.
     */
    private void playSound(int soundResId) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(context, soundResId);
        mediaPlayer.start();
        // Releasing the finished player and clearing the field lets the stop branch skip it.
        mediaPlayer.setOnCompletionListener(mp -> {
            mp.release();
            mediaPlayer = null;
        });
    }

    /**
     * Looks up the row's four views once when the row is inflated, so binding doesn't repeat
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageButton buttonAction;
        ImageView imageViewFavorite;
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            buttonAction = itemView.findViewById(R.id.buttonAction);
            imageViewFavorite = itemView.findViewById(R.id.imageViewFavorite);
            textView = itemView.findViewById(R.id.textViewDescription);
        }
    }
}
