/*
 * Binds the model-picker layout to typed fields: a search card and search view, a recycler list, a
 * top bar, a drag handle and an included ad container. inflate inflates that layout and passes the
 * root to bind. bind resolves each child in a fixed order, wraps the included ad view in its own
 * AdContainerBinding, and builds the instance only if every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.card.MaterialCardView;
import com.nordanor.athena.ai.R;
import ads.AdContainerBinding;

public final class ModelBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind casts the root into this field too; it exists so the
   * root can be read as a public field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialCardView cvSearchView;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  /**
   * Holds the binding produced from the included view, not the view itself; reach that view's
   * children through this object.
   */
  @NonNull
  public final AdContainerBinding includeAd;

  @NonNull
  public final AppCompatImageButton ivDown;

  @NonNull
  public final LinearLayoutCompat llTopBar;

  @NonNull
  public final RecyclerView rvModel;

  @NonNull
  public final ConstraintLayout searchLayoutImageView;

  @NonNull
  public final SearchView svModel;

  private ModelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull MaterialCardView cvSearchView, @NonNull BottomSheetDragHandleView dragHandle,
      @NonNull AdContainerBinding includeAd, @NonNull AppCompatImageButton ivDown,
      @NonNull LinearLayoutCompat llTopBar, @NonNull RecyclerView rvModel,
      @NonNull ConstraintLayout searchLayoutImageView, @NonNull SearchView svModel) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.cvSearchView = cvSearchView;
    this.dragHandle = dragHandle;
    this.includeAd = includeAd;
    this.ivDown = ivDown;
    this.llTopBar = llTopBar;
    this.rvModel = rvModel;
    this.searchLayoutImageView = searchLayoutImageView;
    this.svModel = svModel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is attached to parent only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing id can be reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.cvSearchView;
      MaterialCardView cvSearchView = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchView == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // Found as a plain View because it is handed straight to AdContainerBinding.bind rather than
      // stored.
      id = R.id.includeAd;
      View includeAd = ViewBindings.findChildViewById(rootView, id);
      if (includeAd == null) {
        break missingId;
      }
      // Runs in the middle of the lookups, so anything this call throws surfaces before ivDown and
      // the later ids are checked.
      AdContainerBinding binding_includeAd = AdContainerBinding.bind(includeAd);

      id = R.id.ivDown;
      AppCompatImageButton ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.llTopBar;
      LinearLayoutCompat llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.rvModel;
      RecyclerView rvModel = ViewBindings.findChildViewById(rootView, id);
      if (rvModel == null) {
        break missingId;
      }

      id = R.id.searchLayoutImageView;
      ConstraintLayout searchLayoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchLayoutImageView == null) {
        break missingId;
      }

      id = R.id.svModel;
      SearchView svModel = ViewBindings.findChildViewById(rootView, id);
      if (svModel == null) {
        break missingId;
      }

      // The first two arguments are the same root object, one as the private rootView and one as
      // the public rootLayout.
      return new ModelBinding((ConstraintLayout) rootView, rootLayout, cvSearchView, dragHandle,
          binding_includeAd, ivDown, llTopBar, rvModel, searchLayoutImageView, svModel);
    }
    // Reached only through a break, and id then holds the lookup that failed. For example, with no
    // svModel in the tree, the message ends in "id/svModel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
