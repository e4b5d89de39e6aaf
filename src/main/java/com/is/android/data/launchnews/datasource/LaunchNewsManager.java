/*
 * Picks the launch news to show and remembers handled ones in a one-column SQLite table of ids. A
 * news qualifies when its id is not yet stored and the current time lies within its start and end
 * dates. insert stores an id so that later calls skip that news.
 */
package com.is.android.data.launchnews.datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.data.launchnews.model.LaunchNews;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LaunchNewsManager {

    private static final String[] projection = {LaunchNewsTable._ID};

    /**
     * Checks items in list order and returns the first one that qualifies, or null for an empty
     * list or when none does; it stores nothing itself.
     */
    public static LaunchNews getFirstValidNews(List<LaunchNews> instantNewses) {
        for (LaunchNews instantNews : instantNewses) {
            if (isNewsValid(instantNews)) {
                return instantNews;
            }
        }

        return null;
    }

    private static boolean isNewsValid(LaunchNews news) {
        boolean hasNewsWithId = hasLaunchNewsWithId(news.getId());

        String startDateString = news.getStartDate();
        String endDateString = news.getEndDate();
        boolean isValid = false;
        try {
            // A date that fails to parse is logged and leaves isValid false, so the news is
            // skipped rather than shown.
            long startDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(startDateString).getTime();
            long endDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(endDateString).getTime();

            long currentTime = new Date().getTime();

            // Both bounds are inclusive: with start 1000 ms and end 5000 ms, a current time of
            // 5000 is valid and 5001 is not.
            isValid = currentTime >= startDate && currentTime <= endDate;
        } catch (ParseException ex) {
            Timber.wtf(ex);
        }


        return !hasNewsWithId && isValid;
    }

    public static boolean hasLaunchNewsWithId(final String id) {
        boolean hasNews = false;
        SQLiteDatabase db = Contents.get().getDatabase().getReadableDatabase();
        Cursor cursor = db.query(LaunchNewsTable.TABLE_LAUNCH_NEWS, projection, LaunchNewsTable._ID + " =?", new String[]{id + ""}, "", null, null);
        if (cursor != null) {
            hasNews = cursor.moveToNext();
            cursor.close();
        }

        return hasNews;
    }

    public static long insert(LaunchNews news) {
        SQLiteDatabase db = Contents.get().getDatabase().getWritableDatabase();
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, for example
        // on an id already stored.
        return db.insert(LaunchNewsTable.TABLE_LAUNCH_NEWS, null, createContentValues(news));
    }

    private static ContentValues createContentValues(LaunchNews news) {
        ContentValues values = new ContentValues();
        values.put(LaunchNewsTable._ID, news.getId());
        return values;
    }
}
