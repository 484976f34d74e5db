/*
 * Implements `CategoriaDao` on a `RoomDatabase`. The constructor builds a statement adapter for
 * each write method, each with fixed SQL and its own bind order. Insert, update, delete and
 * delete-by-provider run inside a database transaction that commits only if the statement
 * finishes. The two reads return `LiveData` that run the query on the database's query executor.
 * They register an invalidation observer on `Categoria`, so any later write to that table makes
 * them run the query again. `id_categoria` is the key that updates and deletes match on.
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

import com.minotix.dddedo.database.Entities.CategoriaEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoriaDao_Impl implements CategoriaDao {
  // Shared by every method for transactions, queries and invalidation tracking.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCategoriaEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCategoriaEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCategoriaEntity;

  // One prepared statement is reused across calls; each call must acquire it and release it when
  // done.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategorias;

  public CategoriaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE removes any row that conflicts on a unique key before inserting, so
    // re-adding an existing id overwrites that row.
    this.__insertionAdapterOfCategoriaEntity = new EntityInsertionAdapter<CategoriaEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Categoria`(`id_categoria`,`nombre`,`imagen`,`id_proveedor`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoriaEntity value) {
        // Values are bound by position 1–4, matching the column list in the SQL. A null getter is
        // bound as SQL NULL instead of a string.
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
        if (value.getProveedor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProveedor());
        }
      }
    };
    // Only the id is bound, so a deletion ignores the entity's other fields.
    this.__deletionAdapterOfCategoriaEntity = new EntityDeletionOrUpdateAdapter<CategoriaEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Categoria` WHERE `id_categoria` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoriaEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCategoriaEntity = new EntityDeletionOrUpdateAdapter<CategoriaEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement instead of replacing rows. An
        // entity whose id is not in the table updates nothing.
        return "UPDATE OR ABORT `Categoria` SET `id_categoria` = ?,`nombre` = ?,`imagen` = ?,`id_proveedor` = ? WHERE `id_categoria` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoriaEntity value) {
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
        if (value.getProveedor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProveedor());
        }
        // Parameter 5 is the WHERE key, so the row is found by its current id and `id_categoria`
        // is set to that same value.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllCategorias = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Categoria WHERE id_proveedor = ?";
        return _query;
      }
    };
  }

  @Override
  public void addCategoria(CategoriaEntity categoriaEntity) {
    // If `insert` throws, `setTransactionSuccessful` is skipped and `endTransaction` in the
    // finally block rolls the transaction back. The other write methods follow the same pattern.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoriaEntity.insert(categoriaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCategoria(CategoriaEntity categoriaEntity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategoriaEntity.handle(categoriaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCategoria(CategoriaEntity categoriaEntity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCategoriaEntity.handle(categoriaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCategorias(String idProveedor) {
    // Acquired before the transaction and released after `endTransaction`, so the shared statement
    // returns even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategorias.acquire();
    __db.beginTransaction();
    try {
      // A null `idProveedor` binds NULL, and `= NULL` is never true, so nothing is deleted.
      if (idProveedor == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, idProveedor);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCategorias.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CategoriaEntity>> getAllCategorias(String idProveedor) {
    final String _sql = "SELECT * FROM Categoria WHERE id_proveedor = ?";
    // The query is bound once here and reused on every recompute of the returned `LiveData`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idProveedor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idProveedor);
    }
    // `compute` runs on the query executor when the `LiveData` becomes active or after
    // `invalidate`.
    return new ComputableLiveData<List<CategoriaEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CategoriaEntity> compute() {
        // The observer is created and registered only on the first compute. It is registered as a
        // weak observer, so the tracker alone does not keep it alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Categoria") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the result stale so `compute` runs again and emits a fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name, and a missing column throws before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_categoria");
          final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
          final int _cursorIndexOfImagen = _cursor.getColumnIndexOrThrow("imagen");
          final int _cursorIndexOfProveedor = _cursor.getColumnIndexOrThrow("id_proveedor");
          final List<CategoriaEntity> _result = new ArrayList<CategoriaEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoriaEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpNombre;
            _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            final String _tmpImagen;
            _tmpImagen = _cursor.getString(_cursorIndexOfImagen);
            final String _tmpProveedor;
            _tmpProveedor = _cursor.getString(_cursorIndexOfProveedor);
            // The constructor arguments follow the order id, nombre, imagen, proveedor.
            _item = new CategoriaEntity(_tmpId,_tmpNombre,_tmpImagen,_tmpProveedor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if reading a row throws; the statement stays open for later
          // recomputes.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is released only when this object is finalized, since every
        // recompute reuses it.
        _statement.release();
      }
    }.getLiveData();
  }

  // Works like `getAllCategorias`, but it has no parameter and returns every category of every
  // provider.
  @Override
  public LiveData<List<CategoriaEntity>> getAllCats() {
    final String _sql = "SELECT * FROM Categoria";
    // Zero arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<CategoriaEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CategoriaEntity> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Categoria") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_categoria");
          final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
          final int _cursorIndexOfImagen = _cursor.getColumnIndexOrThrow("imagen");
          final int _cursorIndexOfProveedor = _cursor.getColumnIndexOrThrow("id_proveedor");
          final List<CategoriaEntity> _result = new ArrayList<CategoriaEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoriaEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpNombre;
            _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            final String _tmpImagen;
            _tmpImagen = _cursor.getString(_cursorIndexOfImagen);
            final String _tmpProveedor;
            _tmpProveedor = _cursor.getString(_cursorIndexOfProveedor);
            _item = new CategoriaEntity(_tmpId,_tmpNombre,_tmpImagen,_tmpProveedor);
            _result.add(_item);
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
    }.getLiveData();
  }
}
