package com.norvivel.zysx.viewmodel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Time source of the session-expiry check in UserViewModel.getUserInfo. No time server is
 * reached: the device clock stands in for network time.
 */
object NtpTrueTime {
    private const val PATTERN = "yyyy-MM-dd HH:mm:ss.SSS"

    fun now() = Date()

    /** Formats a unix time in seconds. */
    fun formatUnixTime(unixTime: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.US).format(Date(unixTime * 1000))

    /** Parses a date written as yyyy-MM-dd HH:mm:ss.SSS into milliseconds. */
    fun dateToUnixTime(date: String): Long = SimpleDateFormat(PATTERN, Locale.US).parse(date)!!.time
}
