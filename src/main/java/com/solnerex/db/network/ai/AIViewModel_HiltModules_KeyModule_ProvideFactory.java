/*
 * Uninstantiable static bridge returning KeyModule's string, the fully qualified name of
 * AIViewModel.
 */
package com.solnerex.db.network.ai;

public final class AIViewModel_HiltModules_KeyModule_ProvideFactory {
  private AIViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return AIViewModel_HiltModules.KeyModule.provide();
  }
}
