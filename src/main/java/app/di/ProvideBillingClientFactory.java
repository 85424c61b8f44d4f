/*
 * Static hook that returns what ServiceModule.provideBillingClient gives for the passed module.
 */
package app.di;

import billing.AppBillingClient;

public final class ProvideBillingClientFactory {
  private ProvideBillingClientFactory() {
  }

  public static AppBillingClient provideBillingClient(ServiceModule instance) {
    return instance.provideBillingClient();
  }
}
