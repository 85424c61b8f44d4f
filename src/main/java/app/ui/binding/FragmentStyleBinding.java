/*
 * View binding for the fragment_style bottom sheet: inflate builds the tree, optionally attaches
 * it and calls bind, which looks up the drag handle, the included ad container, the down button,
 * the style list and the search box in that order. The first missing view stops the lookups and is
 * reported as a NullPointerException with its resource name; otherwise all five are packed
 * together with the ConstraintLayout root.
 */
package app.ui.binding;

import ads.AdContainerBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.nordanor.athena.ai.R;

public final class FragmentStyleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final AdContainerBinding includeAd;

  @NonNull
  public final AppCompatImageButton ivDown;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final SearchView svModel;

  private FragmentStyleBinding(@NonNull ConstraintLayout rootView, @NonNull BottomSheetDragHandleView dragHandle, @NonNull AdContainerBinding includeAd, @NonNull AppCompatImageButton ivDown, @NonNull RecyclerView rvStyle, @NonNull SearchView svModel) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.includeAd = includeAd;
    this.ivDown = ivDown;
    this.rvStyle = rvStyle;
    this.svModel = svModel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here, so the parent only supplies layout params; the manual addView after it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.includeAd;
      View includeAdView = ViewBindings.findChildViewById(rootView, id);
      if (includeAdView == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped in its own AdContainerBinding, so the ad
      // container's children are bound there and not here.
      AdContainerBinding includeAd = AdContainerBinding.bind(includeAdView);

      id = R.id.ivDown;
      AppCompatImageButton ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.rvStyle;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.svModel;
      SearchView svModel = ViewBindings.findChildViewById(rootView, id);
      if (svModel == null) {
        break missingId;
      }

      // The root cast runs only after all five children are found, so a root of the wrong type
      // surfaces as ClassCastException rather than as a missing ID.
      return new FragmentStyleBinding((ConstraintLayout) rootView, dragHandle, includeAd, ivDown, rvStyle, svModel);
    }
    // id still holds the ID of the failed lookup, and getResourceName gives its package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
