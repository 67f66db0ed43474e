package app.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

/**
 * A stopwatch for answering time. start() begins at zero; a bound TextView shows the running
 * time in its pattern every 100 ms until stop().
 */
public class TimeCounter {

    public Context context;
    public Handler handler = new Handler(Looper.getMainLooper());
    public TextView textView;
    public String pattern;
    public long startTime;
    public long stopTime;
    public boolean running;

    public Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            showTime();
            handler.postDelayed(this, 100);
        }
    };

    public TimeCounter(Context context) {
        this.context = context;
    }

    /**
     * Pattern letters: HH hours, mm minutes, ss seconds, S tenths of a second; e.g. "mm:ss:S"
     * shows 65.4 s as "01:05:4".
     */
    public void bindTextView(String pattern, TextView textView) {
        this.pattern = pattern;
        this.textView = textView;
        showTime();
    }

    public void start() {
        handler.removeCallbacks(ticker);
        startTime = SystemClock.elapsedRealtime();
        running = true;
        ticker.run();
    }

    public void stop() {
        if (running) {
            stopTime = SystemClock.elapsedRealtime();
            running = false;
        }
        handler.removeCallbacks(ticker);
        showTime();
    }

    /**
     * Milliseconds since start(), up to stop() once stopped; 0 before the first start().
     */
    public long getElapsedMillis() {
        if (startTime == 0) {
            return 0;
        }
        return (running ? SystemClock.elapsedRealtime() : stopTime) - startTime;
    }

    public void showTime() {
        if (textView != null && pattern != null) {
            textView.setText(format(pattern, getElapsedMillis()));
        }
    }

    public static String format(String pattern, long millis) {
        long hours = millis / 3600000;
        long minutes = pattern.contains("HH") ? millis / 60000 % 60 : millis / 60000;
        long seconds = millis / 1000 % 60;
        long tenths = millis / 100 % 10;
        return pattern.replace("HH", two(hours)).replace("mm", two(minutes))
                .replace("ss", two(seconds)).replace("S", String.valueOf(tenths));
    }

    private static String two(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
