/*
 * Reads and writes EventBean rows in the eventbean table through a RoomDatabase. The constructor
 * builds three adapters, each pairing an SQL statement with a bind method that copies bean fields
 * into numbered parameters. Insert, update, delete and their list forms each run one adapter
 * inside its own transaction, which commits only if no exception is thrown. The query methods
 * acquire a RoomSQLiteQuery, open a cursor, look up column indexes once, and build one EventBean
 * per row from the ten columns in constructor order. getAllLive instead hands its query to the
 * invalidation tracker, which reruns it when the table changes.
 */
package me.bakumon.moneykeeper;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantatec.yzune.youngcommemoration.bean.EventBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDaoImpl implements EventDao {
  // Database shared by all adapters and queries; every write method begins and ends its
  // transaction on it.
  private final RoomDatabase __db;

  // Insert adapter: createQuery supplies its SQL and bind fills the parameters for each bean
  // passed to insert.
  private final EntityInsertionAdapter<EventBean> __insertionAdapterOfEventBean;

  private final EntityDeletionOrUpdateAdapter<EventBean> __deletionAdapterOfEventBean;

  private final EntityDeletionOrUpdateAdapter<EventBean> __updateAdapterOfEventBean;

  public EventDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventBean = new EntityInsertionAdapter<EventBean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict abort the statement and throw, and nullif(?,
        // 0) sends an id of 0 to SQLite as NULL, so a bean whose id is still 0 never writes the
        // literal key 0.
        return "INSERT OR ABORT INTO `EventBean` (`id`,`content`,`year`,`month`,`day`,`type`,`path`,`isFav`,`msg`,`sortNum`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventBean value) {
        // Parameter indexes are 1-based and follow the column list: id 1, content 2, year 3, month
        // 4, day 5, type 6, path 7, isFav 8, msg 9, sortNum 10.
        stmt.bindLong(1, value.getId());
        // Nullable strings need bindNull; content, path and msg each get this branch.
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        stmt.bindLong(3, value.getYear());
        stmt.bindLong(4, value.getMonth());
        stmt.bindLong(5, value.getDay());
        stmt.bindLong(6, value.getType());
        if (value.getPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPath());
        }
        final int _tmp;
        // The boolean is stored as an integer: true binds 1 and false binds 0, and the read
        // methods turn any nonzero value back into true.
        _tmp = value.isFav() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getMsg() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMsg());
        }
        stmt.bindLong(10, value.getSortNum());
      }
    };
    this.__deletionAdapterOfEventBean = new EntityDeletionOrUpdateAdapter<EventBean>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id only; deleting a bean whose id has no row changes nothing and
        // raises no error.
        return "DELETE FROM `EventBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfEventBean = new EntityDeletionOrUpdateAdapter<EventBean>(__db) {
      @Override
      public String createQuery() {
        // Eleven parameters: the ten new column values, then the id again for the WHERE clause, so
        // the row is found by the bean's current id.
        return "UPDATE OR ABORT `EventBean` SET `id` = ?,`content` = ?,`year` = ?,`month` = ?,`day` = ?,`type` = ?,`path` = ?,`isFav` = ?,`msg` = ?,`sortNum` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        stmt.bindLong(3, value.getYear());
        stmt.bindLong(4, value.getMonth());
        stmt.bindLong(5, value.getDay());
        stmt.bindLong(6, value.getType());
        if (value.getPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPath());
        }
        final int _tmp;
        _tmp = value.isFav() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        if (value.getMsg() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMsg());
        }
        stmt.bindLong(10, value.getSortNum());
        // Parameter 11 feeds the WHERE clause; because it is the same id as parameter 1, an update
        // never moves a row to a different id.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public void insert(final EventBean event) {
    // Checked before any database work, as in every blocking method here; getAllLive does not call
    // it, because its query runs from the invalidation tracker.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If the insert throws, for example on an ABORT conflict, setTransactionSuccessful is skipped
    // and endTransaction in finally rolls the transaction back.
    try {
      __insertionAdapterOfEventBean.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EventBean event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for one bean and its affected-row count is discarded, so updating a
      // bean with no matching row fails silently.
      __updateAdapterOfEventBean.handle(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<EventBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All beans go in under one transaction: if the third of five fails, the first two are
      // rolled back as well and nothing is kept.
      __insertionAdapterOfEventBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<EventBean> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same all-or-nothing rule as insertAll, applied to the UPDATE for each bean in the
      // list.
      __updateAdapterOfEventBean.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public EventBean getFavorite() {
    // isFav is used as a bare condition, so any nonzero value matches; there is no ORDER BY, so
    // when several rows match, SQLite decides which comes first.
    final String _sql = "select * from eventbean where isFav";
    // The second argument is the number of ? parameters, and this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read; a missing column makes
      // getColumnIndexOrThrow throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNum");
      final EventBean _result;
      // Only the first matching row is read; an empty result gives null rather than an exception.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final boolean _tmpFav;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFav);
        _tmpFav = _tmp != 0;
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        final int _tmpSortNum;
        _tmpSortNum = _cursor.getInt(_cursorIndexOfSortNum);
        _result = new EventBean(_tmpId,_tmpContent,_tmpYear,_tmpMonth,_tmpDay,_tmpType,_tmpPath,_tmpFav,_tmpMsg,_tmpSortNum);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even when reading throws; release hands
      // the RoomSQLiteQuery back for reuse, so it must not be touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final EventBean event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by the bean's id only; the other fields of the bean are ignored.
      __deletionAdapterOfEventBean.handle(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EventBean> getAll() {
    final String _sql = "select * from eventbean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNum");
      // Capacity is set to the row count; an empty table yields an empty list, never null.
      final List<EventBean> _result = new ArrayList<EventBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EventBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final boolean _tmpFav;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFav);
        _tmpFav = _tmp != 0;
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        final int _tmpSortNum;
        _tmpSortNum = _cursor.getInt(_cursorIndexOfSortNum);
        _item = new EventBean(_tmpId,_tmpContent,_tmpYear,_tmpMonth,_tmpDay,_tmpType,_tmpPath,_tmpFav,_tmpMsg,_tmpSortNum);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<EventBean>> getAllLive() {
    final String _sql = "select * from eventbean";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker reruns call whenever eventbean is invalidated while the LiveData is observed;
    // false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"eventbean"}, false, new Callable<List<EventBean>>() {
      @Override
      public List<EventBean> call() {
        // Each rerun opens a fresh cursor on the same statement, which is acquired once outside
        // the callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
          final int _cursorIndexOfSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNum");
          final List<EventBean> _result = new ArrayList<EventBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventBean _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final int _tmpMonth;
            _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final boolean _tmpFav;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFav);
            _tmpFav = _tmp != 0;
            final String _tmpMsg;
            _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
            final int _tmpSortNum;
            _tmpSortNum = _cursor.getInt(_cursorIndexOfSortNum);
            _item = new EventBean(_tmpId,_tmpContent,_tmpYear,_tmpMonth,_tmpDay,_tmpType,_tmpPath,_tmpFav,_tmpMsg,_tmpSortNum);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must stay usable for later reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is finalized, because every rerun
        // shares it.
        _statement.release();
      }
    });
  }

  @Override
  public EventBean getById(final int id) {
    final String _sql = "select * from eventbean where id = ?";
    // Sized for the one ? parameter, which is bound next at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNum");
      final EventBean _result;
      // An id with no row gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        final int _tmpDay;
        _tmpDay = _cursor.getInt(_cursorIndexOfDay);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        final boolean _tmpFav;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFav);
        _tmpFav = _tmp != 0;
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        final int _tmpSortNum;
        _tmpSortNum = _cursor.getInt(_cursorIndexOfSortNum);
        _result = new EventBean(_tmpId,_tmpContent,_tmpYear,_tmpMonth,_tmpDay,_tmpType,_tmpPath,_tmpFav,_tmpMsg,_tmpSortNum);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
