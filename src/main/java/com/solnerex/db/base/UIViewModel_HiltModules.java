/*
 * Groups the binding and key pieces that register UIViewModel as a ViewModel; private constructors
 * keep the outer class and both nested classes from being instantiated.
 */
package com.solnerex.db.base;

import androidx.lifecycle.ViewModel;

public final class UIViewModel_HiltModules {
  private UIViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(UIViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must equal UIViewModel's fully qualified name, so moving or renaming that class means
      // updating this string.
      return "com.solnerex.db.base.UIViewModel";
    }
  }
}
