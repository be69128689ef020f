/*
 * An immutable pairing of a song's display title and its file path.
 */
package media;

/**
 * A song of a list: its title and file path.
 */
public class Song {

    public final String title;
    public final String path;

    public Song(String title, String path) {
        this.title = title;
        this.path = path;
    }
}
