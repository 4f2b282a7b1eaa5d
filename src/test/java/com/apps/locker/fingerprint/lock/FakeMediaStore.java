/*
 * Answers MediaStore-style queries from a static list of rows that tests fill with clear and add.
 * Robolectric routes content queries for the registered authority to query, which returns the rows
 * whose kind is one of the URI's path segments, projected onto the requested columns. The list is
 * static and shared by every provider instance, so rows outlive a test unless clear is called
 * first.
 */
package com.apps.locker.fingerprint.lock;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's media index for tests: the files a test adds, answered to MediaStore queries on
 * the images, video and audio tables with the columns asked for.
 */
public class FakeMediaStore extends ContentProvider {

    /**
     * Static, so rows added before Robolectric creates the provider are still visible to it. Ids
     * and DATE_ADDED are computed from the list's size, so they depend on insertion order.
     */
    private static final List<Map<String, Object>> rows = new ArrayList<>();

    public static void clear() {
        rows.clear();
    }

    /** kind is "images", "video" or "audio", as in the table's URI. */
    public static void add(String kind, File file) {
        Map<String, Object> row = new HashMap<>();
        row.put("kind", kind);
        // Both values are computed before the row is appended. The first add gets _ID 1 and
        // DATE_ADDED equal to the base, and the second gets _ID 2 and the base plus 1.
        row.put(MediaStore.MediaColumns._ID, rows.size() + 1);
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.MediaColumns.DATE_ADDED, 1700000000L + rows.size());
        row.put(MediaStore.MediaColumns.TITLE, file.getName());
        // The audio columns are set on every row whatever its kind, so an image row also answers
        // DURATION, ALBUM_ID and ARTIST.
        row.put(MediaStore.Audio.AudioColumns.DURATION, 1000);
        row.put(MediaStore.Audio.AudioColumns.ALBUM_ID, 7);
        row.put(MediaStore.Audio.AudioColumns.ARTIST, "Artist");
        rows.add(row);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Map<String, Object> row : rows) {
            if (uri.getPathSegments().contains(row.get("kind"))) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // A column the row lacks comes back as null from the map rather than failing.
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
        }
        return cursor;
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
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
