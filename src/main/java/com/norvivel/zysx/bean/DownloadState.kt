/*
 * Represents a download as exactly one of three states: progress count, failure with its cause, or
 * the finished file.
 */
package com.norvivel.zysx.bean

import java.io.File

sealed class DownloadState{
    data class Progress(var progress:Int = 0):DownloadState()
    data class Error(val throwable: Throwable):DownloadState()
    data class Success(val file:File):DownloadState()
}
