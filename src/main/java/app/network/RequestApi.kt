/*
 * Runs API requests in a coroutine scope and sends their outcomes to the callbacks configured on
 * an ApiRequest. The ViewModel helpers only choose viewModelScope and then delegate to requestApi.
 * Inside the launched coroutine, the builder block configures the request, then api() is awaited.
 * Any non-200 body code and any thrown failure are turned into an ApiException, passed through
 * handleError and then through onError. onComplete runs last in every case.
 */
package app.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.GsonProvider
import app.core.SafeNumberParser
import app.router.AppRouter
import app.core.ToastUtils as ToastUtil
import com.bolan.android.international.R
import com.norvivel.zysx.App
import com.norvivel.zysx.bean.ApiException
import com.norvivel.zysx.bean.IMeta
import com.norvivel.zysx.bean.ResponseBean
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.HttpException
import session.UserSession

/**
 * A 401 clears the session only while AppRouter.isAccept is true, and resets that flag first, so
 * repeated 401s clear it once; 401s never toast or reach errorHandler. For other codes, an
 * errorHandler returning true also toasts the message, and no handler means always toast.
 */
private suspend fun handleError(
    e: ApiException, errorHandler: (suspend (ApiException) -> Boolean)?
) {
    if (e.code == 401) {
        if (AppRouter.instance.isAccept) {
            AppRouter.instance.isAccept = false
            UserSession.instance.clearSession()
        }
    } else {
        errorHandler?.let {
            if (it(e)) {
                ToastUtil.show(e.msg)
            }
        } ?: run {
            ToastUtil.show(e.msg)
        }
    }
}

fun <T> ViewModel.requestInViewModelScope(block: ApiRequest<T>.() -> Unit) =
    requestApi(viewModelScope, block)

@JvmName("requestInViewModelScopeOf")
fun <T> requestInViewModelScope(viewModel: ViewModel, block: ApiRequest<T>.() -> Unit) =
    requestApi(viewModel.viewModelScope, block)

fun <T> ViewModel.requestApi(block: ApiRequest<T>.() -> Unit) = requestApi(viewModelScope, block)

fun <T> requestApi(
    scope: CoroutineScope, block: ApiRequest<T>.() -> Unit
) = scope.launch {
    val request = ApiRequest<T>().apply(block)

    try {
        val result = request.api()
        if (result.code == 200) {
            // Meta is attached before onSuccess, so the callback already sees it on the data.
            if (result.data is IMeta) (result.data as IMeta).setMeta(result.meta)
            request.onSuccess?.invoke(result.data)
        } else {
            val ex = ApiException(result.code, result.message, result.data)
            handleError(ex, request.errorHandler)
            request.onError?.invoke(ex)
        }
    } catch (e: Exception) {
        if (e is CancellationException) {
            // 协程被取消了
            ToastUtil.log("Job was cancelled")
        } else {
            val ex = ApiException()
            when (e) {
                is HttpException -> {
                    // 解析错误响应体
                    try {
                        // For HTTP errors, the server's JSON error body is preferred over the
                        // status line.
                        val errorJson = e.response()?.errorBody()?.string()
                        val type = MapTypeToken().type
                        val map: HashMap<String, Any>? = if (!errorJson.isNullOrEmpty()) {
                            GsonProvider.instance.gson.fromJson(errorJson, type)
                        } else null

                        if (map != null) {
                            // A missing "code" key stringifies to "null" and falls back to -1000.
                            ex.code = SafeNumberParser.instance.parseIntOrDefault(
                                map["code"].toString(), -1000
                            )
                            ex.msg = map["message"]?.toString().orEmpty()
                        } else {
                            // 没有 body 解析成功，降级使用 HTTP 层信息
                            ex.code = e.code()
                            // Produces a message such as "Not Found【404】" from the status text and
                            // code.
                            ex.msg = "${e.message()}【${e.code()}】"
                        }
                    } catch (_: Exception) {
                        // body 解析失败，也降级
                        ex.code = e.code()
                        ex.msg = "${e.message()}【${e.code()}】"
                    }
                }

                is SocketTimeoutException -> {
                    // -1000 marks failures with no server-supplied code.
                    ex.code = -1000
                    ex.msg = App.instance.getString(R.string.network_timeout)
                }

                else -> {
                    ex.code = -1000
                    ex.msg = e.message.orEmpty()
                }
            }
            handleError(ex, request.errorHandler)
            request.onError?.invoke(ex)
        }
    } finally {
        // Runs after success, after an error, and after cancellation alike, so loading state can
        // be reset here.
        request.onComplete?.invoke()
    }
}
