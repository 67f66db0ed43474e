/*
 * Runs the app interactively from a JUnit test: it gathers steps from a script file and from a
 * property, launches the splash screen through Device, then executes each step. After the launch
 * and after every executed step, show prints the top screen's name and texts and saves a
 * screenshot. Any unknown step word fails the run with an exception.
 */
package com.brareren.wiselearn.device;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The README's start command: runs the app from its launcher with Robolectric as the device, against
 * the stub server, then follows a script of user steps (from -Dscript=FILE, or -Dsteps="a; b; ..."):
 * tap ID, type ID TEXT, back, wait MS. After each step it prints the screen's texts and writes a PNG
 * to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void run() throws Exception {
        // Both sources may be given. Script lines come first, then the semicolon-separated steps.
        List<String> steps = new ArrayList<>();
        if (System.getProperty("script") != null) {
            steps.addAll(Files.readAllLines(new File(System.getProperty("script")).toPath(), StandardCharsets.UTF_8));
        }
        if (System.getProperty("steps") != null) {
            steps.addAll(Arrays.asList(System.getProperty("steps").split(";")));
        }
        Device device = new Device();
        Class<? extends Activity> launcher = Class.forName("com.brareren.wiselearn.activity.SplashActivity")
                .asSubclass(Activity.class);
        device.start(launcher, new Intent(Intent.ACTION_MAIN));
        show(device, 0, "start");
        int n = 0;
        for (String line : steps) {
            String step = line.trim();
            // Blank and # lines are skipped before n is counted, so screenshot numbers follow
            // executed steps only.
            if (step.isEmpty() || step.startsWith("#")) {
                continue;
            }
            // The limit of 3 keeps spaces in typed text: "type et_phone 138 000" gives the words
            // type, et_phone and "138 000".
            String[] words = step.split("\\s+", 3);
            switch (words[0]) {
                case "tap":
                    device.tap(words[1]);
                    break;
                case "type":
                    // "type ID" with no text clears the field.
                    device.type(words[1], words.length > 2 ? words[2] : "");
                    break;
                case "back":
                    device.back();
                    break;
                case "wait":
                    device.waitFor(Long.parseLong(words[1]));
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            show(device, ++n, step);
        }
    }

    private static void show(Device device, int n, String step) throws Exception {
        // "(closed)" when the app has no activity left; then no screenshot is taken.
        String name = device.current() == null ? "(closed)" : device.current().getClass().getSimpleName();
        System.out.println("== " + n + ". " + step + "  ->  " + name);
        for (String text : device.texts()) {
            System.out.println("   " + text);
        }
        if (device.current() != null) {
            // Step 3 ending on MainActivity writes target/screens/03-MainActivity.png. Start is
            // number 00.
            File png = new File("target/screens/" + String.format("%02d", n) + "-" + name + ".png");
            device.screenshot(png);
            System.out.println("   (screenshot " + png + ")");
        }
    }
}
