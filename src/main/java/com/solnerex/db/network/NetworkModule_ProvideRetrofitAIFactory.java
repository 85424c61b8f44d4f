/*
 * Uninstantiable static bridge to NetworkModule, which builds Retrofit from the passed Gson and
 * client and the ai.base.url property.
 */
package com.solnerex.db.network;

public final class NetworkModule_ProvideRetrofitAIFactory {
  private NetworkModule_ProvideRetrofitAIFactory() {
  }

  public static retrofit2.Retrofit provideRetrofitAI(NetworkModule instance, com.google.gson.Gson gson, okhttp3.OkHttpClient okHttpClient) {
    return instance.provideRetrofitAI(gson, okHttpClient);
  }
}
