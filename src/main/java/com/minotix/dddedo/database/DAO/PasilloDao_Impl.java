/*
 * Implements PasilloDao over a RoomDatabase for the three-column Pasillo table keyed by
 * id_pasillo. The constructor prepares one adapter per entity write plus a shared full-table
 * DELETE. Each write method wraps its adapter in a transaction that commits only if no exception
 * is thrown. getAllPasillos returns LiveData whose list is rebuilt on the query executor each time
 * the invalidation tracker reports that Pasillo changed.
 */
package com.minotix.dddedo.database.DAO;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.minotix.dddedo.database.Entities.PasilloEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class PasilloDao_Impl implements PasilloDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPasilloEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPasilloEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPasilloEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProveedores;

  public PasilloDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPasilloEntity = new EntityInsertionAdapter<PasilloEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is id_pasillo from getId, 2 is nombre and 3 is imagen; null getters bind
        // SQL NULL.
        return "INSERT OR REPLACE INTO `Pasillo`(`id_pasillo`,`nombre`,`imagen`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PasilloEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getNombre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNombre());
        }
        if (value.getImagen() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImagen());
        }
      }
    };
    this.__deletionAdapterOfPasilloEntity = new EntityDeletionOrUpdateAdapter<PasilloEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound; a null id matches no row because NULL = NULL is not true in SQL.
        return "DELETE FROM `Pasillo` WHERE `id_pasillo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PasilloEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPasilloEntity = new EntityDeletionOrUpdateAdapter<PasilloEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint failure aborts the statement and the exception leaves
        // updatePasillo, whose transaction is then rolled back.
        return "UPDATE OR ABORT `Pasillo` SET `id_pasillo` = ?,`nombre` = ?,`imagen` = ? WHERE `id_pasillo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PasilloEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getNombre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNombre());
        }
        if (value.getImagen() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImagen());
        }
        // Placeholder 4 repeats the id in the WHERE clause, so the key column is rewritten to its
        // own value and the row is found by that same id.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllProveedores = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties Pasillo entirely; this is the statement deleteAllProveedores runs.
        final String _query = "DELETE FROM Pasillo";
        return _query;
      }
    };
  }

  @Override
  public void addPasillo(final PasilloEntity pasilloEntity) {
    // If the insert throws, success is never marked and endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPasilloEntity.insert(pasilloEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePasillo(final PasilloEntity pasilloEntity) {
    __db.beginTransaction();
    try {
      // The row count from handle is ignored, so deleting an absent row is not reported.
      __deletionAdapterOfPasilloEntity.handle(pasilloEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePasillo(final PasilloEntity pasilloEntity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPasilloEntity.handle(pasilloEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllProveedores() {
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProveedores.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProveedores.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PasilloEntity>> getAllPasillos() {
    final String _sql = "SELECT * FROM Pasillo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<PasilloEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PasilloEntity> compute() {
        if (_observer == null) {
          // The observer is created once, on the first compute, and held weakly by the tracker;
          // its invalidate call makes the LiveData re-run compute.
          _observer = new InvalidationTracker.Observer("Pasillo") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Name lookups throw IllegalArgumentException if the table lacks a column. The loop then
          // maps each row to a PasilloEntity, giving an empty list for an empty table.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_pasillo");
          final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
          final int _cursorIndexOfImagen = _cursor.getColumnIndexOrThrow("imagen");
          final List<PasilloEntity> _result = new ArrayList<PasilloEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PasilloEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpNombre;
            _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            final String _tmpImagen;
            _tmpImagen = _cursor.getString(_cursorIndexOfImagen);
            _item = new PasilloEntity(_tmpId,_tmpNombre,_tmpImagen);
            _result.add(_item);
          }
          ;
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query when the computer object is finalized.
        _statement.release();
      }
    }.getLiveData();
  }
}
