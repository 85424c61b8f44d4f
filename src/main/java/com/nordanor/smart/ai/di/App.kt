/*
 * Hilt-injected application class that sets app-wide state when the process starts. onCreate turns
 * on Crashlytics collection, starts a main-thread coroutine that sends every stored night mode
 * value to NightModeApplier, and then connects billing. The billing callbacks choose a purchased
 * subscription and store the "remove_ads" flag in AdsPreferences through setAdsStatus. Hilt fills
 * the injected fields during super.onCreate(), so that call must come before anything that uses
 * them.
 */
package com.nordanor.smart.ai.di

import ads.AdsPreferences
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import app.hilt.BaseApp
import billing.AppBillingClient
import billing.ProductItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solnerex.db.pref.datastore.AppPreference
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import listeners.BillingCallback
import listeners.ProductCallback
import products.SubscriptionItem

@HiltAndroidApp
class App : BaseApp() {
    @Inject
    lateinit var appPreferenceImpl: AppPreference

    @Inject
    lateinit var appBillingClient: AppBillingClient

    @Inject
    lateinit var preferences: AdsPreferences

    /**
     * Holds the last loaded subscription that has a purchase, and stays null if none has one; the
     * code here never sets it back to null.
     */
    var currentSubscription: SubscriptionItem? = null

    private val tag: String = App::class.java.simpleName + "_TAG"

    private fun connectBilling() {
        appBillingClient.startConnection(this, object : BillingCallback {
            override fun onSubscriptionsLoaded(subscriptionItems: MutableList<SubscriptionItem>) {
                Log.d(tag, "Billing connection ok do other .")

                // If several items have a purchase, the last one in list order wins: for
                // [A(purchased), B(none), C(purchased)] the result is C.
                for (item in subscriptionItems) {
                    if (item.purchase != null){
                        currentSubscription = item
                    }
                }
                // Stores true only when a subscription with a purchase was found in this or an
                // earlier load.
                setAdsStatus( currentSubscription != null && currentSubscription?.purchase != null)
            }

            // This and the following error and disconnect callbacks only log, so the stored
            // "remove_ads" flag keeps its previous value.
            override fun onServiceUnavailable() {
                Log.d(tag, "Billing service unavailable.")
            }


            override fun onDeveloperError() {
                Log.d(tag, "Billing developer error.")
            }
            override fun onBillingUnavailable() {
                Log.d(tag, "Billing billing unavailable.")
            }
            override fun onItemNotAvailable() {
                Log.d(tag, "Billing item not available.")
            }

            override fun onFeatureNotAvailable() {
                Log.d(tag, "Billing feature not available.")
            }
            override fun onDisconnected() {
                Log.d(tag, "Billing connection disconnected.")
            }
            override fun onServiceDisconnected() {
                Log.d(tag, "Billing service disconnected.")
            }

            override fun onSimpleError() {
                Log.d(tag, "Billing simple error.")
            }
        }, object : ProductCallback {
            override fun onStart() {
            }

            // A failed product lookup stores false, even if an earlier subscription load stored
            // true.
            override fun onFailure() {
                setAdsStatus(false)
            }

            override fun onProductFound(productItem: ProductItem) {

            }
        })
    }

    /**
     * Both billing callbacks write through here, so whichever runs last decides the stored
     * "remove_ads" value.
     */
    private fun setAdsStatus(enableAds: Boolean) {
        Log.d(tag, " setAdsStatus: $enableAds")
        preferences.putBoolean("remove_ads",enableAds)
    }

    override fun onCreate() {
        super.onCreate()

        // Turned on at every process start, before billing connects.
        val crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(true);

        // The collection runs for the whole process, so every later stored change is applied.
        // On the main thread, as setDefaultNightMode recreates the open activities.
        GlobalScope.launch(Dispatchers.Main) {
            // Logs the mode in effect before the first stored value is applied.
            Log.d(tag, "onCreate:AppCompatDelegate " + AppCompatDelegate.getDefaultNightMode())
            // The default 0 matches neither MODE_NIGHT_NO (1) nor MODE_NIGHT_YES (2), so an unset
            // key makes the app follow the system setting.
            appPreferenceImpl.getInt("NIGHT_MODE_KEY",0).collect(NightModeApplier)
        }

        // launch returns at once, so billing connects without waiting for the night mode
        // collection.
        connectBilling()

    }
}
