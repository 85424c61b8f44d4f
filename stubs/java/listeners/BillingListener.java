/*
 * Stand-in for a listener of the app's Play Billing wrapper (Play Billing can't be had here).
 */
package listeners;

import java.util.List;

import products.SubscriptionItem;

public interface BillingListener {
    void ok(List<SubscriptionItem> subscriptionItems);
    void onServiceUnavailable();
    void onDeveloperError();
    void onBillingUnavailable();
    void onItemNotAvailable();
    void onFeatureNotAvailable();
    void onConnectionDisconnected();
    void onServiceDisconnected();
    void onSimpleError();
}
