package app.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.nordanor.athena.ai.R

object ViewUtils {

    /** Colours the status bar; lightStatusBar asks for dark icons on it. */
    @JvmStatic
    fun setStatusBarColor(activity: AppCompatActivity, colorRes: Int, lightStatusBar: Boolean) {
        val window = activity.window
        window.statusBarColor = ContextCompat.getColor(activity, colorRes)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar
    }

    /** A tint that is enabledRes when the view is enabled and disabledRes when it is not. */
    @JvmStatic
    fun getTintList(context: Context, enabledRes: Int, disabledRes: Int): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf()),
        intArrayOf(ContextCompat.getColor(context, enabledRes), ContextCompat.getColor(context, disabledRes))
    )

    /** Fills the layout with count dots; the one at selected is drawn in the tooltip's text colour. */
    @JvmStatic
    @JvmOverloads
    fun setDots(layout: LinearLayout, selected: Int, count: Int = 5, sizePx: Int? = null) {
        val context = layout.context
        val size = sizePx ?: (8 * context.resources.displayMetrics.density).toInt()
        layout.removeAllViews()
        for (i in 0 until count) {
            val dot = android.view.View(context)
            dot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(ContextCompat.getColor(context, if (i == selected) R.color.colorOnTooltip else R.color.colorOutline))
            }
            layout.addView(dot, LinearLayout.LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
    }
}
