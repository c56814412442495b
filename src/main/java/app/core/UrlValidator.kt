package app.core

import android.webkit.URLUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

object UrlValidator {
    /**
     * The address a web url finally leads to (redirects followed) when it answers, or "" when it is not a web
     * address or can't be reached. It blocks, so it runs off the main thread.
     */
    fun resolveUrl(url: String): String {
        if (!URLUtil.isNetworkUrl(url)) return ""
        return try {
            OkHttpClient().newCall(Request.Builder().url(url).head().build()).execute().use {
                if (it.isSuccessful) it.request.url.toString() else ""
            }
        } catch (e: IOException) {
            ""
        }
    }
}
