/*
 * Uninstantiable static bridge returning the given NetworkModule's default-configured Gson
 * instance.
 */
package com.solnerex.db.network;

public final class NetworkModule_ProvideGsonFactory {
  private NetworkModule_ProvideGsonFactory() {
  }

  public static com.google.gson.Gson provideGson(NetworkModule instance) {
    return instance.provideGson();
  }
}
