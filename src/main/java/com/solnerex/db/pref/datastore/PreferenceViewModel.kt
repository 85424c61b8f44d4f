/*
 * Wraps an AppPreference store for UI code. Each setter launches its write in viewModelScope, so
 * callers never suspend, and a write still running when the ViewModel is cleared is cancelled.
 * Each getter turns the store's stream into LiveData for observers.
 */
package com.solnerex.db.pref.datastore

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PreferenceViewModel(private val preferenceStorage: AppPreference) : ViewModel() {

    fun setBoolean(key: String, value: Boolean) {
        viewModelScope.launch {
            preferenceStorage.setBoolean(key, value)
        }
    }

    fun getBoolean(key: String, value: Boolean = false): LiveData<Boolean> = preferenceStorage.getBoolean(key, value).asLiveData()

    fun setInt(key: String, value: Int) {
        viewModelScope.launch {
            preferenceStorage.setInt(key, value)
        }
    }

    /**
     * The default of 5 is passed through to the store, unlike the false default used by
     * getBoolean.
     */
    fun getInt(key: String, value: Int = 5): LiveData<Int> =
        preferenceStorage.getInt(key, value).asLiveData()

    fun setString(key: String, value: String = "") {
        viewModelScope.launch {
            preferenceStorage.setString(key, value)
        }
    }

    fun getString(key: String, defaultValue: String): LiveData<String> = preferenceStorage.getString(key, defaultValue).asLiveData()

}
