/*
 * Registered under the media store's authority, it answers every query with at most one row
 * holding the static path, every insert and call with the fixed IMAGE Uri, and every type lookup
 * with image/jpeg. Tests set path before the code under test queries, and the value stays for
 * later tests until one changes it.
 */
package com.ct.cricketindian.world;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;

/**
 * The device's media store, which Robolectric lacks: a query finds the picture whose file is at
 * path (no row when path is null), a camera's output file is scanned to a content Uri, and an inserted picture gets a
 * content Uri.
 */
public class MediaProvider extends ContentProvider {
    static String path;
    static final Uri IMAGE = Uri.parse("content://media/external/images/media/1");

    static void install() {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // Robolectric creates the provider for this authority, so content resolver calls on media
        // Uris reach this class.
        Robolectric.buildContentProvider(MediaProvider.class).create(info);
        // Writes to IMAGE go into a byte buffer, so saving a bitmap to the Uri that insert returns
        // succeeds.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerOutputStream(IMAGE, new ByteArrayOutputStream());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The uri, projection, selection and order are ignored, and DATA is the only column.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        if (path != null) {
            cursor.addRow(new Object[]{path});
        }
        return cursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, IMAGE);
        return out;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return IMAGE;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 1;
    }
}
