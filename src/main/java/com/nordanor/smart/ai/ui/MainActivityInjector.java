/*
 * Contract the activity component fulfils to fill MainActivity's injected fields.
 */
package com.nordanor.smart.ai.ui;

public interface MainActivityInjector {
  void inject(MainActivity mainActivity);
}
