/*
 * Uninstantiable static bridge: asks the given NetworkModule for the service, which
 * retrofit.create builds from the AIApiService interface.
 */
package com.solnerex.db.network;

public final class NetworkModule_ProvideAIApiServiceFactory {
  private NetworkModule_ProvideAIApiServiceFactory() {
  }

  public static com.solnerex.db.network.ai.AIApiService provideAIApiService(NetworkModule instance, retrofit2.Retrofit retrofit) {
    return instance.provideAIApiService(retrofit);
  }
}
