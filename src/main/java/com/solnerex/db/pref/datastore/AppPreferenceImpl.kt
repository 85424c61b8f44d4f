/*
 * Implements AppPreference on a preferences DataStore: each getter maps the store's data flow to
 * one typed key's value, falling back to the caller's default, and each setter writes one key in a
 * suspending edit. Keys are built from the caller's string on every call.
 */
package com.solnerex.db.pref.datastore

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * AppPreference over the "data_storage" preferences data store.
 */
class AppPreferenceImpl(private val context: Context) : AppPreference {

    /**
     * A getter, not a stored field, so AppPreferenceImplKt.getDataStore(context) runs on every
     * access.
     */
    private val dataStore get() = AppPreferenceImplKt.getDataStore(context)

    /**
     * A key absent from the store yields defValue.
     */
    override fun getBoolean(key: String, defValue: Boolean): Flow<Boolean> =
        dataStore.data.map { it[booleanPreferencesKey(key)] ?: defValue }

    override suspend fun setBoolean(key: String, value: Boolean) {
        dataStore.edit { it[booleanPreferencesKey(key)] = value }
    }

    override fun getInt(key: String, defValue: Int): Flow<Int> =
        dataStore.data.map { it[intPreferencesKey(key)] ?: defValue }

    override suspend fun setInt(key: String, value: Int) {
        dataStore.edit { it[intPreferencesKey(key)] = value }
    }

    override fun getString(key: String, defValue: String): Flow<String> =
        dataStore.data.map { it[stringPreferencesKey(key)] ?: defValue }

    override suspend fun setString(key: String, value: String) {
        dataStore.edit { it[stringPreferencesKey(key)] = value }
    }

}
