// Stand-in for the novel SDK's reading fragment (com.mob.novelsdk.NovelFragment). The novel provider's server
// can't be reached here, so the fragment shows an empty-shelf line and consumes no keys.
package com.mob.novelsdk;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class NovelFragment extends Fragment {
    public static NovelFragment newInstance() {
        return new NovelFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView empty = new TextView(inflater.getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText("No novels");
        return empty;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
