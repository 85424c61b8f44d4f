/*
 * Binds each PromptBasic of a fixed list to an inflated item layout inside the dialog's pager.
 * onCreateViewHolder inflates the item binding without attaching it. onBindViewHolder hands the
 * item at its position to the holder, which fills the title, the highlighted description and the
 * image. Any exception while binding is logged and recorded to Crashlytics instead of propagating,
 * so a bad item leaves its page partly filled rather than crashing the pager.
 */
package app.valnoza;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nordanor.athena.ai.R;
import com.solnerex.db.base.data.PromptBasic;

import app.ui.binding.ItemPromptBinding;

import java.util.List;

import app.util.TextHighlighter;

public final class ValnoZaAdapter extends RecyclerView.Adapter<ValnoZaAdapter.BasicViewHolder> {
    private final Context context;
    /**
     * Both the item count and each bind read this one list, so bind positions stay within its
     * range.
     */
    private List<PromptBasic> items;

    public ValnoZaAdapter(Context context, List<PromptBasic> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public void onBindViewHolder(BasicViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public BasicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        ItemPromptBinding binding = ItemPromptBinding.inflate(
                LayoutInflater.from(context), parent, false
        );
        return new BasicViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class BasicViewHolder extends RecyclerView.ViewHolder {
        private ItemPromptBinding binding;

        public BasicViewHolder(ItemPromptBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(PromptBasic promptBasic) {
            try {
                binding.tvTitle.setText(promptBasic.getTitle());
                // Shows the description with its start text marked in the primary color
                TextHighlighter.highlight(
                        binding.tvDescription,
                        promptBasic.getDescription(),
                        promptBasic.getStartText(),
                        R.color.colorPrimary
                );

                // getDrawable holds a drawable resource id, which is resolved through the
                // adapter's context.
                binding.ivImage.setImageDrawable(ContextCompat.getDrawable(context, promptBasic.getDrawable()));

            } catch (Exception e) {
                // String.valueOf turns a null exception message into the text "null", so logging
                // never fails on a message-less exception.
                Log.d("Exception on Bind %s", String.valueOf(e.getMessage()));
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }
}
