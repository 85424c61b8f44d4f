/*
 * Lists the four plans, each paired with a fixed product id string that getProductId returns
 * unchanged.
 */
package com.solnerex.gms.ui;

public enum PremiumPlan {
    Weekly("item_week"),
    Monthly("item_1month"),
    Quarterly("item_3months"),
    Yearly("item_1year");

    private final String productId;

    PremiumPlan(String productId) {
        this.productId = productId;
    }

    public final String getProductId() {
        return productId;
    }
}
