package com.nordanor.smart.ai.ui.creations;

import com.nordanor.athena.ai.R;

import v0.s_2;

public final class CreationsViewFragmentDirections {
  public static final Factory Companion = new Factory();

  public static final class Factory {
    private Factory() {
    }

    /**
     * Argument-free action to paymentActivity, keyed only by its action id.
     */
    public final s_2 toPaymentActivity() {
      return new v0.a_2(R.id.action_creationsViewFragment_to_paymentActivity);
    }
  }
}
