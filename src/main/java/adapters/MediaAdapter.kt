/*
 * Selection lives on each GalleryData's own isSelected flag rather than in the adapter, so it
 * survives scrolling, recycling and rebinding. A tap flips that flag, redraws the one row and
 * reports a fresh count of all selected items. The parent owns the count through onCountChanged.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.locker.MediaType
import com.apps.locker.fingerprint.lock.R
import com.apps.locker.fingerprint.lock.gallery.model.GalleryData
import com.bumptech.glide.Glide
import java.io.File

/**
 * The picker's media grid (a list for audio): a tap selects or deselects an item, and
 * onCountChanged gets the number now selected.
 */
class MediaAdapter(
    private val mediaType: MediaType,
    private val onCountChanged: (Int) -> Unit
) : RecyclerView.Adapter<MediaAdapter.MediaHolder>() {

    var items: ArrayList<GalleryData> = ArrayList()

    class MediaHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById(R.id.thumbImage)
        val title: TextView = view.findViewById(R.id.title)
        val check: ImageView = view.findViewById(R.id.btnDelete)
    }

    /**
     * The list is taken as given, with each item's flag left as it is; onCountChanged is not
     * called here.
     */
    fun setData(data: ArrayList<GalleryData>) {
        items = data
        notifyDataSetChanged()
    }

    fun clearSelection() {
        items.forEach { it.isSelected = false }
        notifyDataSetChanged()
        // Every flag was just cleared, so the count is reported as 0 without scanning the list.
        onCountChanged(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MediaHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_media, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MediaHolder, position: Int) {
        val item = items[position]
        // Audio shows its album art and title; photos and videos their own picture.
        Glide.with(holder.itemView).load(if (mediaType == MediaType.Audio) item.thumbnail else File(item.photoUri)).into(holder.thumb)
        holder.title.text = item.titleName
        holder.check.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            item.isSelected = !item.isSelected
            // The position is read when the tap happens, not when the row was bound, so the right
            // row is redrawn even if rows have shifted since.
            notifyItemChanged(holder.bindingAdapterPosition)
            // The count scans the whole list on each tap. For example, with one of three items
            // selected, tapping an unselected one reports 2.
            onCountChanged(items.count { it.isSelected })
        }
    }
}
