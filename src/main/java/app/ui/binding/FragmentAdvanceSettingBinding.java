/*
 * Gives typed access to the views of the fragment_advance_setting layout, so callers avoid
 * repeated id lookups. An instance comes from inflate, which inflates the layout and passes it to
 * bind, or from bind on a view tree that is already inflated. bind searches the root for
 * twenty-seven required ids in a fixed order and stops at the first one that is absent. It then
 * throws with that id's resource name. Only when every lookup succeeds does bind call the private
 * constructor, casting the root to NestedScrollView, so the layout's top-level view must be of
 * that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nordanor.athena.ai.R;

/**
 * Every field is final and is assigned once by the private constructor, and only bind calls that
 * constructor, so an instance never changes after it is built.
 */
public final class FragmentAdvanceSettingBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object that bind received,
   * narrowed to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageButton btnClear;

  @NonNull
  public final AppCompatImageButton btnRemove;

  @NonNull
  public final MaterialCheckBox cbFixed;

  @NonNull
  public final ChipGroup cgRatio;

  @NonNull
  public final ConstraintLayout clPrompt;

  @NonNull
  public final ConstraintLayout clQuality;

  @NonNull
  public final ConstraintLayout clSeeds;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ConstraintLayout clUploadedImage;

  /**
   * Filled from the id drag_handle, whose spelling differs from the field name, so renaming one
   * does not rename the other.
   */
  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final TextInputLayout etLayoutSeeds;

  /**
   * Declared as a plain EditText while etSeeds is a TextInputEditText. Each field type has to
   * match the view class used in the layout, as bind relies on it.
   */
  @NonNull
  public final EditText etPrompt;

  @NonNull
  public final TextInputEditText etSeeds;

  @NonNull
  public final FrameLayout flDown;

  @NonNull
  public final AppCompatImageButton ivDown;

  @NonNull
  public final ShapeableImageView ivUploadImage;

  @NonNull
  public final LinearLayoutCompat llRatio;

  @NonNull
  public final LinearLayoutCompat llScale;

  @NonNull
  public final LinearLayoutCompat llSteps;

  @NonNull
  public final LinearLayoutCompat llUpload;

  @NonNull
  public final Slider sliderScale;

  @NonNull
  public final Slider sliderSteps;

  @NonNull
  public final MaterialSwitch switchUpload;

  @NonNull
  public final AppCompatTextView tvCounter;

  @NonNull
  public final AppCompatTextView tvPrompt;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvUpload;

  /**
   * Only stores references and checks nothing. The non-null promise on every field holds because
   * bind has already rejected any missing view before reaching this call.
   */
  private FragmentAdvanceSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageButton btnClear, @NonNull AppCompatImageButton btnRemove,
      @NonNull MaterialCheckBox cbFixed, @NonNull ChipGroup cgRatio,
      @NonNull ConstraintLayout clPrompt, @NonNull ConstraintLayout clQuality,
      @NonNull ConstraintLayout clSeeds, @NonNull ConstraintLayout clTopBar,
      @NonNull ConstraintLayout clUploadedImage, @NonNull BottomSheetDragHandleView dragHandle,
      @NonNull TextInputLayout etLayoutSeeds, @NonNull EditText etPrompt,
      @NonNull TextInputEditText etSeeds, @NonNull FrameLayout flDown,
      @NonNull AppCompatImageButton ivDown, @NonNull ShapeableImageView ivUploadImage,
      @NonNull LinearLayoutCompat llRatio, @NonNull LinearLayoutCompat llScale,
      @NonNull LinearLayoutCompat llSteps, @NonNull LinearLayoutCompat llUpload,
      @NonNull Slider sliderScale, @NonNull Slider sliderSteps,
      @NonNull MaterialSwitch switchUpload, @NonNull AppCompatTextView tvCounter,
      @NonNull AppCompatTextView tvPrompt, @NonNull AppCompatTextView tvReset,
      @NonNull AppCompatTextView tvUpload) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnRemove = btnRemove;
    this.cbFixed = cbFixed;
    this.cgRatio = cgRatio;
    this.clPrompt = clPrompt;
    this.clQuality = clQuality;
    this.clSeeds = clSeeds;
    this.clTopBar = clTopBar;
    this.clUploadedImage = clUploadedImage;
    this.dragHandle = dragHandle;
    this.etLayoutSeeds = etLayoutSeeds;
    this.etPrompt = etPrompt;
    this.etSeeds = etSeeds;
    this.flDown = flDown;
    this.ivDown = ivDown;
    this.ivUploadImage = ivUploadImage;
    this.llRatio = llRatio;
    this.llScale = llScale;
    this.llSteps = llSteps;
    this.llUpload = llUpload;
    this.sliderScale = sliderScale;
    this.sliderSteps = sliderSteps;
    this.switchUpload = switchUpload;
    this.tvCounter = tvCounter;
    this.tvPrompt = tvPrompt;
    this.tvReset = tvReset;
    this.tvUpload = tvUpload;
  }

  /**
   * Returns the view given to bind. When the binding came from inflate, this is the newly inflated
   * layout, whether or not it was added to parent.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false and then adds the root by hand, so the whole tree exists
   * before bind runs. Passing a non-null parent still lets the inflater create layout params
   * suited to it. When attachToParent is true, parent must not be null, because addView is called
   * on it.
   */
  @NonNull
  public static FragmentAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_advance_setting, parent, false);
    if (attachToParent) {
      // addView places root after any children parent already has.
      parent.addView(root);
    }
    // Any missing view makes bind throw, so inflate either returns a complete binding or fails. If
    // parent was non-null and attachToParent true, root has already been added to parent by then.
    return bind(root);
  }

  /**
   * The labeled block is the single failure exit. Any null lookup breaks past the return, and id
   * still holds the failing id. For example, if clSeeds is absent, the first six lookups succeed,
   * the break happens with id equal to R.id.clSeeds, and the views after it are never searched.
   */
  @NonNull
  public static FragmentAdvanceSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClear;
      // findChildViewById searches inside rootView for the id and yields null when nothing
      // matches. The assignment to a typed local casts the result, so a view of another class
      // throws ClassCastException here rather than the missing-view exception.
      AppCompatImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      AppCompatImageButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.cbFixed;
      MaterialCheckBox cbFixed = ViewBindings.findChildViewById(rootView, id);
      if (cbFixed == null) {
        break missingId;
      }

      id = R.id.cgRatio;
      ChipGroup cgRatio = ViewBindings.findChildViewById(rootView, id);
      if (cgRatio == null) {
        break missingId;
      }

      id = R.id.clPrompt;
      ConstraintLayout clPrompt = ViewBindings.findChildViewById(rootView, id);
      if (clPrompt == null) {
        break missingId;
      }

      id = R.id.clQuality;
      ConstraintLayout clQuality = ViewBindings.findChildViewById(rootView, id);
      if (clQuality == null) {
        break missingId;
      }

      id = R.id.clSeeds;
      ConstraintLayout clSeeds = ViewBindings.findChildViewById(rootView, id);
      if (clSeeds == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.clUploadedImage;
      ConstraintLayout clUploadedImage = ViewBindings.findChildViewById(rootView, id);
      if (clUploadedImage == null) {
        break missingId;
      }

      // The only id in this list spelled with an underscore. It must match the layout resource
      // exactly or this lookup returns null.
      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.etLayoutSeeds;
      TextInputLayout etLayoutSeeds = ViewBindings.findChildViewById(rootView, id);
      if (etLayoutSeeds == null) {
        break missingId;
      }

      id = R.id.etPrompt;
      EditText etPrompt = ViewBindings.findChildViewById(rootView, id);
      if (etPrompt == null) {
        break missingId;
      }

      id = R.id.etSeeds;
      TextInputEditText etSeeds = ViewBindings.findChildViewById(rootView, id);
      if (etSeeds == null) {
        break missingId;
      }

      id = R.id.flDown;
      FrameLayout flDown = ViewBindings.findChildViewById(rootView, id);
      if (flDown == null) {
        break missingId;
      }

      id = R.id.ivDown;
      AppCompatImageButton ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ivUploadImage;
      ShapeableImageView ivUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImage == null) {
        break missingId;
      }

      id = R.id.llRatio;
      LinearLayoutCompat llRatio = ViewBindings.findChildViewById(rootView, id);
      if (llRatio == null) {
        break missingId;
      }

      id = R.id.llScale;
      LinearLayoutCompat llScale = ViewBindings.findChildViewById(rootView, id);
      if (llScale == null) {
        break missingId;
      }

      id = R.id.llSteps;
      LinearLayoutCompat llSteps = ViewBindings.findChildViewById(rootView, id);
      if (llSteps == null) {
        break missingId;
      }

      id = R.id.llUpload;
      LinearLayoutCompat llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.sliderScale;
      Slider sliderScale = ViewBindings.findChildViewById(rootView, id);
      if (sliderScale == null) {
        break missingId;
      }

      id = R.id.sliderSteps;
      Slider sliderSteps = ViewBindings.findChildViewById(rootView, id);
      if (sliderSteps == null) {
        break missingId;
      }

      id = R.id.switchUpload;
      MaterialSwitch switchUpload = ViewBindings.findChildViewById(rootView, id);
      if (switchUpload == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      AppCompatTextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvPrompt;
      AppCompatTextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tvReset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      AppCompatTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeeded. The cast throws ClassCastException
      // if the root given to bind is not a NestedScrollView.
      return new FragmentAdvanceSettingBinding((NestedScrollView) rootView, btnClear, btnRemove,
          cbFixed, cgRatio, clPrompt, clQuality, clSeeds, clTopBar, clUploadedImage, dragHandle,
          etLayoutSeeds, etPrompt, etSeeds, flDown, ivDown, ivUploadImage, llRatio, llScale,
          llSteps, llUpload, sliderScale, sliderSteps, switchUpload, tvCounter, tvPrompt, tvReset,
          tvUpload);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view fail at bind time, instead of leaving
    // a null field to be hit later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
