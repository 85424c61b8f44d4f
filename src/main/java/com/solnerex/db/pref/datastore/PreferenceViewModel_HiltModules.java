/*
 * Holder of two nested pieces for PreferenceViewModel: an abstract method typing it as ViewModel,
 * and a key method returning its class name as a string.
 */
package com.solnerex.db.pref.datastore;

import androidx.lifecycle.ViewModel;

public final class PreferenceViewModel_HiltModules {

    private PreferenceViewModel_HiltModules() {}

    public static abstract class BindsModule {

        private BindsModule() {}

        public abstract ViewModel binds(PreferenceViewModel preferenceViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {}

        public static String provide() {
            // The literal matches PreferenceViewModel's fully qualified name and does not follow a
            // rename or move of that class.
            return "com.solnerex.db.pref.datastore.PreferenceViewModel";
        }
    }
}
