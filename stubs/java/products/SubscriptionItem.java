/*
 * Stand-in for the billing wrapper's product (Play Billing can't be had here): its id, its price and
 * its purchase, null when not purchased.
 */
package products;

public final class SubscriptionItem {
    private final String productId;
    private final PriceDetails priceDetails;
    private final String purchase;

    public SubscriptionItem(String productId, String formattedPrice, String purchase) {
        this.productId = productId;
        this.priceDetails = new PriceDetails(formattedPrice);
        this.purchase = purchase;
    }

    public String getProductId() {
        return productId;
    }

    public PriceDetails getPriceDetails() {
        return priceDetails;
    }

    public String getPurchase() {
        return purchase;
    }

    @Override
    public String toString() {
        return "SubscriptionItem(" + productId + ", " + priceDetails.getFormattedPrice() + ", purchase=" + purchase + ")";
    }

    public static final class PriceDetails {
        private final String formattedPrice;

        PriceDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
