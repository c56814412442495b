// Stand-in for the news SDK's server address (sdk.ServerConfig): the backend replacement when the setting
// zysx.backend is given, else none.
package sdk;

public final class ServerConfig {
    private static final ServerConfig INSTANCE = new ServerConfig();

    public static ServerConfig getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        return System.getProperty("zysx.backend", "");
    }
}
