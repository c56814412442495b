/*
 * Identifies the device. On its first use, deviceId picks an identifier from the IMEI, then
 * fallbackDeviceId, then a random UUID, and writes it through spDeviceId. Later reads return that
 * stored value instead of choosing again. readImei returns the empty string whenever the IMEI is
 * unavailable, which moves the chain on to the next source. isEmulator guesses from Build
 * properties whether the app runs in an emulator.
 */
package app.core

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.norvivel.zysx.App
import java.util.UUID

object DeviceInfo {

    @JvmField
    val instance = this

    /**
     * The device's advertising id (OAID), "" until the OAID SDK answers.
     */
    var oaid = ""

    /**
     * Read and written through the PreferenceProperty delegate under the key "flutter.device_id",
     * with "" as its default; deviceId treats "" as not yet assigned.
     */
    var spDeviceId: String by PreferenceProperty("flutter.device_id", "")
    var fallbackDeviceId = "" // 安卓10后获取不到IMEI码，就读取这个默认

    // 获取设备ID：优先使用已保存的值，其次 IMEI，再次备用ID，最后随机 UUID
    val deviceId: String
        get() {
            if (spDeviceId.isNotEmpty()) {
                return spDeviceId
            }
            val imei = readImei(App.instance)
            // The value is written only while spDeviceId is empty. For example, on Android 10 with
            // no fallback set, the first call stores a new UUID, and the next call takes the early
            // return above instead of generating another.
            spDeviceId = imei.ifEmpty {
                fallbackDeviceId.ifEmpty { UUID.randomUUID().toString() }
            }
            return spDeviceId
        }

    @SuppressLint("MissingPermission")
    fun readImei(context: Context): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return ""// Android 10 之后获取不到，直接返回
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "" // 没有权限，返回空字符
        }

        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // TelephonyManager.getImei exists from API 26, and older releases use the deprecated
        // getDeviceId. A null from either becomes the empty string.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            telephonyManager.imei ?: ""
        } else {
            @Suppress("DEPRECATION")
            telephonyManager.deviceId ?: ""
        }
    }

    fun isPhysicalDevice(): Boolean = !isEmulator()

    // 判断是否是模拟器
    fun isEmulator(): Boolean {
        // 通过一系列特征判断是否为模拟器
        return try {
            // A match on any single check below marks the device as an emulator, and an exception
            // while reading the Build fields counts as a physical device.
            val buildBrand = Build.BRAND
            val buildDevice = Build.DEVICE
            val buildFingerprint = Build.FINGERPRINT
            val buildHardware = Build.HARDWARE
            val buildModel = Build.MODEL
            val buildManufacturer = Build.MANUFACTURER
            val buildProduct = Build.PRODUCT

            // 常见的模拟器特征判断
            (buildBrand.startsWith("generic") && buildDevice.startsWith("generic"))
                    || buildFingerprint.startsWith("generic")
                    || buildFingerprint.startsWith("unknown")
                    || buildHardware.contains("goldfish")  // 模拟器硬件
                    || buildHardware.contains("ranchu")  // 模拟器硬件
                    || buildModel.contains("google_sdk")  // 模拟器型号
                    || buildModel.contains("Emulator")  // 模拟器型号
                    || buildModel.contains("Android SDK built for x86")  // Android SDK 模拟器
                    || buildManufacturer.contains("Genymotion")  // Genymotion 模拟器
                    || buildProduct.contains("sdk_google")  // 模拟器产品名
                    || buildProduct.contains("google_sdk")  // Google SDK 模拟器
                    || buildProduct.contains("sdk")  // SDK 模拟器
                    || buildProduct.contains("sdk_x86")  // x86 SDK 模拟器
                    || buildProduct.contains("vbox86p")  // VirtualBox x86 模拟器
                    || buildProduct.contains("emulator")  // 通用模拟器标志
                    || buildProduct.contains("simulator")  // 模拟器标志
        } catch (e: Exception) {
            false // 发生异常时默认为非模拟器
        }
    }
}
