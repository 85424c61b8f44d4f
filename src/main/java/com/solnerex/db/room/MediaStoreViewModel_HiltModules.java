/*
 * Holder of two nested pieces for MediaStoreViewModel: an abstract method typing it as ViewModel,
 * and a key method returning its class name.
 */
package com.solnerex.db.room;

import androidx.lifecycle.ViewModel;

public final class MediaStoreViewModel_HiltModules {

    private MediaStoreViewModel_HiltModules() {}

    public static abstract class BindsModule {

        private BindsModule() {}

        public abstract ViewModel binds(MediaStoreViewModel mediaStoreViewModel);
    }

    public static final class KeyModule {
        private KeyModule() {}

        public static String provide() {
            // The literal matches MediaStoreViewModel's fully qualified name and does not follow a
            // rename or move of that class.
            return "com.solnerex.db.room.MediaStoreViewModel";
        }
    }
}
