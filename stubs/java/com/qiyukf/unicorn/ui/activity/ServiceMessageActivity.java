// Stand-in for Qiyu customer service's chat screen (SDK not served): shows the chat's title, where
// it was opened from, and the prompt; no agent answers here.
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ServiceMessageActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SOURCE_TITLE = "source_title";
    public static final String EXTRA_PROMPT = "prompt";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (String key : new String[]{EXTRA_TITLE, EXTRA_SOURCE_TITLE, EXTRA_PROMPT}) {
            String text = getIntent().getStringExtra(key);
            if (text != null) {
                TextView view = new TextView(this);
                view.setText(text);
                layout.addView(view);
            }
        }
        setContentView(layout);
    }
}
