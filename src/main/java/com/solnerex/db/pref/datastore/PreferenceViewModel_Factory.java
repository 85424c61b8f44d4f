/*
 * Provider that builds a PreferenceViewModel from an AppPreference taken from its provider; create
 * wraps a provider in a factory, and newInstance builds the view model directly.
 */
package com.solnerex.db.pref.datastore;

import javax.inject.Provider;

public final class PreferenceViewModel_Factory implements Provider<PreferenceViewModel> {
    private final Provider<AppPreference> preferenceStorageProvider;

    public PreferenceViewModel_Factory(Provider<AppPreference> preferenceStorageProvider2) {
        this.preferenceStorageProvider = preferenceStorageProvider2;
    }

    public PreferenceViewModel get() {
        // Each get draws the AppPreference from the provider at call time and returns a new view
        // model, so this factory caches nothing.
        return newInstance((AppPreference) this.preferenceStorageProvider.get());
    }

    public static PreferenceViewModel_Factory create(Provider<AppPreference> preferenceStorageProvider2) {
        return new PreferenceViewModel_Factory(preferenceStorageProvider2);
    }

    public static PreferenceViewModel newInstance(AppPreference preferenceStorage) {
        return new PreferenceViewModel(preferenceStorage);
    }
}
