/*
 * Provides static text utilities. Some of them rewrite HTML-like detail strings: they pull out
 * video or chapter ids, swap emoticon tags for image tags, or replace links with a hint. Others
 * style TextViews and spannables: they set letter spacing, add clickable hint spans and highlight
 * text. The hint appended by replaceLinkWithHint is the same text that addVideoLinks later makes
 * clickable.
 */
package app.config;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.view.View;
import android.widget.TextView;

import com.brareren.wiselearn.activity.VideoDetailActivity;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHelper {
    /**
     * 判断字符数组是否为空
     *
     * @param cs 字符数组
     * @return 该字符数组是否有长度
     */
    public static boolean isEmpty(CharSequence cs) {
        return (cs == null) || (cs.length() == 0);
    }

    /**
     * Removes every <a ...></a> element, matching lazily, and appends the hint text. If there is
     * no link at all it returns null, not the input.
     */
    public static String replaceLinkWithHint(String detail) {
        Pattern pattern = Pattern.compile("\\<a.*?\\</a>");
        Matcher matcher = pattern.matcher(detail);
        String result = null;
        while (matcher.find()) {
            result = (result == null ? detail : result).replace(matcher.group(), "");
        }
        if (result != null) {
            result = result + "点击查看";
        }
        detail = result;
        return detail;
    }

    /**
     * Returns the digits of the last video_id=N occurrence, or null if there is none. Example:
     * "x?video_id=42" gives "42", because substring(9) drops the 9 characters of "video_id=".
     */
    public static String extractVideoId(String detail) {
        Pattern pattern = Pattern.compile("video_id=(\\d+)");
        Matcher matcher = pattern.matcher(detail);
        String finalId = null;
        while (matcher.find()) {
            finalId = matcher.group();
            String logText = "findVideoID" + finalId;
            finalId = finalId.substring(9, finalId.length());
        }
        return finalId;
    }

    /**
     * Turns each [cjkt-N-cjkt] tag into a 24px <img> tag. Example: [cjkt-5-cjkt] becomes an image
     * named f005.gif, and [cjkt-120-cjkt] becomes f120.png.
     */
    public static String replaceEmoticons(String detail) {
        String result = detail;
        Pattern pattern = Pattern.compile("\\[cjkt-([0-9]+)-cjkt\\]");
        Matcher matcher = pattern.matcher(detail);
        String id = null;
        while (matcher.find()) {
            String emoticonsString = matcher.group();
            // Removes the 6-character "[cjkt-" prefix and the 6-character "-cjkt]" suffix, which
            // leaves only the number.
            id = emoticonsString.substring(6, emoticonsString.length() - 6);
            // Ids below 107 are zero-padded to three digits and use .gif; ids of 107 and above
            // keep their digits as written and use .png.
            if (Integer.parseInt(id) < 107) {
                if (id.length() == 1) {
                    id = "00" + id;
                } else if (id.length() == 2) {
                    id = "0" + id;
                }
                result = result.replace(emoticonsString, "<img src=\"http://static.example/images/qqface/f" + id + ".gif\" style=\"width:24px;height:24px;\">");
            } else {
                result = result.replace(emoticonsString, "<img src=\"http://static.example/images/qqface/f" + id + ".png\" style=\"width:24px;height:24px;\">");
            }
        }
        detail = result;
        return detail;
    }


    /**
     * 测量textview的宽度
     */
    public static int measureTextViewWidth(TextView textView) {
        // An UNSPECIFIED spec with size 0 lets the view report the width it wants when no parent
        // constraint applies.
        final int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(spec, spec);
        int contentWidth = textView.getMeasuredWidth();
        return contentWidth;
    }


    /**
     * Works like extractVideoId but for chapter_id=. substring(11) drops the 11 characters of that
     * prefix, and the last match is the one kept.
     */
    public static String extractChapterId(String detail) {
        Pattern pattern = Pattern.compile("chapter_id=(\\d+)");
        Matcher matcher = pattern.matcher(detail);
        String finalId = null;
        while (matcher.find()) {
            finalId = matcher.group();
            String logText = "findChapterID" + finalId;
            finalId = finalId.substring(11, finalId.length());
        }
        return finalId;
    }

    /**
     * 利用系统api设置文本间距
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setNativeLetterSpacing(TextView textView, float spacing) {
        if (textView != null) {
            textView.setLetterSpacing(spacing);
        }
    }

    /**
     * 文本框中字母间距实现方法
     */
    public static void setManualLetterSpacing(TextView textView, float multiple) {
        if (textView == null) {
            return;
        }
        // Does nothing when the text is empty or the multiple is 0.0, so the text stays unchanged.
        if (!TextUtils.isEmpty(textView.getText()) && 0.0F != multiple) {
            char[] chars = textView.getText().toString().toCharArray();
            StringBuilder stringBuilder = new StringBuilder();
            boolean first = true;
            char[] letters = chars;
            int length = chars.length;

            // Places a space between every pair of characters. Example: "abc" becomes "a b c".
            for (int index = 0; index < length; ++index) {
                char c = letters[index];
                if (first) {
                    first = false;
                } else {
                    stringBuilder.append(" ");
                }

                stringBuilder.append(c);
            }

            SpannableString spannableString = new SpannableString(stringBuilder.toString());
            if (stringBuilder.toString().length() > 1) {

                // The inserted spaces sit at the odd indices 1, 3, 5 and so on. Each one is
                // stretched horizontally by the multiple, and that stretch creates the spacing.
                for (int i = 1; i < stringBuilder.toString().length(); i += 2) {
                    spannableString.setSpan(new ScaleXSpan(multiple), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            textView.setText(spannableString);
        }
    }

    public static void setLetterSpacing(TextView textView, float multiple) {
        // From Lollipop on, the platform letter spacing is used; older versions fall back to the
        // space-and-scale method. Both receive the same value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setNativeLetterSpacing(textView, multiple);
        } else {
            setManualLetterSpacing(textView, multiple);
        }
    }

    /**
     * Makes every occurrence of the hint text blue and clickable. A tap starts VideoDetailActivity
     * with the course and video ids under the keys "cid" and "vid".
     */
    public static SpannableStringBuilder addVideoLinks(final Context context, String text, final String courseId, final String videoId) {
        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(text);
        Pattern phonePattern = Pattern.compile("点击查看");
        Matcher phoneMatcher = phonePattern.matcher(text);
        while (phoneMatcher.find()) {
            String phonestr = phoneMatcher.group();
            String str = phoneMatcher.group();
            final int startIndex = phoneMatcher.start();
            final int endIndex = phoneMatcher.end();
            String text1 = "" + startIndex;
            String text2 = "" + endIndex;
            ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(0xff1997eb);
            // Each match gets its own span object, because one span instance cannot cover two
            // ranges.
            ClickableSpan mClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cid", courseId);
                    bundle.putString("vid", videoId);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            };
            mSpannableStringBuilder.setSpan(mClickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpannableStringBuilder.setSpan(mForegroundColorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return mSpannableStringBuilder;
    }


    /**
     * Styles every range the pattern matches with the colour and a RelativeSizeSpan. size
     * multiplies the current text size, so 1.5 draws at 150%.
     */
    public static SpannableStringBuilder highlightDigits(String text, int color, float size) {
        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(text);
        Pattern phonePattern = Pattern.compile("(\\d)*");
        Matcher phoneMatcher = phonePattern.matcher(text);
        while (phoneMatcher.find()) {
            final int startIndex = phoneMatcher.start();
            final int endIndex = phoneMatcher.end();
            String text1 = "start" + startIndex + "end" + endIndex;
            ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(color);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(size);
            mSpannableStringBuilder.setSpan(mForegroundColorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSpannableStringBuilder.setSpan(relativeSizeSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return mSpannableStringBuilder;
    }


    /**
     * 测量某个view的宽度
     */
    public static int measureViewWidth(View view) {
        final int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int contentWidth = view.getMeasuredWidth();
        return contentWidth;
    }

    /**
     * 获取随机字符串
     */
    public static String randomString(int count){
        Random random = new Random();
        String str = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < count; i++){
            int num =random.nextInt(str.length());
            stringBuffer.append(str.charAt(num));
        }
        return stringBuffer.toString();
    }
}
