// Stand-in for the news SDK's portal (com.mob.newssdk.NewsPortalFragment), the feed on the home tab. The news
// provider's server can't be reached here, so the feed shows an empty-feed line.
package com.mob.newssdk;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class NewsPortalFragment extends Fragment {
    public static NewsPortalFragment newInstance() {
        return new NewsPortalFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView empty = new TextView(inflater.getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText("No news");
        return empty;
    }
}
