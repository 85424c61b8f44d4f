/*
 * Binds a FrameLayout root to its required children adFrame and adShimmer by id. bind() checks
 * them in that order and throws NullPointerException naming the first missing one. The root is
 * cast to FrameLayout, so a root of another type throws ClassCastException instead.
 */
package ads;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The banner ad slot: the frame the banner goes into and the shimmer shown while it loads.
 */
public final class AdContainerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ShimmerFrameLayout adShimmer;

  private AdContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adFrame, @NonNull ShimmerFrameLayout adShimmer) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.adShimmer = adShimmer;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdContainerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it still holds the id that was not found.
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path.
    missingId: {
      id = com.nordanor.athena.ai.R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.adShimmer;
      ShimmerFrameLayout adShimmer = ViewBindings.findChildViewById(rootView, id);
      if (adShimmer == null) {
        break missingId;
      }

      return new AdContainerBinding((FrameLayout) rootView, adFrame, adShimmer);
    }
    // Converts the id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
