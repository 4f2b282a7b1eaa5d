package albums

import com.apps.locker.fingerprint.lock.gallery.model.GalleryData

/**
 * One folder of the device's media in the picker: its name, the cover (a file path) and its items.
 */
data class AlbumModel(
    var id: Int = 0,
    var name: String = "",
    var artUri: String = "",
    var items: ArrayList<GalleryData> = ArrayList()
)
