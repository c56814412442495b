package app.network;

import com.norvivel.zysx.bean.ApiException;
import com.norvivel.zysx.bean.ResponseBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the suspending call of one API request together with its callbacks.
 */
public final class ApiRequest<T> {
    /**
     * Set only through execute or setApi; getApi throws until one of them has run.
     */
    public Function1<? super Continuation<? super ResponseBean<T>>, ?> api;


    /**
     * These callbacks and errorHandler may stay null, and their getters return them unchecked, so
     * callers must test for null.
     */
    public Function2<? super T, ? super Continuation<? super Unit>, ?> onSuccess;
    public Function2<? super ApiException, ? super Continuation<? super Unit>, ?> onError;
    public Function1<? super Continuation<? super Unit>, ?> onComplete;

    // Error handler with a Boolean result
    public Function2<? super ApiException, ? super Continuation<? super Boolean>, ?> errorHandler;

    /**
     * Only stores the call; nothing is invoked here.
     */
    public final void execute(Function1<? super Continuation<? super ResponseBean<T>>, ?> api) {
        Intrinsics.checkNotNullParameter(api, "api");
        setApi(api);
    }

    /**
     * Throws an uninitialized-property exception when api is unset, so the null return is never
     * reached.
     */
    public final Function1<Continuation<? super ResponseBean<T>>, Object> getApi() {
        Function1 function1 = this.api;
        if (function1 != null) return function1;
        Intrinsics.throwUninitializedPropertyAccessException("api");
        return null;
    }

    public final Function2<ApiException, Continuation<? super Unit>, Object> getOnError() {
        // The casts only change generic wildcards and do no runtime check; the stored object is
        // returned as is.
        return (Function2<ApiException, Continuation<? super Unit>, Object>) (Function2) onError;
    }

    public final Function2<T, Continuation<? super Unit>, Object> getOnSuccess() {
        return (Function2<T, Continuation<? super Unit>, Object>) (Function2) onSuccess;
    }

    public final Function2<ApiException, Continuation<? super Boolean>, Object> getErrorHandler() {
        return (Function2<ApiException, Continuation<? super Boolean>, Object>) (Function2) errorHandler;
    }

    public final void setErrorHandler(Function2<? super ApiException, ? super Continuation<? super Boolean>, ?> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.errorHandler = block;
    }

    public final void setOnError(Function2<? super ApiException, ? super Continuation<? super Unit>, ?> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.onError = block;
    }

    public final void setOnSuccess(Function2<? super T, ? super Continuation<? super Unit>, ?> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.onSuccess = block;
    }

    public final Function1<Continuation<? super Unit>, Object> getOnComplete() {
        return (Function1<Continuation<? super Unit>, Object>) (Function1) onComplete;
    }

    public final void setApi(Function1<? super Continuation<? super ResponseBean<T>>, ?> function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.api = function1;
    }
}
