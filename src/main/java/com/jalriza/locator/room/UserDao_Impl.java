/*
 * Implements UserDao on a RoomDatabase. The constructor builds three statement adapters that hold
 * the insert, delete and update SQL and bind an entity's fields to it; the two queries prepare
 * their SQL inline. Every method runs through DBUtil.performBlocking, which blocks the calling
 * thread until the lambda finishes on a connection. Writes ask for a writable connection inside a
 * transaction, while reads use a read-only connection without one. Reads copy each row column by
 * column into a new UserSavedDetails, and SQL NULL in a text column becomes a null field.
 */
package com.jalriza.locator.room;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.jalriza.locator.models.UserSavedDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The database that every method passes to DBUtil.performBlocking to obtain a connection.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<UserSavedDetails> __insertAdapterOfUserSavedDetails;

  private final EntityDeleteOrUpdateAdapter<UserSavedDetails> __deleteAdapterOfUserSavedDetails;

  private final EntityDeleteOrUpdateAdapter<UserSavedDetails> __updateAdapterOfUserSavedDetails;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfUserSavedDetails = new EntityInsertAdapter<UserSavedDetails>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid, while a nonzero
        // id such as 7 is stored as given; OR ABORT makes a duplicate id fail the statement and
        // throw.
        return "INSERT OR ABORT INTO `UserSavedDetails` (`id`,`savedSearchName`,`savedSearchId`,`username`,`mobileView`,`wifi`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserSavedDetails entity) {
        // Placeholders are 1-based and follow the column order in createQuery; savedSearchId is
        // bound as a plain long, so it is never NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getSavedSearchName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSavedSearchName());
        }
        statement.bindLong(3, entity.getSavedSearchId());
        if (entity.getUsername() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUsername());
        }
        if (entity.getMobileView() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getMobileView());
        }
        if (entity.getWifi() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getWifi());
        }
      }
    };
    this.__deleteAdapterOfUserSavedDetails = new EntityDeleteOrUpdateAdapter<UserSavedDetails>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by id alone; the entity's other fields play no part in the delete.
        return "DELETE FROM `UserSavedDetails` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserSavedDetails entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfUserSavedDetails = new EntityDeleteOrUpdateAdapter<UserSavedDetails>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Every column, including id, is overwritten from the entity, and the target row is found
        // by that same id bound a second time.
        return "UPDATE OR ABORT `UserSavedDetails` SET `id` = ?,`savedSearchName` = ?,`savedSearchId` = ?,`username` = ?,`mobileView` = ?,`wifi` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final UserSavedDetails entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getSavedSearchName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSavedSearchName());
        }
        statement.bindLong(3, entity.getSavedSearchId());
        if (entity.getUsername() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUsername());
        }
        if (entity.getMobileView() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getMobileView());
        }
        if (entity.getWifi() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getWifi());
        }
        // Index 7 fills the WHERE clause and must stay aligned with the last placeholder in the
        // query.
        statement.bindLong(7, entity.getId());
      }
    };
  }

  @Override
  public void insert(final UserSavedDetails user) {
    // Arguments false, true: a writable connection in a transaction, so a failed insert rolls
    // back; the new rowid is not returned.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      __insertAdapterOfUserSavedDetails.insert(_connection, user);
      return null;
    });
  }

  @Override
  public void delete(final UserSavedDetails user) {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      // The count of deleted rows from handle is dropped, so a caller cannot tell whether the id
      // existed.
      __deleteAdapterOfUserSavedDetails.handle(_connection, user);
      return null;
    });
  }

  @Override
  public void update(final UserSavedDetails user) {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      // As with delete, the affected-row count is discarded; an id with no row passes silently.
      __updateAdapterOfUserSavedDetails.handle(_connection, user);
      return null;
    });
  }

  @Override
  public List<UserSavedDetails> getAll() {
    final String _sql = "SELECT * FROM UserSavedDetails";
    // Arguments true, false: a read-only connection with no transaction.
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column indexes are looked up by name once, before stepping, so the column order of
        // SELECT * does not matter; a missing column throws.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfSavedSearchName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savedSearchName");
        final int _columnIndexOfSavedSearchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savedSearchId");
        final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
        final int _columnIndexOfMobileView = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mobileView");
        final int _columnIndexOfWifi = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wifi");
        final List<UserSavedDetails> _result = new ArrayList<UserSavedDetails>();
        // Each step advances one row; an empty table gives an empty list, never null.
        while (_stmt.step()) {
          final UserSavedDetails _item;
          _item = new UserSavedDetails();
          // The stored long is narrowed to int, so an id above Integer.MAX_VALUE wraps, for
          // example 2147483648 becomes -2147483648.
          _item.setId((int) (_stmt.getLong(_columnIndexOfId)));
          final String _tmpSavedSearchName;
          if (_stmt.isNull(_columnIndexOfSavedSearchName)) {
            _tmpSavedSearchName = null;
          } else {
            _tmpSavedSearchName = _stmt.getText(_columnIndexOfSavedSearchName);
          }
          _item.setSavedSearchName(_tmpSavedSearchName);
          _item.setSavedSearchId(_stmt.getLong(_columnIndexOfSavedSearchId));
          final String _tmpUsername;
          if (_stmt.isNull(_columnIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _stmt.getText(_columnIndexOfUsername);
          }
          _item.setUsername(_tmpUsername);
          final String _tmpMobileView;
          if (_stmt.isNull(_columnIndexOfMobileView)) {
            _tmpMobileView = null;
          } else {
            _tmpMobileView = _stmt.getText(_columnIndexOfMobileView);
          }
          _item.setMobileView(_tmpMobileView);
          final String _tmpWifi;
          if (_stmt.isNull(_columnIndexOfWifi)) {
            _tmpWifi = null;
          } else {
            _tmpWifi = _stmt.getText(_columnIndexOfWifi);
          }
          _item.setWifi(_tmpWifi);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even if mapping a row throws.
        _stmt.close();
      }
    });
  }

  @Override
  public UserSavedDetails findByName(final String userName, final String mv) {
    // LIKE turns both comparisons into pattern matches: ASCII case is ignored, so "bob" matches
    // "Bob", and % or _ act as wildcards. LIMIT 1 keeps whichever matching row SQLite returns
    // first.
    final String _sql = "SELECT * FROM UserSavedDetails WHERE userName LIKE ? AND mobileView LIKE ? LIMIT 1";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null argument binds SQL NULL; NULL LIKE anything is NULL, so no row matches and the
        // method returns null.
        if (userName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userName);
        }
        _argIndex = 2;
        if (mv == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mv);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfSavedSearchName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savedSearchName");
        final int _columnIndexOfSavedSearchId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "savedSearchId");
        final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
        final int _columnIndexOfMobileView = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mobileView");
        final int _columnIndexOfWifi = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "wifi");
        final UserSavedDetails _result;
        // Only the first row is read; when there is none the result is null, which the tasks treat
        // as not found.
        if (_stmt.step()) {
          _result = new UserSavedDetails();
          _result.setId((int) (_stmt.getLong(_columnIndexOfId)));
          final String _tmpSavedSearchName;
          if (_stmt.isNull(_columnIndexOfSavedSearchName)) {
            _tmpSavedSearchName = null;
          } else {
            _tmpSavedSearchName = _stmt.getText(_columnIndexOfSavedSearchName);
          }
          _result.setSavedSearchName(_tmpSavedSearchName);
          _result.setSavedSearchId(_stmt.getLong(_columnIndexOfSavedSearchId));
          final String _tmpUsername;
          if (_stmt.isNull(_columnIndexOfUsername)) {
            _tmpUsername = null;
          } else {
            _tmpUsername = _stmt.getText(_columnIndexOfUsername);
          }
          _result.setUsername(_tmpUsername);
          final String _tmpMobileView;
          if (_stmt.isNull(_columnIndexOfMobileView)) {
            _tmpMobileView = null;
          } else {
            _tmpMobileView = _stmt.getText(_columnIndexOfMobileView);
          }
          _result.setMobileView(_tmpMobileView);
          final String _tmpWifi;
          if (_stmt.isNull(_columnIndexOfWifi)) {
            _tmpWifi = null;
          } else {
            _tmpWifi = _stmt.getText(_columnIndexOfWifi);
          }
          _result.setWifi(_tmpWifi);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closed in finally, so the statement is released whether a row was found, none matched or
        // mapping threw.
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because this DAO needs no type converters.
    return Collections.emptyList();
  }
}
