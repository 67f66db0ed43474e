// Stand-in for DanmakuFlameMaster's master.flame.danmaku.ui.widget.DanmakuView (not served by any
// registry): a plain View that keeps the danmaku items of the parser and those added later, runs a
// clock from start/seekTo/pause/resume and draws the items whose time has come (scrolling right to
// left, or fixed at the top or bottom).
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {

    /** How long one item stays on screen at scroll speed factor 1. */
    private static final long DURATION = 3800;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private final Set<BaseDanmaku> shown = new HashSet<>();
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private boolean prepared;
    private boolean running;
    private boolean danmakusVisible = true;
    private boolean fpsShown;
    private boolean finishedReported;
    /** Clock value at clockBase, in ms. */
    private long clockPosition;
    private long clockBase;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public boolean isPaused() {
        return !running;
    }

    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
        setDrawingCacheEnabled(enable);
    }

    @Override
    public void showFPS(boolean show) {
        fpsShown = show;
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        synchronized (danmakus) {
            insertByTime(item);
        }
        finishedReported = false;
        postInvalidate();
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public long getCurrentTime() {
        if (running) {
            return clockPosition + (SystemClock.uptimeMillis() - clockBase);
        }
        return clockPosition;
    }

    @Override
    public void prepare(final BaseDanmakuParser parser, final DanmakuContext config) {
        this.config = config;
        config.getDisplayer().setDensity(getResources().getDisplayMetrics().density);
        parser.setConfig(config);
        // Parsing and the prepared callback happen on a later turn of the main loop, as the real
        // view prepares on its own thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (DanmakuView.this.config != config) {
                    return;
                }
                List<BaseDanmaku> parsed = parser.getDanmakus();
                synchronized (danmakus) {
                    if (parsed != null) {
                        for (BaseDanmaku item : parsed) {
                            insertByTime(item);
                        }
                    }
                }
                prepared = true;
                if (callback != null) {
                    callback.prepared();
                }
                invalidate();
            }
        });
    }

    @Override
    public void seekTo(Long ms) {
        clockPosition = ms;
        clockBase = SystemClock.uptimeMillis();
        synchronized (danmakus) {
            shown.clear();
        }
        finishedReported = false;
        invalidate();
    }

    @Override
    public void start(long position) {
        clockPosition = position;
        clockBase = SystemClock.uptimeMillis();
        running = true;
        finishedReported = false;
        invalidate();
    }

    @Override
    public void pause() {
        if (running) {
            clockPosition = getCurrentTime();
            running = false;
        }
    }

    @Override
    public void resume() {
        if (!running) {
            clockBase = SystemClock.uptimeMillis();
            running = true;
            invalidate();
        }
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        synchronized (danmakus) {
            danmakus.clear();
            shown.clear();
        }
        config = null;
        prepared = false;
        running = false;
        clockPosition = 0;
        invalidate();
    }

    @Override
    public void show() {
        danmakusVisible = true;
        invalidate();
    }

    @Override
    public void hide() {
        danmakusVisible = false;
        invalidate();
    }

    private void insertByTime(BaseDanmaku item) {
        int i = danmakus.size();
        while (i > 0 && danmakus.get(i - 1).getTime() > item.getTime()) {
            i--;
        }
        danmakus.add(i, item);
    }

    private long durationOf() {
        float factor = config == null || config.scrollSpeedFactor <= 0 ? 1f : config.scrollSpeedFactor;
        return (long) (DURATION * factor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepared || config == null) {
            return;
        }
        long now = getCurrentTime();
        timer.update(now);
        if (callback != null) {
            callback.updateTimer(timer);
        }
        long duration = durationOf();
        float density = config.getDisplayer().getDensity();
        int width = getWidth();
        int height = getHeight();
        int scrollLine = 0;
        int topLine = 0;
        int bottomLine = 0;
        boolean pending = false;
        List<BaseDanmaku> visible = new ArrayList<>();
        synchronized (danmakus) {
            for (BaseDanmaku item : danmakus) {
                long start = item.getTime();
                if (start + duration < now) {
                    continue;
                }
                pending = true;
                if (start <= now) {
                    visible.add(item);
                }
            }
        }
        for (BaseDanmaku item : visible) {
            float size = (item.textSize > 0 ? item.textSize : 25 * density) * config.scaleTextSize;
            paint.setTextSize(size);
            paint.setColor(item.textColor);
            // Every item gets a shadow of 2 × density in its shadow colour, whatever style
            // setDanmakuStyle chose, unlike the library, which draws the style set in the context.
            paint.setShadowLayer(2 * density, 0, 0, item.textShadowColor);
            String text = item.text == null ? "" : item.text.toString();
            float textWidth = paint.measureText(text);
            float lineHeight = size + 2 * item.padding;
            int type = item.getType();
            int line;
            // Each visible item takes the next line of its type in time order, wrapped at
            // maximumLines, so items can overlap, unlike the library, which looks for free space
            // on screen.
            if (type == BaseDanmaku.TYPE_FIX_TOP) {
                line = limitLine(type, topLine++);
            } else if (type == BaseDanmaku.TYPE_FIX_BOTTOM) {
                line = limitLine(type, bottomLine++);
            } else {
                line = limitLine(type, scrollLine++);
            }
            float x;
            float y;
            if (type == BaseDanmaku.TYPE_SCROLL_RL) {
                float progress = (now - item.getTime()) / (float) duration;
                x = width - progress * (width + textWidth);
                y = line * lineHeight + item.padding + size;
            } else if (type == BaseDanmaku.TYPE_FIX_TOP) {
                x = (width - textWidth) / 2;
                y = line * lineHeight + item.padding + size;
            } else {
                x = (width - textWidth) / 2;
                y = height - line * lineHeight - item.padding - paint.descent();
            }
            if (danmakusVisible) {
                canvas.drawText(text, x, y, paint);
                if (item.borderColor != 0) {
                    Paint border = new Paint();
                    border.setStyle(Paint.Style.STROKE);
                    border.setColor(item.borderColor);
                    canvas.drawRect(x - item.padding, y - size - item.padding + paint.descent(),
                            x + textWidth + item.padding, y + paint.descent() + item.padding, border);
                }
            }
            if (shown.add(item) && callback != null) {
                callback.danmakuShown(item);
            }
        }
        if (fpsShown) {
            paint.setTextSize(12 * density);
            paint.setColor(0xffffffff);
            canvas.drawText(visible.size() + "/" + danmakus.size(), 4 * density, height - 4 * density, paint);
        }
        if (!pending && !finishedReported) {
            finishedReported = true;
            if (callback != null) {
                callback.drawingFinished();
            }
        }
        if (running && pending) {
            postInvalidateDelayed(16);
        }
    }

    /** Wraps the line index at the maximum set for the type in the context, if any. */
    private int limitLine(int type, int line) {
        Integer max = config.maximumLines.get(type);
        if (max != null && max > 0) {
            return line % max;
        }
        return line;
    }
}
