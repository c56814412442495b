// Stand-in for the news SDK's session clock (util.SessionState): the time the reader was last active.
package util;

public final class SessionState {
    public static long lastActive;

    public static void refresh() {
        lastActive = System.currentTimeMillis();
    }
}
