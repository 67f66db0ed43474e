/*
 * Collects dialog settings in public fields through chainable setters, many of which are aliases,
 * and turns them into one cached AlertDialog. build creates the dialog once from buildContent and
 * applies the window settings. show builds the dialog if needed, shows it and applies the settings
 * again, and the show listener reapplies them as well. buildContent assembles either the caller's
 * whole view or a white rounded card of title, message, custom view and a button row. Button
 * clicks pass the cached dialog to the listener, or dismiss it when no listener was given.
 */
package com.brareren.wiselearn.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the app's dialogs (an android.app.AlertDialog). Either a standard card (title,
 * message, an optional content view, then a "取消" button and/or a confirm button) or a whole
 * custom view (setView(view, true)). Window settings (width as a share of the screen, gravity,
 * animation, dim, alpha) are applied when the dialog shows. Button listeners get the dialog and
 * decide themselves whether to dismiss it; the plain "取消" button just dismisses.
 */
public class MyDailogBuilder {

    /**
     * Colors of the card's title, message, button labels and separator lines.
     */
    public static final int COLOR_TITLE = Color.parseColor("#333333");
    public static final int COLOR_MESSAGE = Color.parseColor("#666666");
    public static final int COLOR_CANCEL = Color.parseColor("#999999");
    public static final int COLOR_CONFIRM = Color.parseColor("#5481FF");
    public static final int COLOR_LINE = Color.parseColor("#E5E5E5");

    public Context context;
    /**
     * 0 means the default dialog theme of the context.
     */
    public int themeResId;
    /**
     * Cached by build. After that, field changes no longer alter content or cancel behaviour,
     * though window settings are read again on each applyWindow.
     */
    public AlertDialog dialog;

    public String title;
    public String message;
    public View customView;
    /** True: customView is the whole dialog; false: it goes inside the standard card. */
    public boolean customViewIsWhole;

    public String positiveText;
    public OnDialogButtonListener positiveListener;
    public String negativeText;
    public OnDialogButtonListener negativeListener;
    /**
     * Set by every negative-button setter; hideNegativeButton clears it but keeps the text.
     */
    public boolean showNegative;

    public boolean cancelable = true;
    /**
     * Null means touches outside follow cancelable.
     */
    public Boolean canceledOnTouchOutside;
    public float widthRatio = 0.8f;
    public int gravity = Gravity.CENTER;
    public boolean animation;
    /**
     * Negative alpha and dimAmount leave the window's own values untouched.
     */
    public float alpha = -1f;
    public float dimAmount = -1f;

    public MyDailogBuilder(Context context) {
        this(context, 0);
    }

    public MyDailogBuilder(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    // ---- content ----

    public MyDailogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public MyDailogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public MyDailogBuilder setContent(String message) {
        return setMessage(message);
    }

    /**
     * whole = true: the view is the entire dialog (no card, title or buttons of its own);
     * false: it is shown in the card between the title and the buttons.
     */
    public MyDailogBuilder setView(View view, boolean whole) {
        this.customView = view;
        this.customViewIsWhole = whole;
        return this;
    }

    public MyDailogBuilder setContentView(View view, boolean whole) {
        return setView(view, whole);
    }


    // ---- buttons ----

    public MyDailogBuilder setPositiveButton(String text, OnDialogButtonListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public MyDailogBuilder addPositiveButton(String text, OnDialogButtonListener listener) {
        return setPositiveButton(text, listener);
    }

    public MyDailogBuilder addConfirmButton(String text, OnDialogButtonListener listener) {
        return setPositiveButton(text, listener);
    }

    public MyDailogBuilder setNegativeButton(String text, final OnDialogNegativeListener listener) {
        // The three setNegativeButton overloads differ only in listener type. Each wraps its
        // listener as an OnDialogButtonListener, and null stays null, so the button just
        // dismisses.
        return negative(text, listener == null ? null : new OnDialogButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                listener.onClick(dialog);
            }
        });
    }

    public MyDailogBuilder setNegativeButton(String text, final OnNegativeButtonListener listener) {
        return negative(text, listener == null ? null : new OnDialogButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                listener.onClick(dialog);
            }
        });
    }

    public MyDailogBuilder setNegativeButton(String text, final OnDialogCancelListener listener) {
        return negative(text, listener == null ? null : new OnDialogButtonListener() {
            @Override
            public void onClick(AlertDialog dialog) {
                listener.onClick(dialog);
            }
        });
    }

    public MyDailogBuilder negative(String text, OnDialogButtonListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        this.showNegative = true;
        return this;
    }

    /** A "取消" button that only dismisses. */
    public MyDailogBuilder addCancelButton() {
        // A null listener makes the button dismiss only.
        return negative("取消", null);
    }

    public MyDailogBuilder showCancelButton() {
        return addCancelButton();
    }

    public MyDailogBuilder addNegativeButton() {
        return addCancelButton();
    }

    /** Only the confirm button is shown. */
    public MyDailogBuilder hideNegativeButton() {
        this.showNegative = false;
        return this;
    }

    public MyDailogBuilder setSingleButton() {
        return hideNegativeButton();
    }

    // ---- window ----

    public MyDailogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public MyDailogBuilder setCancelable() {
        return setCancelable(true);
    }


    /** Back closes it; a touch outside does not. */
    public MyDailogBuilder setBackCancelable() {
        this.cancelable = true;
        // The explicit false overrides the default of following cancelable.
        this.canceledOnTouchOutside = false;
        return this;
    }

    public MyDailogBuilder setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        return this;
    }

    public MyDailogBuilder setOutsideCancelable(boolean cancel) {
        return setCanceledOnTouchOutside(cancel);
    }

    /** The dialog's width as a share of the screen width (1.0 = full width). */
    public MyDailogBuilder setWidthRatio(float ratio) {
        this.widthRatio = ratio;
        return this;
    }

    public MyDailogBuilder setWidthScale(float ratio) {
        return setWidthRatio(ratio);
    }

    public MyDailogBuilder setWidthPercent(float ratio) {
        return setWidthRatio(ratio);
    }

    public MyDailogBuilder setWidth(float ratio) {
        return setWidthRatio(ratio);
    }


    public MyDailogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public MyDailogBuilder setCenterGravity() {
        return setGravity(Gravity.CENTER);
    }

    /** Slides in from the bottom. */
    public MyDailogBuilder setAnimation() {
        // Uses the platform's input-method window animation, which applyWindow installs.
        this.animation = true;
        return this;
    }

    public MyDailogBuilder setAlpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public MyDailogBuilder setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    // ---- building ----

    /**
     * Builds the dialog once (later calls return the same one) with its views installed, so
     * they can be looked up before show().
     */
    public AlertDialog build() {
        if (dialog == null) {
            // Theme 0 selects the builder constructor without a theme.
            AlertDialog.Builder builder = themeResId != 0 ? new AlertDialog.Builder(context, themeResId)
                    : new AlertDialog.Builder(context);
            builder.setView(buildContent());
            builder.setCancelable(cancelable);
            dialog = builder.create();
            // Without an explicit setting, touches outside cancel exactly when the dialog is
            // cancelable.
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside != null ? canceledOnTouchOutside : cancelable);
            // Showing may reset window attributes, so they are set again once the dialog is on
            // screen.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    applyWindow();
                }
            });
            // AlertDialog.create() installs the content now, so the window is ready for
            // applyWindow right after.
            dialog.create();
            applyWindow();
        }
        return dialog;
    }

    /** Builds the dialog if needed and shows it (the callers keep it and show it again later). */
    public AlertDialog create() {
        // Unlike build, prepare, buildLayout and applyStyle, this method and createDialog also
        // show the dialog.
        return show();
    }

    public AlertDialog buildLayout() {
        return build();
    }

    public AlertDialog prepare() {
        return build();
    }

    /** Builds the dialog if needed and shows it (HeartFragment keeps it and shows it again later). */
    public AlertDialog createDialog() {
        return show();
    }

    public AlertDialog applyStyle() {
        return build();
    }


    /** Builds the dialog if needed, shows it and returns it. */
    public AlertDialog show() {
        build().show();
        // Applied once more after show, in addition to the show listener.
        applyWindow();
        return dialog;
    }


    public void applyWindow() {
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        // A transparent window background lets the card's rounded corners show instead of the
        // default frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        WindowManager.LayoutParams lp = window.getAttributes();
        // E.g. a screen 1080 px wide at ratio 0.8 gives 864 px.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (alpha >= 0) {
            lp.alpha = alpha;
        }
        if (dimAmount >= 0) {
            lp.dimAmount = dimAmount;
        }
        if (animation) {
            lp.windowAnimations = android.R.style.Animation_InputMethod;
        }
        window.setAttributes(lp);
        // At full width the decor padding is removed so the content reaches the screen edges.
        if (widthRatio >= 1f) {
            window.getDecorView().setPadding(0, 0, 0, 0);
        }
    }

    public View buildContent() {
        if (customView != null && customViewIsWhole) {
            // A View can have only one parent, so it is removed from any earlier parent before
            // becoming the dialog's view.
            detach(customView);
            return customView;
        }
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        card.setBackground(background);

        if (title != null) {
            TextView titleView = text(title, 17, COLOR_TITLE);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            // The bottom padding is 20 dp when the title stands alone and 8 dp when a message or a
            // view follows.
            titleView.setPadding(dp(20), dp(20), dp(20), message == null && customView == null ? dp(20) : dp(8));
            card.addView(titleView, matchWrap());
        }
        if (message != null) {
            TextView messageView = text(message, 15, COLOR_MESSAGE);
            // Without a title the message gets 24 dp on top instead of 4.
            messageView.setPadding(dp(20), title == null ? dp(24) : dp(4), dp(20), dp(20));
            card.addView(messageView, matchWrap());
        }
        if (customView != null) {
            detach(customView);
            FrameLayout holder = new FrameLayout(context);
            holder.addView(customView);
            card.addView(holder, matchWrap());
        }
        // The button row and its top line appear only when at least one button is on.
        if (positiveText != null || showNegative) {
            View line = new View(context);
            line.setBackgroundColor(COLOR_LINE);
            card.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (showNegative) {
                // Negative sits on the left and positive on the right, each 48 dp high with equal
                // weight; a single button takes the whole row.
                buttons.addView(button(negativeText, COLOR_CANCEL, negativeListener),
                        new LinearLayout.LayoutParams(0, dp(48), 1));
            }
            // The 1 px divider appears only between two buttons.
            if (showNegative && positiveText != null) {
                View divider = new View(context);
                divider.setBackgroundColor(COLOR_LINE);
                buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (positiveText != null) {
                buttons.addView(button(positiveText, COLOR_CONFIRM, positiveListener),
                        new LinearLayout.LayoutParams(0, dp(48), 1));
            }
            card.addView(buttons, matchWrap());
        }
        return card;
    }

    public TextView button(String label, int color, final OnDialogButtonListener listener) {
        TextView button = text(label, 16, color);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the dialog field at click time, which build has set by then; the
                    // listener decides whether to dismiss.
                    listener.onClick(dialog);
                } else {
                    dialog.dismiss();
                }
            }
        });
        return button;
    }

    public TextView text(String s, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public int dp(float dp) {
        // Rounds to the nearest pixel; e.g. 20 dp at density 2.625 gives 53 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public interface OnDialogButtonListener {
        void onClick(AlertDialog dialog);
    }

    /**
     * These three interfaces have the same shape as OnDialogButtonListener and are adapted to it
     * by the setNegativeButton overloads.
     */
    public interface OnDialogNegativeListener {
        void onClick(AlertDialog dialog);
    }

    public interface OnNegativeButtonListener {
        void onClick(AlertDialog dialog);
    }

    public interface OnDialogCancelListener {
        void onClick(AlertDialog dialog);
    }
}
