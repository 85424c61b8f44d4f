/*
 * Holds direct references to the views of the home fragment layout, so callers reach each widget
 * through a field instead of looking it up by ID. inflate builds the fragment_home layout and
 * hands its root to bind. bind finds every required view by ID in a fixed order, wraps the two
 * included sub-layouts in their own binding objects, and passes everything to the private
 * constructor. All fields are final and set once, so a binding always reflects the tree it was
 * bound to and no later one. The first absent view stops bind with an exception naming that ID, so
 * no partly filled binding is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import ads.AdContainerBinding;

/**
 * Instances come only from inflate or bind, because the constructor is private; each instance
 * holds one view tree.
 */
public final class FragmentHomeBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; it stays private and is read through
   * getRoot.
   */
  private final ConstraintLayout root;

  public final AppCompatImageButton btnClear;

  public final MaterialButton btnGenerate;

  public final MaterialButton btnSuggest;

  public final ConstraintLayout clGenerate;

  public final ConstraintLayout clMedia;

  public final ConstraintLayout clModel;

  public final ConstraintLayout clPrompt;

  public final ConstraintLayout clSettings;

  public final ConstraintLayout clStyle;

  public final ConstraintLayout clTag;

  public final ConstraintLayout clToolBar;

  public final ConstraintLayout clToolTipGenerate;

  public final ConstraintLayout clToolTipModel;

  public final ConstraintLayout clToolTipPrompt;

  public final ConstraintLayout clToolTipStyle;

  public final ConstraintLayout clToolTipSuggest;

  public final EditText etPrompt;

  /**
   * Holds the binding object built over the included ad container, not the included view itself,
   * so its inner views are reached through this object.
   */
  public final AdContainerBinding includeAd;

  /**
   * Like includeAd, this is a nested binding built by ShimmerLayoutBinding.bind over the included
   * view found under this ID.
   */
  public final ShimmerLayoutBinding includeShimmerInspirations;

  public final ImageView ivDown;

  public final AppCompatImageView ivDrawer;

  public final ImageView ivModelDown;

  public final AppCompatImageView ivSettings;

  public final ImageView ivStyleDown;

  public final LinearLayoutCompat llModel;

  public final LinearLayoutCompat llStyle;

  public final LottieAnimationView lottePremium;

  public final NestedScrollView nestedScrollView;

  public final RecyclerView rvStyle;

  /**
   * Typed as plain View, so a view of any class under this ID satisfies the lookup in bind.
   */
  public final View toolTipView1;

  public final View toolTipView2;

  public final AppCompatTextView tvCounter;

  public final AppCompatTextView tvModel;

  public final AppCompatTextView tvModelInfo;

  public final AppCompatTextView tvPromptInfo;

  public final AppCompatTextView tvSamples;

  public final AppCompatTextView tvStyle;

  public final AppCompatTextView tvStyleInfo;

  public final AppCompatTextView tvTag;

  public final TextView tvTitle;

  public final AppCompatTextView tvUseTag;

  /**
   * These five fields keep the ViewStub objects themselves; once a stub is inflated it leaves the
   * tree, so the field still points at the detached stub and not at the inflated content.
   */
  public final ViewStub vsToolTipGenerate;

  public final ViewStub vsToolTipModel;

  public final ViewStub vsToolTipPrompt;

  public final ViewStub vsToolTipStyle;

  public final ViewStub vsToolTipSuggest;

  /**
   * Only bind calls this, after every lookup has returned non-null; the constructor stores each
   * reference without further checks.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageButton btnClear, @NonNull MaterialButton btnGenerate,
      @NonNull MaterialButton btnSuggest, @NonNull ConstraintLayout clGenerate,
      @NonNull ConstraintLayout clMedia, @NonNull ConstraintLayout clModel,
      @NonNull ConstraintLayout clPrompt, @NonNull ConstraintLayout clSettings,
      @NonNull ConstraintLayout clStyle, @NonNull ConstraintLayout clTag,
      @NonNull ConstraintLayout clToolBar, @NonNull ConstraintLayout clToolTipGenerate,
      @NonNull ConstraintLayout clToolTipModel, @NonNull ConstraintLayout clToolTipPrompt,
      @NonNull ConstraintLayout clToolTipStyle, @NonNull ConstraintLayout clToolTipSuggest,
      @NonNull EditText etPrompt, @NonNull AdContainerBinding includeAd,
      @NonNull ShimmerLayoutBinding includeShimmerInspirations, @NonNull ImageView ivDown,
      @NonNull AppCompatImageView ivDrawer, @NonNull ImageView ivModelDown,
      @NonNull AppCompatImageView ivSettings, @NonNull ImageView ivStyleDown,
      @NonNull LinearLayoutCompat llModel, @NonNull LinearLayoutCompat llStyle,
      @NonNull LottieAnimationView lottePremium, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvStyle, @NonNull View toolTipView1, @NonNull View toolTipView2,
      @NonNull AppCompatTextView tvCounter, @NonNull AppCompatTextView tvModel,
      @NonNull AppCompatTextView tvModelInfo, @NonNull AppCompatTextView tvPromptInfo,
      @NonNull AppCompatTextView tvSamples, @NonNull AppCompatTextView tvStyle,
      @NonNull AppCompatTextView tvStyleInfo, @NonNull AppCompatTextView tvTag,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvUseTag,
      @NonNull ViewStub vsToolTipGenerate, @NonNull ViewStub vsToolTipModel,
      @NonNull ViewStub vsToolTipPrompt, @NonNull ViewStub vsToolTipStyle,
      @NonNull ViewStub vsToolTipSuggest) {
    this.root = root;
    this.btnClear = btnClear;
    this.btnGenerate = btnGenerate;
    this.btnSuggest = btnSuggest;
    this.clGenerate = clGenerate;
    this.clMedia = clMedia;
    this.clModel = clModel;
    this.clPrompt = clPrompt;
    this.clSettings = clSettings;
    this.clStyle = clStyle;
    this.clTag = clTag;
    this.clToolBar = clToolBar;
    this.clToolTipGenerate = clToolTipGenerate;
    this.clToolTipModel = clToolTipModel;
    this.clToolTipPrompt = clToolTipPrompt;
    this.clToolTipStyle = clToolTipStyle;
    this.clToolTipSuggest = clToolTipSuggest;
    this.etPrompt = etPrompt;
    this.includeAd = includeAd;
    this.includeShimmerInspirations = includeShimmerInspirations;
    this.ivDown = ivDown;
    this.ivDrawer = ivDrawer;
    this.ivModelDown = ivModelDown;
    this.ivSettings = ivSettings;
    this.ivStyleDown = ivStyleDown;
    this.llModel = llModel;
    this.llStyle = llStyle;
    this.lottePremium = lottePremium;
    this.nestedScrollView = nestedScrollView;
    this.rvStyle = rvStyle;
    this.toolTipView1 = toolTipView1;
    this.toolTipView2 = toolTipView2;
    this.tvCounter = tvCounter;
    this.tvModel = tvModel;
    this.tvModelInfo = tvModelInfo;
    this.tvPromptInfo = tvPromptInfo;
    this.tvSamples = tvSamples;
    this.tvStyle = tvStyle;
    this.tvStyleInfo = tvStyleInfo;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.tvUseTag = tvUseTag;
    this.vsToolTipGenerate = vsToolTipGenerate;
    this.vsToolTipModel = vsToolTipModel;
    this.vsToolTipPrompt = vsToolTipPrompt;
    this.vsToolTipStyle = vsToolTipStyle;
    this.vsToolTipSuggest = vsToolTipSuggest;
  }

  /**
   * Returns the same view object that inflate created or that was passed to bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent always false, so the call returns the layout's own root rather
    // than the parent; parent, when given, still supplies the layout parameters.
    View root = inflater.inflate(com.nordanor.athena.ai.R.layout.fragment_home, parent, false);
    // Attaching is done by hand here; when attachToParent is true, parent must be non-null, or
    // this addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the fresh root whether or not it was attached, so both paths apply the same
    // required-view checks.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Every failed lookup breaks out of this block, skipping the return and landing on the
    // exception code after it; the block's end is reached only through a break.
    missingId: {
      id = com.nordanor.athena.ai.R.id.btnClear;
      // findChildViewById takes its return type from the variable it is assigned to; a view that
      // exists but has a different class throws ClassCastException here instead of taking the
      // missing-ID path.
      AppCompatImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.btnGenerate;
      MaterialButton btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.btnSuggest;
      MaterialButton btnSuggest = ViewBindings.findChildViewById(rootView, id);
      if (btnSuggest == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.clGenerate;
      ConstraintLayout clGenerate = ViewBindings.findChildViewById(rootView, id);
      if (clGenerate == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.clMedia;
      ConstraintLayout clMedia = ViewBindings.findChildViewById(rootView, id);
      if (clMedia == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.clModel;
      ConstraintLayout clModel = ViewBindings.findChildViewById(rootView, id);
      if (clModel == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.clPrompt;
      ConstraintLayout clPrompt = ViewBindings.findChildViewById(rootView, id);
      if (clPrompt == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.clSettings;
      ConstraintLayout clSettings = ViewBindings.findChildViewById(rootView, id);
      if (clSettings == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.clStyle;
      ConstraintLayout clStyle = ViewBindings.findChildViewById(rootView, id);
      if (clStyle == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.clTag;
      ConstraintLayout clTag = ViewBindings.findChildViewById(rootView, id);
      if (clTag == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.clToolBar;
      ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clToolBar == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.clToolTipGenerate;
      ConstraintLayout clToolTipGenerate = ViewBindings.findChildViewById(rootView, id);
      if (clToolTipGenerate == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.clToolTipModel;
      ConstraintLayout clToolTipModel = ViewBindings.findChildViewById(rootView, id);
      if (clToolTipModel == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.clToolTipPrompt;
      ConstraintLayout clToolTipPrompt = ViewBindings.findChildViewById(rootView, id);
      if (clToolTipPrompt == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.clToolTipStyle;
      ConstraintLayout clToolTipStyle = ViewBindings.findChildViewById(rootView, id);
      if (clToolTipStyle == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.clToolTipSuggest;
      ConstraintLayout clToolTipSuggest = ViewBindings.findChildViewById(rootView, id);
      if (clToolTipSuggest == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.etPrompt;
      EditText etPrompt = ViewBindings.findChildViewById(rootView, id);
      if (etPrompt == null) {
        break missingId;
      }

      // The ID is assigned before the lookup, as on every step, so a missing include is reported
      // under the includeAd name.
      id = com.nordanor.athena.ai.R.id.includeAd;
      View includeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeAd == null) {
        break missingId;
      }
      // The included layout's root is handed to that layout's own bind, so checks on its inner
      // views happen inside that call.
      AdContainerBinding binding_includeAd = AdContainerBinding.bind(includeAd);

      id = com.nordanor.athena.ai.R.id.includeShimmerInspirations;
      View includeShimmerInspirations = ViewBindings.findChildViewById(rootView, id);
      if (includeShimmerInspirations == null) {
        break missingId;
      }
      // Same pattern as the ad include: find the include root first, then bind it through its own
      // binding class.
      ShimmerLayoutBinding binding_includeShimmerInspirations = ShimmerLayoutBinding.bind(includeShimmerInspirations);

      id = com.nordanor.athena.ai.R.id.ivDown;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.ivDrawer;
      AppCompatImageView ivDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawer == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.ivModelDown;
      ImageView ivModelDown = ViewBindings.findChildViewById(rootView, id);
      if (ivModelDown == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.ivSettings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.ivStyleDown;
      ImageView ivStyleDown = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleDown == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.llModel;
      LinearLayoutCompat llModel = ViewBindings.findChildViewById(rootView, id);
      if (llModel == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.llStyle;
      LinearLayoutCompat llStyle = ViewBindings.findChildViewById(rootView, id);
      if (llStyle == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.lottePremium;
      LottieAnimationView lottePremium = ViewBindings.findChildViewById(rootView, id);
      if (lottePremium == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.rvStyle;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      // Looked up as plain View, so no cast on the result can fail for these two tooltip views.
      id = com.nordanor.athena.ai.R.id.toolTipView1;
      View toolTipView1 = ViewBindings.findChildViewById(rootView, id);
      if (toolTipView1 == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.toolTipView2;
      View toolTipView2 = ViewBindings.findChildViewById(rootView, id);
      if (toolTipView2 == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.tvCounter;
      AppCompatTextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.tvModel;
      AppCompatTextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.tvModelInfo;
      AppCompatTextView tvModelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvModelInfo == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.tvPromptInfo;
      AppCompatTextView tvPromptInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptInfo == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.tvSamples;
      AppCompatTextView tvSamples = ViewBindings.findChildViewById(rootView, id);
      if (tvSamples == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.tvStyle;
      AppCompatTextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.tvStyleInfo;
      AppCompatTextView tvStyleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleInfo == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.tvTag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.tvUseTag;
      AppCompatTextView tvUseTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTag == null) {
        break missingId;
      }

      // A ViewStub removes itself from its parent when inflated, so calling bind on a tree where
      // any of these stubs was already inflated ends in the missing-ID exception.
      id = com.nordanor.athena.ai.R.id.vsToolTipGenerate;
      ViewStub vsToolTipGenerate = ViewBindings.findChildViewById(rootView, id);
      if (vsToolTipGenerate == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.vsToolTipModel;
      ViewStub vsToolTipModel = ViewBindings.findChildViewById(rootView, id);
      if (vsToolTipModel == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.vsToolTipPrompt;
      ViewStub vsToolTipPrompt = ViewBindings.findChildViewById(rootView, id);
      if (vsToolTipPrompt == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.vsToolTipStyle;
      ViewStub vsToolTipStyle = ViewBindings.findChildViewById(rootView, id);
      if (vsToolTipStyle == null) {
        break missingId;
      }

      id = com.nordanor.athena.ai.R.id.vsToolTipSuggest;
      ViewStub vsToolTipSuggest = ViewBindings.findChildViewById(rootView, id);
      if (vsToolTipSuggest == null) {
        break missingId;
      }

      // rootView is cast only now, after every lookup has passed; a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-ID error.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btnClear, btnGenerate, btnSuggest,
          clGenerate, clMedia, clModel, clPrompt, clSettings, clStyle, clTag, clToolBar,
          clToolTipGenerate, clToolTipModel, clToolTipPrompt, clToolTipStyle, clToolTipSuggest,
          etPrompt, binding_includeAd, binding_includeShimmerInspirations, ivDown, ivDrawer,
          ivModelDown, ivSettings, ivStyleDown, llModel, llStyle, lottePremium, nestedScrollView,
          rvStyle, toolTipView1, toolTipView2, tvCounter, tvModel, tvModelInfo, tvPromptInfo,
          tvSamples, tvStyle, tvStyleInfo, tvTag, tvTitle, tvUseTag, vsToolTipGenerate,
          vsToolTipModel, vsToolTipPrompt, vsToolTipStyle, vsToolTipSuggest);
    }
    // Reached only through a break, so id holds the first ID in lookup order that was absent; for
    // example, with btnClear present and btnGenerate absent, id is R.id.btnGenerate and
    // getResourceName gives its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: every missing view surfaces as this NullPointerException, with the
    // resource name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
