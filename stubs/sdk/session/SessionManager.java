// Stand-in for the game SDK's account session (session.SessionManager): the account is the app's logged-in user;
// init "succeeds" at once. Each account gets the game config the game platform grants this app (see
// config.GameConfig).
package session;

import android.content.Context;

import com.norvivel.zysx.bean.UserInfoBean;

import config.GameConfig;

public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    private final GameConfig gameConfig = new GameConfig();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public Account getAccount() {
        UserInfoBean info = UserSession.instance.isLoggedIn() ? UserSession.instance.getUserInfo() : null;
        return new Account(info == null || info.getUser() == null ? "" : info.getUser().getId(), gameConfig);
    }

    public void init(Context context, Runnable onSuccess, Runnable onFailure) {
        onSuccess.run();
    }
}
