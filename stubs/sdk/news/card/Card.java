// Stand-in for the news SDK's feed card (news.card.Card): one article of the feed, handed to the article screens.
package news.card;

import android.os.Parcel;
import android.os.Parcelable;

public class Card implements Parcelable {
    public String docid;
    public String url;
    public String title;
    public String source;
    public String cardType;

    public Card() {
    }

    protected Card(Parcel in) {
        docid = in.readString();
        url = in.readString();
        title = in.readString();
        source = in.readString();
        cardType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(docid);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(source);
        dest.writeString(cardType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Card(in);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
}
