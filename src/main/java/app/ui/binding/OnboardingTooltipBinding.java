/*
 * Binds the onboarding tooltip layout: bind finds the dots row, the next and previous texts and
 * the tooltip text under the given root, and getRoot returns that root as a ConstraintLayout. The
 * first missing view stops the lookups and throws a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.nordanor.athena.ai.R;

public final class OnboardingTooltipBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final AppCompatTextView tvNext;

  @NonNull
  public final AppCompatTextView tvPrevious;

  @NonNull
  public final AppCompatTextView tvTooltip;

  private OnboardingTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDots, @NonNull AppCompatTextView tvNext,
      @NonNull AppCompatTextView tvPrevious, @NonNull AppCompatTextView tvTooltip) {
    this.rootView = rootView;
    this.llDots = llDots;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.tvTooltip = tvTooltip;
  }

  @NonNull
  public static OnboardingTooltipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so when tvPrevious is the first view missing the break
      // leaves id at R.id.tvPrevious and tvTooltip is never searched.
      id = R.id.ll_dots;
      LinearLayout llDots = ViewBindings.findChildViewById(rootView, id);
      if (llDots == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPrevious;
      AppCompatTextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tvTooltip;
      AppCompatTextView tvTooltip = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltip == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not the missing-id error.
      return new OnboardingTooltipBinding((ConstraintLayout) rootView, llDots, tvNext, tvPrevious,
          tvTooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
