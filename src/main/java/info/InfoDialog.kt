/*
 * show returns early while the last dialog it created is still showing or the activity is
 * finishing. Otherwise it logs an event, inflates dialog_info and fills the title and text from
 * the InfoType's string ids. It then stores the new Dialog so the next call can check it.
 */
package info

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ui.binding.ItemCardBinding
import com.nordanor.athena.ai.R
import db.Analytics

/**
 * Explains the style, model or tag choice in a cancelable dialog.
 */
class InfoDialog(private val analytics: Analytics) {
    /**
     * Suffixed to each event name: for InfoType.STYLE the show event is show_STYLE_InfoDialog.
     */
    private val tag = InfoDialog::class.java.simpleName
    private var dialog: Dialog? = null

    fun show(activity: AppCompatActivity, type: InfoType) {
        if (dialog?.isShowing == true || activity.isFinishing) return
        analytics.logEvent("showed", "show_${type.name}_$tag")
        val binding: ItemCardBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_info, null, false)
        binding.tvTitle.setText(type.title)
        binding.tvDescription.setText(type.description)
        val dialog = Dialog(activity).also { dialog = it }
        binding.btnClose.setOnClickListener {
            analytics.logEvent("clicked", "btnClose_$tag")
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        dialog.window?.apply {
            // A transparent background inset 30 px left and right and 20 px top and bottom keeps
            // the full-width dialog off the screen edges.
            setBackgroundDrawable(InsetDrawable(ColorDrawable(0), 30, 20, 30, 20))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes.windowAnimations = R.style.DialogAnimationFadeInToOut
        }
        dialog.setCancelable(true)
        dialog.show()
    }
}
