// Stand-in for the news SDK's ad and reading settings (model.AdConfig), which its server would send: articles may be
// opened 30 times an hour and 200 a day, no verify step, no ads over the page, no reward report.
package model;

import java.util.ArrayList;
import java.util.List;

public class AdConfig {
    public int hourlyLimit = 30;
    public int dailyLimit = 200;
    public int verifyInterval;
    public String verifyContent = "";
    public String positionScript = "";
    public List<Double> missProbabilities = new ArrayList<>();
    public double bannerProbability;
    public boolean rewardReportEnabled;
    public int drawPosition = -1;

    public int getHourlyLimit() {
        return hourlyLimit;
    }

    public int getDailyLimit() {
        return dailyLimit;
    }

    public int getVerifyInterval() {
        return verifyInterval;
    }

    public String getVerifyContent() {
        return verifyContent;
    }

    public String getPositionScript() {
        return positionScript;
    }

    public List<Double> getMissProbabilities() {
        return missProbabilities;
    }

    public double getBannerProbability() {
        return bannerProbability;
    }

    public boolean isRewardReportEnabled() {
        return rewardReportEnabled;
    }

    public int getDrawPosition() {
        return drawPosition;
    }
}
