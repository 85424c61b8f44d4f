/*
 * Paging adapter whose rows are single ImageViews set from each FilesData's fileUri. Rows are
 * matched by fileUri and treated as unchanged while filePath is equal. Taps report the holder's
 * current adapter position to onItemClick.
 */
package media

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.nordanor.athena.ai.R
import com.solnerex.db.room.data.FilesData

/**
 * The saved creations, one image each; a tap gives the position.
 */
class MediaAdapter(private val onItemClick: (Int) -> Unit) : PagingDataAdapter<FilesData, MediaAdapter.Holder>(DIFF) {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_media, parent, false) as ImageView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.image.setImageURI(getItem(position)?.fileUri)
        /**
         * Read at tap time, so the position stays current after moves; it is
         * RecyclerView.NO_POSITION if the holder is no longer bound.
         */
        holder.image.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<FilesData>() {
            override fun areItemsTheSame(oldItem: FilesData, newItem: FilesData) = oldItem.fileUri == newItem.fileUri
            override fun areContentsTheSame(oldItem: FilesData, newItem: FilesData) = oldItem.filePath == newItem.filePath
        }
    }
}
