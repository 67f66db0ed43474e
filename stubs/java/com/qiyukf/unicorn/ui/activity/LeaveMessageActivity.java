// Stand-in for Qiyu customer service's leave-a-message screen (SDK not served): a note field that
// is kept on this screen only, as no service receives it here.
package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

public class LeaveMessageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText note = new EditText(this);
        note.setHint("留言");
        setContentView(note);
    }
}
