// Stand-in for the news SDK's feed entry base class (ma.Item): news, ads and other cards in a feed list.
package ma;

public class Item {
}
