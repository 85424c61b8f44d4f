/*
 * Static hook that gets an AdsConsentManager for a Context from the given ServiceModule's
 * provideAdLoader.
 */
package app.di;

import ads.AdsConsentManager;
import android.content.Context;

public final class ProvideAdLoaderFactory {
  private ProvideAdLoaderFactory() {
  }

  public static AdsConsentManager provideAdLoader(ServiceModule instance, Context context) {
    return instance.provideAdLoader(context);
  }
}
