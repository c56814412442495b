package app.network

import com.norvivel.zysx.bean.ApiException
import com.norvivel.zysx.bean.ResponseBean

/**
 * Holds the suspending call of one API request together with its callbacks.
 */
class ApiRequest<T> {
    /**
     * Set only through execute (or request/api); reading it throws until one of them has run.
     */
    lateinit var api: suspend () -> ResponseBean<T>

    /**
     * These callbacks and errorHandler may stay null, so callers must test for null.
     */
    var onSuccess: (suspend (T?) -> Unit)? = null
    var onError: (suspend (ApiException) -> Unit)? = null
    var onComplete: (suspend () -> Unit)? = null

    // Error handler with a Boolean result
    var errorHandler: (suspend (ApiException) -> Boolean)? = null

    /**
     * Only stores the call; nothing is invoked here.
     */
    fun execute(api: suspend () -> ResponseBean<T>) {
        this.api = api
    }

    fun request(api: suspend () -> ResponseBean<T>) = execute(api)

    fun api(api: suspend () -> ResponseBean<T>) = execute(api)

    /** The data is both the receiver and the argument, so a block may use `this` or `it`. */
    fun onSuccess(block: suspend T?.(T?) -> Unit) {
        onSuccess = { block(it, it) }
    }

    fun onError(block: suspend ApiException.(ApiException) -> Unit) {
        onError = { block(it, it) }
    }

    @JvmName("setOnSuccessBlock")
    fun setOnSuccess(block: suspend (T?) -> Unit) {
        onSuccess = block
    }

    @JvmName("setOnErrorBlock")
    fun setOnError(block: suspend (ApiException) -> Unit) {
        onError = block
    }
}
