/*
 * View binding for item_inspirations: inflate builds the card, optionally adds it to a parent and
 * calls bind, which requires the copy-button card, the image and the name text, and fails with a
 * NullPointerException naming the first missing ID. The root must be a MaterialCardView and is
 * returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.nordanor.athena.ai.R;

public final class ItemInspirationsBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvBtnCopy;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView tvName;

  private ItemInspirationsBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cvBtnCopy, @NonNull AppCompatImageView ivImage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvBtnCopy = cvBtnCopy;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspirationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params without adding the view; if
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_inspirations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspirationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvBtnCopy;
      MaterialCardView cvBtnCopy = ViewBindings.findChildViewById(rootView, id);
      if (cvBtnCopy == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of another type throws ClassCastException
      // only once all three children have been found.
      return new ItemInspirationsBinding((MaterialCardView) rootView, cvBtnCopy, ivImage, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
