package navigation

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's router: ARouter, under the names the screens and the hand-written injectors use.
 */
object RouterServices {
    @JvmStatic
    fun getInstance(): RouterServices = this

    @JvmStatic
    fun instance(): RouterServices = this

    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    fun <T> navigation(service: Class<out T>): T? = ARouter.getInstance().navigation(service)

    fun <T> getService(service: Class<out T>): T? = navigation(service)
}
