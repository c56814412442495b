// Stand-in for the news SDK's ad card (news.ad.AdCard): a feed card that leads to a landing page.
package news.ad;

import news.card.Card;

public class AdCard extends Card {
}
