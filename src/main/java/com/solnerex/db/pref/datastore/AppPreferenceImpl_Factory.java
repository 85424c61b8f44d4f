/*
 * Provider that builds a new AppPreferenceImpl on each get, reading the Context from the supplied
 * provider at that moment; create wraps a provider in a factory, and newInstance builds the object
 * directly.
 */
package com.solnerex.db.pref.datastore;

import android.content.Context;

import javax.inject.Provider;

public final class AppPreferenceImpl_Factory implements Provider<AppPreferenceImpl> {
    private final Provider<Context> contextProvider;

    public AppPreferenceImpl_Factory(Provider<Context> contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public AppPreferenceImpl get() {
        return newInstance((Context) this.contextProvider.get());
    }

    public static AppPreferenceImpl_Factory create(Provider<Context> contextProvider2) {
        return new AppPreferenceImpl_Factory(contextProvider2);
    }

    public static AppPreferenceImpl newInstance(Context context) {
        return new AppPreferenceImpl(context);
    }
}
