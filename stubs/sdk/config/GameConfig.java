// Stand-in for the game SDK's per-account game config (config.GameConfig). The game platform that grants it can't
// be reached, so nothing is granted: no game id, so the game wall shows its "no permission" notice.
package config;

public final class GameConfig {
    public String getAppGameId() {
        return "";
    }

    public String getAdListParam() {
        return "";
    }

    public String getChannel() {
        return "";
    }

    public String getPhone() {
        return "";
    }

    public String getExtraParams() {
        return "";
    }
}
