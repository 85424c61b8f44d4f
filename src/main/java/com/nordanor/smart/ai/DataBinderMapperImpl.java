/*
 * Resolves data-binding requests for this module's eight layouts. A layout resource ID is first
 * translated into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is
 * then checked against the expected "layout/<name>_0" string before the matching binding class is
 * constructed. The reverse direction, from a tag string back to a resource ID, goes through
 * InnerLayoutIdLookup, and binding-variable IDs map to names through InnerBrLookup. Layouts this
 * mapper does not know yield null or 0, so the mappers returned by collectDependencies can be
 * consulted for them.
 */
package com.nordanor.smart.ai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordanor.athena.ai.R;

import app.ui.binding.AdDialogBindingImpl;
import app.ui.binding.ConfirmDialogBindingImpl;
import app.ui.binding.EditPromptBindingImpl;
import app.ui.binding.ItemCardBindingImpl;
import app.ui.binding.ItemPromptBindingImpl;
import app.ui.binding.LottieLoadingBindingImpl;
import app.ui.binding.PromptPagerBindingImpl;
import app.ui.binding.SummaryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * leaves 0 free to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_DIALOGEDITPROMPT = 1;

  private static final int LAYOUT_DIALOGEXIT = 2;

  private static final int LAYOUT_DIALOGINFO = 3;

  private static final int LAYOUT_DIALOGINSPIRATION = 4;

  private static final int LAYOUT_DIALOGLOADING = 5;

  private static final int LAYOUT_DIALOGPROMPTBASICS = 6;

  private static final int LAYOUT_DIALOGREMOVEWATERMARK = 7;

  private static final int LAYOUT_ITEMPROMPT = 8;

  /**
   * Maps R.layout resource IDs to the LAYOUT_ constants above; the capacity of 8 matches the eight
   * entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_prompt, LAYOUT_DIALOGEDITPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit, LAYOUT_DIALOGEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info, LAYOUT_DIALOGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_inspiration, LAYOUT_DIALOGINSPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_prompt_basics, LAYOUT_DIALOGPROMPTBASICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remove_watermark, LAYOUT_DIALOGREMOVEWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prompt, LAYOUT_ITEMPROMPT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource ID absent from the table yields 0, which fails the > 0 test and falls through to
    // the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which layout the view was inflated from, so an untagged view cannot be
      // matched and is treated as an error rather than a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGEDITPROMPT: {
          // Each case accepts only the single "_0" tag for its layout, and any other tag on a
          // known layout throws. For example, layoutId R.layout.dialog_exit with tag
          // "layout/dialog_info_0" raises IllegalArgumentException instead of returning null.
          if ("layout/dialog_edit_prompt_0".equals(tag)) {
            return new EditPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXIT: {
          if ("layout/dialog_exit_0".equals(tag)) {
            return new ConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINFO: {
          if ("layout/dialog_info_0".equals(tag)) {
            return new ItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINSPIRATION: {
          if ("layout/dialog_inspiration_0".equals(tag)) {
            return new SummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_inspiration is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new LottieLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROMPTBASICS: {
          if ("layout/dialog_prompt_basics_0".equals(tag)) {
            return new PromptPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prompt_basics is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMOVEWATERMARK: {
          if ("layout/dialog_remove_watermark_0".equals(tag)) {
            return new AdDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_remove_watermark is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMPT: {
          if ("layout/item_prompt_0".equals(tag)) {
            return new ItemPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prompt is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup or tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is examined, and a known layout with an untagged first view
    // throws. After that check no binding is built, so the result is null whether or not the
    // layout is known.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag short-circuits to 0, the same value returned for a tag missing from the table.
    // For example, "layout/item_prompt_1" also gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ID 0 is registered, so any other localId returns null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The AndroidX base-adapters mapper comes first, then three mappers from other modules; the
    // capacity of 4 matches the four entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solnerex.common.DataBinderMapperImpl());
    result.add(new com.solnerex.db.DataBinderMapperImpl());
    result.add(new com.solnerex.gms.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the single binding-variable name "_all" at ID 0. As a nested holder class it is
   * initialized only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by root tag: every tag accepted in getDataBinder
   * maps back to the R.layout ID that selects it there. Adding a layout therefore means updating
   * both tables and the switch together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/dialog_edit_prompt_0", R.layout.dialog_edit_prompt);
      sKeys.put("layout/dialog_exit_0", R.layout.dialog_exit);
      sKeys.put("layout/dialog_info_0", R.layout.dialog_info);
      sKeys.put("layout/dialog_inspiration_0", R.layout.dialog_inspiration);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_prompt_basics_0", R.layout.dialog_prompt_basics);
      sKeys.put("layout/dialog_remove_watermark_0", R.layout.dialog_remove_watermark);
      sKeys.put("layout/item_prompt_0", R.layout.item_prompt);
    }
  }
}
