/*
 * Reads facts about the running app through App.instance: the process name, the installed version
 * name, the connected Wi-Fi SSID and the text of a bundled asset. isUpdateAvailable compares the
 * result of getVersionName with an UpdateBean's version, one dot-separated part at a time, to
 * decide whether a newer release is offered.
 */
package app.core

import android.app.ActivityManager
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Process
import com.norvivel.zysx.App
import com.norvivel.zysx.bean.UpdateBean
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object AppInfo {

    @JvmField
    val instance = this

    // 获取当前进程名称
    fun getProcessName(): String {
        val manager = App.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Returns the empty string when no running process has this process's pid.
        manager.runningAppProcesses.forEach {
            if (it.pid == Process.myPid()) {
                return it.processName
            }
        }
        return "";
    }

    // 获取应用版本名
    fun getVersionName(): String {
        val packageName = App.instance.packageName
        return App.instance.packageManager.getPackageInfo(packageName, 0).versionName;
    }

    // 获取当前连接的 Wifi 名
    fun getWifiSsid(): String {
        val wifiManager = App.instance.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Every double quote is removed from the SSID, and missing connection info or a missing
        // SSID yields the empty string.
        return wifiManager.connectionInfo?.ssid?.replace("\"", "") ?: ""
    }

    /**
     * Every line, including the last, ends in '\n'. An IOException while opening or reading yields
     * the empty string, and the reader is closed in either case.
     */
    fun readAssetText(context: Context, assetFileName: String): String {
        var reader: BufferedReader? = null
        return try {
            val inputStream = context.assets.open(assetFileName)
            reader = BufferedReader(InputStreamReader(inputStream))
            val builder = StringBuilder()
            while (true) {
                val line = reader.readLine() ?: break
                builder.append(line)
                builder.append('\n')
            }
            builder.toString()
        } catch (e: IOException) {
            ""
        } finally {
            FileUtils.closeQuietly(reader)
        }
    }

    fun isUpdateAvailable(bean: UpdateBean): Boolean {
        if (!bean.support_android) return false

        val currentVersion = getVersionName()
            .split(".")
            .map { SafeNumberParser.instance.parseIntOrDefault(it, 0) }
        val targetVersion = bean.version
            .split(".")
            .map { SafeNumberParser.instance.parseIntOrDefault(it, 0) }

        // A different number of parts never counts as an update, so current 1.2 against target
        // 1.2.1 returns false.
        if (currentVersion.size != targetVersion.size) return false

        // Each later part is compared only when the earlier parts are equal. Current 1.2.3 against
        // target 1.3.0 fails the first test, passes the second (2 < 3) and returns true. Parts
        // after the third are ignored.
        return if (currentVersion.isNotEmpty() && currentVersion[0] < targetVersion[0]) {
            true
        } else if (currentVersion.size >= 2 && currentVersion[0] == targetVersion[0] && currentVersion[1] < targetVersion[1]) {
            true
        } else {
            currentVersion.size >= 3 &&
                    currentVersion[0] == targetVersion[0] &&
                    currentVersion[1] == targetVersion[1] &&
                    currentVersion[2] < targetVersion[2]
        }
    }
}
