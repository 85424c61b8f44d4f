/*
 * Media kinds; MediaStoreRepository pages IMAGES by 50, MUSICS by 30 and VIDEOS by 15.
 */
package com.solnerex.db.room.data;

public enum FileType {
    IMAGES, MUSICS, VIDEOS
}
