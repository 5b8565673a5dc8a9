/*
 * Base for the app tests. Before each test it starts a MockWebServer and points the JVM's HTTP
 * proxy at it, so the app's requests to its fixed address reach the mock; after each test it idles
 * the looper and shuts the server down. Subclasses fill replies before starting a screen, drive it
 * with start, startNext and waitUntil, and read it with itemCount, title and tip. recipes builds
 * reply bodies in the shape the app parses.
 */
package com.solnetec.caipu;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import the.elves.recipeser.R;

/**
 * Runs the app from its manifest, with a local recipe server that the proxy setting points the
 * app's fixed address at. The server answers each category from {@link #replies}, and fails
 * (500) for a category that has no reply.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Maps a category name to its reply body. The dispatcher reads it on every request, so entries
     * must be in place before the screen sends its request.
     */
    protected final Map<String, String> replies = new HashMap<>();
    protected final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Reads the category from the form-encoded POST body by parsing it as a URL query;
                // the host "form" only makes the string a valid URL. A body name=X&page=1 gives X.
                String name = HttpUrl.get("http://form/?" + request.getBody().readUtf8()).queryParameter("name");
                String reply = replies.get(name);
                return reply == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(reply);
            }
        });
        server.start();
        // Only the http.* properties are set, so only plain HTTP requests are routed; the proxy
        // receives them whatever host the app names.
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stopServer() throws IOException {
        // Lets ButterKnife's debounce, which posts its reset to the main looper, take clicks again.
        shadowOf(getMainLooper()).idle();
        server.shutdown();
        // Cleared so later tests send nothing to a server that has been shut down.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** A listBill.do reply with a recipe for each title, the ids counting from 1. */
    protected static String recipes(String... titles) {
        // recipes("a", "b") gives
        // {"info":{"listItems":[{"id":"1","title":"a","imgurl":""},{"id":"2","title":"b","imgurl":""}],"page":0}};
        // with no titles, listItems is empty. Titles go in unescaped, so they must not hold a
        // quote.
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < titles.length; i++) {
            items.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i + 1).append("\",\"title\":\"").append(titles[i]).append("\",\"imgurl\":\"\"}");
        }
        return "{\"info\":{\"listItems\":[" + items + "],\"page\":0}}";
    }

    /** Runs the main looper until the app's background work has made done true, or 10 s pass. */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after 500 rounds of an idle and a 20 ms sleep and returns without failing, so
        // callers assert afterwards. The last idle runs whatever the final reply posted.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume; the controller is not kept,
        // so later lifecycle steps are not driven.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the app last asked for, as the phone would. */
    protected static Activity startNext() {
        // Consumes the next started intent, so each call moves on to the next one; the app must
        // have started an activity, since a null intent throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static int itemCount(RecyclerView list) {
        // Counts the adapter's data rather than laid-out children, so rows off screen count too;
        // the list must use a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    protected static CharSequence title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle();
    }

    /** The text of the tip dialog on screen, or null. */
    protected static String tip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog was shown, when the latest one is no longer showing, or when it has
        // no QMUI tip text view.
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(com.qmuiteam.qmui.R.id.qmui_tip_content_id);
        return text == null ? null : text.getText().toString();
    }
}
