/*
 * Gives typed access to the views of the fragment_creations_view layout, including a nested
 * AdBannerBinding for the included ad banner. inflate inflates the layout and passes it to bind,
 * which searches for ten required children in a fixed order. bind throws with the resource name of
 * the first id it cannot find. When every view is present, it returns a binding whose root is the
 * given view cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.nordanor.athena.ai.R;
import com.solnerex.common.media.image.MyImageView;
import ads.AdBannerBinding;

/**
 * Every field is final and assigned once in the private constructor, and only bind calls that
 * constructor, so the set of references cannot change afterwards.
 */
public final class FragmentCreationsViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final MaterialCardView cvAd;

  @NonNull
  public final FrameLayout flBtnNext;

  @NonNull
  public final FrameLayout flBtnPrevious;

  @NonNull
  public final AdBannerBinding includeAd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * A LottieAnimationView from the Lottie library. The field name and the id are both spelled
   * lottePremium, so they must stay in step with the layout.
   */
  @NonNull
  public final LottieAnimationView lottePremium;

  @NonNull
  public final MyImageView myImageView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references without checking them. The non-null guarantee comes from bind having stopped
   * at any missing view before calling here.
   */
  private FragmentCreationsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolBar, @NonNull MaterialCardView cvAd,
      @NonNull FrameLayout flBtnNext, @NonNull FrameLayout flBtnPrevious,
      @NonNull AdBannerBinding includeAd, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivDelete, @NonNull LottieAnimationView lottePremium,
      @NonNull MyImageView myImageView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clToolBar = clToolBar;
    this.cvAd = cvAd;
    this.flBtnNext = flBtnNext;
    this.flBtnPrevious = flBtnPrevious;
    this.includeAd = includeAd;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.lottePremium = lottePremium;
    this.myImageView = myImageView;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the view given to bind, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false and adds the root to parent only when attachToParent is
   * true. parent must not be null in that case, because addView is called on it.
   */
  @NonNull
  public static FragmentCreationsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_creations_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null lookup breaks out of the labeled block with id still naming that view. For example, if
   * ivDelete is absent, clToolBar through ivBack succeed, the break happens with id equal to
   * R.id.ivDelete, and lottePremium onward is never searched.
   */
  @NonNull
  public static FragmentCreationsViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clToolBar;
      ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clToolBar == null) {
        break missingId;
      }

      id = R.id.cvAd;
      MaterialCardView cvAd = ViewBindings.findChildViewById(rootView, id);
      if (cvAd == null) {
        break missingId;
      }

      id = R.id.flBtnNext;
      FrameLayout flBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (flBtnNext == null) {
        break missingId;
      }

      id = R.id.flBtnPrevious;
      FrameLayout flBtnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (flBtnPrevious == null) {
        break missingId;
      }

      id = R.id.includeAd;
      // The include is looked up as a plain View and wrapped by AdBannerBinding.bind. The
      // includeAd field therefore exposes that nested binding, not the view itself.
      View includeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeAd == null) {
        break missingId;
      }
      // Runs before the ivBack, ivDelete, lottePremium, myImageView and tvTitle lookups. Anything
      // thrown by AdBannerBinding.bind propagates from here before those ids are checked.
      AdBannerBinding binding_includeAd = AdBannerBinding.bind(includeAd);

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.lottePremium;
      LottieAnimationView lottePremium = ViewBindings.findChildViewById(rootView, id);
      if (lottePremium == null) {
        break missingId;
      }

      id = R.id.myImageView;
      // The assignment casts the found view to MyImageView, so the layout must declare that class
      // for this id, or a ClassCastException is thrown here.
      MyImageView myImageView = ViewBindings.findChildViewById(rootView, id);
      if (myImageView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentCreationsViewBinding((ConstraintLayout) rootView, clToolBar, cvAd,
          flBtnNext, flBtnPrevious, binding_includeAd, ivBack, ivDelete, lottePremium, myImageView,
          tvTitle);
    }
    // getResourceName maps the numeric id to its package:type/entry name, so the message
    // identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
