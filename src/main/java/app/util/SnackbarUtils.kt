/*
 * Shows Material snackbars in three durations. Each one first passes through setSnackbarMargins,
 * which adds margins and pins it to the top of its parent.
 */
package app.util

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

/**
 * Snackbar Utils
 */

fun Snackbar.setSnackbarMargins(
    horizontalMargin: Int = 50,
    verticalMargin: Int = 500
) {
    val snackbarView = this.view
    // A FrameLayout parent (the window's content) or a CoordinatorLayout one (a sheet or dialog).
    val layoutParams = snackbarView.layoutParams as ViewGroup.MarginLayoutParams
    // Margins are added onto the existing ones in pixels, so a second call doubles the offset. The
    // defaults add 50 px on each side and 500 px below, and the top is left unchanged.
    layoutParams.setMargins(
        layoutParams.leftMargin + horizontalMargin,
        layoutParams.topMargin,
        layoutParams.rightMargin + horizontalMargin,
        layoutParams.bottomMargin + verticalMargin
    )
    // Gravity is set only for these two parent types. Any other layout params keep their gravity.
    when (layoutParams) {
        is FrameLayout.LayoutParams -> layoutParams.gravity = Gravity.TOP
        is CoordinatorLayout.LayoutParams -> layoutParams.gravity = Gravity.TOP
    }
    snackbarView.layoutParams = layoutParams
}

/**
 * The snackbar stays until its action is tapped or the caller dismisses it, which is why it is
 * returned.
 */
fun View.showSnackBarIndefinite(message: String, dismissText: String): Snackbar {
    val snackBar = Snackbar.make(this, message, Snackbar.LENGTH_INDEFINITE)
        .setAction(dismissText) {
            onSnackbarAction(it)
        }
    snackBar.setSnackbarMargins()
    snackBar.show()
    return snackBar
}

fun View.showSnackBarLong(message: String) {
    val snackBar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    snackBar.setSnackbarMargins()
    snackBar.show()
}

fun View.showSnackBarShort(message: String) {
    val snackBar = Snackbar.make(this, message, Snackbar.LENGTH_SHORT)
    snackBar.setSnackbarMargins()
    snackBar.show()
}

// Nothing to do here: tapping the action only dismisses the snackbar.
private fun onSnackbarAction(view: View) {

}
