// Stand-in for the game SDK's account (session.Account): the user id and the game config granted to it.
package session;

import config.GameConfig;

public final class Account {
    private final String userId;
    private final GameConfig gameConfig;

    public Account(String userId, GameConfig gameConfig) {
        this.userId = userId;
        this.gameConfig = gameConfig;
    }

    public String getUserId() {
        return userId;
    }

    public GameConfig getGameConfig() {
        return gameConfig;
    }
}
