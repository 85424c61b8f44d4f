/*
 * Uninstantiable container of two nested modules: BindsModule, whose abstract binds takes an
 * AIViewModel and is typed to return a ViewModel, and KeyModule, whose provide returns
 * AIViewModel's fully qualified class name.
 */
package com.solnerex.db.network.ai;

import androidx.lifecycle.ViewModel;

public final class AIViewModel_HiltModules {
  private AIViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AIViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.solnerex.db.network.ai.AIViewModel";
    }
  }
}
