/*
 * Tests MediaInfoLoader against a fake provider registered under the "media" authority. The
 * provider answers each query with whatever cursor the test stored for that exact URI. One case
 * supplies a genre, its member list and a media row for the path, and expects every tag to be
 * read. The other gives empty tables and expects the file's base name as the title, empty strings
 * elsewhere and year -1.
 */
package audio.trimmer.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class MediaInfoLoaderTest {
    private static final String PATH = "/storage/emulated/0/Music/song.mp3";
    private final Uri GENRES = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;

    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    /**
     * Maps query URIs to the cursors returned; a URI with no entry gets null from the fake
     * provider.
     */
    private final Map<Uri, Cursor> rows = new HashMap<>();
    private final MatrixCursor genres = new MatrixCursor(new String[]{"_id", "name"});
    private final MatrixCursor media = new MatrixCursor(new String[]{"_id", "title", "artist", "album", "year", "_data"});

    @Before
    public void registerMediaStore() {
        // Registered before each test so that MediaInfoLoader's resolver queries reach this
        // provider.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            // Projection, selection, arguments and sort order are ignored, so every query on a URI
            // gets the same full cursor.
            public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return rows.get(uri); }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues v) { return null; }
            public int delete(Uri uri, String s, String[] a) { return 0; }
            public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    @Test
    public void readsTagsOfTheMatchingRow() {
        genres.addRow(new Object[]{"1", "Jazz"});
        MatrixCursor members = new MatrixCursor(new String[]{"_data"});
        members.addRow(new Object[]{PATH});
        media.addRow(new Object[]{5, "Blue", "Ann", "Live", 1999, PATH});
        rows.put(GENRES, genres);
        // The member list is keyed by genre id 1 and holds PATH, which is what ties the song to
        // Jazz.
        rows.put(Uri.parse(GENRES + "/1/members"), members);
        rows.put(MediaStore.Audio.Media.getContentUriForPath(PATH), media);

        MediaInfoLoader info = new MediaInfoLoader(activity, PATH);
        assertEquals("Blue", info.title);
        assertEquals("Ann", info.artist);
        assertEquals("Live", info.album);
        assertEquals(1999, info.year);
        assertEquals("Jazz", info.genre);
    }

    @Test
    public void noMatchingRowGivesBaseNameAndDefaults() {
        rows.put(GENRES, genres);
        rows.put(MediaStore.Audio.Media.getContentUriForPath(PATH), media);

        MediaInfoLoader info = new MediaInfoLoader(activity, PATH);
        assertEquals("song", info.title);
        assertEquals("", info.artist);
        assertEquals("", info.album);
        assertEquals(-1, info.year);
        assertEquals("", info.genre);
        // Only the last path part is trimmed at its dot, so a dot in a directory name leaves "c"
        // whole, while "song.mp3" gives "song".
        assertEquals("c", new MediaInfoLoader(activity, "/a.b/c").title);
    }
}
