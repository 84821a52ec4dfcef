/*
 * Robolectric tests of SongHelper on a real SQLite database in the test application. They cover
 * inserts, lookups by category and show name, bulk delete, favourite flags and the upgrade wipe.
 * The expected ID "1" and a deleted count of 3 rely on the table being empty when each test
 * starts.
 */
package ringtone.sqLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SongHelperTest {
    /**
     * JUnit builds a new instance per test method, so each test gets its own SongHelper.
     */
    SongHelper songs = new SongHelper(RuntimeEnvironment.getApplication());

    @Test
    public void songTableCalls() {
        // Songs arguments are name, category, favourite, then show name, as the lookups below
        // confirm.
        songs.insertData(new Songs("tone_a", "2", "0", "Tone A"));
        songs.insertData(new Songs("tone_b", "2", "0", "Tone B"));
        songs.insertData(new Songs("tone_c", "3", "0", "Tone C"));
        // Category "2" returns only tone_a and tone_b, in insertion order; tone_c in "3" is left
        // out.
        assertEquals(Arrays.asList("tone_a", "tone_b"), songs.getNameByCat("2"));
        assertEquals(Arrays.asList("Tone A", "Tone B"), songs.getShowNameByCat("2"));
        assertEquals("tone_c", songs.getNameByShowName("Tone C"));
        Songs first = songs.getAllSongs().get(0);
        // The first inserted row gets ID "1", and every field comes back as a string.
        assertEquals(Arrays.asList("1", "tone_a", "2", "0"), Arrays.asList(first.getID(), first.getName(), first.getCategory(), first.getFavourite()));
        // deleteAllSongs reports how many rows it removed, here all 3.
        assertEquals(3, (int) songs.deleteAllSongs());
        assertTrue(songs.getAllSongs().isEmpty());
    }

    @Test
    public void favouritesAreAddedReadAndRemovedByShowName() {
        songs.insertSongs();
        // Seeded tones use the same text as name and show name, so a flag set by show name is also
        // seen by name.
        songs.addFavourites("ringtone3");
        assertEquals("1", songs.getFavByShowName("ringtone3"));
        assertEquals("1", songs.getFavByName("ringtone3"));
        assertEquals("0", songs.getFavByName("ringtone4"));
        assertEquals(Collections.singletonList("ringtone3"), songs.getNameByFavourites("1"));
        assertEquals(Collections.singletonList("ringtone3"), songs.getShowNameByFavourites("1"));
        songs.removeFavourites("ringtone3");
        assertEquals("0", songs.getFavByShowName("ringtone3"));
        assertTrue(songs.getNameByFavourites("1").isEmpty());
        // Unknown names give null rather than "0".
        assertNull(songs.getFavByName("unknown"));
        assertNull(songs.getFavByShowName("unknown"));
        assertNull(songs.getNameByShowName("unknown"));
    }

    @Test
    public void upgradeStartsTheTableAfresh() {
        songs.insertSongs();
        DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication());
        // Calling onUpgrade directly drops and recreates the table, which the existing SongHelper
        // then reads as empty.
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
        assertTrue(songs.getAllSongs().isEmpty());
    }
}
