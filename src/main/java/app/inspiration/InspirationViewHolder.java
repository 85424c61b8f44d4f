/*
 * Fills one row with an Inspiration's prompt text and image, and wires two click targets to a
 * shared callback. The copy button reports the item with true, and a tap on the row root reports
 * it with false. bind must run for every item shown, because it replaces both listeners with new
 * ones that capture that item. Without this, a recycled holder would keep reporting the item it
 * showed before.
 */
package app.inspiration;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.solnerex.db.network.ai.data.home.Inspiration;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ItemInspirationsBinding;

import image.ImageLoader;

import kotlin.Unit;

public final class InspirationViewHolder
        extends RecyclerView.ViewHolder {

    private final ItemInspirationsBinding binding;
    private final Function2<Inspiration, Boolean, Unit> clickAction;

    public InspirationViewHolder(ItemInspirationsBinding itemBinding, Function2<? super Inspiration, ? super Boolean, Unit> action) {
        super(itemBinding.getRoot());
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        Intrinsics.checkNotNullParameter(action, "action");
        binding = itemBinding;
        clickAction = (Function2<Inspiration, Boolean, Unit>) action;
        logTag = InspirationViewHolder.class.getName();
    }

    private final String logTag;

    /**
     * Click handler for the copy button; the true flag lets the callback tell this click apart
     * from a whole-row tap.
     */
    private static final void onLikeClicked(InspirationViewHolder this_, Inspiration model, View it) {
        Intrinsics.checkNotNullParameter(this_, "");
        Intrinsics.checkNotNullParameter(model, "");
        this_.clickAction.invoke(model, true);
    }

    /**
     * Click handler for the row root; it calls the same callback, but with false.
     */
    private static final void onDislikeClicked(InspirationViewHolder this_, Inspiration model, View it) {
        Intrinsics.checkNotNullParameter(this_, "");
        Intrinsics.checkNotNullParameter(model, "");
        this_.clickAction.invoke(model, false);
    }

    public final void bind(Inspiration item) {
        Intrinsics.checkNotNullParameter(item, "item");
        Log.d(logTag, "bind -> Model : " + item + " ");
        ItemInspirationsBinding binding = this.binding;
        // The prompt string becomes the row's title text.
        binding.tvName.setText(item.getPrompt());
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        // The context comes from the row's own view, so the image load is tied to the screen that
        // hosts this row.
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "root.context");
        AppCompatImageView ivImage = binding.ivImage;
        Intrinsics.checkNotNullExpressionValue(ivImage, "ivImage");
        // Mask 8 makes the fourth argument fall back to its default value
        imageLoader.loadImage(context, ivImage, item.getImgUrl());
        InspirationViewHolder holder = this;
        // Both listeners are reassigned on each bind, and the copy button keeps its own listener.
        // With the example item A, a tap on the button calls the callback with (A, true), while a
        // tap elsewhere on the row calls it with (A, false).
        binding.cvBtnCopy.setOnClickListener(view -> onLikeClicked(holder, item, view));
        binding.getRoot().setOnClickListener(view -> onDislikeClicked(holder, item, view));
    }

}
