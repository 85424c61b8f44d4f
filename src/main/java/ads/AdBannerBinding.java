/*
 * Binds a FrameLayout root to its two required children, adContainer and adPlaceholder, found by
 * id. bind() looks each id up in turn and throws NullPointerException naming the first one that is
 * absent. The root itself is cast to FrameLayout, so any other root type fails with
 * ClassCastException. Callers keep the returned object to reach both views and the root.
 */
package ads;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The native and large ad slot: the container the ad goes into and the shimmer shown while it loads.
 */
public final class AdBannerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ShimmerFrameLayout adPlaceholder;

  private AdBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer, @NonNull ShimmerFrameLayout adPlaceholder) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adPlaceholder = adPlaceholder;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdBannerBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // The labeled block lets either failed lookup jump to the single error path below.
    missingId: {
      id = com.nordanor.athena.ai.R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.adPlaceholder;
      ShimmerFrameLayout adPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }

      return new AdBannerBinding((FrameLayout) rootView, adContainer, adPlaceholder);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
