package app.di

import ads.AdsConsentManager
import ads.AdsPreferences
import android.content.Context
import app.ads.AdManager
import billing.AppBillingClient
import config.RemoteConfigs
import db.Analytics

/**
 * Builds the app's services: the ads-removal store, the ad manager, the consent manager and the
 * billing client.
 */
class ServiceModule {

    fun providePreferences(context: Context): AdsPreferences = AdsPreferences(context)

    fun provideAdManager(context: Context, preferences: AdsPreferences, analytics: Analytics, remoteConfigs: RemoteConfigs): AdManager =
        AdManager(context, preferences, analytics, remoteConfigs)

    fun provideAdLoader(context: Context): AdsConsentManager = AdsConsentManager(context)

    fun provideBillingClient(): AppBillingClient = AppBillingClient()
}
