/*
 * Static hook that builds an AdManager by passing the Context, AdsPreferences, Analytics and
 * RemoteConfigs straight to ServiceModule.provideAdManager, with no checks or caching added.
 */
package app.di;

import ads.AdsPreferences;
import android.content.Context;
import app.ads.AdManager;
import config.RemoteConfigs;
import db.Analytics;

public final class ProvideAdManagerFactory {
  private ProvideAdManagerFactory() {
  }

  public static AdManager provideAdManager(ServiceModule instance, Context context, AdsPreferences preferences, Analytics analytics, RemoteConfigs remoteConfigs) {
    return instance.provideAdManager(context, preferences, analytics, remoteConfigs);
  }
}
