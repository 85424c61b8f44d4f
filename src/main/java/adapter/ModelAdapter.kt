/*
 * Shows Model items as image-and-name grid cells and hands the tapped item's model string to
 * onClick. Each submitted list is diffed with DIFF, so only cells whose item changed are rebound.
 * Each bind fills the Holder's two views, starts the image load and sets a new click listener.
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
import com.nordanor.athena.ai.R
import com.solnerex.db.network.ai.data.home.Model
import image.ImageLoader

/**
 * The model grid: image and name; a tap gives the model's name.
 */
class ModelAdapter(private val onClick: (String) -> Unit) : ListAdapter<Model, ModelAdapter.Holder>(DIFF) {

    /**
     * Looks up both views once per inflated cell, so later binds reuse them without searching the
     * view tree.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.ivItemImage)
        val name: TextView = view.findViewById(R.id.tvItemName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_grid, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model = getItem(position)
        holder.name.text = model.model
        ImageLoader.loadImage(holder.itemView.context, holder.image, model.imgUrl)
        // The lambda captures this bind's item, so a recycled cell reports what it shows now; a
        // null model is passed on as an empty string.
        holder.itemView.setOnClickListener { onClick(model.model ?: "") }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Model>() {
            // Rows match by model string alone, and null matches null. A changed item that keeps
            // its model string is rebound in place rather than treated as removed and added.
            override fun areItemsTheSame(oldItem: Model, newItem: Model) = oldItem.model == newItem.model
            override fun areContentsTheSame(oldItem: Model, newItem: Model) = oldItem == newItem
        }
    }
}
