/*
 * Static hook that gets the AdsPreferences store for a Context from
 * ServiceModule.providePreferences.
 */
package app.di;

import ads.AdsPreferences;
import android.content.Context;

public final class ProvidePreferencesFactory {
  private ProvidePreferencesFactory() {
  }

  public static AdsPreferences providePreferences(ServiceModule instance, Context context) {
    return instance.providePreferences(context);
  }
}
