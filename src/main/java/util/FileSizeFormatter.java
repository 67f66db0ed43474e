/*
 * Divides the byte count by 1024 at each step until it drops below 1024, giving whole bytes or two
 * decimals in KB, MB or GB; Locale.US keeps the decimal point a dot.
 */
package util;

import java.util.Locale;

/**
 * A byte count as readable text: "512B", "1.50KB", "3.20MB", "1.02GB".
 */
public class FileSizeFormatter {

    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        double kb = bytes / 1024d;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024d);
    }
}
