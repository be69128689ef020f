/*
 * Answers the app's media-store queries from a real folder during tests. fill remembers the
 * folder, registers every file in it with the shadow media player and installs this provider under
 * the MediaStore authority. Each later query walks the folder again and returns one row per file.
 * The folder is static state shared by all calls, so fill must run before any query. Files added
 * to the folder afterwards appear in queries but are not playable until registered.
 */
package com.example.trimaudio.audiotrimmer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The host's media store for a run: one audio row (_data, date_modified) per file under a folder,
 * newest first. The host's player knows each of those files (as a minute of sound).
 */
public class MediaFolder extends ContentProvider {

    private static File folder;

    public static void fill(File folder) {
        MediaFolder.folder = folder;
        for (File file : files()) {
            playable(file.getPath());
        }
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MediaFolder.class).create(info);
    }

    public static void playable(String path) {
        // Every path gets the same media info with a length of 60,000 ms, whatever the file holds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    private static List<File> files() {
        // Walks the folder recursively, keeps regular files only and orders them newest first by
        // modification time; the try closes the walk's stream.
        try (Stream<Path> paths = Files.walk(folder.toPath())) {
            return paths.map(Path::toFile).filter(File::isFile)
                    .sorted(Comparator.comparingLong(File::lastModified).reversed()).collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (File file : files()) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < row.length; i++) {
                // Columns are filled by name. _data gets the absolute path, and every other
                // requested column gets the modification time in whole seconds, e.g. 5,432 ms
                // becomes 5. Selection, arguments and sort order are ignored.
                row[i] = projection[i].equals("_data") ? file.getAbsolutePath() : file.lastModified() / 1000;
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
