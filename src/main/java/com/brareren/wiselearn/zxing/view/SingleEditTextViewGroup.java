/*
 * Builds a centred row of 13 single-character input cells and moves focus between them as
 * characters are typed or deleted. Each cell is a CodeEditText; it calls the row's onNext when one
 * character is inserted into it. A delete key press clears the cell and calls onPrevious. The
 * row's listener answers by focusing the neighbouring child by index. getText joins the cells'
 * contents in child order to give the whole code.
 */
package com.brareren.wiselearn.zxing.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.LoginFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.brareren.wiselearn.R;

public class SingleEditTextViewGroup extends LinearLayout {
    /**
     * Read only by setupCells during construction, so changing it afterwards does not change how
     * many cells exist.
     */
    public int cellCount = 13;//格子数量
    public Context context;

    public SingleEditTextViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be stored before setupCells runs, because each cell's constructor reads this
        // context to load the filter string.
        this.context = context;
        setupCells();
    }


    public final void setupCells() {
        setGravity(Gravity.CENTER);
        for (int i = 0; i < cellCount; i++) {
            final CodeEditText cell = new CodeEditText(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // A 4dp margin on each side puts 8dp between neighbouring cells.
            layoutParams.setMargins(dpToPx(context, 4), 0, dpToPx(context, 4), 0);
            this.addView(cell, layoutParams);//添加到线性父布局中
            // The listener captures its own cell and looks up the cell's index at call time rather
            // than storing i.
            CodeEditText.bindListener(cell, new OnKeyNavigationListener() {

                @Override
                public void onNext() {
                    int index = indexOfChild(cell);
                    String s = "onNext" + index;
                    // Focus stays on the last cell; navigation never wraps around.
                    if (index != getChildCount() - 1) {
                        cell.clearFocus();
                        ((CodeEditText) getChildAt(index + 1)).requestFocus();
                    }
                }

                @Override
                public void onPrevious() {

                    int index = indexOfChild(cell);
                    String s = "onPrevious" + index;
                    if (index != 0) {
                        cell.clearFocus();
                        ((CodeEditText) getChildAt(index - 1)).requestFocus();
                    }
                }
            });
        }
    }

    public String getText() {
        //遍历子控件，将子控件输入的东西获取出来
        String result = "";
        // Every child is cast to CodeEditText, so only cells may be added to this layout. Empty
        // cells add nothing, so the result can be shorter than cellCount.
        for (int i = 0; i < getChildCount(); i++) {
            result += ((CodeEditText) getChildAt(i)).getText().toString();
        }
        return result;
    }

    //自定义EditText
    public class CodeEditText extends AppCompatEditText {
        public OnKeyNavigationListener listener;

        public CodeEditText(Context context) {
            super(context);
            this.setFilters(new InputFilter[]{new InputCharFilter(SingleEditTextViewGroup.this.context.getString(R.string.filter)), new InputFilter.LengthFilter(2)});
            // The visible-password variation asks for a plain keyboard without word suggestions.
            this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            this.addTextChangedListener(new RollbackTextWatcher());

            setupFocusListener();
            this.setCursorVisible(false);
            this.setTextColor(getResources().getColor(R.color.mid_dark_blue));
            this.setTextSize(18);
            this.setBackgroundResource(R.drawable.textview_bg);
            //文字居中
            setGravity(Gravity.CENTER);
        }

        //文字输入过滤器
        public class InputCharFilter extends LoginFilter.UsernameFilterGeneric {

            public InputCharFilter(String mAllowed) {
            }
        }

        public class RollbackTextWatcher implements TextWatcher {

            public CharSequence lastValid;
            public boolean deleting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                deleting = count < before;
                // Example: a cell holds "a" and "b" is typed after it, so start=1, before=0 and
                // count=1, and lastValid becomes "b".
                if (!deleting) lastValid = s.subSequence(start, start+count-before);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Continuing the example, "ab" differs from "b", so the cell is reset to "b" and
                // keeps only the newest character. That setText replaces two characters with one,
                // marking it as deleting, so it does not roll back again.
                if (!s.toString().equals(lastValid.toString()) && !deleting) {
                    setText(lastValid);
                }
            }
        }

        public static void bindListener(CodeEditText editText, OnKeyNavigationListener listener) {
            editText.setListener(listener);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            //每个EditText获取焦点
            requestFocus();
            //显示键盘
            InputMethodManager imm = (InputMethodManager) SingleEditTextViewGroup.this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.viewClicked(this);
            imm.showSoftInput(this, 0);
            // Consuming every touch event skips the default EditText touch handling. Focus and the
            // soft keyboard are therefore requested here by hand.
            return true;
        }

        public final void setupFocusListener() {
            //获取焦点时调整光标在文本中的位置
            this.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Placing the cursor at the end makes the next typed character append, which
                    // the rollback watcher then reduces to that character.
                    if (hasFocus) {
                        //将光标移到显示文本的最后
                        setSelection(getText().length());
                    }
                }
            });
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
            // Advances only when exactly one character is added and none replaced. Multi-character
            // pastes and the rollback's own setText, which replaces two with one, never move
            // focus.
            if (listener != null && lengthBefore == 0 && lengthAfter == 1) {
                listener.onNext();
            }
        }

        public final void setListener(final OnKeyNavigationListener listener) {
            this.listener = listener;
            if (listener != null) {
                //绑定删除监听
                this.setOnKeyListener(new OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only the key-down half of delete acts, so one press clears the cell and
                        // moves back once, even when the cell held text. Returning false still
                        // lets the default key handling run.
                        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                            setText("");
                            CodeEditText.this.listener.onPrevious();
                        }
                        return false;
                    }
                });
            }

        }
    }

    /**
     * 格子之间切换焦点的回调
     */

    public interface OnKeyNavigationListener {
        public void onNext();

        public void onPrevious();
    }



    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: 3dp at density 1.5
        // gives 4.5, plus 0.5 is 5.0, so 5px.
        return (int) (dpValue * scale + 0.5f);
    }
}
