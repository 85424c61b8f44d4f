package base

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.nordanor.athena.ai.R

/**
 * Base of the screens. It is a DialogFragment: added to the nav host's container it is a plain
 * screen, shown by a dialog destination it is a dialog that fills the window (the bottom sheets
 * make their own). setupView runs before setupListeners.
 */
abstract class BaseFragment<VB> : DialogFragment() {

    var binding: VB? = null

    var navigator: NavController? = null

    private var permissionCallback: ((Boolean) -> Unit)? = null

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            permissionCallback?.invoke(result.values.all { it })
        }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun setupView()

    open fun setupListeners() {}

    abstract fun getRootView(): View?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflateBinding(inflater, container)
        return getRootView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ComponentDialog(requireContext(), R.style.NoActionBarTheme)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigator = runCatching { NavHostFragment.findNavController(this) }.getOrNull()
        setupView()
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Asks for the permissions; callback(true) when all of them are granted. */
    fun requestPermission(permissions: Array<String>, callback: (Boolean) -> Unit) {
        permissionCallback = callback
        permissionLauncher.launch(permissions)
    }

    /** Offers to turn notifications on, unless they are allowed; callback runs once the user has answered. */
    fun showNotificationDialog(tag: String, callback: () -> Unit) {
        val allowed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
        } else NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        if (allowed) return
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.notification_title)
            .setMessage(R.string.notification_message)
            .setPositiveButton(R.string.notification_allow) { _, _ ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermission(arrayOf(Manifest.permission.POST_NOTIFICATIONS)) { callback() }
                } else callback()
            }
            .setNegativeButton(R.string.notification_not_now) { _, _ -> callback() }
            .show()
    }
}
