/*
 * Uninstantiable static bridge returning the given NetworkModule's OkHttp client with 30, 120 and
 * 60 second timeouts.
 */
package com.solnerex.db.network;

public final class NetworkModule_ProvideOkHttpClientFactory {
  private NetworkModule_ProvideOkHttpClientFactory() {
  }

  public static okhttp3.OkHttpClient provideOkHttpClient(NetworkModule instance) {
    return instance.provideOkHttpClient();
  }
}
