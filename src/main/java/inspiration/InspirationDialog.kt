/*
 * Shows one inspiration per dialog, and show returns while the last dialog is still showing or the
 * activity is finishing. It fills dialog_inspiration from the Inspiration and loads the image
 * through ImageLoader. It wires two buttons: close logs and dismisses, and try prompt logs, runs
 * onTry and then dismisses.
 */
package inspiration

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ui.binding.SummaryBindingBase
import com.nordanor.athena.ai.R
import com.solnerex.db.network.ai.data.home.Inspiration
import db.Analytics
import image.ImageLoader

/**
 * Shows an inspiration (image, prompt, model, style); "try" hands it to onTry and closes.
 */
class InspirationDialog(private val analytics: Analytics) {
    private val tag = InspirationDialog::class.java.simpleName
    private var dialog: Dialog? = null

    fun show(activity: AppCompatActivity, inspiration: Inspiration, onTry: () -> Unit) {
        if (dialog?.isShowing == true || activity.isFinishing) return
        analytics.logEvent("showed", "show_$tag")
        val binding: SummaryBindingBase = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_inspiration, null, false)
        // The image arrives later off the main thread; the dialog is shown without waiting for it.
        ImageLoader.loadImage(activity, binding.ivImage, inspiration.imgUrl)
        binding.tvPrompt.text = inspiration.prompt
        binding.tvModel.text = inspiration.modelId
        binding.tvStyle.text = inspiration.style
        // The style row is hidden for a null or empty style, so a missing style leaves no empty
        // label.
        binding.llStyle.visibility = if (inspiration.style.isNullOrEmpty()) View.GONE else View.VISIBLE
        val dialog = Dialog(activity).also { dialog = it }
        binding.btnClose.setOnClickListener {
            analytics.logEvent("clicked", "btnClose_$tag")
            dialog.dismiss()
        }
        binding.btnTryPrompt.setOnClickListener {
            analytics.logEvent("clicked", "btnTryPrompt_$tag")
            // onTry runs before dismiss, while the dialog is still on screen.
            onTry()
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        dialog.window?.apply {
            setBackgroundDrawable(InsetDrawable(ColorDrawable(0), 30, 20, 30, 20))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            attributes.windowAnimations = R.style.DialogAnimationFadeInToOut
        }
        dialog.setCancelable(true)
        dialog.show()
    }
}
