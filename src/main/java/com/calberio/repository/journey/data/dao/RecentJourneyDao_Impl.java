/*
 * Stores and reads recent-journey records in the RecentJourney SQLite table through Room, with six
 * string columns that map one-to-one onto RecentJourneyDb. The constructor builds one insert
 * adapter and two reusable delete statements, which share the single RoomDatabase held in
 * roomDatabase. Each write runs in its own transaction through CoroutinesRoom.execute, so callers
 * suspend until the change is committed or rolled back. Reads turn every cursor row into a
 * RecentJourneyDb by looking up columns by name, and selectAllAsFlow keeps re-running its query
 * whenever RecentJourney changes.
 */
package com.calberio.repository.journey.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentJourneyDao_Impl implements RecentJourneyDao {
  // Every statement, transaction and query in this class runs against this one database instance,
  // so all of them share its connection and transaction state.
  private final RoomDatabase roomDatabase;

  // Binds a RecentJourneyDb into the insert statement; insert reuses it for every call.
  private final EntityInsertionAdapter<RecentJourneyDb> insertionAdapter;

  // Compiled once and then reused: each call acquires it and must release it after the transaction
  // ends.
  private final SharedSQLiteStatement deleteRecentJourneysStatement;

  // Same acquire/release rule as the delete-all statement, but one uuid parameter is bound before
  // each run.
  private final SharedSQLiteStatement deleteRecentJourneyItemByUuidStatement;

  public RecentJourneyDao_Impl(RoomDatabase _db) {
    this.roomDatabase = _db;
    this.insertionAdapter = new EntityInsertionAdapter<RecentJourneyDb>(_db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that breaks a uniqueness constraint and then writes
        // the new one, so saving the same journey twice leaves one row rather than failing.
        return "INSERT OR REPLACE INTO `RecentJourney` (`uuid`,`journey`,`fromPoi`,`toPoi`,`departureDate`,`arrivalDate`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentJourneyDb value) {
        // Parameters are 1-based and follow the column order in the query above: 1 is uuid and 6
        // is arrivalDate. A null getter value becomes SQL NULL instead of throwing.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        if (value.getJourney() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getJourney());
        }
        if (value.getFromPoi() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFromPoi());
        }
        if (value.getToPoi() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getToPoi());
        }
        if (value.getDepartureDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDepartureDate());
        }
        if (value.getArrivalDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getArrivalDate());
        }
      }
    };
    // Clears the whole table, because it has no WHERE clause.
    this.deleteRecentJourneysStatement = new SharedSQLiteStatement(_db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecentJourney";
        return _query;
      }
    };
    // Because SQL never treats NULL as equal to anything, binding a null uuid here matches no
    // rows.
    this.deleteRecentJourneyItemByUuidStatement = new SharedSQLiteStatement(_db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecentJourney WHERE uuid = ?";
        return _query;
      }
    };
  }

  // Suspends until the single-row insert commits and returns Unit through the continuation.
  @Override
  public Object insert(final RecentJourneyDb recentJourney, Continuation<? super Unit> continuation)
  {
    // The true flag marks the work as a transaction, so Room runs it apart from the read queries
    // below.
    return CoroutinesRoom.execute(roomDatabase, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Commits only if setTransactionSuccessful is reached. If the insert throws,
        // endTransaction in the finally block rolls it back and the exception goes to the caller.
        roomDatabase.beginTransaction();
        try {
          insertionAdapter.insert(recentJourney);
          roomDatabase.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          roomDatabase.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes every recent journey in one transaction. Observers of selectAllAsFlow then receive an
  // empty list.
  @Override
  public Object deleteRecentJourneys(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(roomDatabase, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released only after it ends,
        // so it stays held for the whole update.
        final SupportSQLiteStatement _stmt = deleteRecentJourneysStatement.acquire();
        roomDatabase.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          roomDatabase.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          roomDatabase.endTransaction();
          // Release comes after endTransaction and sits in the finally block, so the shared
          // statement goes back even when the delete throws.
          deleteRecentJourneysStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes the rows whose uuid equals the argument and does nothing if none match. A null uuid
  // deletes nothing.
  @Override
  public Object deleteRecentJourneyItemByUuid(final String uuid, Continuation<? super Unit> continuation)
  {
    return CoroutinesRoom.execute(roomDatabase, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteRecentJourneyItemByUuidStatement.acquire();
        int _argIndex = 1;
        // Binding happens before the transaction opens. Because this statement is shared, each
        // call overwrites the value the previous call bound.
        if (uuid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, uuid);
        }
        // Commits on success; any exception from executeUpdateDelete rolls back in the finally
        // block.
        roomDatabase.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          roomDatabase.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          roomDatabase.endTransaction();
          deleteRecentJourneyItemByUuidStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reads all rows once and suspends until they arrive. An empty table gives an empty list, never
  // null.
  @Override
  public Object selectAll(Continuation<? super List<RecentJourneyDb>> continuation) {
    final String _sql = "SELECT * FROM RecentJourney";
    // The query has no parameters, so it is acquired with zero arguments, and the call below
    // releases it after its single use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(roomDatabase, false, _cancellationSignal, new Callable<List<RecentJourneyDb>>() {
      @Override
      public List<RecentJourneyDb> call() throws Exception {
        // The false flag means the cursor is not copied into memory, so it must be closed in the
        // finally block.
        final Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
        try {
          // Columns are found by name, so the order of columns in SELECT * does not matter. A
          // missing column throws instead of reading the wrong data.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfJourney = CursorUtil.getColumnIndexOrThrow(_cursor, "journey");
          final int _cursorIndexOfFromPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPoi");
          final int _cursorIndexOfToPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "toPoi");
          final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
          final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalDate");
          // getCount sizes the list up front, so filling it never needs to grow the array.
          final List<RecentJourneyDb> _result = new ArrayList<RecentJourneyDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentJourneyDb _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpJourney;
            if (_cursor.isNull(_cursorIndexOfJourney)) {
              _tmpJourney = null;
            } else {
              _tmpJourney = _cursor.getString(_cursorIndexOfJourney);
            }
            final String _tmpFromPoi;
            if (_cursor.isNull(_cursorIndexOfFromPoi)) {
              _tmpFromPoi = null;
            } else {
              _tmpFromPoi = _cursor.getString(_cursorIndexOfFromPoi);
            }
            final String _tmpToPoi;
            if (_cursor.isNull(_cursorIndexOfToPoi)) {
              _tmpToPoi = null;
            } else {
              _tmpToPoi = _cursor.getString(_cursorIndexOfToPoi);
            }
            final String _tmpDepartureDate;
            if (_cursor.isNull(_cursorIndexOfDepartureDate)) {
              _tmpDepartureDate = null;
            } else {
              _tmpDepartureDate = _cursor.getString(_cursorIndexOfDepartureDate);
            }
            final String _tmpArrivalDate;
            if (_cursor.isNull(_cursorIndexOfArrivalDate)) {
              _tmpArrivalDate = null;
            } else {
              _tmpArrivalDate = _cursor.getString(_cursorIndexOfArrivalDate);
            }
            _item = new RecentJourneyDb(_tmpUuid,_tmpJourney,_tmpFromPoi,_tmpToPoi,_tmpDepartureDate,_tmpArrivalDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query here covers both a normal return and
          // an exception during mapping.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a cold Flow that runs the query when collected and runs it again after each change to
  // RecentJourney, so inserts and deletes through this class produce a fresh list.
  @Override
  public Flow<List<RecentJourneyDb>> selectAllAsFlow() {
    final String _sql = "SELECT * FROM RecentJourney";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table to watch. A write to any other table does not
    // trigger a new query.
    return CoroutinesRoom.createFlow(roomDatabase, false, new String[]{"RecentJourney"}, new Callable<List<RecentJourneyDb>>() {
      @Override
      public List<RecentJourneyDb> call() throws Exception {
        final Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfJourney = CursorUtil.getColumnIndexOrThrow(_cursor, "journey");
          final int _cursorIndexOfFromPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPoi");
          final int _cursorIndexOfToPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "toPoi");
          final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
          final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalDate");
          // Each emission builds a new list, so a list handed out earlier is not changed by later
          // database writes.
          final List<RecentJourneyDb> _result = new ArrayList<RecentJourneyDb>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentJourneyDb _item;
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpJourney;
            if (_cursor.isNull(_cursorIndexOfJourney)) {
              _tmpJourney = null;
            } else {
              _tmpJourney = _cursor.getString(_cursorIndexOfJourney);
            }
            final String _tmpFromPoi;
            if (_cursor.isNull(_cursorIndexOfFromPoi)) {
              _tmpFromPoi = null;
            } else {
              _tmpFromPoi = _cursor.getString(_cursorIndexOfFromPoi);
            }
            final String _tmpToPoi;
            if (_cursor.isNull(_cursorIndexOfToPoi)) {
              _tmpToPoi = null;
            } else {
              _tmpToPoi = _cursor.getString(_cursorIndexOfToPoi);
            }
            final String _tmpDepartureDate;
            if (_cursor.isNull(_cursorIndexOfDepartureDate)) {
              _tmpDepartureDate = null;
            } else {
              _tmpDepartureDate = _cursor.getString(_cursorIndexOfDepartureDate);
            }
            final String _tmpArrivalDate;
            if (_cursor.isNull(_cursorIndexOfArrivalDate)) {
              _tmpArrivalDate = null;
            } else {
              _tmpArrivalDate = _cursor.getString(_cursorIndexOfArrivalDate);
            }
            _item = new RecentJourneyDb(_tmpUuid,_tmpJourney,_tmpFromPoi,_tmpToPoi,_tmpDepartureDate,_tmpArrivalDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run, because the same query object serves every
          // re-run of the flow.
          _cursor.close();
        }
      }

      // The shared query goes back to the pool only when this callable is garbage-collected, not
      // when collection of the flow stops.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one journey by uuid and returns null when no row matches, including when uuid itself
  // is null.
  @Override
  public Object selectByUUID(final String uuid,
      Continuation<? super RecentJourneyDb> continuation) {
    final String _sql = "SELECT * FROM RecentJourney WHERE uuid = ?";
    // The uuid is bound once here on the calling thread, before the query is handed to the
    // database executor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Same cancellation hookup as selectAll, so cancelling the caller can stop the lookup partway.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(roomDatabase, false, _cancellationSignal, new Callable<RecentJourneyDb>() {
      @Override
      public RecentJourneyDb call() throws Exception {
        final Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
        try {
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfJourney = CursorUtil.getColumnIndexOrThrow(_cursor, "journey");
          final int _cursorIndexOfFromPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPoi");
          final int _cursorIndexOfToPoi = CursorUtil.getColumnIndexOrThrow(_cursor, "toPoi");
          final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departureDate");
          final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrivalDate");
          final RecentJourneyDb _result;
          // Only the first row is read. If several rows share a uuid, the rest are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpJourney;
            if (_cursor.isNull(_cursorIndexOfJourney)) {
              _tmpJourney = null;
            } else {
              _tmpJourney = _cursor.getString(_cursorIndexOfJourney);
            }
            final String _tmpFromPoi;
            if (_cursor.isNull(_cursorIndexOfFromPoi)) {
              _tmpFromPoi = null;
            } else {
              _tmpFromPoi = _cursor.getString(_cursorIndexOfFromPoi);
            }
            final String _tmpToPoi;
            if (_cursor.isNull(_cursorIndexOfToPoi)) {
              _tmpToPoi = null;
            } else {
              _tmpToPoi = _cursor.getString(_cursorIndexOfToPoi);
            }
            final String _tmpDepartureDate;
            if (_cursor.isNull(_cursorIndexOfDepartureDate)) {
              _tmpDepartureDate = null;
            } else {
              _tmpDepartureDate = _cursor.getString(_cursorIndexOfDepartureDate);
            }
            final String _tmpArrivalDate;
            if (_cursor.isNull(_cursorIndexOfArrivalDate)) {
              _tmpArrivalDate = null;
            } else {
              _tmpArrivalDate = _cursor.getString(_cursorIndexOfArrivalDate);
            }
            _result = new RecentJourneyDb(_tmpUuid,_tmpJourney,_tmpFromPoi,_tmpToPoi,_tmpDepartureDate,_tmpArrivalDate);
          } else {
            // An empty result is reported as null instead of an exception, so callers must handle
            // a missing journey.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // All six columns are plain strings, so this DAO needs no type converters and reports an empty
  // list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
