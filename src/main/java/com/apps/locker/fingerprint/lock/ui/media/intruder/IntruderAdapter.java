/*
 * A RecyclerView adapter that shows image files as Glide-loaded thumbnails and reports taps to an
 * OnImageClickListener with the tapped File. setImages swaps the whole list and rebinds
 * everything. Each ImageViewHolder listens for clicks on its own item view and looks up its file
 * by adapter position when tapped, so the list and the positions must stay in step.
 */
package com.apps.locker.fingerprint.lock.ui.media.intruder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.locker.fingerprint.lock.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public final class IntruderAdapter extends RecyclerView.Adapter {
    private final OnImageClickListener listener;
    private ArrayList<File> images = new ArrayList<>();

    public IntruderAdapter(OnImageClickListener onClickListener) {
        super();
        this.listener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    public final OnImageClickListener getListener() {
        return this.listener;
    }

    public void loadImage(ImageViewHolder viewHolder, int position) {
        // thumbnail(0.01F) first shows a preview at 1% of the full size, until the full image has
        // decoded.
        Glide.with(viewHolder.itemView.getContext()).load(this.images.get(position)).thumbnail(0.01F).into(viewHolder.getImageView());
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.intruder_item, viewGroup, false);
        return new ImageViewHolder(view);
    }

    public final void setImages(ArrayList<File> images) {
        // The caller's list is kept by reference. Later changes to it show up only after another
        // notify.
        this.images = images;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ImageViewHolder.
        this.loadImage((ImageViewHolder) holder, position);
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.imageView);
            // The holder itself handles taps for the whole item view, not just the image.
            itemView.setOnClickListener(this);
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        @Override
        public void onClick(View v) {
            // A tap while the list is being replaced has no position yet.
            if (this.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // The position is read at tap time, not at bind time, so it still matches the list
            // after items move.
            IntruderAdapter.this.getListener().onImageSelected(images.get(this.getAbsoluteAdapterPosition()));
        }
    }

    public interface OnImageClickListener {
        void onImageSelected(File file);
    }
}
