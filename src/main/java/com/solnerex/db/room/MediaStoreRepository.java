package com.solnerex.db.room;

import android.content.Context;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingSource;

import com.solnerex.db.room.data.FileType;
import com.solnerex.db.room.data.FilesData;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.Dispatchers;

public final class MediaStoreRepository {


    private final Context context;

    private final MediaStorePagingSource mediaStorePagingSource;

    public MediaStoreRepository(Context context, MediaStorePagingSource mediaStorePagingSource) {
        this.context = context;
        this.mediaStorePagingSource = mediaStorePagingSource;
    }

    /**
     * fileType chooses the page size and the query of each paging source the pager makes. A
     * null fileType makes the switch throw NullPointerException.
     */
    public  Flow<PagingData<FilesData>> getAllMedia(FileType fileType) {

        // Page size depends on the kind of media being listed
        int pageSize = 15;

        switch (fileType) {
            case VIDEOS:
                pageSize = 15;
                break;

            case IMAGES:
                pageSize = 50;
                break;

            case MUSICS:
                pageSize = 30;
                break;
        }

        final int finalPageSize = pageSize;
        // The initial load equals the page size, so the first load fetches 50 for IMAGES. Max size
        // and jump threshold stay at their defaults.
        return FlowKt.flowOn(new Pager<>(new PagingConfig(finalPageSize,  5, false,finalPageSize), null, new Function0<PagingSource<Integer, FilesData>>() {
            // Paging needs a new source for every load generation: each one gets the same query.
            public final PagingSource<Integer, FilesData> invoke() {
                MediaStorePagingSource source = new MediaStorePagingSource(context);
                source.setupQuery(fileType);
                return source;
            }
        }).getFlow(), Dispatchers.getIO());
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * This sets up the repository's own source; getAllMedia pagers make theirs from fileType.
     */
    public final void setupQuery(FileType fileType) {
        this.mediaStorePagingSource.setupQuery(fileType);
    }
}
