/*
 * Shows a string in a text view with every non-overlapping occurrence of a substring coloured.
 */
package app.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

object TextHighlighter {

    /** Shows text with each occurrence of highlighted drawn in colorRes. */
    @JvmStatic
    fun highlight(textView: AppCompatTextView, text: String, highlighted: String, colorRes: Int) {
        val spannable = SpannableString(text)
        val color = ContextCompat.getColor(textView.context, colorRes)
        // An empty substring would match at every index, so it is skipped.
        if (highlighted.isNotEmpty()) {
            var start = text.indexOf(highlighted)
            while (start >= 0) {
                spannable.setSpan(ForegroundColorSpan(color), start, start + highlighted.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Searching resumes after the match, so in "aaa" with "aa" only index 0 is
                // coloured.
                start = text.indexOf(highlighted, start + highlighted.length)
            }
        }
        textView.text = spannable
    }
}
