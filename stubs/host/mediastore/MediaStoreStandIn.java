/*
 * Stand-in for the device's MediaStore provider (authority "media"), which the Robolectric host lacks.
 * It keeps image rows in SQLite: insert places a file under the external storage at RELATIVE_PATH with
 * the display name and the extension of its MIME type, openFile reads and writes that file, query takes
 * selection, sort order, limit and offset, delete removes row and file. A delete request (Android 11+)
 * is held until the user answers it: confirmDeleteRequest stands for the user's "Allow".
 */
package mediastore;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class MediaStoreStandIn extends ContentProvider {
    private SQLiteDatabase db;
    private final List<Uri> pendingDeletes = new ArrayList<>();

    /** Registers the stand-in for the running test. */
    public static MediaStoreStandIn install() {
        return Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " mime_type TEXT, relative_path TEXT, date_added INTEGER)");
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String mime = values.getAsString(MediaStore.MediaColumns.MIME_TYPE);
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        if (extension != null && !name.endsWith("." + extension)) name = name + "." + extension;
        String relativePath = values.containsKey(MediaStore.MediaColumns.RELATIVE_PATH)
                ? values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) : Environment.DIRECTORY_PICTURES;
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        row.put(MediaStore.MediaColumns.DATA, new File(new File(Environment.getExternalStorageDirectory(), relativePath), name).getPath());
        row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("files", null, row));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(dataOf(uri));
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    private String dataOf(Uri uri) throws FileNotFoundException {
        try (Cursor c = db.query("files", new String[] {MediaStore.MediaColumns.DATA}, "_id = ?",
                new String[] {String.valueOf(ContentUris.parseId(uri))}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return c.getString(0);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        if (args == null) args = Bundle.EMPTY;
        String limit = null;
        if (args.containsKey(ContentResolver.QUERY_ARG_LIMIT)) {
            limit = args.getInt(ContentResolver.QUERY_ARG_OFFSET, 0) + "," + args.getInt(ContentResolver.QUERY_ARG_LIMIT);
        }
        return db.query("files", projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), null, null,
                args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), limit);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            new File(dataOf(uri)).delete();
        } catch (FileNotFoundException e) {
            return 0;
        }
        return db.delete("files", "_id = ?", new String[] {String.valueOf(ContentUris.parseId(uri))});
    }

    /** MediaStore.createDeleteRequest: a request the user answers; nothing is deleted yet. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!MediaStore.CREATE_DELETE_REQUEST_CALL.equals(method)) return null;
        ClipData uris = extras.getParcelable(MediaStore.EXTRA_CLIP_DATA, ClipData.class);
        for (int i = 0; i < uris.getItemCount(); i++) pendingDeletes.add(uris.getItemAt(i).getUri());
        Bundle result = new Bundle();
        result.putParcelable(MediaStore.EXTRA_RESULT, PendingIntent.getActivity(getContext(), 0,
                new Intent("android.provider.action.MEDIA_DELETE_REQUEST"), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /** The user allows the pending delete request: its items are deleted. */
    public void confirmDeleteRequest() {
        for (Uri uri : pendingDeletes) delete(uri, null, null);
        pendingDeletes.clear();
    }

    /**
     * Returns null for every uri; the real MediaStore returns the item's MIME type.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Changes no rows and returns 0; the real MediaStore updates the matching rows.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
