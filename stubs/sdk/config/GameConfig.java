// Stand-in for the game SDK's per-account game config (config.GameConfig), as the game platform grants it to an app
// whose game wall is set up there: a plain app game id and ad-list parameter, so the game wall opens. The H5 game
// channel and the rest are not granted.
package config;

public final class GameConfig {
    public String getAppGameId() {
        return "zysx-game-wall";
    }

    public String getAdListParam() {
        return "ad_list";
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
