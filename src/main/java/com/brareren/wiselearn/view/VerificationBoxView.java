/*
 * Shows a code entry with one character per box. A row of boxes (4 unless the vbv_count attribute
 * says otherwise) sits above a transparent, 1px-high numeric EditText that actually holds the
 * text. Each text change copies the characters into the boxes and reports the code to the listener
 * as complete or incomplete. Clicking the view moves focus to the hidden field.
 */
package com.brareren.wiselearn.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brareren.wiselearn.R;

/**
 * 验证码输入框：一格一位，输满后回调
 */
public class VerificationBoxView extends LinearLayout {
    private final EditText editText;
    /**
     * One box per allowed digit; the array length is also the completeness target in
     * afterTextChanged.
     */
    private final TextView[] boxes;
    private InputEndListener inputEndListener;

    public VerificationBoxView(Context context) {
        this(context, null);
    }

    public VerificationBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int count = 4;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerificationBoxView);
            count = a.getInt(R.styleable.VerificationBoxView_vbv_count, count);
            a.recycle();
        }
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        boxes = new TextView[count];
        for (int i = 0; i < count; i++) {
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextSize(22);
            boxes[i].setBackgroundColor(Color.parseColor("#EEEEEE"));
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            // These margins are raw pixels, not dp.
            params.setMargins(8, 0, 8, 0);
            row.addView(boxes[i], params);
        }
        addView(row);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // LengthFilter caps the input at the box count, so the text never outgrows the boxes and a
        // full code has exactly boxes.length characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        // Alpha 0 hides the field while leaving it in the layout and focusable.
        editText.setAlpha(0f);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < boxes.length; i++) {
                    // Boxes past the typed length are cleared, so deleting a digit empties its
                    // box; e.g. code "12" with 4 boxes shows 1, 2, blank, blank.
                    boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                if (inputEndListener != null) {
                    // While a listener is set, every change fires one of the two callbacks,
                    // including deletions down to an empty code.
                    if (code.length() == boxes.length) {
                        inputEndListener.onInputComplete(code);
                    } else {
                        inputEndListener.onInputIncomplete(code);
                    }
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                editText.requestFocus();
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public void setInputEndListener(InputEndListener listener) {
        this.inputEndListener = listener;
    }

    public interface InputEndListener {
        void onInputComplete(String code);

        void onInputIncomplete(String code);
    }
}
