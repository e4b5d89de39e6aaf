/*
 * Stores and reads favorite schedule rows in the `schedules` table of a RoomDatabase. Writes go
 * through three entity adapters (insert-or-replace, delete by favoriteId, update-or-replace keyed
 * on favoriteId) and four reusable statements. Each write runs inside a database transaction that
 * commits only when the statement finishes without throwing. Reads build FavoriteSchedule objects
 * column by column: favoriteType text goes through EnumTypeConverter, and data text goes through
 * an ISScheduleTypeConverter held for the life of this object. fetchAllLive, fetchAllFlow and
 * fetchByIdLive rerun their query whenever the `schedules` table changes, while the other reads
 * run once, and list reads come back sorted by the `order` column.
 */
package com.is.android.favorites.repository.local.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.is.android.favorites.repository.local.db.converter.EnumTypeConverter;
import com.is.android.favorites.repository.local.db.converter.ISScheduleTypeConverter;
import com.is.android.favorites.repository.local.db.entity.FavoriteSchedule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Data access object for FavoriteSchedule rows. The RoomDatabase passed in is shared by every
 * method, and the adapters and statements built in the constructor are reused across calls rather
 * than rebuilt for each call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteScheduleDao_Impl extends FavoriteScheduleDao {
  // Database that every statement and query runs against; it also owns the transactions begun and
  // ended in each write method.
  private final RoomDatabase __db;

  // Writes all six columns with INSERT OR REPLACE, so an insert that hits a unique constraint
  // replaces the existing row instead of failing.
  private final EntityInsertionAdapter<FavoriteSchedule> __insertionAdapterOfFavoriteSchedule;

  private final EntityDeletionOrUpdateAdapter<FavoriteSchedule> __deletionAdapterOfFavoriteSchedule;

  // Rewrites all six columns of the row whose favoriteId equals the entity's own favoriteId.
  private final EntityDeletionOrUpdateAdapter<FavoriteSchedule> __updateAdapterOfFavoriteSchedule;

  // Each shared statement is compiled once and handed out again after each release. Every caller
  // therefore releases it in a finally block; a statement left unreleased would not be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderValue;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrder;

  // One converter instance per DAO turns ISSchedule data to and from the text stored in the `data`
  // column; EnumTypeConverter is used through its shared INSTANCE instead.
  private final ISScheduleTypeConverter __iSScheduleTypeConverter = new ISScheduleTypeConverter();

  public FavoriteScheduleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteSchedule = new EntityInsertionAdapter<FavoriteSchedule>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 6 follow this column list, and bind below must fill them in this same
        // order.
        return "INSERT OR REPLACE INTO `schedules` (`favoriteType`,`favoriteId`,`localId`,`label`,`order`,`data`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteSchedule value) {
        // The enum is stored as text; a null from the converter becomes SQL NULL rather than a
        // string.
        final String _tmp = EnumTypeConverter.INSTANCE.toString(value.getFavoriteType());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // bindString on Android rejects null, so each nullable string takes the bindNull branch
        // instead.
        if (value.getFavoriteId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFavoriteId());
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
        // order is a primitive int, so it is bound without a null check and always has a value.
        stmt.bindLong(5, value.getOrder());
        final String _tmp_1 = __iSScheduleTypeConverter.toJsonISSchedule(value.getData());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfFavoriteSchedule = new EntityDeletionOrUpdateAdapter<FavoriteSchedule>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches only on favoriteId; every other field of the entity passed in is
        // ignored.
        return "DELETE FROM `schedules` WHERE `favoriteId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteSchedule value) {
        // A null favoriteId binds NULL, and `favoriteId = NULL` is never true in SQL, so an entity
        // without an id deletes nothing.
        if (value.getFavoriteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFavoriteId());
        }
      }
    };
    this.__updateAdapterOfFavoriteSchedule = new EntityDeletionOrUpdateAdapter<FavoriteSchedule>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values collide with a unique constraint held by a
        // different row, that other row is removed so this update can go through.
        return "UPDATE OR REPLACE `schedules` SET `favoriteType` = ?,`favoriteId` = ?,`localId` = ?,`label` = ?,`order` = ?,`data` = ? WHERE `favoriteId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteSchedule value) {
        final String _tmp = EnumTypeConverter.INSTANCE.toString(value.getFavoriteType());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getFavoriteId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFavoriteId());
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
        stmt.bindLong(5, value.getOrder());
        final String _tmp_1 = __iSScheduleTypeConverter.toJsonISSchedule(value.getData());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // Placeholder 7 is the WHERE key and takes the same favoriteId as placeholder 2. An update
        // therefore finds a row by its current id and never moves it to another favoriteId.
        if (value.getFavoriteId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFavoriteId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: this clears every favorite schedule in the table.
        final String _query = "DELETE FROM schedules";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedules WHERE favoriteId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has the same effect as the statement used by updateOrder, since SQLite treats `==` and
        // `=` alike and the trailing space changes nothing.
        final String _query = "UPDATE schedules SET `order` = ? WHERE favoriteId == ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE schedules SET `order` = ? WHERE favoriteId = ?";
        return _query;
      }
    };
  }

  // Returns the SQLite row id of the inserted or replacing row. setTransactionSuccessful is
  // reached only if the adapter returned without throwing, and endTransaction in finally rolls
  // back otherwise.
  @Override
  public long insert(final FavoriteSchedule entity) {
    // Refuses to run this blocking call while a suspending transaction is active on the same
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFavoriteSchedule.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All entities are written inside one transaction, so a failure partway rolls back the rows this
  // call already wrote.
  @Override
  public void insertAll(final List<FavoriteSchedule> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteSchedule.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the same row that deleteById removes for the entity's favoriteId, and has no effect if
  // that id is absent.
  @Override
  public void delete(final FavoriteSchedule entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavoriteSchedule.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Leaves the table unchanged when no row has the entity's favoriteId; nothing is inserted in
  // that case.
  @Override
  public void update(final FavoriteSchedule entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoriteSchedule.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each entity is updated by its own favoriteId within one shared transaction, so either all
  // updates stay or none do.
  @Override
  public void updateAll(final List<FavoriteSchedule> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoriteSchedule.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the base class's updateData in a single transaction, so every write it makes on this
  // database commits together or is rolled back together. Unlike the other writes, it does not
  // first assert that no suspending transaction is active.
  @Override
  public void updateData(final List<FavoriteSchedule> entities) {
    __db.beginTransaction();
    try {
      super.updateData(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows were removed, 0 when the table was already empty.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns nothing, so to the caller a missing favoriteId looks the same as a real delete.
  @Override
  public void deleteById(final String favoriteId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // A null id binds NULL, which matches no row, so the call then deletes nothing.
    if (favoriteId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, favoriteId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Sets the order of the rows with this favoriteId and returns how many rows changed, 0 when none
  // matched or the id is null.
  @Override
  public int updateOrderValue(final String favoriteId, final int order) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderValue.acquire();
    // Placeholder numbers follow the SQL, not the parameter list: order goes to 1 and favoriteId
    // to 2, the reverse of the method's parameters.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, order);
    _argIndex = 2;
    if (favoriteId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, favoriteId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrderValue.release(_stmt);
    }
  }

  // Same binding, transaction handling and row-count result as updateOrderValue; only the shared
  // statement object differs.
  @Override
  public int updateOrder(final String favoriteId, final int order) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrder.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, order);
    _argIndex = 2;
    if (favoriteId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, favoriteId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrder.release(_stmt);
    }
  }

  // Each time the invalidation tracker reports a change to `schedules`, the callable reruns and
  // the LiveData gets a fresh list sorted by `order`, ascending.
  @Override
  public LiveData<List<FavoriteSchedule>> fetchAllLive() {
    final String _sql = "SELECT * FROM schedules ORDER BY `order`";
    // The statement is acquired once and reused by every rerun of the callable. It is released
    // only in finalize, when the callable itself is collected, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"schedules"}, false, new Callable<List<FavoriteSchedule>>() {
      @Override
      public List<FavoriteSchedule> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the mapping does not depend on
          // the column order of SELECT *. A missing column throws rather than filling the wrong
          // field.
          final int _cursorIndexOfFavoriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteType");
          final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          // Sized to the row count so the list does not regrow while it fills.
          final List<FavoriteSchedule> _result = new ArrayList<FavoriteSchedule>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoriteSchedule _item;
            _item = new com.is.android.favorites.repository.local.db.entity.FavoriteSchedule();
            final String _tmp;
            // NULL text columns become null fields. For favoriteType and data, the null is passed
            // through the converter, which decides what value the entity receives.
            if (_cursor.isNull(_cursorIndexOfFavoriteType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFavoriteType);
            }
            _item.setFavoriteType(EnumTypeConverter.INSTANCE.toFavoriteType(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFavoriteId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFavoriteId);
            }
            _item.setFavoriteId(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLocalId);
            }
            _item.setLocalId(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLabel);
            }
            _item.setLabel(_tmp_3);
            final int _tmp_4;
            // order is read as an int with no NULL check, matching the primitive bound on insert
            // and update.
            _tmp_4 = _cursor.getInt(_cursorIndexOfOrder);
            _item.setOrder(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfData);
            }
            _item.setData(__iSScheduleTypeConverter.toISSchedule(_tmp_5));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes on every run, including when a converter throws partway through the
          // rows.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<FavoriteSchedule>> fetchAllFlow() {
    final String _sql = "SELECT * FROM schedules ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same query and row mapping as fetchAllLive, but emitted through a coroutine Flow that
    // queries again whenever `schedules` changes.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"schedules"}, new Callable<List<FavoriteSchedule>>() {
      @Override
      public List<FavoriteSchedule> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFavoriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteType");
          final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final List<FavoriteSchedule> _result = new ArrayList<FavoriteSchedule>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoriteSchedule _item;
            _item = new com.is.android.favorites.repository.local.db.entity.FavoriteSchedule();
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFavoriteType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFavoriteType);
            }
            _item.setFavoriteType(EnumTypeConverter.INSTANCE.toFavoriteType(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFavoriteId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFavoriteId);
            }
            _item.setFavoriteId(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLocalId);
            }
            _item.setLocalId(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLabel);
            }
            _item.setLabel(_tmp_3);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfOrder);
            _item.setOrder(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfData);
            }
            _item.setData(__iSScheduleTypeConverter.toISSchedule(_tmp_5));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in fetchAllLive, the statement outlives single runs and goes back only when this
      // callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Next free position after the highest order, or 0 when the table is empty.
  @Override
  public int getMaxOrderValue() {
    // Worked case: with orders 0, 2 and 7 stored, the descending sort puts 7 first and the query
    // yields 8. With no rows, moveToFirst fails and the method falls back to 0.
    final String _sql = "SELECT `order` + 1 FROM schedules ORDER BY `order` DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns 0 both when the row's order is 0 and when no row has that favoriteId, so the value
  // alone cannot tell the two apart.
  @Override
  public int getOrder(final String favoriteId) {
    final String _sql = "SELECT `order` FROM schedules WHERE favoriteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (favoriteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, favoriteId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // If several rows shared this favoriteId, only the first one the cursor returns is read.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits null when no row matches. The query reruns after any change to `schedules`, including
  // changes that leave this row untouched.
  @Override
  public LiveData<FavoriteSchedule> fetchByIdLive(final String favoriteId) {
    final String _sql = "SELECT * FROM schedules WHERE favoriteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, before the LiveData exists, so every rerun queries the same
    // favoriteId.
    if (favoriteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, favoriteId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"schedules"}, false, new Callable<FavoriteSchedule>() {
      @Override
      public FavoriteSchedule call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFavoriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteType");
          final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final FavoriteSchedule _result;
          // Only the first row is mapped; any later row with the same favoriteId is ignored.
          if (_cursor.moveToFirst()) {
            _result = new com.is.android.favorites.repository.local.db.entity.FavoriteSchedule();
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFavoriteType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFavoriteType);
            }
            _result.setFavoriteType(EnumTypeConverter.INSTANCE.toFavoriteType(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfFavoriteId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFavoriteId);
            }
            _result.setFavoriteId(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLocalId)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLocalId);
            }
            _result.setLocalId(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLabel);
            }
            _result.setLabel(_tmp_3);
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfOrder);
            _result.setOrder(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfData);
            }
            _result.setData(__iSScheduleTypeConverter.toISSchedule(_tmp_5));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot blocking read. Nothing reruns this statement, so it is released in finally right
  // after use.
  @Override
  public List<FavoriteSchedule> fetchAll() {
    final String _sql = "SELECT * FROM schedules ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFavoriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteType");
      final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final List<FavoriteSchedule> _result = new ArrayList<FavoriteSchedule>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavoriteSchedule _item;
        _item = new com.is.android.favorites.repository.local.db.entity.FavoriteSchedule();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFavoriteType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFavoriteType);
        }
        _item.setFavoriteType(EnumTypeConverter.INSTANCE.toFavoriteType(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFavoriteId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFavoriteId);
        }
        _item.setFavoriteId(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfLabel);
        }
        _item.setLabel(_tmp_3);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfData);
        }
        _item.setData(__iSScheduleTypeConverter.toISSchedule(_tmp_5));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns null when no row matches, including when favoriteId is null, since `= NULL` never
  // matches.
  @Override
  public FavoriteSchedule fetchById(final String favoriteId) {
    final String _sql = "SELECT * FROM schedules WHERE favoriteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (favoriteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, favoriteId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFavoriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteType");
      final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final FavoriteSchedule _result;
      // The single-row branch maps columns exactly as the list reads do, so a change to the column
      // set must be made in all six readers.
      if (_cursor.moveToFirst()) {
        _result = new com.is.android.favorites.repository.local.db.entity.FavoriteSchedule();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFavoriteType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFavoriteType);
        }
        _result.setFavoriteType(EnumTypeConverter.INSTANCE.toFavoriteType(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfFavoriteId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfFavoriteId);
        }
        _result.setFavoriteId(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLabel)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfLabel);
        }
        _result.setLabel(_tmp_3);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfOrder);
        _result.setOrder(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfData);
        }
        _result.setData(__iSScheduleTypeConverter.toISSchedule(_tmp_5));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no converter is supplied to this DAO from outside; the
  // converters used here are created or referenced within the class itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
