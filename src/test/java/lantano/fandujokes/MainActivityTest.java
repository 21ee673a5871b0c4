/*
 * Robolectric tests on the launcher and on DatabaseAccess over the bundled database: category
 * titles and their order, the intent a tap builds, jokes kept to their category, and the joke
 * JokesList shows when no extra is given. tapCategory is also how JokesListTest opens a category,
 * so both test classes start JokesList with an intent built by MainActivity itself.
 */
package lantano.fandujokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import lantano.fandujokes.Model.JokesModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the launcher, taps the category at position and returns the intent it starts. */
    static Intent tapCategory(int position) {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = launcher.findViewById(R.id.list_category);
        // Fires the list's OnItemClickListener with a null view; MainActivity's handler uses only
        // the position.
        list.performItemClick(null, position, position);
        // Robolectric records the started intent instead of launching the activity.
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void launcherListsEveryCategory() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = launcher.findViewById(R.id.list_category);
        List<Object> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(list.getAdapter().getItem(i));
        }
        System.out.println("Launcher lists: " + titles);
        // The order follows the rows that getCategory returns.
        assertEquals(Arrays.asList("Animals", "School", "Work"), titles);
    }

    @Test
    public void tapOnCategoryOpensItsFirstJoke() {
        Intent intent = tapCategory(1);
        assertEquals(JokesList.class.getName(), intent.getComponent().getClassName());
        // Position 1 is School, whose id is 2, so a position is not itself the id.
        assertEquals(2, intent.getIntExtra("CategoryId", 0));

        JokesList jokes = Robolectric.buildActivity(JokesList.class, intent).setup().get();
        assertEquals("Why was the maths book sad?\nIt had too many problems.",
                JokesListTest.text(jokes, R.id.txt_joke));
        assertEquals("1", JokesListTest.text(jokes, R.id.txt_count));
    }

    @Test
    public void jokesKeepToTheirCategoryAndDefaultToOne() {
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        databaseAccess.open();
        List<JokesModel> school = databaseAccess.getJokes(2);
        // An unknown category gives an empty list rather than null.
        assertTrue(databaseAccess.getJokes(99).isEmpty());
        databaseAccess.close();
        assertEquals(3, school.size());
        for (JokesModel joke : school) {
            assertEquals(2, joke.getCategoryId());
        }

        // With no CategoryId extra, JokesList falls back to category 1 and shows Animals' first
        // joke.
        JokesList jokes = Robolectric.buildActivity(JokesList.class).setup().get();
        assertEquals(JokesListTest.FIRST, JokesListTest.text(jokes, R.id.txt_joke));
    }
}
