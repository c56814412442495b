// Stand-in for the news SDK's theme manager (theme.ThemeManager): the SDK's theme arrays are not in this app, so no
// theme array is current (0), and the popup keeps its layout's colours.
package theme;

public final class ThemeManager {
    public static int getCurrentThemeArray() {
        return 0;
    }
}
