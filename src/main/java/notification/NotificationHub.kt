package notification

import app.core.ToastUtils
import app.router.AppRouter
import com.norvivel.zysx.bean.NotificationBean

/**
 * Where JPushReceiver hands a push notification: a received one is shown in the app, an opened one
 * opens the system notices.
 */
object NotificationHub {
    fun interface Handler {
        fun dispatch(bean: NotificationBean)
    }

    val receivedHandler = Handler { bean -> (bean.alert ?: bean.title)?.let { ToastUtils.show(it) } }

    val openedHandler = Handler { AppRouter.toSystemNotice() }
}
