/*
 * Builds File paths under the external storage root, inside a folder the caller names, and creates
 * the directories on the way. getFile also creates an empty file. The url-based helpers only name
 * a file under plans or fichehoraires, so pdfExists and pdfTimeSheetExists can test whether it is
 * there.
 */
package com.calberio.sdk.tools.files;

import android.os.Environment;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

public class FileTools {

    /**
     * Both create calls ignore their result, so a folder that cannot be made surfaces only as the
     * IOException thrown by createNewFile. An existing file is returned untouched.
     */
    public static File getFile(final String folder, final String filename) throws IOException {
        final String localPath = Environment.getExternalStorageDirectory().toString();
        File theFile = new File(localPath + File.separator + folder);
        if (!theFile.exists())
            //noinspection ResultOfMethodCallIgnored
            theFile.mkdirs();
        theFile = new File(theFile, filename);
        if (!theFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            theFile.createNewFile();
        }

        return theFile;
    }

    /**
     * The name is used as given, with no path stripping. Because mkdir makes only the
     * fichehoraires level, the folder above it must already exist.
     */
    public static File getTimetableSheetFromUrl(@NonNull final String folder, @NonNull final String name) {
        final String localPath = Environment.getExternalStorageDirectory().toString();
        File theFile = new File(localPath
                + "/"
                + folder
                + "/fichehoraires");
        if (!theFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            theFile.mkdir();
        }
        return new File(theFile, name);
    }

    public static File getFileFromUrl(@NonNull final String folder, @NonNull final String url) {
        final String localPath = Environment.getExternalStorageDirectory().toString();
        File theFile = new File(localPath
                + "/"
                + folder
                + "/plans");
        if (!theFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            theFile.mkdirs();
        }
        // Keeps the text after the last slash, for example docs/maps/line4.pdf gives line4.pdf.
        // With no slash, lastIndexOf returns -1 and the whole string is kept.
        final String namePdf = url.substring(url.lastIndexOf('/') + 1, url.length());
        return new File(theFile, namePdf);
    }

    /**
     * Only checks that the file exists, so an empty file left at that path counts as present.
     */
    public static boolean pdfExists(@NonNull final String folder, @NonNull final String url) {
        final File pdf = getFileFromUrl(folder, url);
        return pdf.exists();
    }

    public static boolean pdfTimeSheetExists(@NonNull final String folder, @NonNull final String url) {
        File pdf = getTimetableSheetFromUrl(folder, url);
        return pdf.exists();
    }

    /**
     * For example, plan.v2.pdf gives pdf, the text after the last dot.
     */
    public static String getExtension(final String url) {
        String ext = "";
        final int dotIndex = url.lastIndexOf('.');
        // Requiring dotIndex greater than 0 means a leading dot, as in ".pdf", gives an empty extension,
        // the same as no dot at all.
        if (dotIndex > 0) {
            ext = url.substring(dotIndex + 1);
        }
        return ext;
    }
}
