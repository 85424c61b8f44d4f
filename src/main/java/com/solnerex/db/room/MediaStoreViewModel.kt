/*
 * Exposes media listings from the repository to the UI, either as the repository's own flow or as
 * a state flow of progress, paged results and errors. The state path starts at ProgressFile,
 * collects the repository flow on the IO dispatcher, and wraps each emission in Completed or a
 * caught failure in Error.
 */
package com.solnerex.db.room

import android.annotation.SuppressLint
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solnerex.db.room.data.FileAction
import com.solnerex.db.room.data.FileType
import com.solnerex.db.room.data.FilesData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class MediaStoreViewModel(
    private val mediaStoreRepo: MediaStoreRepository
) : ViewModel() {

    var TAG = MediaStoreViewModel::class.java.simpleName

    private var _allMedia: MutableStateFlow<FileAction>? = null
    /**
     * Null until getAllMedia2 runs; each call swaps in a new flow, so observers must read it again
     * after every call.
     */
    var allMedia: StateFlow<FileAction>? = null

    var allViewList: MutableList<FilesData> = mutableListOf()

    private var allMediaJob: Job? = null


    fun getAllMedia(fileType: FileType) = mediaStoreRepo.getAllMedia(fileType)

    fun getAllMedia2(fileType: FileType) {
        _allMedia = MutableStateFlow(FileAction.ProgressFile)
        allMedia = _allMedia

        // The earlier collection would emit into the new flow, so it stops here.
        allMediaJob?.cancel()
        allMediaJob = viewModelScope.launch(Dispatchers.IO) {
            // After an upstream failure this flow completes, so Error is the last state it sends.
            mediaStoreRepo.getAllMedia(fileType).catch {
                Log.e(TAG, "getAllMedia : Error")
                _allMedia?.emit(FileAction.Error(it.message.toString()))
            }
                .collect {
                    Log.d(TAG, "getAllMedia : ")
                    _allMedia?.emit(FileAction.Completed(it))
                }
        }
    }

    fun setupQuery(fileType: FileType) {
        mediaStoreRepo.setupQuery(fileType)
    }
}
