/*
 * Drives the app as a user would, through a stack of Robolectric ActivityControllers that mirrors
 * the app's back stack. The constructor replaces the shared stub server and grants permissions;
 * start pushes the first screen. Every action (tap, type, back, waitFor) ends in settle, which
 * runs the main looper and follows the activities the app starts or finishes, keeping stack and
 * requestCodes in step. The readers find, dialog, texts and screenshot look at a showing dialog
 * owned by the top activity before the activity itself.
 */
package com.brareren.wiselearn.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import stubserver.StubServer;

/**
 * Plays the device's part under Robolectric: starts the stub server and points the app's HTTP at it
 * through the JVM proxy settings, launches activities as the app starts them, passes results back,
 * taps and types by view id name, and reads what the screen shows.
 */
public class Device {
    /**
     * Static, so it is shared by every Device and by callers of server(). Each new Device replaces
     * it.
     */
    private static StubServer server;
    /**
     * The top controller is the screen the user sees. requestCodes holds exactly one entry per
     * controller: -1 for screens pushed by start(), which means no result is ever delivered for
     * them.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    /**
     * The toast already reported by texts(), compared by reference, so each toast object is
     * reported once.
     */
    private CharSequence lastToast;

    /**
     * Passes 0 to StubServer.start and then reads the port it reports through port(). The proxy
     * properties send the app's plain HTTP to the stub. synchronized so two callers cannot both
     * see null and start two servers.
     */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
        return server;
    }

    /** A new device starts a new stub server, with the state of its data file. */
    public Device() {
        // Without the stop, server() would hand back the previous test's server and its changed
        // state.
        if (server != null) {
            server.stop();
            server = null;
        }
        server();
        // The device grants what the app asks for at start (storage, camera, phone state).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.CALL_PHONE);
    }

    /**
     * setup() takes the activity to resumed. settle may then follow starts, such as a splash
     * opening the next screen, so the value returned is the top after settling, or null if that
     * top is of another class.
     */
    public <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        stack.push(controller);
        requestCodes.push(-1);
        settle();
        return activityClass.isInstance(current()) ? activityClass.cast(current()) : null;
    }

    /** A first start as a user makes it: the guide, then the password login. */
    public Activity startAndLogIn(String phone, String password) {
        start(com.brareren.wiselearn.activity.SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        tap("tv_login");
        type("et_phone", phone);
        type("et_password", password);
        // performClick toggles a CheckBox, so it is tapped only when unchecked; tapping an already
        // ticked box would untick it.
        if (!((android.widget.CheckBox) find("cb_agreement")).isChecked()) {
            tap("cb_agreement");
        }
        tap("tv_login");
        return current();
    }

    public Activity current() {
        // Null once every activity has finished, for example after back leaves the app.
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs the main looper and the app's background work until the screen stops changing. */
    public void settle() {
        // Two limits apply: 8 s of wall time, and 12 rounds in a row with no start or finish, each
        // round sleeping 25 ms (about 300 ms of quiet). The sleep lets background threads post
        // their results to the main looper. A start seen in round 5 resets the count, so at least
        // 12 more rounds follow it.
        long deadline = System.currentTimeMillis() + 8000;
        int quiet = 0;
        while (quiet < 12 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // The || short-circuits: after a followed start, finishes are handled in a later
            // round, once the looper has run again.
            if (followStarts() || followFinish()) {
                quiet = 0;
                continue;
            }
            quiet++;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns without waiting for the screen to
                // settle.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private boolean followStarts() {
        Activity top = current();
        if (top == null) {
            return false;
        }
        // Each call takes one recorded start off the shadow, so several starts are followed over
        // several rounds. Intents with no component (implicit intents) are not followed.
        ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
        if (next == null || next.intent.getComponent() == null) {
            return false;
        }
        try {
            Class<? extends Activity> cls = Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
            // A finishing top is left alone here because followFinish pauses, stops and destroys
            // it later. A covered live top is paused and stopped, as it would be on a device.
            if (!top.isFinishing()) {
                stack.peek().pause().stop();
            }
            stack.push(Robolectric.buildActivity(cls, next.intent).setup());
            // Kept so followFinish delivers a result only when this code is 0 or more.
            requestCodes.push(next.requestCode);
            return true;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the app started a missing activity: " + next.intent.getComponent(), e);
        }
    }

    private boolean followFinish() {
        boolean moved = false;
        // Pops every finishing activity from the top in one call, so a chain that finishes
        // together collapses at once.
        while (!stack.isEmpty() && current().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            int requestCode = requestCodes.pop();
            ShadowActivity shadow = shadowOf(done.get());
            done.pause().stop().destroy();
            // The result goes to the first live activity below, built from the finished activity's
            // start intent, result code and result intent. That activity is then restarted and
            // resumed. A finishing activity underneath gets neither and is popped on the next
            // pass.
            if (!stack.isEmpty() && !current().isFinishing()) {
                if (requestCode >= 0) {
                    shadowOf(current()).receiveResult(done.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
                }
                stack.peek().restart().start().resume();
            }
            moved = true;
        }
        return moved;
    }

    /** Lets the clock run on by the given time (timers, countdowns, delayed posts). */
    public void waitFor(long millis) {
        // Moves the main looper's clock on by millis and runs every task due in that time.
        // waitFor(5000) fires posts delayed up to 5 s, and settle then follows what they started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** The newest dialog showing over the current screen, if any. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks the shown dialogs from newest to oldest. Dialogs owned by covered activities are
        // skipped, so a dialog left over on a screen below does not hide the top screen.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && dialog.getWindow() != null && ownerOf(dialog) == current()) {
                return dialog;
            }
        }
        return null;
    }

    private static Activity ownerOf(Dialog dialog) {
        android.content.Context context = dialog.getContext();
        // Unwraps ContextWrapper layers, such as a theme wrapper, until it reaches an Activity. If
        // the chain ends without one, it falls back to the dialog's owner activity.
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : dialog.getOwnerActivity();
    }

    public View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        Dialog dialog = dialog();
        // The dialog is searched first, so an id that exists both in a showing dialog and on the
        // screen below resolves to the dialog's view.
        View view = dialog != null && dialog.isShowing() && dialog.getWindow() != null
                ? dialog.getWindow().getDecorView().findViewById(id) : null;
        if (view == null && current() != null) {
            view = current().getWindow().getDecorView().findViewById(id);
        }
        if (view == null) {
            // Throws instead of returning null, so a wrong id fails at the step that used it.
            throw new IllegalStateException("no view " + idName + " on " + current());
        }
        return view;
    }

    public void tap(String idName) {
        find(idName).performClick();
        settle();
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
    }

    public void back() {
        // Only one layer per call: a showing dialog is dismissed and the activity does not see the
        // back press.
        Dialog dialog = dialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else if (current() != null) {
            current().onBackPressed();
        }
        settle();
    }

    /** The texts a person sees now: the showing dialog, else the screen; plus a new toast. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        // The dialog's texts are added first and the activity's after them, so both appear while a
        // dialog shows.
        Dialog dialog = dialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), out);
        }
        if (current() != null) {
            collect(current().getWindow().getDecorView(), out);
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        // Because the check is by reference, a second texts() call straight after omits the toast.
        // A later toast with equal text but a new object is reported again.
        if (toast != null && toast != lastToast) {
            out.add("toast: " + toast);
            lastToast = toast;
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown is false when the view or any ancestor is hidden, so a whole hidden subtree is
        // skipped. Texts are collected depth first, in child order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty field reports its hint in brackets: an empty EditText hinted "Phone" yields
            // "[Phone]". Texts that trim to nothing are left out.
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the screen (and a showing dialog over it) into a PNG. */
    public void screenshot(File file) throws Exception {
        // Requires a current activity. Size is clamped to 1 because Bitmap.createBitmap rejects a
        // zero width or height, as a view that was never laid out would give.
        View root = current().getWindow().getDecorView();
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View dialogRoot = dialog.getWindow().getDecorView();
            // Centres the dialog: on a 480-wide screen a 400-wide dialog is shifted right by (480
            // - 400) / 2 = 40.
            canvas.translate((width - dialogRoot.getWidth()) / 2f, (height - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        // Creates the folder on first use. An existing file of the same name is overwritten.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
