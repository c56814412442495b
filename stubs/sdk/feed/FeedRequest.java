// Stand-in for the news SDK's feed request (feed.FeedRequest): what one page of the feed asks for.
package feed;

public class FeedRequest {
    public String placement;
    public String adType;
    public int adInsertNum;
    public String adSlot;
    public int width;
    public long screenWidth;
    public int insertAdCount;
}
