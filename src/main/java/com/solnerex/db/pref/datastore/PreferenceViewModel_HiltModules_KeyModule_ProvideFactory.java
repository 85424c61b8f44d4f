/*
 * Uninstantiable holder; its static provide returns
 * PreferenceViewModel_HiltModules.KeyModule.provide's result unchanged.
 */
package com.solnerex.db.pref.datastore;

public final class PreferenceViewModel_HiltModules_KeyModule_ProvideFactory {
  private PreferenceViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return PreferenceViewModel_HiltModules.KeyModule.provide();
  }
}
