// Stand-in for the news SDK's landing-page report (util.UrlReporter): tells the news server, fire and forget.
package util;

import ads.Requester;

public final class UrlReporter {
    public static void report(String url) {
        Requester.reportSilently("landing", url);
    }
}
