/*
 * Holds direct references to the views of the image preview fragment layout. inflate builds the
 * fragment_image_preview layout and calls bind, which looks up each required view by ID in a fixed
 * order, wraps the included ad layout in an AdBannerBinding, and passes all of them to the private
 * constructor. The first absent view stops bind with an exception naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentImagePreviewBinding {
  private final ConstraintLayout root;

  public final ConstraintLayout clToolBar;

  public final MaterialCardView cvAd;

  /**
   * Holds the nested binding built over the included banner layout, not the included view itself.
   */
  public final AdBannerBinding includeAd;

  public final AppCompatImageView ivBack;

  public final LottieAnimationView lottePremium;

  public final MyImageView myImageView;

  public final TextView tvTitle;

  private FragmentImagePreviewBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clToolBar, @NonNull MaterialCardView cvAd,
      @NonNull AdBannerBinding includeAd, @NonNull AppCompatImageView ivBack,
      @NonNull LottieAnimationView lottePremium, @NonNull MyImageView myImageView,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.clToolBar = clToolBar;
    this.cvAd = cvAd;
    this.includeAd = includeAd;
    this.ivBack = ivBack;
    this.lottePremium = lottePremium;
    this.myImageView = myImageView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to supply layout parameters while attaching stays off, so the call
    // returns the layout's own root; with attachToParent true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id already set, so the code after the block reports the
    // first missing view in lookup order.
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

      id = R.id.includeAd;
      View includeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeAd == null) {
        break missingId;
      }
      // Inner views of the banner are checked by AdBannerBinding.bind, not by this method.
      AdBannerBinding binding_includeAd = AdBannerBinding.bind(includeAd);

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lottePremium;
      LottieAnimationView lottePremium = ViewBindings.findChildViewById(rootView, id);
      if (lottePremium == null) {
        break missingId;
      }

      id = R.id.myImageView;
      MyImageView myImageView = ViewBindings.findChildViewById(rootView, id);
      if (myImageView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed; a root of another class throws
      // ClassCastException here.
      return new FragmentImagePreviewBinding((ConstraintLayout) rootView, clToolBar, cvAd,
          binding_includeAd, ivBack, lottePremium, myImageView, tvTitle);
    }
    // For example, if cvAd is absent, id equals R.id.cvAd and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
