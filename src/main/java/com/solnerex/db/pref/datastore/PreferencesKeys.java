/*
 * String keys for the preference store, held as constants on a class with a private constructor
 * and one shared INSTANCE.
 */
package com.solnerex.db.pref.datastore;

public final class PreferencesKeys {

    public static final PreferencesKeys INSTANCE = new PreferencesKeys();

    public static final String FIRST_TIME = "FIRST_TIME";

    public static final String TOOL_TIP_HOME_KEY = "TOOL_TIP_HOME_KEY";

    public static final String SHOW_NOTIFICATION_KEY = "SHOW_NOTIFICATION_KEY";

    public static final String NIGHT_MODE_KEY = "NIGHT_MODE_KEY";

    private PreferencesKeys() {
    }
}
