/*
 * Shows Style items as image-and-name grid cells and hands the tapped item's styleName to onClick.
 * Submitted lists are diffed with DIFF, so only changed cells are rebound. onBindViewHolder sets
 * the name, starts the image load through ImageLoader and attaches a listener tied to that item.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import com.nordanor.athena.ai.R
import com.solnerex.db.network.ai.data.home.Style
import image.ImageLoader

/**
 * The style grid: image and name; a tap gives the style's name.
 */
class StyleAdapter(private val adsManager: AdManager, private val onClick: (String) -> Unit) :
    ListAdapter<Style, StyleAdapter.Holder>(DIFF) {

    /**
     * Finds the image and name views once per inflated cell, so binding does not search the tree
     * each time.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.ivItemImage)
        val name: TextView = view.findViewById(R.id.tvItemName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_grid, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val style = getItem(position)
        holder.name.text = style.styleName
        ImageLoader.loadImage(holder.itemView.context, holder.image, style.imgUrl)
        // A null styleName reaches onClick as an empty string. The listener is replaced on every
        // bind, so a recycled cell reports its current style.
        holder.itemView.setOnClickListener { onClick(style.styleName ?: "") }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Style>() {
            // Identity is styleName only, so two entries sharing a name count as the same row for
            // the diff.
            override fun areItemsTheSame(oldItem: Style, newItem: Style) = oldItem.styleName == newItem.styleName
            override fun areContentsTheSame(oldItem: Style, newItem: Style) = oldItem == newItem
        }
    }
}
