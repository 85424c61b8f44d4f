package base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ads.AdsPreferences
import com.solnerex.gms.ui.PremiumActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the activities: sets the binding's root as content, then runs initView before
 * setupListeners.
 */
abstract class BaseActivity<VB> : AppCompatActivity() {

    var binding: VB? = null

    /** This activity, for helpers that need an AppCompatActivity, a LifecycleOwner or a Context. */
    val themedContext: AppCompatActivity
        get() = this

    abstract fun createBinding(): VB

    abstract fun initView()

    abstract fun setupListeners()

    abstract fun getRootView(): View?

    fun getCoroutineScope(): CoroutineScope = lifecycleScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        getRootView()?.let { setContentView(it) }
        initView()
        setupListeners()
    }

    /**
     * A premium feature runs for a paying user (the billing answer stored as "remove_ads");
     * anyone else is shown the premium screen instead.
     */
    fun checkPremium(feature: String, doOnPremium: (Boolean) -> Unit) {
        val paid = AdsPreferences(this).getBoolean("remove_ads", false)
        if (!paid) startActivity(Intent(this, PremiumActivity::class.java))
        doOnPremium(paid)
    }
}
