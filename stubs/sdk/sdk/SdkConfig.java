// Stand-in for the news SDK's settings (sdk.SdkConfig): the ad settings and the placements they name.
package sdk;

import model.AdConfig;

public final class SdkConfig {
    private final AdConfig adConfig = new AdConfig();

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public AdConfig getAdSettings() {
        return adConfig;
    }

    public String getAdTypeKey() {
        return "news";
    }

    public String getNativePlacementId() {
        return "news_native";
    }

    public String getBannerPlacementId() {
        return "news_banner";
    }

    public String getInsertAdId() {
        return "news_insert";
    }

    public String getDrawAdId() {
        return "news_draw";
    }

    public String getUserId() {
        return "";
    }
}
