/*
 * Holds typed references to the settings screen's views so callers can reach them without repeated
 * id lookups. inflate builds the view tree from the settings layout and passes its root to bind.
 * bind resolves the 22 child views by id in a fixed order and calls the private constructor only
 * once every lookup has succeeded, so each final field always holds a found view. If any lookup
 * fails, bind throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.nordanor.athena.ai.R;

/**
 * The constructor is private, so instances come only from bind, which null-checks every view
 * before building one.
 */
public final class FragmentSettingsBinding {
  /**
   * The very view given to bind, cast to ConstraintLayout; it is private and reached through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAdvancePrompt;

  @NonNull
  public final ConstraintLayout clBatchImage;

  @NonNull
  public final ConstraintLayout clBtnPremium;

  @NonNull
  public final ConstraintLayout clCommunity;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clHelp;

  @NonNull
  public final ConstraintLayout clImageRemix;

  @NonNull
  public final ConstraintLayout clImageSettings;

  @NonNull
  public final ConstraintLayout clInpainting;

  @NonNull
  public final ConstraintLayout clInvite;

  @NonNull
  public final ConstraintLayout clMoreApps;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final ConstraintLayout clPrompt;

  @NonNull
  public final ConstraintLayout clRateUs;

  @NonNull
  public final ConstraintLayout clReport;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ConstraintLayout clTerms;

  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final ConstraintLayout clUserId;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVersionName;

  /**
   * Assigns without checking, because bind has already rejected every null before calling here.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAdvancePrompt, @NonNull ConstraintLayout clBatchImage,
      @NonNull ConstraintLayout clBtnPremium, @NonNull ConstraintLayout clCommunity,
      @NonNull ConstraintLayout clFeedback, @NonNull ConstraintLayout clHelp,
      @NonNull ConstraintLayout clImageRemix, @NonNull ConstraintLayout clImageSettings,
      @NonNull ConstraintLayout clInpainting, @NonNull ConstraintLayout clInvite,
      @NonNull ConstraintLayout clMoreApps, @NonNull ConstraintLayout clPrivacy,
      @NonNull ConstraintLayout clPrompt, @NonNull ConstraintLayout clRateUs,
      @NonNull ConstraintLayout clReport, @NonNull ConstraintLayout clShare,
      @NonNull ConstraintLayout clTerms, @NonNull ConstraintLayout clToolBar,
      @NonNull ConstraintLayout clUserId, @NonNull AppCompatImageView ivClose,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvVersionName) {
    this.rootView = rootView;
    this.clAdvancePrompt = clAdvancePrompt;
    this.clBatchImage = clBatchImage;
    this.clBtnPremium = clBtnPremium;
    this.clCommunity = clCommunity;
    this.clFeedback = clFeedback;
    this.clHelp = clHelp;
    this.clImageRemix = clImageRemix;
    this.clImageSettings = clImageSettings;
    this.clInpainting = clInpainting;
    this.clInvite = clInvite;
    this.clMoreApps = clMoreApps;
    this.clPrivacy = clPrivacy;
    this.clPrompt = clPrompt;
    this.clRateUs = clRateUs;
    this.clReport = clReport;
    this.clShare = clShare;
    this.clTerms = clTerms;
    this.clToolBar = clToolBar;
    this.clUserId = clUserId;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvVersionName = tvVersionName;
  }

  /**
   * Returns the top of the bound tree, the view to place on screen; the other fields are its
   * descendants.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so a non-null parent only supplies layout params for the
   * root and does not adopt it. If attachToParent is true, parent must be non-null, or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already in parent before bind runs, so a
    // missing-view exception leaves it attached.
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each id; a view that is absent, or present in only some
   * variants of the layout, ends the whole bind with an exception rather than a null field.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // A failed check breaks out of this labeled block with id still holding the failing id. The
    // success path returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Checks run in this order, so the first absent id is the one reported. For example, if both
      // clHelp and clTerms are missing, the message names clHelp because it is checked sixth and
      // clTerms seventeenth.
      id = R.id.clAdvancePrompt;
      ConstraintLayout clAdvancePrompt = ViewBindings.findChildViewById(rootView, id);
      if (clAdvancePrompt == null) {
        break missingId;
      }

      id = R.id.clBatchImage;
      ConstraintLayout clBatchImage = ViewBindings.findChildViewById(rootView, id);
      if (clBatchImage == null) {
        break missingId;
      }

      id = R.id.clBtnPremium;
      ConstraintLayout clBtnPremium = ViewBindings.findChildViewById(rootView, id);
      if (clBtnPremium == null) {
        break missingId;
      }

      id = R.id.clCommunity;
      ConstraintLayout clCommunity = ViewBindings.findChildViewById(rootView, id);
      if (clCommunity == null) {
        break missingId;
      }

      id = R.id.clFeedback;
      ConstraintLayout clFeedback = ViewBindings.findChildViewById(rootView, id);
      if (clFeedback == null) {
        break missingId;
      }

      id = R.id.clHelp;
      ConstraintLayout clHelp = ViewBindings.findChildViewById(rootView, id);
      if (clHelp == null) {
        break missingId;
      }

      id = R.id.clImageRemix;
      ConstraintLayout clImageRemix = ViewBindings.findChildViewById(rootView, id);
      if (clImageRemix == null) {
        break missingId;
      }

      id = R.id.clImageSettings;
      ConstraintLayout clImageSettings = ViewBindings.findChildViewById(rootView, id);
      if (clImageSettings == null) {
        break missingId;
      }

      id = R.id.clInpainting;
      ConstraintLayout clInpainting = ViewBindings.findChildViewById(rootView, id);
      if (clInpainting == null) {
        break missingId;
      }

      id = R.id.clInvite;
      ConstraintLayout clInvite = ViewBindings.findChildViewById(rootView, id);
      if (clInvite == null) {
        break missingId;
      }

      id = R.id.clMoreApps;
      ConstraintLayout clMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (clMoreApps == null) {
        break missingId;
      }

      id = R.id.clPrivacy;
      ConstraintLayout clPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacy == null) {
        break missingId;
      }

      id = R.id.clPrompt;
      ConstraintLayout clPrompt = ViewBindings.findChildViewById(rootView, id);
      if (clPrompt == null) {
        break missingId;
      }

      id = R.id.clRateUs;
      ConstraintLayout clRateUs = ViewBindings.findChildViewById(rootView, id);
      if (clRateUs == null) {
        break missingId;
      }

      id = R.id.clReport;
      ConstraintLayout clReport = ViewBindings.findChildViewById(rootView, id);
      if (clReport == null) {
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

      id = R.id.clToolBar;
      ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clToolBar == null) {
        break missingId;
      }

      id = R.id.clUserId;
      ConstraintLayout clUserId = ViewBindings.findChildViewById(rootView, id);
      if (clUserId == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      AppCompatTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException and only once every child has been found.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, clAdvancePrompt, clBatchImage,
          clBtnPremium, clCommunity, clFeedback, clHelp, clImageRemix, clImageSettings, clInpainting,
          clInvite, clMoreApps, clPrivacy, clPrompt, clRateUs, clReport, clShare, clTerms, clToolBar,
          clUserId, ivClose, tvTitle, tvVersionName);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, so a missing tvTitle
    // gives a message ending in "id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so the log names the view
    // that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
