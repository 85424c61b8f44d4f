/*
 * Gives typed access to the views of the fragment_creations layout, including a nested
 * AdBannerBinding built from the included ad banner. inflate inflates the layout and passes it to
 * bind. bind looks up each of the ten required children in order and throws with the resource name
 * of the first one missing. Otherwise it builds the binding with the root cast to
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.nordanor.athena.ai.R;
import ads.AdBannerBinding;

/**
 * All fields are final and set once by the private constructor, which only bind calls, so every
 * reference stays fixed for the binding's life.
 */
public final class FragmentCreationsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final MaterialCardView cvAd;

  @NonNull
  public final AdBannerBinding includeAd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayoutCompat llEmpty;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final TextView tvDesEmpty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleEmpty;

  /**
   * Stores references without checks. bind guarantees that every argument was found before this
   * call.
   */
  private FragmentCreationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolBar, @NonNull MaterialCardView cvAd,
      @NonNull AdBannerBinding includeAd, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivEmpty, @NonNull LinearLayoutCompat llEmpty,
      @NonNull RecyclerView rvMedia, @NonNull TextView tvDesEmpty, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleEmpty) {
    this.rootView = rootView;
    this.clToolBar = clToolBar;
    this.cvAd = cvAd;
    this.includeAd = includeAd;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.rvMedia = rvMedia;
    this.tvDesEmpty = tvDesEmpty;
    this.tvTitle = tvTitle;
    this.tvTitleEmpty = tvTitleEmpty;
  }

  /**
   * Returns the view that was given to bind, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and adds the root by hand only when attachToParent is true, in
   * which case parent must not be null.
   */
  @NonNull
  public static FragmentCreationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_creations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null result from any lookup breaks out of the labeled block with id still naming that view.
   * Later ids are not searched, and the exception reports only the first missing one.
   */
  @NonNull
  public static FragmentCreationsBinding bind(@NonNull View rootView) {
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

      id = R.id.includeAd;
      // The include is looked up as a plain View and wrapped by AdBannerBinding.bind. The
      // includeAd field therefore exposes that nested binding, not the view itself.
      View includeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeAd == null) {
        break missingId;
      }
      // Called as soon as the include is found, before ivBack and the later lookups. Anything
      // AdBannerBinding.bind throws leaves this method before those ids are checked.
      AdBannerBinding binding_includeAd = AdBannerBinding.bind(includeAd);

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayoutCompat llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rvMedia;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.tvDesEmpty;
      TextView tvDesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDesEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleEmpty;
      TextView tvTitleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmpty == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentCreationsBinding((ConstraintLayout) rootView, clToolBar, cvAd,
          binding_includeAd, ivBack, ivEmpty, llEmpty, rvMedia, tvDesEmpty, tvTitle, tvTitleEmpty);
    }
    // getResourceName gives the id's package:type/entry name, so the message names the missing
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
