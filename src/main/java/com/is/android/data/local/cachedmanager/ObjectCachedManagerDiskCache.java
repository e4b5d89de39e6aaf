/*
 * Stores the cache text as UTF-8 in a file named fileName in the app's files directory, fetching
 * the Context from Koin on each access. A missing file or a read error gives null, which
 * ObjectCachedManager treats as empty. Write errors are logged and dropped.
 */
package com.is.android.data.local.cachedmanager;

import android.content.Context;

import com.calberio.log.Timber;

import org.koin.java.KoinJavaComponent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Keeps the objects in a file of the app's private files directory.
 */
public class ObjectCachedManagerDiskCache<T extends ObjectCachable> extends ObjectCachedManagerBaseDiskCache<T> {

    private final String fileName;

    public ObjectCachedManagerDiskCache(String fileName) {
        this.fileName = fileName;
    }

    private File getFile() {
        Context context = KoinJavaComponent.get(Context.class);
        return new File(context.getFilesDir(), fileName);
    }

    @Override
    public String read() {
        File file = getFile();
        if (!file.exists()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Timber.w(e);
            return null;
        }
    }

    @Override
    public void write(String content) {
        // FileOutputStream opened without append truncates the file, so each write replaces the
        // whole file.
        try (FileOutputStream out = new FileOutputStream(getFile())) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Timber.w(e);
        }
    }
}
