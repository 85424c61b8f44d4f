/*
 * Provider that builds a new MediaStorePagingSource from the Context its provider returns; create
 * and newInstance build the factory or the source directly.
 */
package com.solnerex.db.room;

import android.content.Context;

import javax.inject.Provider;

public final class MediaStorePagingSource_Factory implements Provider<MediaStorePagingSource> {
    private final Provider<Context> contextProvider;

    public MediaStorePagingSource_Factory(Provider<Context> contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    public MediaStorePagingSource get() {
        // The Context is fetched on each call rather than held from construction.
        return newInstance((Context) this.contextProvider.get());
    }

    public static MediaStorePagingSource_Factory create(Provider<Context> contextProvider2) {
        return new MediaStorePagingSource_Factory(contextProvider2);
    }

    public static MediaStorePagingSource newInstance(Context context) {
        return new MediaStorePagingSource(context);
    }
}
