/*
 * Builds the agreement sentence from a template that holds both document names, then makes each
 * name a clickable span that opens its web page through AppRouter.
 */
package text

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import app.router.AppRouter
import com.bolan.android.international.R
import com.norvivel.zysx.App

/** The agreement line under the login and register forms; each document's name opens it. */
object AgreementText {
    fun build(): CharSequence {
        val res = App.instance.resources
        val agreement = res.getString(R.string.user_agreement)
        val privacy = res.getString(R.string.privacy_policy)
        val text = SpannableStringBuilder(res.getString(R.string.agreement_stub, agreement, privacy))
        link(text, agreement, "https://docs.sample.example/service-agreement.html")
        link(text, privacy, "https://docs.sample.example/privacy-policy.html")
        return text
    }

    private fun link(text: SpannableStringBuilder, name: String, url: String) {
        // indexOf finds the first occurrence, so the name is linked where it first appears in the
        // sentence, and the span covers exactly its length.
        val start = text.indexOf(name)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = AppRouter.toWeb(url)
        }, start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
