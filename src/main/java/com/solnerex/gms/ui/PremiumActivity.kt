/*
 * Shows four subscription plans with prices from the billing client and buys the chosen one. When
 * the view is set up, the default plan is marked and a billing connection is opened. A successful
 * connection stores the item list and fills in prices on the main thread. Plan taps change
 * selectedPlan and redraw the prices. Continue launches billing for items whose product id matches
 * the selected plan, and a successful purchase saves remove_ads, posts a refresh bundle and closes
 * the screen. State is shared through selectedPlan and subscriptionItems, which stays null until
 * the billing ok callback runs.
 */
package com.solnerex.gms.ui

import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import app.ads.AdManager
import ads.AdsPreferences
import data.AppFlowData
import billing.AppBillingClient
import billing.ProductItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.nordanor.athena.ai.R as CoreR
import app.common.CoroutineLauncher
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityPremiumBinding
import javax.inject.Inject
import listeners.BillingListener
import listeners.PurchaseListener
import com.nordanor.athena.ai.R
import products.SubscriptionItem
import db.Analytics

@AndroidEntryPoint
class PremiumActivity : BindingHiltActivity<ActivityPremiumBinding>() {
    /**
     * Used as the log tag and appended to every analytics event name, so renaming the class
     * changes the event strings.
     */
    private val simpleName = PremiumActivity::class.java.simpleName

    @Inject lateinit var appFlowData: AppFlowData
    @Inject lateinit var adManager: AdManager
    @Inject lateinit var preferences: AdsPreferences
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var appBillingClient: AppBillingClient

    /**
     * Weekly is preselected; both the continue button and the first price render after connection
     * read this value.
     */
    private var selectedPlan: PremiumPlan = PremiumPlan.Weekly
    /**
     * Null until the ok callback. Until then, continue does nothing, and updatePlanView leaves the
     * plan prices untouched and shows the not-available text on the button.
     */
    private var subscriptionItems: List<SubscriptionItem>? = null

    override fun createBinding(): ActivityPremiumBinding {
        // The theme is applied before inflation so the inflated views resolve the premium style
        // attributes.
        setTheme(CoreR.style.Theme_GMS_Premium)
        return ActivityPremiumBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding?.setSelectedPlan(selectedPlan)
        getSubscriptionDetails()
    }

    // Starts the billing flow for every loaded item matching the product id
    private fun launchPurchase(productId: String) {
        // If the list is null or empty, the tap is silently ignored, so continue does nothing
        // before prices load.
        subscriptionItems?.takeIf { it.isNotEmpty() }?.forEach { productItem ->
            if (productItem.getProductId() == productId) {
                appBillingClient.launchBillingFlow(this, productItem)
            }
        }
    }

    private fun getSubscriptionDetails() {
        appBillingClient.startConnection(
            scope = getCoroutineScope(),
            billingListener = object : BillingListener {
                override fun ok(subscriptionItems: List<SubscriptionItem>) {
                    // Kept so launchPurchase and updatePlanView can later match items by product
                    // id.
                    this@PremiumActivity.subscriptionItems = subscriptionItems
                    Log.d(simpleName, "Billing connection Ok : SKU List -> ${this@PremiumActivity.subscriptionItems}")
                    // The redraw is posted through launchMain rather than done inline, because
                    // view text has to be set on the main thread.
                    CoroutineLauncher.launchMain {
                        binding?.updatePlanView(selectedPlan)
                    }
                }

                // These failure callbacks only log, so subscriptionItems keeps whatever it held
                // before and prices are not redrawn.
                override fun onServiceUnavailable() {
                    Log.d(simpleName, "Billing service unavailable.")
                }

                override fun onDeveloperError() {
                    Log.d(simpleName, "Billing developer error.")
                }

                override fun onBillingUnavailable() {
                    Log.d(simpleName, "Billing billing unavailable.")
                }

                override fun onItemNotAvailable() {
                    Log.d(simpleName, "Billing item not available.")
                }

                override fun onFeatureNotAvailable() {
                    Log.d(simpleName, "Billing feature not available.")
                }

                override fun onConnectionDisconnected() {
                    Log.d(simpleName, "Billing connection disconnected.")
                }

                override fun onServiceDisconnected() {
                    Log.d(simpleName, "Billing service disconnected.")
                }

                override fun onSimpleError() {
                    Log.d(simpleName, "Billing simple error.")
                }
            },
            purchaseListener = object : PurchaseListener {
                override fun onAlreadyOwned() {
                    Log.d(simpleName, "isAlreadyOwned: ")
                }

                override fun onUserCancelled() {
                    Log.d(simpleName, "userCancelled: ")
                }

                override fun onPurchaseSuccess(productItem: ProductItem) {
                    Log.d(simpleName, "Billing ok: productItem -> $productItem")
                    // The flag and the REFRESH_MAIN bundle are written before finish, so observers
                    // of appFlowData get the refresh when the user returns.
                    preferences.putBoolean("remove_ads", true)
                    appFlowData.post(bundleOf("REFRESH_MAIN" to true))
                    finish()
                }
            }
        )
    }

    override fun setupListeners() {
        // Each plan card repeats the same four steps: log the tap, mark the card, redraw the
        // prices and button, and store the plan that continue will buy.
        binding?.let { binding ->
            binding.clAdWeekly.setOnClickListener {
                analytics.logEvent("clicked", "clAdWeekly_" + simpleName)
                binding.setSelectedPlan(PremiumPlan.Weekly)
                binding.updatePlanView(PremiumPlan.Weekly)
                selectedPlan = PremiumPlan.Weekly
            }

            binding.clMonthly.setOnClickListener {
                analytics.logEvent("clicked", "clMonthly_" + simpleName)
                binding.setSelectedPlan(PremiumPlan.Monthly)
                binding.updatePlanView(PremiumPlan.Monthly)
                selectedPlan = PremiumPlan.Monthly
            }

            binding.clQuarterly.setOnClickListener {
                analytics.logEvent("clicked", "clQuarterly_" + simpleName)
                binding.setSelectedPlan(PremiumPlan.Quarterly)
                binding.updatePlanView(PremiumPlan.Quarterly)
                selectedPlan = PremiumPlan.Quarterly
            }

            binding.clYearly.setOnClickListener {
                analytics.logEvent("clicked", "clYearly_" + simpleName)
                binding.setSelectedPlan(PremiumPlan.Yearly)
                binding.updatePlanView(PremiumPlan.Yearly)
                selectedPlan = PremiumPlan.Yearly
            }

            binding.btnContinue.setOnClickListener {
                analytics.logEvent("clicked", "btnContinue_" + simpleName)
                makePurchase(selectedPlan.getProductId())
            }

            binding.flBtnClose.setOnClickListener {
                analytics.logEvent("clicked", "flBtnClose_" + simpleName)
                finish()
            }
        }
    }

    private fun makePurchase(productId: String) {
        // The event name carries the product id, e.g. "makePurchase: " + id + "_PremiumActivity".
        analytics.logEvent("clicked", "makePurchase: " + productId + "_" + simpleName)
        launchPurchase(productId)
    }

    // Shows each plan's price and the selected plan's price on the continue button
    fun ActivityPremiumBinding.updatePlanView(
        plans: PremiumPlan
    ) {
        // Failures are logged and sent to Crashlytics instead of crashing the screen, but any
        // labels set before the error stay as they were.
        runCatching {
            var price: String? = null
            // Example: weekly has formattedPrice "$2.99", yearly has no price details, and plans
            // is Yearly. Then tvWeeklyPrice shows "$2.99", tvYearlyPrice and price get the
            // not-available text, and the button uses that text. Items whose ids match no plan are
            // skipped.
            subscriptionItems?.forEach { item ->
                val itemPrice =
                    item.getPriceDetails()?.formattedPrice ?: getString(R.string.price_not_available)
                if (plans.getProductId() == item.getProductId()) price = itemPrice
                when (item.getProductId()) {
                    PremiumPlan.Weekly.getProductId() -> tvWeeklyPrice.text = itemPrice
                    PremiumPlan.Monthly.getProductId() -> tvMonthlyPrice.text = itemPrice
                    PremiumPlan.Quarterly.getProductId() -> tvQuarterlyPrice.text = itemPrice
                    PremiumPlan.Yearly.getProductId() -> tvYearlyPrice.text = itemPrice
                }
            }
            // price stays null when no loaded item matches the chosen plan, including when the
            // list is null, so the button falls back to the not-available text.
            btnContinue.text = if (price != null) getString(
                R.string.best_offer_for, price
            ) else getString(
                R.string.best_offer_for,
                getString(R.string.price_not_available)
            )
        }.onFailure {
            Log.e(simpleName, "updatePlanView: Exception -> $it")
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logged on every destroy, whether from the close button, after a purchase, or on
        // recreation.
        analytics.logEvent("closed", simpleName)
    }

    override fun getRootView(): View? {
        // Null until createBinding has produced the binding.
        return binding?.root
    }

}
