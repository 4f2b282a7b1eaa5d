/*
 * Feeds a RecyclerView with File thumbnails, one row per file, each inflated from item_card_square
 * and loaded through Glide. The list is held in items and replaced only through setItems, which
 * empties the previous list and then redraws every row. Two callbacks given at construction carry
 * user actions out: tapping a row passes its File to the FileCallback, and tapping its delete
 * button passes the File to the Function1. The row holder reads the adapter's list through
 * peekItems and resolves its position at tap time, while the delete listener keeps the File
 * captured when the row was last bound.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.locker.fingerprint.lock.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import io.callback.FileCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoAdapter extends RecyclerView.Adapter
{
   /**
    * Receives the File of a tapped row; the inner holder reaches it through getItemClick.
    */
   private final FileCallback itemClick;
   /**
    * Invoked with the File whose delete button was tapped; whatever it returns is ignored.
    */
   private final Function1 onDeleteClick;
   /**
    * Null until setItems is first called; in that state getItemCount reports 0 and binding passes
    * a null File on.
    */
   private ArrayList items;

   public PhotoAdapter(final FileCallback itemClick, final Function1 onDeleteClick) {
      super();
      Intrinsics.checkNotNullParameter(itemClick, "itemClick");
      Intrinsics.checkNotNullParameter(onDeleteClick, "onDeleteClick");
      this.itemClick = itemClick;
      this.onDeleteClick = onDeleteClick;
   }

   public static final FileCallback getItemClick(final PhotoAdapter photoAdapter) {
      return photoAdapter.itemClick;
   }

   public static final ArrayList peekItems(final PhotoAdapter photoAdapter) {
      return photoAdapter.items;
   }

   /**
    * Target of each delete button listener; a File that was null at bind time (no list set) ends
    * here with no callback.
    */
   private static final void dispatchDelete(final File file, final PhotoAdapter photoAdapter, final View view) {
      if (file != null) {
         photoAdapter.onDeleteClick.invoke(file);
      }
   }

   public int getItemCount() {
      final ArrayList items;
      if ((items = this.items) != null) {
         return items.size();
      }
      return 0;
   }

   public final ArrayList getItems() {
      return this.items;
   }

   public void onBindViewHolder(final PhotoViewHolder photoViewHolder, final int position) {
      Intrinsics.checkNotNullParameter(photoViewHolder, "holder");
      final ArrayList items = this.items;
      // Stays null when no list is set and is then handed to Glide as the load model unchanged.
      File file = null;
      if (items != null) {
         file = (File) items.get(position);
      }
      // Glide first shows a request at 0.01 of the target size, then replaces it with the full
      // image in the holder's ImageView.
      Glide.with(photoViewHolder.itemView.getContext()).load(file).thumbnail(0.01f).into(photoViewHolder.getThumbnail());
      // Captures the File itself rather than the position, so the delete button acts on the file
      // shown at bind time even if rows shift before the tap.
      final File clickedFile = file;
      photoViewHolder.getDeleteButton().setOnClickListener(view -> dispatchDelete(clickedFile, this, view));
   }

   public PhotoViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
      Intrinsics.checkNotNullParameter(viewGroup, "parent");
      // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
      // passed so the layout's params resolve against it.
      final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card_square, viewGroup, false);
      Intrinsics.checkNotNull(inflate);
      return new PhotoViewHolder(inflate);
   }

   public final void setItems(final ArrayList items) {
      // The old list is cleared before the reference is replaced, so any other holder of that list
      // sees it empty afterwards.
      final ArrayList oldItems = this.items;
      if (oldItems != null) {
         oldItems.clear();
      }
      this.items = items;
      // Rebinds every row, since no narrower change is reported.
      this.notifyDataSetChanged();
   }

   @Override
   public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
      // RecyclerView calls this untyped overload; the cast holds because onCreateViewHolder only
      // ever returns PhotoViewHolder.
      this.onBindViewHolder((PhotoViewHolder) viewHolder, position);
   }

   /**
    * Holds the thumbnail and delete ImageViews of one row and handles taps on the row as a whole;
    * the delete button gets its own listener during binding.
    */
   public final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
   {
      private final ImageView deleteButton;
      private final ImageView thumbnail;

      public PhotoViewHolder(final View view) {
         super(view);
         Intrinsics.checkNotNullParameter(view, "itemView");
         View viewById = view.findViewById(R.id.thumbImage);
         Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
         this.thumbnail = (ImageView) viewById;
         viewById = view.findViewById(R.id.btnDelete);
         Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
         this.deleteButton = (ImageView) viewById;
         view.setOnClickListener(this);
      }

      public final ImageView getDeleteButton() {
         return this.deleteButton;
      }

      public final ImageView getThumbnail() {
         return this.thumbnail;
      }

      public void onClick(final View view) {
         Intrinsics.checkNotNullParameter(view, "v");
         // Read at tap time, so the position reflects inserts or removals made since the row was
         // bound.
         final int absoluteAdapterPosition = this.getAbsoluteAdapterPosition();
         final ArrayList items = PhotoAdapter.peekItems(PhotoAdapter.this);
         File file;
         if (items != null && absoluteAdapterPosition != RecyclerView.NO_POSITION) {
            file = (File) items.get(absoluteAdapterPosition);
         }
         else {
            file = null;
         }
         // A tap with no list set or no position ends here without calling the callback.
         if (file != null) {
            PhotoAdapter.getItemClick(PhotoAdapter.this).onFileAvailable(file);
         }
      }
   }
}
