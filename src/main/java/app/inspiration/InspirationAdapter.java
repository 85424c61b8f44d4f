/*
 * Shows a list of Inspiration items in a RecyclerView, one row per item. Each row's view holder
 * gets the same two-argument click callback that was passed in at construction. New lists go
 * through ListAdapter, which compares them using DiffCallback. DiffCallback treats two items as
 * the same entry when their image URLs match, and as unchanged only when the whole items are
 * equal. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder.
 */
package app.inspiration;

import app.ads.AdManager;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.solnerex.db.network.ai.data.home.Inspiration;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ItemInspirationsBinding;

import kotlin.Unit;

public final class InspirationAdapter
        extends ListAdapter<Inspiration, RecyclerView.ViewHolder> {

    private final AdManager adsManager;
    /**
     * Passed unchanged to every holder this adapter creates, which invokes it with the tapped item
     * and a boolean flag.
     */
    private final Function2<Inspiration, Boolean, Unit> clickAction;

    public InspirationAdapter(AdManager adsManager, Function2<? super Inspiration, ? super Boolean, Unit> action) {
        super(new DiffCallback());
        Intrinsics.checkNotNullParameter(adsManager, "adsManager");
        Intrinsics.checkNotNullParameter(action, "action");
        this.adsManager = adsManager;
        // The unchecked cast only narrows the wildcard bounds so the value matches the field and
        // the holder constructor's parameter.
        this.clickAction = (Function2<Inspiration, Boolean, Unit>) action;
        logTag = InspirationAdapter.class.getSimpleName();
    }

    private final String logTag;

    @Override
    public int getItemCount() {
        // Counts the same current list that onBindViewHolder indexes, so every bound position is
        // in range.
        return getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Inspiration item = getCurrentList().get(position);
        // The cast holds because onCreateViewHolder returns an InspirationViewHolder for every
        // view type.
        InspirationViewHolder holder = (InspirationViewHolder) viewHolder;
        Intrinsics.checkNotNullExpressionValue(item, "item");
        holder.bind(item);
    }

    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Log.d(logTag, "InspirationAdapter: " + this);
        // Passing parent with attachToRoot false lets layout params resolve against the
        // RecyclerView while leaving attachment to it.
        ItemInspirationsBinding binding =
                ItemInspirationsBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
        return new InspirationViewHolder(binding, clickAction);
    }

    private static final class DiffCallback
            extends DiffUtil.ItemCallback<Inspiration> {

        @Override
        @SuppressLint("DiffUtilEquals")
        public boolean
        areContentsTheSame(Inspiration oldItem,
                           Inspiration newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean
        areItemsTheSame(Inspiration oldItem,
                        Inspiration newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity is the image URL, so a changed URL shows as a removal plus an insertion
            // rather than an in-place update.
            return Intrinsics.areEqual(oldItem.getImgUrl(), newItem.getImgUrl());
        }

    }

}
