/*
 * Holds the summary dialog's views as final fields on a ViewDataBinding. A subclass looks them up
 * once from the inflated root and passes them to the constructor, after which they do not change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class SummaryBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnTryPrompt;

  @NonNull
  public final ConstraintLayout clPrompt;

  @NonNull
  public final MaterialCardView cvSummary;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final LinearLayout llStyle;

  @NonNull
  public final AppCompatTextView tvModel;

  @NonNull
  public final AppCompatTextView tvPrompt;

  @NonNull
  public final AppCompatTextView tvStyle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters follow field-name order, not slot order, so each subclass must map its slots to
   * them; SummaryBindingImpl passes bindings[10] as btnTryPrompt and bindings[2] as tvTitle.
   */
  protected SummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, MaterialButton btnTryPrompt, ConstraintLayout clPrompt,
      MaterialCardView cvSummary, ShapeableImageView ivImage, LinearLayout llStyle,
      AppCompatTextView tvModel, AppCompatTextView tvPrompt, AppCompatTextView tvStyle,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnTryPrompt = btnTryPrompt;
    this.clPrompt = clPrompt;
    this.cvSummary = cvSummary;
    this.ivImage = ivImage;
    this.llStyle = llStyle;
    this.tvModel = tvModel;
    this.tvPrompt = tvPrompt;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
  }
}
