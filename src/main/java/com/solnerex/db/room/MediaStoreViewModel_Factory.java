/*
 * Provider that builds a MediaStoreViewModel from a MediaStoreRepository taken from its provider;
 * create wraps a provider in a factory, and newInstance builds the view model directly.
 */
package com.solnerex.db.room;

import javax.inject.Provider;

public final class MediaStoreViewModel_Factory implements Provider<MediaStoreViewModel> {
    private final Provider<MediaStoreRepository> mediaStoreRepoProvider;

    public MediaStoreViewModel_Factory(Provider<MediaStoreRepository> mediaStoreRepoProvider2) {
        this.mediaStoreRepoProvider = mediaStoreRepoProvider2;
    }

    public MediaStoreViewModel get() {
        // The repository is fetched at each call, so whether view models share one depends on the
        // provider passed in.
        return newInstance((MediaStoreRepository) this.mediaStoreRepoProvider.get());
    }

    public static MediaStoreViewModel_Factory create(Provider<MediaStoreRepository> mediaStoreRepoProvider2) {
        return new MediaStoreViewModel_Factory(mediaStoreRepoProvider2);
    }

    public static MediaStoreViewModel newInstance(MediaStoreRepository mediaStoreRepo) {
        return new MediaStoreViewModel(mediaStoreRepo);
    }
}
