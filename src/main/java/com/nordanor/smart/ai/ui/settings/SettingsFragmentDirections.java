/*
 * Supplies the one navigation action that leaves the settings screen for the payment activity,
 * reached through a Kotlin-style static Companion holder.
 */
package com.nordanor.smart.ai.ui.settings;

import com.nordanor.athena.ai.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.navigation.ActionOnlyNavDirections;

import androidx.navigation.NavDirections;

public final class SettingsFragmentDirections {
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    private Companion() {
    }

    /**
     * The marker argument is ignored; the static Companion field passes null here only to reach
     * the private constructor.
     */
    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }

    /**
     * Carries just the action id and no arguments.
     */
    public static NavDirections actionToPaymentActivity() {
      return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_paymentActivity);
    }
  }
}
