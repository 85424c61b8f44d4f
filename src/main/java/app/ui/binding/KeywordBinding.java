/*
 * Binds the keyword layout, which has a bottom-sheet drag handle, tabs, a chip group and text
 * actions, to typed fields. inflate inflates that layout and hands the root to bind. bind looks up
 * the seven children in a fixed order and stops at the first one missing. The private constructor
 * stores the found views, and getRoot exposes the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.nordanor.athena.ai.R;

/**
 * Every instance comes from bind, so all seven fields are non-null once construction has finished.
 */
public final class KeywordBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup cgTags;

  /**
   * Its layout id is drag_handle, not dragHandle, so searching the layout for the field name will
   * not find it.
   */
  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final AppCompatImageButton ivDown;

  /**
   * Despite its prefix this is typed as ConstraintLayout, and bind passes it on under that type,
   * so the layout element must stay a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llTopBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvClearAll;

  @NonNull
  public final AppCompatTextView tvKeywordInfo;

  private KeywordBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup cgTags,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull AppCompatImageButton ivDown,
      @NonNull ConstraintLayout llTopBar, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvClearAll, @NonNull AppCompatTextView tvKeywordInfo) {
    this.rootView = rootView;
    this.cgTags = cgTags;
    this.dragHandle = dragHandle;
    this.ivDown = ivDown;
    this.llTopBar = llTopBar;
    this.tabLayout = tabLayout;
    this.tvClearAll = tvClearAll;
    this.tvKeywordInfo = tvKeywordInfo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout params during inflation. The root is attached afterwards, and
   * only when attachToParent is true, in which case parent must not be null.
   */
  @NonNull
  public static KeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first absent id stops the lookups, and later views are not searched.
   */
  @NonNull
  public static KeywordBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // Breaking out of this label skips the return and lands on the error path with id set to the
    // failing lookup.
    missingId: {
      id = R.id.cgTags;
      ChipGroup cgTags = ViewBindings.findChildViewById(rootView, id);
      if (cgTags == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.ivDown;
      AppCompatImageButton ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.llTopBar;
      ConstraintLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvClearAll;
      AppCompatTextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tvKeywordInfo;
      AppCompatTextView tvKeywordInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordInfo == null) {
        break missingId;
      }

      // The root cast happens after every lookup, so a root of another type fails with
      // ClassCastException rather than a missing-id message.
      return new KeywordBinding((ConstraintLayout) rootView, cgTags, dragHandle, ivDown, llTopBar,
          tabLayout, tvClearAll, tvKeywordInfo);
    }
    // Resolves the numeric id to its "package:id/name" string so the exception message names the
    // layout entry, for example one ending in "id/drag_handle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
