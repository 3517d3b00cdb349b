package com.mimeren.wallpaper.dolphindulalwallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

/**
 * The short waiting screen before an ad: shows "beneficial" and, after "sheep" ms, returns
 * RESULT_OK so the caller's onActivityResult reaches AdManager.handleActivityResult.
 */
public class halt extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("beneficial"));
        setContentView(text);
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, getIntent().getLongExtra("sheep", 0));
    }
}
