/*
 * Provides the app's preferences DataStore, named data_storage, through a getter that takes a
 * Context. getDataStore hands the Context and the stored property reference to the
 * preferencesDataStore delegate. That delegate builds the store on its first read and returns the
 * same instance afterward. Both static fields are set in the static block, so they are ready
 * before any call.
 */
package com.solnerex.db.pref.datastore;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class AppPreferenceImplKt {
    /**
     * One-element array whose entry 0 describes the dataStore property; it is passed to the
     * delegate as the property being read.
     */
    static final KProperty<Object>[] delegatedProperties;
    private static final ReadOnlyProperty dataStoreDelegate;

    public static final DataStore<Preferences> getDataStore(Context context) {
        // A null Context throws NullPointerException naming the parameter <this>, the receiver of
        // the Kotlin extension property.
        Intrinsics.checkNotNullParameter(context, "<this>");
        return (DataStore) dataStoreDelegate.getValue(context, delegatedProperties[0]);
    }

    static {
        KProperty<Object>[] properties = new KProperty[1];
        // Reference built from the owner class, the property name dataStore and its JVM getter
        // signature.
        properties[0] = Reflection.property1(new PropertyReference1Impl(AppPreferenceImplKt.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1));
        // delegatedProperties is assigned before dataStoreDelegate is built. The delegate's scope
        // pairs the IO dispatcher with a SupervisorJob, so one failed child job does not cancel
        // the others in that scope.
        delegatedProperties = properties;
        // Preferences data store named "data_storage", other arguments at their default values
        dataStoreDelegate = PreferenceDataStoreDelegateKt.preferencesDataStore("data_storage", null,
                context -> CollectionsKt.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    }
}
