/*
 * Binds the navigation drawer layout without data binding: the static bind method looks up each
 * required view under a given root by id and, only when all are present, builds an instance that
 * holds them as final fields. The included ad banner is kept as its own AdBannerBinding rather
 * than as a view. The constructor is private, so bind is the way to get an instance, and the first
 * missing view ends bind with a NullPointerException naming that view's id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.nordanor.athena.ai.R;
import ads.AdBannerBinding;

public final class NavDrawerBinding {
  /**
   * Root of the layout; bind casts the passed view to ConstraintLayout, so a root of another type
   * fails with ClassCastException after every lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPremium;

  @NonNull
  public final ConstraintLayout clCommunityGuidelines;

  @NonNull
  public final ConstraintLayout clCreations;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout clLanguage;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final ConstraintLayout clRateUs;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ConstraintLayout clTerms;

  /**
   * Binding object of the included banner layout, not a view; the banner's views are reached
   * through it.
   */
  @NonNull
  public final AdBannerBinding includeAd;

  @NonNull
  public final ImageView ivCreations;

  @NonNull
  public final ImageView ivGuideline;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNav1;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivRateUs;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTerms;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final MaterialSwitch switchDarkMode;

  /**
   * Private and called only from bind after every lookup has returned a non-null view, so the
   * NonNull annotations hold for each field.
   */
  private NavDrawerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnPremium,
      @NonNull ConstraintLayout clCommunityGuidelines, @NonNull ConstraintLayout clCreations,
      @NonNull ConstraintLayout clImage, @NonNull ConstraintLayout clLanguage,
      @NonNull ConstraintLayout clMore, @NonNull ConstraintLayout clPrivacy,
      @NonNull ConstraintLayout clRateUs, @NonNull ConstraintLayout clShare,
      @NonNull ConstraintLayout clTerms, @NonNull AdBannerBinding includeAd,
      @NonNull ImageView ivCreations, @NonNull ImageView ivGuideline, @NonNull ImageView ivImage,
      @NonNull ImageView ivLanguage, @NonNull ImageView ivMore, @NonNull ImageView ivNav1,
      @NonNull ImageView ivPrivacy, @NonNull ImageView ivRateUs, @NonNull ImageView ivShare,
      @NonNull ImageView ivTerms, @NonNull ImageView ivTheme, @NonNull LinearLayoutCompat llTop,
      @NonNull MaterialSwitch switchDarkMode) {
    this.rootView = rootView;
    this.btnPremium = btnPremium;
    this.clCommunityGuidelines = clCommunityGuidelines;
    this.clCreations = clCreations;
    this.clImage = clImage;
    this.clLanguage = clLanguage;
    this.clMore = clMore;
    this.clPrivacy = clPrivacy;
    this.clRateUs = clRateUs;
    this.clShare = clShare;
    this.clTerms = clTerms;
    this.includeAd = includeAd;
    this.ivCreations = ivCreations;
    this.ivGuideline = ivGuideline;
    this.ivImage = ivImage;
    this.ivLanguage = ivLanguage;
    this.ivMore = ivMore;
    this.ivNav1 = ivNav1;
    this.ivPrivacy = ivPrivacy;
    this.ivRateUs = ivRateUs;
    this.ivShare = ivShare;
    this.ivTerms = ivTerms;
    this.ivTheme = ivTheme;
    this.llTop = llTop;
    this.switchDarkMode = switchDarkMode;
  }

  @NonNull
  public static NavDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the fixed order below, and id is reassigned before each one so that a break
      // leaves it holding the id that failed; views after that point are not searched.
      id = R.id.btnPremium;
      // findChildViewById returns null when no descendant of rootView carries the id; its result
      // is typed by the local variable it is assigned to.
      MaterialButton btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.clCommunityGuidelines;
      ConstraintLayout clCommunityGuidelines = ViewBindings.findChildViewById(rootView, id);
      if (clCommunityGuidelines == null) {
        break missingId;
      }

      id = R.id.clCreations;
      ConstraintLayout clCreations = ViewBindings.findChildViewById(rootView, id);
      if (clCreations == null) {
        break missingId;
      }

      id = R.id.clImage;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.clLanguage;
      ConstraintLayout clLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clLanguage == null) {
        break missingId;
      }

      id = R.id.clMore;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.clPrivacy;
      ConstraintLayout clPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacy == null) {
        break missingId;
      }

      id = R.id.clRateUs;
      ConstraintLayout clRateUs = ViewBindings.findChildViewById(rootView, id);
      if (clRateUs == null) {
        break missingId;
      }

      id = R.id.clShare;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.clTerms;
      ConstraintLayout clTerms = ViewBindings.findChildViewById(rootView, id);
      if (clTerms == null) {
        break missingId;
      }

      id = R.id.includeAd;
      // Looked up as a plain View because the include's root is handed to AdBannerBinding.bind,
      // which resolves the banner's own views.
      View includeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeAd == null) {
        break missingId;
      }
      // Runs only after the include was found. Any error raised by AdBannerBinding.bind comes
      // from there, not from the missing-id path below.
      AdBannerBinding binding_includeAd = AdBannerBinding.bind(includeAd);

      // If any view from here on is missing, the banner's bind has already run but its result is
      // dropped when the exception is thrown.
      id = R.id.ivCreations;
      ImageView ivCreations = ViewBindings.findChildViewById(rootView, id);
      if (ivCreations == null) {
        break missingId;
      }

      id = R.id.ivGuideline;
      ImageView ivGuideline = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideline == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLanguage;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivNav1;
      ImageView ivNav1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNav1 == null) {
        break missingId;
      }

      id = R.id.ivPrivacy;
      ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.ivRateUs;
      ImageView ivRateUs = ViewBindings.findChildViewById(rootView, id);
      if (ivRateUs == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTerms;
      ImageView ivTerms = ViewBindings.findChildViewById(rootView, id);
      if (ivTerms == null) {
        break missingId;
      }

      id = R.id.ivTheme;
      ImageView ivTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme == null) {
        break missingId;
      }

      // A view with this id but of another type throws ClassCastException at this assignment
      // rather than reaching the missing-id path.
      id = R.id.llTop;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.switchDarkMode;
      MaterialSwitch switchDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDarkMode == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; the banner goes in as
      // binding_includeAd, not as the view found for it.
      return new NavDrawerBinding((ConstraintLayout) rootView, btnPremium, clCommunityGuidelines,
          clCreations, clImage, clLanguage, clMore, clPrivacy, clRateUs, clShare, clTerms,
          binding_includeAd, ivCreations, ivGuideline, ivImage, ivLanguage, ivMore, ivNav1,
          ivPrivacy, ivRateUs, ivShare, ivTerms, ivTheme, llTop, switchDarkMode);
    }
    // Reached only through a break. For example, if every view up to clLanguage exists and clMore
    // does not, id still holds R.id.clMore here and getResourceName returns its full
    // package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind needs no throws clause; it propagates out of bind with no instance
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
