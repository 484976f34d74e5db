/*
 * Implements ProveedorDesDao over the ProveedorDes table of a RoomDatabase. There is no aisle
 * filter; each row is keyed by id_proveedorDes. The constructor builds insert-or-replace, delete
 * and update adapters plus one shared DELETE statement, and both clear-all methods use that one
 * statement. Each write runs in its own transaction. getAllProveedores returns LiveData that
 * re-queries the whole table on the query executor whenever the invalidation tracker reports a
 * change to ProveedorDes.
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

import com.minotix.dddedo.database.Entities.ProveedorDesEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ProveedorDesDao_Impl implements ProveedorDesDao {
  private final RoomDatabase __db;

  /**
   * Binds all four columns into INSERT OR REPLACE, so an existing id_proveedorDes is overwritten
   * instead of raising a conflict.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProveedorDesEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProveedorDesEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProveedorDesEntity;

  /**
   * The one shared DELETE FROM ProveedorDes statement; deleteAllProveedores and deleteAllProductos
   * each acquire it and release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProveedores;

  public ProveedorDesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProveedorDesEntity = new EntityInsertionAdapter<ProveedorDesEntity>(__db) {
      @Override
      public String createQuery() {
        // Bind order follows this column list: 1 id, 2 nombre, 3 imagenProveedor, 4 imagenTitulo.
        return "INSERT OR REPLACE INTO `ProveedorDes`(`id_proveedorDes`,`nombre`,`imagenProveedor`,`imagenTitulo`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProveedorDesEntity value) {
        // Null getters are bound through bindNull, because bindString rejects null.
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
        if (value.getImagenProveedor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImagenProveedor());
        }
        if (value.getImagenTitulo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagenTitulo());
        }
      }
    };
    this.__deletionAdapterOfProveedorDesEntity = new EntityDeletionOrUpdateAdapter<ProveedorDesEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound; an id that matches nothing deletes zero rows without error.
        return "DELETE FROM `ProveedorDes` WHERE `id_proveedorDes` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProveedorDesEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfProveedorDesEntity = new EntityDeletionOrUpdateAdapter<ProveedorDesEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound at index 1 as the new value and at index 5 in the WHERE, so the stored
        // id is kept. OR ABORT fails the statement on a constraint conflict.
        return "UPDATE OR ABORT `ProveedorDes` SET `id_proveedorDes` = ?,`nombre` = ?,`imagenProveedor` = ?,`imagenTitulo` = ? WHERE `id_proveedorDes` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProveedorDesEntity value) {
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
        if (value.getImagenProveedor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImagenProveedor());
        }
        if (value.getImagenTitulo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagenTitulo());
        }
        // Index 5 repeats the id for the WHERE clause; an id that isn't stored updates no row.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllProveedores = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProveedorDes";
        return _query;
      }
    };
  }

  @Override
  public void addProveedor(final ProveedorDesEntity proveedorEntities) {
    // If the insert throws, the transaction is never marked successful, and endTransaction rolls
    // it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProveedorDesEntity.insert(proveedorEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProveedor(final ProveedorDesEntity proveedorEntity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfProveedorDesEntity.handle(proveedorEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProveedor(final ProveedorDesEntity proveedorEntity) {
    __db.beginTransaction();
    try {
      // handle's count of affected rows is discarded, so a missing row is not reported.
      __updateAdapterOfProveedorDesEntity.handle(proveedorEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllProveedores() {
    // Released in finally after endTransaction, so the shared statement returns to the pool even
    // if the delete throws.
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
  public void deleteAllProductos() {
    // Acquires the same statement object as deleteAllProveedores, so this call also empties the
    // table.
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
  public LiveData<List<ProveedorDesEntity>> getAllProveedores() {
    final String _sql = "SELECT * FROM ProveedorDes";
    // The query takes zero bind arguments, so nothing is bound before it is wrapped.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute() runs on the query executor when the LiveData becomes active and again after each
    // invalidate() triggered by a write to ProveedorDes.
    return new ComputableLiveData<List<ProveedorDesEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ProveedorDesEntity> compute() {
        // The observer is registered on the first compute only. The field keeps a strong
        // reference, which the weak registration needs so the observer stays alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ProveedorDes") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are resolved by column name each run; getColumnIndexOrThrow throws if the
          // schema lacks one of them.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_proveedorDes");
          final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
          final int _cursorIndexOfImagenProveedor = _cursor.getColumnIndexOrThrow("imagenProveedor");
          final int _cursorIndexOfImagenTitulo = _cursor.getColumnIndexOrThrow("imagenTitulo");
          // The list is presized from getCount; an empty table yields an empty list, never null.
          final List<ProveedorDesEntity> _result = new ArrayList<ProveedorDesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProveedorDesEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpNombre;
            _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            final String _tmpImagenProveedor;
            _tmpImagenProveedor = _cursor.getString(_cursorIndexOfImagenProveedor);
            final String _tmpImagenTitulo;
            _tmpImagenTitulo = _cursor.getString(_cursorIndexOfImagenTitulo);
            _item = new ProveedorDesEntity(_tmpId,_tmpNombre,_tmpImagenProveedor,_tmpImagenTitulo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this object is finalized, since every recompute
        // reuses it.
        _statement.release();
      }
    }.getLiveData();
  }
}
