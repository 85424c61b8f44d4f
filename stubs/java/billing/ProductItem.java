/*
 * Stand-in for the billing wrapper's purchased product (Play Billing can't be had here).
 */
package billing;

public final class ProductItem {
    private final String productId;

    public ProductItem(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        return "ProductItem(productId=" + productId + ")";
    }
}
