/*
 * Supplies the argument-free navigation action from the creations view screen to the payment
 * activity, reached through Companion.toPaymentActivity.
 */
package com.nordanor.smart.ai.ui.creations;

import com.nordanor.athena.ai.R;

import androidx.navigation.NavDirections;

public final class CreationsViewFragmentDirections {
  public static final Factory Companion = new Factory();

  public static final class Factory {
    private Factory() {
    }

    public final NavDirections toPaymentActivity() {
      return new androidx.navigation.ActionOnlyNavDirections(R.id.action_creationsViewFragment_to_paymentActivity);
    }
  }
}
