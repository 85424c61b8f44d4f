/*
 * Holds typed references to the views of the fragment_final_screen layout so callers reach them
 * without repeated lookups. A binding comes from inflate, which inflates the layout and passes its
 * root to bind, or straight from bind when the view tree already exists. bind looks up every
 * required child by ID in a fixed order, wraps the included ad view in an AdBannerBinding, and
 * only then calls the private constructor, so no instance is built while a view is missing. The
 * first missing ID ends the search and is reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.nordanor.athena.ai.R;

import ads.AdBannerBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances can only be made through bind, since the constructor is private and the class is
 * final.
 */
public final class FinalScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the ID cvAd, not an ID matching this field's name.
   */
  @NonNull
  public final MaterialCardView adCard;

  /**
   * Holds the included ad layout's own binding rather than its raw view, so the included views are
   * reached through this object.
   */
  @NonNull
  public final AdBannerBinding includeAd;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCreation;

  @NonNull
  public final ShapeableImageView ivGeneratedImage;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageButton btnFacebook;

  @NonNull
  public final AppCompatImageButton btnInstagram;

  @NonNull
  public final AppCompatImageButton btnRemove;

  @NonNull
  public final AppCompatImageButton btnShare;

  @NonNull
  public final AppCompatImageButton btnTwitter;

  @NonNull
  public final AppCompatImageButton btnWhatsapp;

  @NonNull
  public final FrameLayout flBtnEdit;

  @NonNull
  public final FrameLayout flBtnRegenerate;

  @NonNull
  public final Guideline g1;

  @NonNull
  public final LinearLayout llSaveShare;

  @NonNull
  public final LinearLayoutCompat llSocialLayout;

  @NonNull
  public final LinearLayoutCompat llWaterMark;

  @NonNull
  public final MaterialButton btnPreview;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Set from the cast root in bind, so it refers to the same view as rootView and getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views it is given; bind has already checked that none is missing before
   * calling it.
   */
  private FinalScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView adCard,
      @NonNull AdBannerBinding includeAd, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivCreation, @NonNull ShapeableImageView ivGeneratedImage,
      @NonNull AppCompatImageView ivHome, @NonNull AppCompatImageButton btnFacebook,
      @NonNull AppCompatImageButton btnInstagram, @NonNull AppCompatImageButton btnRemove,
      @NonNull AppCompatImageButton btnShare, @NonNull AppCompatImageButton btnTwitter,
      @NonNull AppCompatImageButton btnWhatsapp, @NonNull FrameLayout flBtnEdit,
      @NonNull FrameLayout flBtnRegenerate, @NonNull Guideline g1,
      @NonNull LinearLayout llSaveShare, @NonNull LinearLayoutCompat llSocialLayout,
      @NonNull LinearLayoutCompat llWaterMark, @NonNull MaterialButton btnPreview,
      @NonNull MaterialButton btnSave, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clToolBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adCard = adCard;
    this.includeAd = includeAd;
    this.ivClose = ivClose;
    this.ivCreation = ivCreation;
    this.ivGeneratedImage = ivGeneratedImage;
    this.ivHome = ivHome;
    this.btnFacebook = btnFacebook;
    this.btnInstagram = btnInstagram;
    this.btnRemove = btnRemove;
    this.btnShare = btnShare;
    this.btnTwitter = btnTwitter;
    this.btnWhatsapp = btnWhatsapp;
    this.flBtnEdit = flBtnEdit;
    this.flBtnRegenerate = flBtnRegenerate;
    this.g1 = g1;
    this.llSaveShare = llSaveShare;
    this.llSocialLayout = llSocialLayout;
    this.llWaterMark = llWaterMark;
    this.btnPreview = btnPreview;
    this.btnSave = btnSave;
    this.rootLayout = rootLayout;
    this.clToolBar = clToolBar;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the layout's top view, which a fragment or activity uses as its content view.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it directly.
   */
  @NonNull
  public static FinalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters for root without
    // adding it yet; the add, if wanted, happens just below.
    View root = inflater.inflate(R.layout.fragment_final_screen, parent, false);
    // With attachToParent true, root is added as the last child of parent before the children are
    // looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every required ID; otherwise this throws instead
   * of returning a partial binding.
   */
  @NonNull
  public static FinalScreenBinding bind(@NonNull View rootView) {
    // Always holds the ID being looked up, so after a break it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this block and falls through to the throw below; only a full
    // set of views reaches the return inside it.
    missingId: {
      id = R.id.btnFacebook;
      AppCompatImageButton btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnInstagram;
      AppCompatImageButton btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      MaterialButton btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      AppCompatImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnTwitter;
      AppCompatImageButton btnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.btnWhatsapp;
      AppCompatImageButton btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsapp == null) {
        break missingId;
      }

      // The cast needs no lookup, but it throws ClassCastException here if the root is not a
      // ConstraintLayout, after the eight button lookups above have passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.clToolBar;
      ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clToolBar == null) {
        break missingId;
      }

      // The card view is stored in the adCard field even though its layout ID is cvAd.
      id = R.id.cvAd;
      MaterialCardView adCard = ViewBindings.findChildViewById(rootView, id);
      if (adCard == null) {
        break missingId;
      }

      id = R.id.flBtnEdit;
      FrameLayout flBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (flBtnEdit == null) {
        break missingId;
      }

      id = R.id.flBtnRegenerate;
      FrameLayout flBtnRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (flBtnRegenerate == null) {
        break missingId;
      }

      id = R.id.g1;
      Guideline g1 = ViewBindings.findChildViewById(rootView, id);
      if (g1 == null) {
        break missingId;
      }

      // Fetched as a plain View because it is the root of an included layout, which is then
      // wrapped by its own binding class.
      id = R.id.includeAd;
      View includeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeAd == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it exists even if a later ID
      // is missing and this method throws.
      AdBannerBinding binding_includeAd = AdBannerBinding.bind(includeAd);

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCreation;
      AppCompatImageView ivCreation = ViewBindings.findChildViewById(rootView, id);
      if (ivCreation == null) {
        break missingId;
      }

      id = R.id.ivGeneratedImage;
      ShapeableImageView ivGeneratedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGeneratedImage == null) {
        break missingId;
      }

      id = R.id.ivHome;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.llSaveShare;
      LinearLayout llSaveShare = ViewBindings.findChildViewById(rootView, id);
      if (llSaveShare == null) {
        break missingId;
      }

      id = R.id.llSocialLayout;
      LinearLayoutCompat llSocialLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSocialLayout == null) {
        break missingId;
      }

      id = R.id.llWaterMark;
      LinearLayoutCompat llWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (llWaterMark == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument has been checked for null above, and rootView is passed twice, once as the
      // private root and once as rootLayout.
      return new FinalScreenBinding((ConstraintLayout) rootView, adCard, binding_includeAd, ivClose,
          ivCreation, ivGeneratedImage, ivHome, btnFacebook, btnInstagram, btnRemove, btnShare,
          btnTwitter, btnWhatsapp, flBtnEdit, flBtnRegenerate, g1, llSaveShare, llSocialLayout,
          llWaterMark, btnPreview, btnSave, rootLayout, clToolBar, tvTitle);
    }
    // Turns the numeric ID into its resource name, such as a name ending in tvTitle, so the error
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Searching stops at the first absent view, so with two IDs missing only the one earlier in
    // the lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
