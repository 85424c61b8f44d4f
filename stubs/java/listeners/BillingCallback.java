/*
 * Stand-in for a listener of the app's Play Billing wrapper (Play Billing can't be had here).
 */
package listeners;

import java.util.List;

import products.SubscriptionItem;

public interface BillingCallback {
    void onSubscriptionsLoaded(List<SubscriptionItem> subscriptionItems);
    void onServiceUnavailable();
    void onDeveloperError();
    void onBillingUnavailable();
    void onItemNotAvailable();
    void onFeatureNotAvailable();
    void onDisconnected();
    void onServiceDisconnected();
    void onSimpleError();
}
