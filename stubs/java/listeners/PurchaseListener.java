/*
 * Stand-in for a listener of the app's Play Billing wrapper (Play Billing can't be had here).
 */
package listeners;

import billing.ProductItem;

public interface PurchaseListener {
    void onAlreadyOwned();
    void onUserCancelled();
    void onPurchaseSuccess(ProductItem productItem);
}
