/*
 * Decides whether an ARouter navigation may proceed, based on the shared UserSession login state.
 * process runs checkAccess first and requireLogin second, interrupting the route if either returns
 * false and continuing it otherwise. checkAccess blocks paths listed in protectedPaths while no
 * user is logged in. requireLogin acts only on URIs carrying checkLogin=true, and opens the login
 * screen first when needed.
 */
package app.router;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import java.util.Arrays;
import java.util.List;

import session.UserSession;

@Interceptor(priority = 1)
public final class AuthInterceptor implements IInterceptor {

    static {
        new Companion();
    }

    // Routes that may only be opened when the session grants access
    public final List<String> protectedPaths;

    public AuthInterceptor() {
        protectedPaths = Arrays.asList("/app/share", "/app/collection", "/app/setting",
                "/app/securityCenter", "/app/authCenter", "/app/taskCenter", "/app/personCenter",
                "/app/myDataPacket");
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Short-circuit order matters: if a protected path fails checkAccess, requireLogin never
        // runs, so no login redirect is triggered.
        if (!checkAccess(postcard) || !requireLogin(postcard)) {
            if (callback != null) {
                callback.onInterrupt(null);
            }
            return;
        }
        if (callback != null) {
            callback.onContinue(postcard);
        }
    }

    public final boolean checkAccess(Postcard postcard) {
        if (postcard == null) {
            return true;
        }
        // Exact string match, so "/app/setting/detail" is not protected.
        if (!protectedPaths.contains(postcard.getPath())) {
            return true;
        }
        return UserSession.instance.isLoggedIn();
    }

    // Routes opened with "checkLogin=true" redirect to the login screen when no user is logged in
    public final boolean requireLogin(Postcard postcard) {
        Uri uri = postcard == null ? null : postcard.getUri();
        if (uri == null) {
            return true;
        }
        if (!uri.getBooleanQueryParameter("checkLogin", false)) {
            return true;
        }
        UserSession session = UserSession.instance;
        if (!session.isLoggedIn()) {
            AppRouter.instance.toLogin();
        }
        // Re-reads the session after toLogin, so the route is allowed only if login already
        // completed by this point.
        return session.isLoggedIn();
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
