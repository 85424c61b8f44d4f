/*
 * Describes one media file as a Parcelable record; every field defaults to null, and Parcelize
 * generates the parcel code.
 */
package com.solnerex.db.room.data

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilesData(
    val id: Long? = null,
    var fileName: String? = null,
    val fileExt: String? = null,
    var filePath: String? = null,
    var fileUri: Uri? = null,
    var fileThumb: String? = null,
    val fileDuration: String? = null,
    var fileType: FileType? = null
) : Parcelable
