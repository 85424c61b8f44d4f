/*
 * Binds the start layout, which has a Lottie animation view and a loading text view, to typed
 * fields. inflate inflates that layout and passes the root to bind, which looks up both children
 * and throws a NullPointerException naming whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nordanor.athena.ai.R;

public final class StartBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its layout id is lotteStartLoading, spelled exactly this way, so it must match the layout
   * entry character for character.
   */
  @NonNull
  public final LottieAnimationView lotteStartLoading;

  @NonNull
  public final TextView tvLoading;

  private StartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lotteStartLoading, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.lotteStartLoading = lotteStartLoading;
    this.tvLoading = tvLoading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaches to parent only when attachToParent is true, and that case requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // The animation view is checked first, so if both views are absent the message names
    // lotteStartLoading.
    missingId: {
      id = R.id.lotteStartLoading;
      LottieAnimationView lotteStartLoading = ViewBindings.findChildViewById(rootView, id);
      if (lotteStartLoading == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root is cast here, after both lookups, so a root of another type throws
      // ClassCastException.
      return new StartBinding((ConstraintLayout) rootView, lotteStartLoading, tvLoading);
    }
    // Turns the failing numeric id into its "package:id/name" string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
