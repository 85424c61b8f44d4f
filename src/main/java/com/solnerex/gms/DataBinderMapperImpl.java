/*
 * Maps three data-binding layouts to their binding classes. A layout resource id is first turned
 * into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal
 * the expected string before the binding is built. Tags map back to resource ids through
 * LayoutIdHolder. Layouts not listed here are answered with null or 0, and collectDependencies
 * returns the other mappers to consult.
 */
package com.solnerex.gms;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityPremiumBindingImpl;
import databinding.DialogInappGenerateBindingImpl;
import databinding.DialogProgressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.nordanor.athena.ai.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYPREMIUM = 1;

  private static final int LAYOUT_DIALOGINAPPGENERATE = 2;

  private static final int LAYOUT_DIALOGPROGRESS = 3;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium, LAYOUT_ACTIVITYPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_inapp_generate, LAYOUT_DIALOGINAPPGENERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unlisted layoutId looks up to 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A tagged view is required; with a tag present, each case accepts only its exact tag
        // string and otherwise throws IllegalArgumentException with the received tag.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPREMIUM: {
          if("layout/activity_premium_0".equals(tag)) {
            return new ActivityPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINAPPGENERATE: {
          if("layout/dialog_inapp_generate_0".equals(tag)) {
            return new DialogInappGenerateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_inapp_generate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESS: {
          if("layout/dialog_progress_0".equals(tag)) {
            return new DialogProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty view array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a listed layout, a missing tag on the first view throws; when the tag is present, no
    // case builds from a view array, so the result is null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both yield 0; for example, "layout/dialog_progress_0" yields
    // R.layout.dialog_progress.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * As a nested holder, its map is filled only when getLayoutId first reads it.
   */
  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(3);

    static {
      layoutIds.put("layout/activity_premium_0", R.layout.activity_premium);
      layoutIds.put("layout/dialog_inapp_generate_0", R.layout.dialog_inapp_generate);
      layoutIds.put("layout/dialog_progress_0", R.layout.dialog_progress);
    }
  }

  private static class BrIdNameHolder {
    static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      // Only id 0 has a name; any other id gets null from SparseArray.get.
      brIdNames.put(0, "_all");
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    return BrIdNameHolder.brIdNames.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added: the base adapters mapper and the common module's
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solnerex.common.DataBinderMapperImpl());
    return result;
  }
}
