// Stand-in for the news SDK's reward report body (model.RewardReport).
package model;

public class RewardReport {
    private String userId;
    private String pageId;
    private String source;
    private int type;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(int type) {
        this.type = type;
    }
}
