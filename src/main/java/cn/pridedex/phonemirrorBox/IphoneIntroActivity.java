/*
 * Shows a full-screen help page with five selectable text entries and one picture. Tapping an
 * entry highlights it, clears the other four and shows that entry's picture. onCreate gives every
 * entry the same click listener and HTML-rendered text, then fires the listener on the first entry
 * so that entry is the initial selection. A broadcast receiver lives from onCreate to onDestroy
 * and finishes the activity on certain messages from the mirror service.
 */
package cn.pridedex.phonemirrorBox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class IphoneIntroActivity extends AppCompatActivity {
    /**
     * One listener serves all five entries, and the clicked view's id decides which entry is
     * highlighted and which picture is shown.
     */
    View.OnClickListener helpClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iphone_intro);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) actionBar.hide();

        helpClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every id listed here must be present in the layout, because a null result from
                // findViewById would make setBackgroundColor throw. The clicked entry gets opaque
                // gray (100,100,100) and the rest become transparent.
                int[] ids = new int[] {R.id.iphonehelp0, R.id.iphonehelp1, R.id.iphonehelp2, R.id.iphonehelp3, R.id.iphonehelp4};
                for(int id: ids) {
                    if (id == v.getId()) findViewById(id).setBackgroundColor(Color.argb(255, 100, 100, 100));
                    else findViewById(id).setBackgroundColor(Color.TRANSPARENT);
                }

                ImageView pic = findViewById(R.id.iphonehelppic);
                // Without a picture view the highlighting still works and only the image swap is
                // skipped.
                if(pic !=null ) {
                    // A view id outside these five cases leaves the current picture in place.
                    switch (v.getId()) {
                        case R.id.iphonehelp0:
                            pic.setImageResource(R.drawable.ioshotpot0);
                            break;
                        case R.id.iphonehelp1:
                            pic.setImageResource(R.drawable.ioshotpot1);
                            break;
                        case R.id.iphonehelp2:
                            pic.setImageResource(R.drawable.ioshotpot2);
                            break;
                        case R.id.iphonehelp3:
                            pic.setImageResource(R.drawable.ios0);
                            break;
                        case R.id.iphonehelp4:
                            pic.setImageResource(R.drawable.iosap1);
                            break;
                    }
                    pic.invalidate();
                }
                v.invalidate();
            }
        };

        TextView help0 = findViewById(R.id.iphonehelp0);
        help0.setOnClickListener(helpClickListener);
        // The string resource holds HTML, which fromHtml turns into styled text rather than raw
        // tags.
        help0.setText(Html.fromHtml(getString(R.string.iphonehelp0)));

        TextView help1 = findViewById(R.id.iphonehelp1);
        help1.setOnClickListener(helpClickListener);
        help1.setText(Html.fromHtml(getString(R.string.iphonehelp1)));

        TextView help2 = findViewById(R.id.iphonehelp2);
        help2.setOnClickListener(helpClickListener);
        help2.setText(Html.fromHtml(getString(R.string.iphonehelp2)));

        TextView help3 = findViewById(R.id.iphonehelp3);
        help3.setOnClickListener(helpClickListener);
        help3.setText(Html.fromHtml(getString(R.string.iphonehelp3)));

        TextView help4 = findViewById(R.id.iphonehelp4);
        help4.setOnClickListener(helpClickListener);
        help4.setText(Html.fromHtml(getString(R.string.iphonehelp4)));

        // Placed after all five entries are wired, this simulated tap selects help0 and shows
        // ioshotpot0 before the user touches anything.
        helpClickListener.onClick(findViewById(R.id.iphonehelp0));

        IntentFilter flt = new IntentFilter();
        flt.addAction("cn.pridedex.phonemirror.MirrorService.INTENT_MSG_OUT");
        // This is paired with unregisterReceiver in onDestroy. Unregistering a receiver that was
        // never registered throws, so keep both calls together.
        // Exported: the mirror service sends it from outside this app.
        ContextCompat.registerReceiver(this, mirrorMsgReceiver, flt, ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mirrorMsgReceiver);
    }

    /**
     * As a field initializer it is created before onCreate runs, so registration finds it ready.
     */
    private BroadcastReceiver mirrorMsgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("cn.pridedex.phonemirror.MirrorService.INTENT_MSG_OUT")) {
                // Both extras fall back to 0 when absent, and 0 matches no branch, so the message
                // has no effect.
                int wParam = intent.getIntExtra("WPARAM", 0);
                int lParam = intent.getIntExtra("LPARAM", 0);

                // WPARAM 2 finishes the activity regardless of LPARAM. With WPARAM 1, only LPARAM
                // 1 to 6 finish it, so LPARAM 0 or 7 keeps the page open.
                if (wParam == 2) {
                    finish();
                }
                else if (1 == wParam) {
                    switch (lParam) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6: {
                            finish();
                        }
                        break;
                    }
                }
            }
        }
    };
}
