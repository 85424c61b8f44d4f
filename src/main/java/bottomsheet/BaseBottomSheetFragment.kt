package bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Base of the bottom sheets: base.BaseFragment shown in a bottom-sheet dialog, with its behavior.
 */
abstract class BaseBottomSheetFragment<VB> : BaseFragment<VB>() {

    val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>?
        get() = (dialog as? BottomSheetDialog)?.behavior

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)
}
