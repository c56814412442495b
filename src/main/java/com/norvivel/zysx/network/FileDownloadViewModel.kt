/*
 * Downloads the file at url into the app's external Downloads directory as a cold flow of
 * DownloadState values: repeated Progress, then Success with the file, or Error. Bytes go to a
 * "temp_" file that gets its final name after the body is fully read. The streams live in locals
 * shared by the flow body, onCompletion and catch, so they are closed on success, failure or
 * cancellation. The work runs on Dispatchers.IO, and url must be set before collecting.
 */
package com.norvivel.zysx.network

import android.os.Environment
import androidx.lifecycle.ViewModel
import app.network.ApiClient
import app.core.FileUtils
import util.PhoneNumberValidator
import com.norvivel.zysx.App
import com.norvivel.zysx.bean.DownloadState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class FileDownloadViewModel : ViewModel() {
    var url = ""
    /**
     * When true, the name is the current time in milliseconds plus the extension from url, so
     * repeated downloads get distinct names. Otherwise the name comes from url.
     */
    var isRandomFileName = true

    private fun getDownloadDirectory(): File {
        // The !! throws if no directory is returned; called inside the flow, that failure reaches
        // catch as an Error.
        val downloadDir = App.instance.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        if (!downloadDir.exists()) downloadDir.mkdirs()
        return downloadDir
    }

    suspend fun flow(): Flow<DownloadState> {
        // These are declared outside the builder so the cleanup operators can reach streams opened
        // inside it.
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null

        return flow {
            val downloadDir = getDownloadDirectory()
            val fileName = if (isRandomFileName) {
                "${System.currentTimeMillis()}.${PhoneNumberValidator.getFileExtension(url)}"
            } else {
                PhoneNumberValidator.getFileName(url)
            }
            val tempFile = File(downloadDir, "temp_$fileName")
            val file = File(downloadDir, fileName)

            // A missing body throws here and is reported by catch as an Error.
            val body = ApiClient.apiService.downloadFile(url).body()!!

            inputStream = body.byteStream() // 读取服务器返回的流
            outputStream = FileOutputStream(tempFile)

            val totalSize = body.contentLength()
            // One Progress instance is mutated and re-emitted for every chunk.
            val progress = DownloadState.Progress()

            val buffer = ByteArray(8192)
            var bytes: Int
            var progressSize = 0
            while (inputStream!!.read(buffer).also { bytes = it } != -1) {
                outputStream!!.write(buffer, 0, bytes)
                progressSize += bytes

                // An unknown length (-1) leaves the progress at 0.
                if (totalSize > 0) progress.progress = (progressSize * 1f * 100 / totalSize).toInt()
                // Emits once per read of up to 8192 bytes; 204800 of 409600 bytes gives progress
                // 50.
                emit(progress)
            }

            FileUtils.closeQuietly(inputStream, outputStream)

            // A partly written download keeps the temp_ name, because it takes its final name only
            // at this point.
            tempFile.renameTo(file)

            emit(DownloadState.Success(file))
        }.onCompletion {
            // Also runs when the collector is cancelled, which catch does not see.
            FileUtils.closeQuietly(inputStream, outputStream)
        }.catch {
            // Turns any upstream failure, including read and write errors in the loop, into one
            // Error emission instead of rethrowing.
            FileUtils.closeQuietly(inputStream, outputStream)
            emit(DownloadState.Error(it))
        }.flowOn(Dispatchers.IO)
    }
}
