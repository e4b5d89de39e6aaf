/*
 * Resolves file names and URLs to files in the app's external Documents directory, where
 * downloaded PDFs are checked for, and extracts extensions from URLs.
 */
package com.is.android.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileTools {

    public static File getTimetableSheetFromUrl(Context context, String lineTimeSheet)
    {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), lineTimeSheet);
    }


    public static File getFileFromUrl(Context context, String url)
    {
        // Keeps the text after the last slash; with no slash lastIndexOf gives -1, so the whole
        // url becomes the file name.
        String filename = url.substring( url.lastIndexOf('/') + 1);
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), filename);
    }

    public static boolean pdfExists(Context context, String url)
    {
        return getFileFromUrl(context, url).exists();
    }

    public static boolean pdfTimeSheetExists(Context context, String lineTimeSheet)
    {
        return getTimetableSheetFromUrl(context, lineTimeSheet).exists();
    }

    public static String getExtension(String url) {
        // dotIndex > 0 makes a missing dot or a leading-only dot give "", e.g. ".pdf"; "a/b.pdf"
        // gives "pdf".
        int dotIndex = url.lastIndexOf('.');
        return dotIndex > 0 ? url.substring(dotIndex + 1) : "";
    }
}
