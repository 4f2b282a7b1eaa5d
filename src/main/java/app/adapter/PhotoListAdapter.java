/*
 * Binds a list of File thumbnails into RecyclerView rows inflated from item_card_gallery, loading
 * each image through Glide. The list lives in items, starts as null and is replaced only through
 * setItems, which empties the old list and redraws all rows. A row tap resolves its File from the
 * holder's position at tap time and hands it to the FileCallback; a delete tap looks the File up
 * by the position recorded at bind time and passes it to the Function1. peekItems and getItemClick
 * give the inner holder access to the adapter's list and callback.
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

public final class PhotoListAdapter extends RecyclerView.Adapter
{
   /**
    * Receives the File of a tapped row, reached from the holder's onClick.
    */
   private final FileCallback itemClick;
   private final Function1 onDeleteClick;
   /**
    * Null until the first setItems; getItemCount then reports 0.
    */
   private ArrayList items;

   public PhotoListAdapter(final FileCallback itemClick, final Function1 onDeleteClick) {
      super();
      Intrinsics.checkNotNullParameter(itemClick, "onAdapterItemClick");
      Intrinsics.checkNotNullParameter(onDeleteClick, "onDeleteClick");
      this.itemClick = itemClick;
      this.onDeleteClick = onDeleteClick;
   }

   public static final ArrayList peekItems(final PhotoListAdapter adapter) {
      return adapter.items;
   }

   /**
    * Looks the File up in the list as it stands at click time; with no list set, or a null entry,
    * the click does nothing.
    */
   private static final void dispatchDelete(final PhotoListAdapter adapter, final int position, final View view) {
      final ArrayList items = adapter.items;
      if (items != null) {
         final File file = (File) items.get(position);
         if (file != null) {
            adapter.onDeleteClick.invoke(file);
         }
      }
   }

   public int getItemCount() {
      final ArrayList items;
      if ((items = this.items) != null) {
         return items.size();
      }
      return 0;
   }

   public final FileCallback getItemClick() {
      return this.itemClick;
   }

   public void onBindViewHolder(final PhotoListViewHolder photoListViewHolder, final int position) {
      Intrinsics.checkNotNullParameter(photoListViewHolder, "holder");
      final ArrayList items = this.items;
      // With no list the load model is null; thumbnail(0.01f) shows a request at 1% of the target
      // size until the full image arrives.
      Glide.with(photoListViewHolder.itemView.getContext()).load(items != null ? (File) items.get(position) : null).thumbnail(0.01f).into(photoListViewHolder.getThumbnail());
      // The lambda captures position, not the File, so the deleted file depends on the list still
      // matching that position.
      photoListViewHolder.getDeleteButton().setOnClickListener(view -> dispatchDelete(this, position, view));
   }

   public PhotoListViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
      Intrinsics.checkNotNullParameter(viewGroup, "parent");
      // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
      // layout params resolve.
      final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card_gallery, viewGroup, false);
      Intrinsics.checkNotNull(inflate);
      return new PhotoListViewHolder(inflate);
   }

   public final void setItems(final ArrayList items) {
      // The old list is cleared before the new one is stored, so anything still holding it sees it
      // empty.
      final ArrayList oldItems = this.items;
      if (oldItems != null) {
         oldItems.clear();
      }
      this.items = items;
      // Redraws every row, as no narrower change is reported.
      this.notifyDataSetChanged();
   }

   @Override
   public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
      // RecyclerView calls this untyped overload; the cast holds because onCreateViewHolder only
      // returns PhotoListViewHolder.
      this.onBindViewHolder((PhotoListViewHolder) viewHolder, position);
   }

   /**
    * Keeps one row's thumbnail and delete ImageViews and handles taps on the whole row.
    */
   public final class PhotoListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
   {
      private final ImageView deleteButton;
      private final ImageView thumbnail;

      public PhotoListViewHolder(final View view) {
         super(view);
         Intrinsics.checkNotNullParameter(view, "itemView");
         View viewById = view.findViewById(R.id.thumbImage);
         Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
         this.thumbnail = (ImageView) viewById;
         viewById = view.findViewById(R.id.btnDelete);
         Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
         this.deleteButton = (ImageView) viewById;
         // Taps anywhere on the row go to onClick below.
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
         // A row tapped while the list is being updated has no position yet.
         if (this.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
         }
         final FileCallback itemClick = PhotoListAdapter.this.getItemClick();
         final ArrayList items = PhotoListAdapter.peekItems(PhotoListAdapter.this);
         File file;
         if (items != null) {
            // The position is fetched again here; both calls read the holder's current position.
            file = (File) items.get(this.getAbsoluteAdapterPosition());
         }
         else {
            file = null;
         }
         // With no list set, file is null here and this check throws a NullPointerException before
         // the callback runs.
         Intrinsics.checkNotNull(file);
         itemClick.onFileAvailable(file);
      }
   }
}
