/*
 * Contract that BindingHiltActivity calls, through the generated component, to fill a
 * PremiumActivity.
 */
package com.solnerex.gms.ui;

public interface PremiumInjector {
    void inject(PremiumActivity premiumActivity);
}
