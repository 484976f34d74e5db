/*
 * Maps CategoriaDes rows to and from CategoriaDesEntity objects through one RoomDatabase. The
 * constructor builds the prepared insert, delete and update adapters and the shared bulk-delete
 * statement once, and each write runs inside its own transaction. The two reads return LiveData
 * that re-queries on the query executor whenever the CategoriaDes table changes. All statements
 * use the same four string columns in the order id, nombre, imagen, proveedor, so bind indexes and
 * cursor reads must stay in step with that column order.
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

import com.minotix.dddedo.database.Entities.CategoriaDesEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoriaDesDao_Impl implements CategoriaDesDao {
  // Database shared by every adapter and query here; it supplies transactions, the query executor
  // and the invalidation tracker.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCategoriaDesEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCategoriaDesEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCategoriaDesEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategorias;

  public CategoriaDesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoriaDesEntity = new EntityInsertionAdapter<CategoriaDesEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting an entity whose id already exists overwrites that row instead
        // of failing, so addCategoria also works as an upsert.
        return "INSERT OR REPLACE INTO `CategoriaDes`(`id_categoriaDes`,`nombre`,`imagen`,`id_proveedorDes`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoriaDesEntity value) {
        // Each nullable getter is bound as SQL NULL instead of being passed to bindString;
        // placeholders are numbered from 1 in column order.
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
    this.__deletionAdapterOfCategoriaDesEntity = new EntityDeletionOrUpdateAdapter<CategoriaDesEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so the other fields of the passed entity do not affect which row
        // is deleted.
        return "DELETE FROM `CategoriaDes` WHERE `id_categoriaDes` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoriaDesEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCategoriaDesEntity = new EntityDeletionOrUpdateAdapter<CategoriaDesEntity>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: placeholder 1 rewrites the column and placeholder 5 selects the
        // row, and both come from getId(), so this update cannot change an entity's id; OR ABORT
        // makes a constraint violation fail the statement.
        return "UPDATE OR ABORT `CategoriaDes` SET `id_categoriaDes` = ?,`nombre` = ?,`imagen` = ?,`id_proveedorDes` = ? WHERE `id_categoriaDes` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoriaDesEntity value) {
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
        // With a null id the WHERE clause becomes id = NULL, which SQL never treats as true, so no
        // row is updated.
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
        // Shared through acquire and release, so one compiled statement serves repeated calls
        // instead of being recompiled each time.
        final String _query = "DELETE FROM CategoriaDes WHERE id_proveedorDes = ?";
        return _query;
      }
    };
  }

  @Override
  public void addCategoria(final CategoriaDesEntity cat) {
    // setTransactionSuccessful runs only if the write returns without throwing; otherwise
    // endTransaction in finally rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoriaDesEntity.insert(cat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCategoria(final CategoriaDesEntity cat) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategoriaDesEntity.handle(cat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCategoria(final CategoriaDesEntity cat) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCategoriaDesEntity.handle(cat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCategorias(final String proveedor) {
    // The statement is taken before the transaction begins and handed back in finally after
    // endTransaction, so it is returned even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategorias.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null proveedor binds NULL, and = NULL matches nothing, so the call then deletes no rows.
      if (proveedor == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, proveedor);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCategorias.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CategoriaDesEntity>> getAllCategorias(final String proveedor) {
    final String _sql = "SELECT * FROM CategoriaDes WHERE id_proveedorDes = ?";
    // One bind slot, filled once here; the same query object is re-run on every recompute, so the
    // proveedor filter is fixed for the life of the returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (proveedor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, proveedor);
    }
    return new ComputableLiveData<List<CategoriaDesEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CategoriaDesEntity> compute() {
        // The observer is created on the first compute, which runs on the query executor, and is
        // kept in a field because the tracker holds it only weakly; any change to CategoriaDes
        // calls invalidate(), which schedules another compute.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("CategoriaDes") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query; a missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_categoriaDes");
          final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
          final int _cursorIndexOfImagen = _cursor.getColumnIndexOrThrow("imagen");
          final int _cursorIndexOfProveedor = _cursor.getColumnIndexOrThrow("id_proveedorDes");
          // Sized from the row count; an empty result yields an empty list, not null.
          final List<CategoriaDesEntity> _result = new ArrayList<CategoriaDesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoriaDesEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpNombre;
            _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            final String _tmpImagen;
            _tmpImagen = _cursor.getString(_cursorIndexOfImagen);
            final String _tmpProveedor;
            _tmpProveedor = _cursor.getString(_cursorIndexOfProveedor);
            _item = new CategoriaDesEntity(_tmpId,_tmpNombre,_tmpImagen,_tmpProveedor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query object only when this LiveData source is garbage collected,
      // because every recompute needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<CategoriaDesEntity>> getAllCats() {
    final String _sql = "SELECT * FROM CategoriaDes";
    // Zero bind slots since the query has no arguments; otherwise it follows getAllCategorias step
    // for step, with the same invalidation and row mapping.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<CategoriaDesEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CategoriaDesEntity> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("CategoriaDes") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_categoriaDes");
          final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
          final int _cursorIndexOfImagen = _cursor.getColumnIndexOrThrow("imagen");
          final int _cursorIndexOfProveedor = _cursor.getColumnIndexOrThrow("id_proveedorDes");
          final List<CategoriaDesEntity> _result = new ArrayList<CategoriaDesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoriaDesEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpNombre;
            _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            final String _tmpImagen;
            _tmpImagen = _cursor.getString(_cursorIndexOfImagen);
            final String _tmpProveedor;
            _tmpProveedor = _cursor.getString(_cursorIndexOfProveedor);
            _item = new CategoriaDesEntity(_tmpId,_tmpNombre,_tmpImagen,_tmpProveedor);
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
