/*
 * Stand-in for a listener of the app's Play Billing wrapper (Play Billing can't be had here).
 */
package listeners;

import billing.ProductItem;

public interface ProductCallback {
    void onStart();
    void onFailure();
    void onProductFound(ProductItem productItem);
}
