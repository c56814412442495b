/*
 * A WebChromeClient that gives a WebView screen app-styled JavaScript dialogs,
 * runtime-permission-gated geolocation, an image picker as its file chooser and a full-screen
 * video mode. The views passed in are shared state: onShowCustomView hides the page, title and
 * pull-to-refresh and shows the video container, and onHideCustomView reverses each step.
 * Geolocation and file choosing return at once and answer their WebView callbacks later, from
 * coroutines in the activity's lifecycleScope.
 */
package l2

import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.core.FileUtils
import app.core.ImagePicker
import permission.PermissionRequester
import com.bolan.android.international.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch

open class CustomWebChromeClient(
    context: FragmentActivity,
    webView: WebView,
    videoContainer: ViewGroup,
    layoutTitle: View,
    refreshLayout: SmartRefreshLayout,
    refreshEnabled: Boolean,
) : WebChromeClient() {
    private val activity: FragmentActivity = context
    private val webView: WebView = webView
    private val videoContainer: ViewGroup = videoContainer
    private val layoutTitle: View = layoutTitle
    private val refreshLayout: SmartRefreshLayout = refreshLayout
    /**
     * This flag is what leaving full screen restores to the refresh layout, not whatever state it
     * had before the video started.
     */
    private val refreshEnabled = refreshEnabled

    /**
     * On, the screen stays awake, the status bar is hidden and the sensor picks the orientation;
     * off, the activity is forced back to portrait whatever it was before.
     */
    fun setFullScreen(fullScreen: Boolean) {
        if (fullScreen) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    // Grants the page geolocation access only once the location permissions are granted; a refusal
    // is answered too, and not kept.
    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        activity.lifecycleScope.launch {
            val permissions = arrayOf(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION",
            )
            if (PermissionRequester.request(activity, permissions)) {
                // The flags are (origin, allow, retain), so a grant is also remembered for that
                // origin.
                callback?.invoke(origin, true, true)
            } else {
                callback?.invoke(origin, false, false)
            }
        }
    }

    /**
     * removeAllViews drops the old video view, so the container is empty for the next
     * onShowCustomView.
     */
    override fun onHideCustomView() {
        super.onHideCustomView()
        setFullScreen(false)
        webView.visibility = View.VISIBLE
        refreshLayout.setEnableRefresh(refreshEnabled)
        layoutTitle.visibility = View.VISIBLE
        videoContainer.visibility = View.GONE
        videoContainer.removeAllViews()
    }

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.alert))
            .setMessage(message)
            .setPositiveButton(R.string.sure) { _, _ ->
                result?.confirm()
            }
            .setOnCancelListener { result?.cancel() }
            .show()
        // Returning true suppresses WebView's own dialog; the page stays blocked until result is
        // answered, by the button or by dismissing the dialog.
        return true
    }

    /**
     * Unlike onJsAlert this offers a cancel button, and each way of closing the dialog answers
     * result, so the page's confirm() call always gets a true or false.
     */
    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult
    ) = AlertDialog.Builder(activity)
        .setTitle(activity.getString(R.string.alert))
        .setMessage(message)
        .setPositiveButton(R.string.sure) {
                _, _ -> result.confirm()
        }
        .setNegativeButton(R.string.cancel) { _, _ -> result.cancel() }
        .setOnCancelListener { result.cancel() }
        .show().let { true }

    /**
     * The callback is not kept, so leaving full screen depends on WebView calling
     * onHideCustomView.
     */
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        setFullScreen(true)
        webView.visibility = View.GONE
        refreshLayout.setEnableRefresh(false)
        videoContainer.visibility = View.VISIBLE
        layoutTitle.visibility = View.GONE
        videoContainer.addView(view)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // The method returns true immediately; WebView then waits for filePathCallback, which the
        // coroutine fills in after picking finishes.
        activity.lifecycleScope.launch {
            val pictures =
                ImagePicker.selectPicture(
                    activity,
                    9,
                    false
                )
            if (pictures != null) {
                // Each picked item becomes a Uri through FileUtils before being handed to the page
                // as an array.
                val uris = pictures.map { FileUtils.instance.getUriForFile2(it) }
                filePathCallback?.onReceiveValue(
                    uris.toTypedArray()
                )
            } else {
                // Passing null tells WebView that nothing was chosen, so the page's file input is
                // answered even when picking is abandoned.
                filePathCallback?.onReceiveValue(null)
            }
        }
        return true
    }
}
