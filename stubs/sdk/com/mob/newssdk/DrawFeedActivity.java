// Stand-in for the news SDK's draw-video feed screen (com.mob.newssdk.DrawFeedActivity), opened from a draw ad; no
// ad network is reachable here, so no draw ad loads and this screen stays empty.
package com.mob.newssdk;

import androidx.appcompat.app.AppCompatActivity;

public class DrawFeedActivity extends AppCompatActivity {
}
