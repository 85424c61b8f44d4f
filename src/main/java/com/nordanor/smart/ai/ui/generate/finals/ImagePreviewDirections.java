/*
 * Supplies the navigation action from the image preview fragment to the payment activity through
 * one static actions object; the action carries no arguments.
 */
package com.nordanor.smart.ai.ui.generate.finals;

import com.nordanor.athena.ai.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public final class ImagePreviewDirections {
    /**
     * Single shared instance, used as ImagePreviewDirections.actions.toPaymentActivity().
     */
    public static final Companion actions = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final NavDirections toPaymentActivity() {
            return new ActionOnlyNavDirections(R.id.action_imagePreviewFragment_to_paymentActivity);
        }
    }
}
