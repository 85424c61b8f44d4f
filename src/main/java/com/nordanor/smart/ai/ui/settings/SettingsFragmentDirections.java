package com.nordanor.smart.ai.ui.settings;

import com.nordanor.athena.ai.R;

import gc.DefaultConstructorMarker;

import v0.ActionOnlyNavDirections;

import v0.NavDirections;

public final class SettingsFragmentDirections {
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }

    /**
     * Each call returns a new directions object built from only the settings-to-payment action id.
     */
    public final NavDirections actionToPaymentActivity() {
      return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_paymentActivity);
    }
  }
}
