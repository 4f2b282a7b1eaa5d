/*
 * Rows are read straight from the items list the caller passes in, which the adapter keeps as
 * given, so a caller that changes that list must notify the adapter itself. A holder caches its
 * two text views once, and each bind sets both texts and a fresh click handler.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import albums.AlbumModel
import com.apps.locker.fingerprint.lock.R

/**
 * The picker's album list: each row shows a folder and its item count; a tap hands the album to
 * the listener.
 */
class AlbumAdapter(
    val items: ArrayList<AlbumModel>,
    private val activity: Activity,
    private val listener: AlbumSelectListener
) : RecyclerView.Adapter<AlbumAdapter.AlbumHolder>() {

    /**
     * The type allows null, but this adapter only ever passes the album of the row that was
     * tapped.
     */
    interface AlbumSelectListener {
        fun onAlbumSelected(album: AlbumModel?)
    }

    class AlbumHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val count: TextView = view.findViewById(R.id.progress)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AlbumHolder(LayoutInflater.from(activity).inflate(R.layout.item_album, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: AlbumHolder, position: Int) {
        val album = items[position]
        holder.title.text = album.name
        // The count is the album's item list size at the moment of binding, so it only changes
        // after the row is bound again.
        holder.count.text = album.items.size.toString()
        holder.itemView.setOnClickListener { listener.onAlbumSelected(album) }
    }
}
