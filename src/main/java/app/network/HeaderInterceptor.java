/*
 * Adds shared headers to each outgoing OkHttp request: bearer and raw token headers when the
 * session token is non-empty, then platform, device, build and app identity headers, before
 * passing the rebuilt request down the chain.
 */
package app.network;

import android.os.Build;

import com.norvivel.zysx.App;

import session.UserSession;

import app.core.AppInfo;
import app.core.DeviceInfo;
import app.core.Md5Signer;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * 这个拦截器用于添加公用的请求头
 *
 */
public final class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();

// 从 UserSession 获取 token 并添加到请求头
        UserSession session = UserSession.instance;
        // Token headers are skipped when the token is empty; both headers carry the same token
        // value.
        if (session.getToken().length() > 0) {
            requestBuilder.addHeader("authorization", "Bearer " + session.getToken());
            requestBuilder.addHeader("token", session.getToken());
        }

// 从 DeviceInfo 获取设备信息并添加到请求头
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;

        // The device id is read once so the deviceid header and its signed x-cross-token header
        // always match.
        String deviceId = deviceInfo.getDeviceId();

        requestBuilder.addHeader("platform", "android")
                .addHeader("deviceid", deviceId)
                .addHeader("x-cross-token", Md5Signer.instance.signDeviceId(deviceId))
                .addHeader("brand", Build.BRAND)
                .addHeader("model", Build.MODEL)
                .addHeader("appversion", AppInfo.INSTANCE.getVersionName())
                .addHeader("systemversion", Build.VERSION.RELEASE)
                .addHeader("isphysicaldevice", !deviceInfo.isEmulator() ? "0" : "1")
                .addHeader("appid", App.Companion.getInstance().getPackageName());

        // The original request is left unchanged; only the rebuilt copy continues down the chain.
        return chain.proceed(requestBuilder.build());
    }
}
