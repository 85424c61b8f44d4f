/*
 * Supplies the one navigation action from the start screen to the home fragment, reached through a
 * Kotlin-style static Companion holder.
 */
package com.nordanor.smart.ai.ui.start;

import com.nordanor.athena.ai.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.navigation.ActionOnlyNavDirections;

import androidx.navigation.NavDirections;

public final class StartFragmentDirections {
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }

    /**
     * Builds a new argument-free direction on each call from the action id.
     */
    public static NavDirections actionToHomeFragment() {
      return new ActionOnlyNavDirections(R.id.action_startFragment_to_homeFragment);
    }
  }
}
