/*
 * Implements ProveedorDao over the Proveedor table of a RoomDatabase. The constructor builds one
 * statement per kind of write: an insert-or-replace adapter, delete and update adapters keyed by
 * id_proveedor, and two shared DELETE statements. Each public write method runs its statement
 * inside its own begin/setTransactionSuccessful/end transaction. getAllProveedores binds an aisle
 * id once and returns LiveData whose SELECT is re-run on the database's query executor whenever
 * the invalidation tracker reports a change to Proveedor.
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

import com.minotix.dddedo.database.Entities.ProveedorEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ProveedorDao_Impl implements ProveedorDao {
  private final RoomDatabase __db;

  /**
   * Binds all four columns into INSERT OR REPLACE, so inserting an entity whose id_proveedor
   * already exists overwrites that row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProveedorEntity;

  /**
   * Matches rows by id_proveedor alone; the entity's other fields play no part in which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProveedorEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProveedorEntity;

  /**
   * Reusable DELETE filtered by aisle; each call acquires it and releases it in finally so the
   * shared statement goes back to the pool.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProveedores;

  /**
   * Has no WHERE clause, so it empties the whole Proveedor table; it backs deleteAllProductos.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductos;

  public ProveedorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProveedorEntity = new EntityInsertionAdapter<ProveedorEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the 1-based bind indexes below: 1 id, 2 nombre, 3 imagen, 4
        // pasillo.
        return "INSERT OR REPLACE INTO `Proveedor`(`id_proveedor`,`nombre`,`imagen`,`id_pasillo`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProveedorEntity value) {
        // A null getter is bound as SQL NULL through bindNull, because bindString rejects null.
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
        if (value.getPasillo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPasillo());
        }
      }
    };
    this.__deletionAdapterOfProveedorEntity = new EntityDeletionOrUpdateAdapter<ProveedorEntity>(__db) {
      @Override
      public String createQuery() {
        // If the id matches no row, the statement deletes zero rows and raises no error.
        return "DELETE FROM `Proveedor` WHERE `id_proveedor` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProveedorEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfProveedorEntity = new EntityDeletionOrUpdateAdapter<ProveedorEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement. The id is bound twice, as the
        // SET value at index 1 and in the WHERE at index 5, so the row is found by its current id
        // and the id keeps its value.
        return "UPDATE OR ABORT `Proveedor` SET `id_proveedor` = ?,`nombre` = ?,`imagen` = ?,`id_pasillo` = ? WHERE `id_proveedor` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProveedorEntity value) {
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
        if (value.getPasillo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPasillo());
        }
        // Index 5 binds the id again for the WHERE; an entity whose id isn't stored updates
        // nothing.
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
        // In SQL, id_pasillo = NULL is never true, so calling deleteAllProveedores(null) removes
        // no rows.
        final String _query = "DELETE FROM Proveedor WHERE id_pasillo = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProductos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Proveedor";
        return _query;
      }
    };
  }

  @Override
  public void addProveedor(final ProveedorEntity proveedor) {
    // If insert throws, setTransactionSuccessful is skipped, and endTransaction in finally rolls
    // the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProveedorEntity.insert(proveedor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProveedor(final ProveedorEntity proveedor) {
    __db.beginTransaction();
    try {
      // handle returns the count of affected rows, which is discarded here, so callers can't tell
      // whether a row was actually deleted.
      __deletionAdapterOfProveedorEntity.handle(proveedor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProveedor(final ProveedorEntity proveedor) {
    __db.beginTransaction();
    try {
      __updateAdapterOfProveedorEntity.handle(proveedor);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllProveedores(final String idPasillo) {
    // The statement is acquired before the transaction begins and released after endTransaction,
    // so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProveedores.acquire();
    __db.beginTransaction();
    try {
      if (idPasillo == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, idPasillo);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProveedores.release(_stmt);
    }
  }

  @Override
  public void deleteAllProductos() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProductos.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProductos.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ProveedorEntity>> getAllProveedores(final String idPasillo) {
    final String _sql = "SELECT * FROM Proveedor WHERE id_pasillo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idPasillo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idPasillo);
    }
    // ComputableLiveData runs compute() on the query executor when the LiveData becomes active,
    // and again after each invalidate(), so observers receive a fresh list after writes to
    // Proveedor.
    return new ComputableLiveData<List<ProveedorEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ProveedorEntity> compute() {
        // The observer is created on the first compute only and kept in a field. addWeakObserver
        // holds it weakly, so this strong field reference keeps it registered for as long as the
        // LiveData lives.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Proveedor") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to the watched table marks the data stale; the tables set is not
              // inspected.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Reuses the same bound _statement on every recompute, so the aisle id given at call time
        // stays fixed for this LiveData.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are looked up by column name once per run; getColumnIndexOrThrow throws if a
          // column is missing from the result.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_proveedor");
          final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
          final int _cursorIndexOfImagen = _cursor.getColumnIndexOrThrow("imagen");
          final int _cursorIndexOfPasillo = _cursor.getColumnIndexOrThrow("id_pasillo");
          // The list is sized from getCount; when no row matches, the result is an empty list, not
          // null.
          final List<ProveedorEntity> _result = new ArrayList<ProveedorEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProveedorEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpNombre;
            _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            final String _tmpImagen;
            _tmpImagen = _cursor.getString(_cursorIndexOfImagen);
            final String _tmpPasillo;
            _tmpPasillo = _cursor.getString(_cursorIndexOfPasillo);
            _item = new ProveedorEntity(_tmpId,_tmpNombre,_tmpImagen,_tmpPasillo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this object is finalized, because every recompute
        // needs the same bound statement.
        _statement.release();
      }
    }.getLiveData();
  }
}
