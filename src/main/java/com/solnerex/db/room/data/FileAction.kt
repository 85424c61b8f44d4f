/*
 * States of a media load: in progress, failed with a message, or done with paged files.
 */
package com.solnerex.db.room.data

import androidx.paging.PagingData

sealed class FileAction {
    object ProgressFile : FileAction()
    data class Error(val error: String) : FileAction()
    data class Completed(val list: PagingData<FilesData>) : FileAction()
}
