/*
 * Stand-in for the app's Play Billing wrapper: Play Billing can't be had here. It lists the products
 * the app asks for (the ids of com.solnerex.gms.ui.PremiumPlan) with their prices, answers that none
 * is purchased, and a purchase flow ends without a purchase. Only a test may set `paid`.
 */
package billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.solnerex.gms.ui.PremiumPlan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listeners.BillingCallback
import listeners.BillingListener
import listeners.ProductCallback
import listeners.PurchaseListener
import products.SubscriptionItem

class AppBillingClient {
    private var purchaseListener: PurchaseListener? = null

    private fun items(): MutableList<SubscriptionItem> = PremiumPlan.values().map {
        SubscriptionItem(it.productId, PRICES.getValue(it.productId), if (paid) "purchase-" + it.productId else null)
    }.toMutableList()

    /** The restore at start: the product list, each with its purchase (none unless paid). */
    fun startConnection(context: Context, billingCallback: BillingCallback, productCallback: ProductCallback) {
        Handler(Looper.getMainLooper()).post { billingCallback.onSubscriptionsLoaded(items()) }
    }

    /** The premium screen's connection: the product list, then purchases go to purchaseListener. */
    fun startConnection(scope: CoroutineScope, billingListener: BillingListener, purchaseListener: PurchaseListener) {
        this.purchaseListener = purchaseListener
        scope.launch { billingListener.ok(items()) }
    }

    fun launchBillingFlow(activity: Activity, item: SubscriptionItem) {
        val listener = purchaseListener ?: return
        if (paid) listener.onPurchaseSuccess(ProductItem(item.productId)) else listener.onUserCancelled()
    }

    companion object {
        private val PRICES = mapOf("item_week" to "$1.99", "item_1month" to "$4.99", "item_3months" to "$11.99", "item_1year" to "$29.99")

        /** Unpaid; nothing in the app sets it. */
        @JvmStatic
        var paid = false
    }
}
