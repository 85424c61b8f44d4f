/*
 * Uninstantiable holder whose static provide returns
 * MediaStoreViewModel_HiltModules.KeyModule.provide's result unchanged.
 */
package com.solnerex.db.room;

public final class MediaStoreViewModel_HiltModules_KeyModule_ProvideFactory {
  private MediaStoreViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return MediaStoreViewModel_HiltModules.KeyModule.provide();
  }
}
