/*
 * Turns a content or file Uri into a file-system path string, or null when it cannot. On API 19
 * and later, document Uris from the external storage, downloads and media providers are rewritten
 * first. External storage IDs map straight to a path, download IDs become a downloads content Uri,
 * and media IDs become a MediaStore table plus an _id selection. Any content Uri is then queried
 * for its DATA column, and file Uris return their own path.
 */
package com.renvolin.utils;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.net.URISyntaxException;

public class PathUtil {


    @SuppressLint("NewApi")
    public static String getPath(final Context context, final Uri uri) throws URISyntaxException {

        // On earlier versions, document handling is skipped and the Uri goes straight to the
        // scheme checks.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        String selection = null;
        String[] selectionArgs = null;
        // _uri is replaced by the rewriting steps. selection and selectionArgs stay null except
        // for media documents, so other queries read whatever the Uri itself names.
        Uri _uri = uri;
        if (isKitKat) {
            if (DocumentsContract.isDocumentUri(context.getApplicationContext(), _uri)) {

                if (isExternalStorageDocument(_uri)) {

                    final String docId = DocumentsContract.getDocumentId(_uri);
                    // The ID has the form "primary:Movies/a.mp4", which maps to root +
                    // "/Movies/a.mp4". Other volumes return null. An ID with no colon throws
                    // ArrayIndexOutOfBoundsException.
                    final String[] split = docId.split(":");
                    if (!"primary".equalsIgnoreCase(split[0])) {
                        return null;
                    }
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                } else if (isDownloadsDocument(_uri)) {

                    final String id = DocumentsContract.getDocumentId(_uri);
                    // A non-numeric ID cannot be resolved and returns null.
                    try {
                        _uri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    } catch (NumberFormatException e) {
                        return null;
                    }

                } else if (isMediaDocument(_uri)) {
                    final String docId = DocumentsContract.getDocumentId(_uri);
                    // An ID like "video:17" gives type "video" and row "17", which is queried as
                    // _id=? against the video table. An ID without a colon throws
                    // ArrayIndexOutOfBoundsException at split[1], and nothing here catches it.
                    final String[] split = docId.split(":");
                    final String type = split[0];

                    if ("image".equals(type)) {
                        _uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                    } else if ("video".equals(type)) {
                        _uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

                    } else if ("audio".equals(type)) {
                        _uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

                    }
                    // For a type other than image, video or audio, _uri stays the document Uri,
                    // yet this _id selection is still applied.
                    selection = "_id=?";
                    selectionArgs = new String[]{split[1]};

                }
            }
        }

        if ("content".equalsIgnoreCase(_uri.getScheme())) {

            // MediaStore.Images.Media.DATA is the shared "_data" column of the media tables, so
            // the same projection also serves video and audio rows.
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(_uri, projection, selection, selectionArgs, null);
                // A null cursor or a missing column throws here. The catch turns either case into
                // a null result, and finally closes any cursor that was opened.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // Only the first row is read; an empty result falls through to null.
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
                // Lookup failed; fall through to null
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        } else if ("file".equalsIgnoreCase(_uri.getScheme())) {
            // The path is returned as given, without checking that the file exists.
            return _uri.getPath();
        }


        return null;
    }

    /**
     * Each of these helpers compares only the authority, and a null authority gives false.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }


    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }


    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
