// Stand-in for the news SDK's display helper (util.DisplayUtil): the screen metrics of util.ScreenUtil.
package util;

public final class DisplayUtil extends ScreenUtil {
}
