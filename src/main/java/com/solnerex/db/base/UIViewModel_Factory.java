/*
 * Provides UIViewModel instances: the factory itself is a single shared object, while get and
 * newInstance build a new model on every call.
 */
package com.solnerex.db.base;

import javax.inject.Provider;

public final class UIViewModel_Factory implements Provider<UIViewModel> {
  @Override
  public UIViewModel get() {
    return newInstance();
  }

  public static UIViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UIViewModel newInstance() {
    return new UIViewModel();
  }

  /**
   * The JVM creates INSTANCE on first use of this holder.
   */
  private static final class InstanceHolder {
    private static final UIViewModel_Factory INSTANCE = new UIViewModel_Factory();
  }
}
