/*
 * Loads media files from MediaStore page by page for the Paging library and maps each row to a
 * FilesData. setupQuery fills the shared query fields (collection, projection, selection, sort
 * order and id/date columns) that load reads, so it should run before paging starts. load runs the
 * query on the IO dispatcher with an offset and limit, then cursorToItems builds items. Rows that
 * are not images or GIFs also get a duration read through MediaMetadataRetriever.
 */
package com.solnerex.db.room

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.solnerex.db.room.data.FileType
import com.solnerex.db.room.data.FilesData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.FileUtils

class MediaStorePagingSource(val context: Context) : PagingSource<Int, FilesData>() {

    private val TAG = MediaStorePagingSource::class.java.simpleName
    /**
     * Stamped onto every FilesData built by this source. setupQuery replaces it.
     */
    var fileType = FileType.IMAGES

    private var projection: Array<String>? = null
    private var selection: String? = null
    private var selectionArgs: Array<String>? = null
    private var orderClause: String? = null

    private var collection: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    private val dataColumn = MediaStore.MediaColumns.DATA
    private var dateColumn = MediaStore.MediaColumns.DATE_ADDED
    private var idColumn = MediaStore.MediaColumns._ID


    /**
     * Returning null means a refresh gets a null key, which load turns into offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, FilesData>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FilesData> {
        Log.d(TAG, "loadThread :${Thread.currentThread()}")
        // The key is a row offset, not a page index. With loadSize 30 the keys run 0, 30, 60.
        val nextPageNumber = params.key ?: 0
        val loadSize = params.loadSize
        // Used only below API 30, where it is appended to the sort order as "offset,count". The
        // second page with loadSize 30 gives "LIMIT 30,30".
        val limit = "$nextPageNumber,$loadSize"
        try {
            // The query and the per-video metadata reads block, so they run off the caller's
            // thread.
            return withContext(Dispatchers.IO) {
                // API 30 and above receive the offset and limit as Bundle query arguments instead
                // of raw SQL in the sort order.
                val cursor = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    context.contentResolver.query(
                        collection, projection, Bundle().apply {
                            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
                            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
                            putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, orderClause)
                            putInt(ContentResolver.QUERY_ARG_LIMIT, loadSize)
                            putInt(ContentResolver.QUERY_ARG_OFFSET, nextPageNumber)
                        }, null
                    )
                }
                else
                    context.contentResolver.query(collection, projection, selection, selectionArgs, "$orderClause LIMIT $limit")

                // The count is taken before null-path rows are dropped, so skipped rows do not end
                // paging early. prevKey steps back by loadSize, so key 60 with loadSize 30 gives
                // 30.
                val rows = cursor?.count ?: 0
                val items = cursorToItems(cursor)
                Log.d(TAG, "loadSize: ${items.size}")
                // Fewer rows than loadSize mark the end, so nextKey becomes null.
                LoadResult.Page(
                    data = items, prevKey = if (nextPageNumber == 0) null else nextPageNumber - loadSize,
                    nextKey = if (rows >= loadSize) nextPageNumber + loadSize else null
                )
            }
        } catch (e: Exception) {
            // Any failure, including a missing column, is returned to Paging as an error result
            // instead of propagating.
            Log.e(TAG, "load: Exception-> $e")
            return LoadResult.Error(e)
        }
    }

    private fun cursorToItems(cursor: Cursor?): ArrayList<FilesData> {
        val items = arrayListOf<FilesData>()
        cursor?.let {
            // Throws if the projection lacks the column; load catches this.
            val dataC = cursor.getColumnIndexOrThrow(dataColumn)
            val idIndex = cursor.getColumnIndexOrThrow(idColumn)
            // Rows with a null path are skipped, so a page can hold fewer items than the cursor
            // returned.
            while (cursor.moveToNext()) {
                cursor.getString(dataC)?.let { path ->
                    val id = cursor.getLong(idIndex)
                    var data: FilesData? = null
                    // Any path that is not an image or GIF takes the video branch, including audio
                    // rows in MUSICS mode.
                    if (FileUtils.isImageFile(path) || FileUtils.isGifFile(path)) {
                        val contentUri =
                            ContentUris.withAppendedId(collection, id)
                        data = getFileData(path, contentUri, fileType)
                    } else {
                        val contentUri =
                            ContentUris.withAppendedId(collection, id)
                        val duration = getVideoDuration(context, contentUri)
                        data = getFileData(path, contentUri, fileType, videoDuration = duration)
                    }
                    items += data
                }
            }
            cursor.close()
        }
        return items
    }

    private fun getFileData(filePath: String, uri: Uri, fieType: FileType, videoDuration: String? = null): FilesData {
        // The id comes from System.nanoTime, not the MediaStore id, so it changes on every load.
        val name = FileUtils.getFileName(filePath)
        val data = FilesData(
            id = System.nanoTime(), fileName = name,
            filePath = filePath, fileUri = uri, fileDuration = videoDuration
        ).also {
            it.fileType = fieType
        }
        return data
    }

    /**
     * Returns the raw duration metadata string, or null on any failure. The retriever is released
     * in every case.
     */
    private fun getVideoDuration(context: Context, uri: Uri): String? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            time
        } catch (e: Throwable) {
            null
        } finally {
            retriever.release()
        }
    }

    //for paging filtering
    fun setupQuery(fileType: FileType) {
        // Rewrites the fields load reads. Pages already loaded keep the results of the previous
        // query.
        this.fileType = fileType
        when (fileType) {
            FileType.IMAGES -> {
                collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                dateColumn = MediaStore.Images.Media.DATE_ADDED
                selection = MediaStore.Images.Media.DATA + " like?"
                // Limits images to paths containing an "/AI Athena/" folder, using LIKE with
                // wildcards on both sides.
                selectionArgs = arrayOf("%" + "/AI Athena" + "/%")
                idColumn = MediaStore.Images.Media._ID
            }
            FileType.VIDEOS -> {
                collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                dateColumn = MediaStore.Video.Media.DATE_ADDED
                selection = null
                selectionArgs = null
                idColumn = MediaStore.Video.Media._ID
            }
            FileType.MUSICS -> {
                collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                dateColumn = MediaStore.Audio.Media.DATE_ADDED
                // Keeps only audio rows flagged as music.
                selection = MediaStore.Audio.Media.IS_MUSIC + " != 0"
                selectionArgs = null
                idColumn = MediaStore.Audio.Media._ID
            }
        }
        // The projection always holds the path, date and id columns. The date column is used only
        // for the newest-first ordering.
        projection = arrayOf(dataColumn, dateColumn, idColumn)
        orderClause = "$dateColumn DESC"
    }
}
