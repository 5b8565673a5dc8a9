/*
 * Drives the app by hand inside Robolectric, as a phone would. run opens the package's launch
 * activity, then reads one command per line from standard input, applies it to the top activity
 * and prints the screen after each. The activities deque is the only shared state: open pushes a
 * controller, settle pops finished ones, and the session ends when it empties, on end of input or
 * on quit. settle must run before show after every command, so that posted work, newly started
 * activities and finishes are carried out before anything is printed.
 */
package com.solnetec.caipu.phone;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the phone's part and no more. Robolectric creates the manifest's application, this
 * opens the launcher activity, prints the screen and then reads commands from standard input
 * until quit: tap TEXT|TAB|ID, type ID TEXT, back, show. Not a test: it holds no assertion.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {

    /**
     * The open activities as Robolectric controllers, with the visible one at the head; top, tap
     * and show read the head, so they need at least one entry.
     */
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();

    public static void main(String[] args) {
        // Request.method selects only run, so the runner named by RunWith builds the application
        // before run starts; the exit code is 0 only when run ends without throwing.
        Result result = new JUnitCore().run(Request.method(Phone.class, "run"));
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // The check comes before each read, so the session stops on the first of three things: no
        // activity left, end of input, or a line that trims to quit.
        for (String line; !activities.isEmpty() && (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            // The user's pause before the next command.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Splitting into at most three parts keeps the spaces in typed text: "type etName a b"
            // gives words[2] = "a b".
            String[] words = line.trim().split(" ", 3);
            if (words[0].equals("tap") && words.length > 1) {
                // Passes all of the line after "tap ", so a label with spaces stays whole; a bare
                // "tap" has one word and gets the help line instead.
                tap(line.trim().substring(4));
            } else if (words[0].equals("type") && words.length > 2) {
                View field = find(top().getWindow().getDecorView(), words[1]);
                if (field instanceof EditText) {
                    ((EditText) field).setText(words[2]);
                } else {
                    System.out.println("no text field " + words[1]);
                }
            } else if (words[0].equals("back")) {
                // Only asks the activity; if it finishes, the pop happens in settle below.
                top().onBackPressed();
            } else if (!words[0].equals("show")) {
                System.out.println("commands: tap TEXT|TAB|ID, type ID TEXT, back, show, quit");
            }
            settle();
            show();
        }
    }

    /**
     * peek returns null when the deque is empty, so this throws then; run calls it only while an
     * activity is open.
     */
    private Activity top() {
        return activities.peek().get();
    }

    /**
     * The intent must name a component, since getComponent is read without a check. The activity
     * below is paused before the new one is set up and stopped after, the order a phone keeps when
     * one screen covers another.
     */
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> below = activities.peek();
        if (below != null) {
            below.pause();
        }
        activities.push(Robolectric.buildActivity(type, intent).setup());
        if (below != null) {
            below.stop();
        }
    }

    /** Runs the main looper, opens started activities and closes finished ones, for a bounded time. */
    private void settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each of at most 40 rounds idles the looper, then does one thing: opens the next started
        // intent, or pops a finishing top activity and resumes the one under it, or sleeps 50 ms
        // so background threads can post results. With nothing to do, all 40 rounds still run,
        // about 2 s, which gives replies from the network time to arrive.
        for (int round = 0; round < 40 && !activities.isEmpty(); round++) {
            shadowOf(getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                open(started);
            } else if (top().isFinishing()) {
                // The pop runs the full pause, stop and destroy sequence so the activity's
                // lifecycle callbacks fire; the new head was stopped by open, so it is resumed.
                activities.pop().pause().stop().destroy();
                if (!activities.isEmpty()) {
                    activities.peek().resume();
                }
            } else {
                Thread.sleep(50);
            }
        }
    }

    /**
     * Tries three matches in order: a tab of a shown QMUITabSegment whose label equals target,
     * which is selected and ends the search; then the first view whose id name equals target; then
     * the first shown TextView whose text equals it. From the match it climbs to the nearest
     * clickable ancestor, so tapping a row's label clicks the row.
     */
    private void tap(String target) {
        View root = top().getWindow().getDecorView();
        for (View view : views(root)) {
            if (view instanceof QMUITabSegment) {
                QMUITabSegment tabs = (QMUITabSegment) view;
                for (int i = 0; i < tabs.getTabCount(); i++) {
                    if (target.contentEquals(tabs.getTab(i).getText())) {
                        tabs.selectTab(i);
                        return;
                    }
                }
            }
        }
        View view = find(root, target);
        for (View text : views(root)) {
            if (view == null && text instanceof TextView && target.contentEquals(((TextView) text).getText())) {
                view = text;
            }
        }
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // performClick returns false when no click listener ran, which is reported the same way as
        // no match at all.
        if (view == null || !view.performClick()) {
            System.out.println("nothing to tap: " + target);
        }
    }

    /**
     * Returns the first shown view in drawing order whose id entry name equals idName, or null.
     */
    private View find(View root, String idName) {
        for (View view : views(root)) {
            if (idName.equals(idName(view))) {
                return view;
            }
        }
        return null;
    }

    /** The views under root that are on the screen, in drawing order. */
    private List<View> views(View root) {
        List<View> shown = new ArrayList<>();
        // Robolectric measures some text views (a top bar's title) as zero wide: they count as shown.
        boolean onScreen = root.getGlobalVisibleRect(new Rect()) || root.getWidth() == 0 || root.getHeight() == 0;
        // The walk is pre-order: a parent comes before its children, and children follow their
        // index order, so later entries draw over earlier ones. A view that is not VISIBLE or is
        // off screen drops its whole subtree.
        if (root.getVisibility() == View.VISIBLE && onScreen) {
            shown.add(root);
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    shown.addAll(views(((ViewGroup) root).getChildAt(i)));
                }
            }
        }
        return shown;
    }

    /**
     * Gives the entry name a layout uses for the id, so a user types the same names as the
     * layouts; the check comes before getResourceEntryName, which would not find a generated id.
     */
    private String idName(View view) {
        // Generated ids (no package byte) have no name.
        return view.getId() == View.NO_ID || view.getId() >>> 24 == 0 ? "" : view.getResources().getResourceEntryName(view.getId());
    }

    private void show() {
        // ShadowDialog and ShadowToast keep the latest dialog and toast across commands, so an old
        // toast is printed again until a newer one replaces it.
        System.out.println("==== " + (activities.isEmpty() ? "(the app is closed)" : top().getClass().getSimpleName()));
        if (!activities.isEmpty()) {
            print(top().getWindow().getDecorView());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            print(dialog.getWindow().getDecorView());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Prints one line per shown view of a known kind; the first matching branch wins, and the id
     * name follows in brackets when there is one. Tabs mark the selected one with a star: tabs A,
     * B, C with B selected print "tabs:  A *B  C". A TextView with empty text or an ImageView with
     * no drawable prints nothing, but its children are still listed, because views has already
     * flattened the tree.
     */
    private void print(View root) {
        for (View view : views(root)) {
            String id = idName(view).isEmpty() ? "" : "  [" + idName(view) + "]";
            if (view instanceof QMUITabSegment) {
                QMUITabSegment tabs = (QMUITabSegment) view;
                StringBuilder labels = new StringBuilder("tabs:");
                for (int i = 0; i < tabs.getTabCount(); i++) {
                    labels.append(i == tabs.getSelectedIndex() ? " *" : "  ").append(tabs.getTab(i).getText());
                }
                System.out.println(labels + id);
            } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("text: " + ((TextView) view).getText() + id);
            } else if (view instanceof WebView) {
                System.out.println("web page: " + ((WebView) view).getUrl() + id);
            } else if (view instanceof VideoView) {
                System.out.println("video: " + shadowOf((VideoView) view).getVideoURIString() + id);
            } else if (view instanceof QMUIQQFaceView) {
                System.out.println("title: " + ((QMUIQQFaceView) view).getText() + id);
            } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
                System.out.println("image" + id);
            }
        }
    }
}
