package util

import android.net.Uri
import android.text.Spanned
import androidx.core.text.HtmlCompat

object PhoneNumberValidator {
    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    /** An 11-digit mobile number. */
    @JvmStatic
    fun isValid(phone: String?): Boolean = phone != null && MOBILE.matches(phone)

    /** Notice content as sent (HTML), ready for a TextView. */
    @JvmStatic
    fun formatContent(content: String?): Spanned = HtmlCompat.fromHtml(content ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** The last segment of the url's path. */
    @JvmStatic
    fun getFileName(url: String): String = Uri.parse(url).lastPathSegment ?: ""

    /** The file name's extension, "" when it has none. */
    @JvmStatic
    fun getFileExtension(url: String): String = getFileName(url).substringAfterLast('.', "")
}
