/*
 * Uninstantiable holder whose static provide returns what
 * UIViewModel_HiltModules.KeyModule.provide returns.
 */
package com.solnerex.db.base;

public final class UIViewModel_HiltModules_KeyModule_ProvideFactory {
  private UIViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return UIViewModel_HiltModules.KeyModule.provide();
  }
}
