/*
 * Abstract method declaring that an AppPreferenceImpl supplies the AppPreference type to
 * dependency binding.
 */
package com.solnerex.db.pref;

import com.solnerex.db.pref.datastore.AppPreference;
import com.solnerex.db.pref.datastore.AppPreferenceImpl;

public abstract class PrefModule {

    public abstract AppPreference bindPreferences(AppPreferenceImpl preferenceImpl);

}
