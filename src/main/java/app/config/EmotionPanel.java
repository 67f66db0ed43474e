/*
 * Builds a paged emotion picker for one EditText and edits that EditText's text when a cell is
 * tapped. The constructor runs initPager, which lists the image names under face/static in assets
 * and splits them into pages of columnCount * rowCount - 1 names. Each page gets a grid, plus a
 * dot in the indicator layout. A tapped cell either inserts an image span built by
 * createEmotionSpan or, for the delete cell, calls deleteText. Inserted emotions are stored as
 * fixed-length text tags, so deleteText can remove a whole tag in one step after
 * endsWithEmotionTag recognises it.
 */
package app.config;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.adapter.FaceGridAdapter;
import app.adapter.ViewPagerAdapter;

import com.brareren.wiselearn.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * === BUILD EMOTION PANEL ===
 * Builds the emotion pages for an EditText.
 * */
public class EmotionPanel {

    /**
     * column num, row num of a page, length of an emotion tag
     */
    public int columnCount = 6, rowCount = 4, tagLength = 15;

    /**
     * Asset file names of the emotions in listing order, without the delete icon;
     * createEmotionPage slices its pages from this list by index.
     */
    public List<String> emotionNames;

    public EditText editText;
    public Context context;

    /**
     * the only way to construct an EmotionsPanel
     *
     * @param editText
     *          the input text
     * @param context
     *          app context
     * @param viewPager
     *          the viewpager
     * @param layout
     *          the viewgroup
     * */
    public EmotionPanel(EditText editText, Context context, ViewPager viewPager, LinearLayout layout) {
        this.editText = editText;
        this.context = context;

        // editText and context must be set before this call, because initPager reads the assets
        // and inflates the page views through context.
        this.initPager(viewPager, layout);
    }

    /**
     * These three static methods only forward to the instance methods of the given panel; the grid
     * click handler calls through them.
     */
    public static void insertEmotion(EmotionPanel i, CharSequence s) {
        i.insertText(s);
    }

    public static void deleteEmotion(EmotionPanel i) {
        i.deleteText();
    }

    public static SpannableStringBuilder buildEmotionSpan(EmotionPanel i, String s) {
        return i.createEmotionSpan(s);
    }

    public final void initPager(ViewPager viewPager, LinearLayout layout) {

        try {
            // The list is created before the asset call, so if listing fails it stays empty or
            // partly filled rather than null.
            emotionNames = new ArrayList<>();

            // load static face resources from assets/face/static
            String[] names = context.getAssets().list("face/static");
            for (int i = 0; i < names.length; i++) {
                emotionNames.add(names[i]);
            }

            // The delete icon sits in the same folder. It is removed so it is not counted as an
            // emotion, and createEmotionPage appends it to every page instead.
            emotionNames.remove("emotion_del_normal.png");

        } catch (Exception e) {
            e.printStackTrace();
        }

        List<View> views = new ArrayList<>();

        int count = emotionNames.size();
        // Each page holds columnCount * rowCount - 1 emotions, 23 with the defaults, because its
        // last cell is the delete button. With 50 names, 50 / 23 gives 2 full pages and a
        // remainder of 4, so maxPageNum becomes 3.
        int gifPageCount = count % (columnCount * rowCount - 1);

        int maxPageNum = count / (columnCount * rowCount - 1);
        if (gifPageCount != 0) {
            maxPageNum++;
        }

        // layout, update pages, dots
        for (int i = 0; i < maxPageNum; i++) {

            views.add(createEmotionPage(i));

            // Each dot is added at 16 by 16 pixels, and its id equals its page index.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(16, 16);
            layout.addView(createDotIndicator(i), layoutParams);
        }

        viewPager.setAdapter(new ViewPagerAdapter(views));
        // Marks the first dot as the current page; this needs at least one page to have been
        // added.
        layout.getChildAt(0).setSelected(true);

    }

    public final ImageView createDotIndicator(int id) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View potView = inflater.inflate(2131493108, null);

        ImageView mImage = (ImageView) potView.findViewById(R.id.dot);
        mImage.setId(id);

        return mImage;
    }

    /**
     * Page index takes the names from 23 * index up to 23 * (index + 1), clipped to the list size.
     * With 50 names, page 2 gets names 46 to 49 and then the delete cell. The returned view is the
     * grid itself.
     */
    public final View createEmotionPage(int index) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(2131493111, null);
        GridView gridView = (GridView) view.findViewById(R.id.chart_face_gv);

        List<String> subList = new ArrayList<>();
        subList.addAll(
                emotionNames.subList(
                        (columnCount * rowCount - 1) * (index),
                        (columnCount * rowCount - 1) * (index + 1) > emotionNames.size()
                                ? emotionNames.size()
                                : (columnCount * rowCount - 1) * (index + 1))
        );

        // last cell of every page is the delete button
        subList.add("emotion_del_normal.png");

        FaceGridAdapter gridAdapter = new FaceGridAdapter(subList, context);
        gridView.setAdapter(gridAdapter);
        gridView.setNumColumns(columnCount);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The tapped cell must be a LinearLayout whose second child is a TextView
                    // holding the name. Any cast or lookup failure is caught and printed, so the
                    // tap then does nothing.
                    LinearLayout linearLayout = (LinearLayout) view;
                    TextView textView = (TextView) linearLayout.getChildAt(1);
                    String text = textView.getText().toString();

                    // A name containing emotion_del_normal marks the delete cell, which removes
                    // text instead of inserting it.
                    if (!text.contains("emotion_del_normal")) {
                        insertEmotion(EmotionPanel.this, buildEmotionSpan(EmotionPanel.this, text));
                    } else {
                        deleteEmotion(EmotionPanel.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return gridView;
    }

    /**
     * Wraps one emotion as a tag string carrying an ImageSpan of the asset image, so the EditText
     * shows the image while its text keeps the tag.
     */
    public final SpannableStringBuilder createEmotionSpan(String str) {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            // The three characters at positions 16 to 18 of the name go into the tag. "[cjkt-" + 3
            // characters + "-cjkt]" is 15 characters, equal to tagLength. A name shorter than 19
            // characters throws here; the exception is caught and an empty builder is returned.
            String tempText = "[cjkt-" + str.substring(16, 19) + "-cjkt]";

            builder.append(tempText);
            // The name is opened as an asset path, and try-with-resources closes the stream after
            // decoding. If opening fails after the tag was appended, the builder holds the tag
            // text without an image span.
            try (InputStream in = context.getAssets().open(str)) {
                builder.setSpan(new ImageSpan(context, BitmapFactory.decodeStream(in)),
                        builder.length() - tempText.length(), builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return builder;
    }

    /**
     * Checks whether the 15 characters just before end form a whole tag. For the text
     * ab[cjkt-012-cjkt] with end 17, the window is [cjkt-012-cjkt], which matches. If fewer than
     * tagLength characters precede end, the result is false.
     */
    public final boolean endsWithEmotionTag(int end) {
        String exp = "\\[cjkt-([0-9]+)-cjkt\\]";

        String realText = editText.getText().toString();
        String text = realText.substring(0, end);

        if (text.length() >= tagLength) {
            String tagStr = text.substring(text.length() - tagLength, text.length());
            Pattern p = Pattern.compile(exp);
            Matcher m = p.matcher(tagStr);

            return m.matches();
        }
        return false;
    }

    /**
     * Any selected range is cleared first, which leaves the caret at its start, so reading the
     * selection end again gives the insertion point.
     */
    public final void insertText(CharSequence text) {
        int start = Selection.getSelectionStart(this.editText.getText());
        int end = Selection.getSelectionEnd(this.editText.getText());
        if (start != end) {
            this.editText.getText().replace(start, end, "");
        }

        int index = Selection.getSelectionEnd(this.editText.getText());
        this.editText.getText().insert(index, text);

        String resourcesStr = this.editText.getText().toString();

    }

    /**
     * Acts as a backspace that treats a whole tag as one unit.
     */
    public final void deleteText() {
        if (this.editText.getText().length() == 0) {
            return;
        }

        int selectionEnd = Selection.getSelectionEnd(this.editText.getText());
        int selectionStart = Selection.getSelectionStart(this.editText.getText());

        // A selection end of 0 means the caret is at the very start and -1 means there is no
        // selection, so in both cases nothing is deleted.
        if (selectionEnd > 0) {
            if (selectionEnd == selectionStart) {
                // With a collapsed caret, a tag right before it is removed as one 15-character
                // unit; otherwise a single character is removed. A non-empty selection is deleted
                // as a range.
                if (endsWithEmotionTag(selectionEnd)) {
                    this.editText.getText().delete(selectionEnd - tagLength, selectionEnd);
                } else {
                    this.editText.getText().delete(selectionEnd - 1, selectionEnd);
                }
            } else {
                this.editText.getText().delete(selectionStart, selectionEnd);
            }
        }
    }
}
