/*
 * Robolectric tests that drive JokesList through its views (arrow clicks, synthetic drags, the
 * share button, the help overlay and the stubbed ads) and read back txt_count and txt_joke. The
 * screen is opened with the intent the launcher itself starts, and every action idles the main
 * looper so posted work has run before the asserts.
 */
package lantano.fandujokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JokesListTest {

    /**
     * Expected texts of Animals' first, second and fourth jokes, with question and answer on two
     * lines as txt_joke shows them.
     */
    static final String FIRST = "Why did the cow cross the road?\nTo get to the udder side.";
    static final String SECOND = "What do you call a sleeping bull?\nA bulldozer.";
    static final String LAST = "What do you call a dog that does magic?\nA labracadabrador.";

    /** Opens the first category (Animals, four jokes) from the launcher. */
    private JokesList openAnimals() {
        // setup() runs the activity through create, start and resume before the views are read.
        return Robolectric.buildActivity(JokesList.class, MainActivityTest.tapCategory(0)).setup().get();
    }

    static String text(JokesList jokes, int id) {
        // Shared with MainActivityTest.
        return ((TextView) jokes.findViewById(id)).getText().toString();
    }

    private static void click(JokesList jokes, int id) {
        jokes.findViewById(id).performClick();
        // Runs whatever the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends a down, move and up from (x1, y1) to (x2, y2) over millis to the joke text. */
    private static void drag(JokesList jokes, float x1, float y1, float x2, float y2, long millis) {
        View joke = jokes.findViewById(R.id.txt_joke);
        // All three events share down time t; their event times t, t + millis/2 and t + millis set
        // the speed. A 300 px drag takes about 3000 px/s over 100 ms but only about 30 px/s over
        // 10000 ms.
        long t = SystemClock.uptimeMillis();
        joke.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // The middle move gives the velocity tracker a sample between down and up.
        joke.dispatchTouchEvent(MotionEvent.obtain(t, t + millis / 2, MotionEvent.ACTION_MOVE,
                (x1 + x2) / 2, (y1 + y2) / 2, 0));
        joke.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, x2, y2, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void arrowsMoveAndStopAtBothEnds() {
        JokesList jokes = openAnimals();
        // Left on the first joke stays there: the count is 1-based and does not wrap.
        click(jokes, R.id.imageView_left);
        assertEquals("1", text(jokes, R.id.txt_count));
        assertEquals(FIRST, text(jokes, R.id.txt_joke));

        // Four clicks from joke 1 of 4: three reach joke 4 and the fourth is refused at the end.
        for (int i = 0; i < 4; i++) {
            click(jokes, R.id.imageView_right);
        }
        assertEquals("4", text(jokes, R.id.txt_count));
        assertEquals(LAST, text(jokes, R.id.txt_joke));

        click(jokes, R.id.imageView_left);
        assertEquals("3", text(jokes, R.id.txt_count));
    }

    @Test
    public void emptyCategoryKeepsDefaultsAndArrowsDoNothing() {
        // Category 99 has no jokes, so the screen keeps an empty text and count "1", and neither
        // arrow changes them.
        Intent intent = new Intent().putExtra("CategoryId", 99);
        JokesList jokes = Robolectric.buildActivity(JokesList.class, intent).setup().get();
        click(jokes, R.id.imageView_right);
        click(jokes, R.id.imageView_left);
        assertEquals("", text(jokes, R.id.txt_joke));
        assertEquals("1", text(jokes, R.id.txt_count));
    }

    @Test
    public void swipesLeftForwardRightBackOthersNothing() {
        JokesList jokes = openAnimals();
        // A leftward drag moves forward and a rightward drag moves back.
        drag(jokes, 400, 300, 100, 300, 100);
        assertEquals("2", text(jokes, R.id.txt_count));
        assertEquals(SECOND, text(jokes, R.id.txt_joke));

        drag(jokes, 100, 300, 400, 300, 100);
        assertEquals("1", text(jokes, R.id.txt_count));

        drag(jokes, 400, 300, 100, 300, 100);
        // After the drag above shows joke 2, each of these three must leave it there.
        drag(jokes, 200, 500, 200, 100, 100); // vertical
        drag(jokes, 400, 300, 350, 300, 100); // short
        drag(jokes, 400, 300, 100, 300, 10000); // slow
        assertEquals("2", text(jokes, R.id.txt_count));
    }

    @Test
    public void shareSendsTheShownJoke() {
        JokesList jokes = openAnimals();
        click(jokes, R.id.imageView_right);
        click(jokes, R.id.shareit);

        // The share button starts a chooser that wraps an ACTION_SEND intent, so the outer intent
        // is checked first and then the inner one.
        Intent chooser = shadowOf(jokes).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("AndroidSolved", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // After one right click the shared text is the shown joke, SECOND.
        assertEquals(SECOND, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void helpShowsUntilTappedOnce() {
        JokesList jokes = openAnimals();
        assertEquals(View.VISIBLE, jokes.findViewById(R.id.help_layout).getVisibility());
        click(jokes, R.id.help_layout);
        assertEquals(View.GONE, jokes.findViewById(R.id.help_layout).getVisibility());
        // Dismissal is stored as "no" under "helptrue" in the "MyPref" preferences.
        assertEquals("no", jokes.getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                .getString("helptrue", null));

        // A second activity in the same test reads that preference, so help stays hidden.
        assertEquals(View.GONE, openAnimals().findViewById(R.id.help_layout).getVisibility());
    }

    @Test
    public void adsBannerLoadsAndInterstitialShowsOncePerScreen() {
        JokesList jokes = openAnimals();
        // Counts lines logged by the AdView stub, which logs once per loadAd.
        assertEquals(1, adLogs("banner loaded"));
        assertEquals(0, adLogs("interstitial shown"));

        click(jokes, R.id.imageView_right);
        // The InterstitialAd stub's show() calls onAdClosed at once.
        assertEquals(1, adLogs("interstitial shown"));
        assertTrue(jokes.mInterstitialAd.isLoaded()); // a new one was requested when it closed

        click(jokes, R.id.imageView_left);
        drag(jokes, 400, 300, 100, 300, 100);
        // Later arrow and swipe moves show no second interstitial, although one is loaded.
        assertEquals(1, adLogs("interstitial shown"));
    }

    private static long adLogs(String msg) {
        // Counts only exact message matches under the "Ads" tag.
        return ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.equals(msg)).count();
    }
}
