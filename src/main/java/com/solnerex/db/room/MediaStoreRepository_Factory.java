/*
 * Provider that builds a MediaStoreRepository from a Context and a MediaStorePagingSource, each
 * taken from its own provider when get is called; create and newInstance build the factory or the
 * repository directly.
 */
package com.solnerex.db.room;

import android.content.Context;

import javax.inject.Provider;

public final class MediaStoreRepository_Factory implements Provider<MediaStoreRepository> {
    private final Provider<Context> contextProvider;
    private final Provider<MediaStorePagingSource> mediaStorePagingSourceProvider;

    public MediaStoreRepository_Factory(Provider<Context> contextProvider2, Provider<MediaStorePagingSource> mediaStorePagingSourceProvider2) {
        this.contextProvider = contextProvider2;
        this.mediaStorePagingSourceProvider = mediaStorePagingSourceProvider2;
    }

    public MediaStoreRepository get() {
        // The argument order must match the constructor: Context first, then the paging source.
        // The source passed here is the one the repository's setupQuery configures, while the
        // pagers from getAllMedia build their own sources from the Context.
        return newInstance((Context) this.contextProvider.get(), (MediaStorePagingSource) this.mediaStorePagingSourceProvider.get());
    }

    public static MediaStoreRepository_Factory create(Provider<Context> contextProvider2, Provider<MediaStorePagingSource> mediaStorePagingSourceProvider2) {
        return new MediaStoreRepository_Factory(contextProvider2, mediaStorePagingSourceProvider2);
    }

    public static MediaStoreRepository newInstance(Context context, MediaStorePagingSource mediaStorePagingSource) {
        return new MediaStoreRepository(context, mediaStorePagingSource);
    }
}
