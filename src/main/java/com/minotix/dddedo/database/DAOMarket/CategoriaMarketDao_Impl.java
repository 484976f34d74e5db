/*
 * Room data access for the CategoriaMarket table, covering single-row insert, delete and update,
 * clearing the whole table, and an observable list of every row. The constructor builds one
 * prepared-statement helper per write operation over the shared RoomDatabase, and each public
 * method runs its helper inside a transaction. The read method returns LiveData whose query
 * re-runs on the database's query executor whenever the invalidation tracker reports that
 * CategoriaMarket changed, rebuilding each entity from the id_categoriaMarket, nombre and imagen
 * columns.
 */
package com.minotix.dddedo.database.DAOMarket;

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

import com.minotix.dddedo.database.EntitiesMarket.CategoriaMarketEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class CategoriaMarketDao_Impl implements CategoriaMarketDao {
  /**
   * Database shared by every adapter and method here; all transactions and queries go through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCategoriaMarketEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCategoriaMarketEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCategoriaMarketEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategorias;

  public CategoriaMarketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Uses INSERT OR REPLACE, so inserting an entity whose id already exists overwrites that row
    // instead of failing.
    this.__insertionAdapterOfCategoriaMarketEntity = new EntityInsertionAdapter<CategoriaMarketEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CategoriaMarket`(`id_categoriaMarket`,`nombre`,`imagen`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoriaMarketEntity value) {
        // Each null getter value is bound as SQL NULL; parameter positions 1 to 3 follow the
        // column order in the INSERT.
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
    // Deletes by primary key alone, so only getId matters; nombre and imagen on the passed entity
    // are ignored.
    this.__deletionAdapterOfCategoriaMarketEntity = new EntityDeletionOrUpdateAdapter<CategoriaMarketEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CategoriaMarket` WHERE `id_categoriaMarket` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoriaMarketEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCategoriaMarketEntity = new EntityDeletionOrUpdateAdapter<CategoriaMarketEntity>(__db) {
      @Override
      public String createQuery() {
        // The WHERE id is the entity's own id, so an update can't change a row's key; if no row
        // has that id, nothing is updated.
        return "UPDATE OR ABORT `CategoriaMarket` SET `id_categoriaMarket` = ?,`nombre` = ?,`imagen` = ? WHERE `id_categoriaMarket` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoriaMarketEntity value) {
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
        // Parameter 4 is the WHERE key and is bound from the same getId value as parameter 1.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    // One statement object is reused across calls through acquire and release instead of being
    // recompiled each time.
    this.__preparedStmtOfDeleteAllCategorias = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CategoriaMarket";
        return _query;
      }
    };
  }

  @Override
  public void addCategoria(CategoriaMarketEntity cat) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoriaMarketEntity.insert(cat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCategoria(CategoriaMarketEntity cat) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCategoriaMarketEntity.handle(cat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCategoria(CategoriaMarketEntity cat) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCategoriaMarketEntity.handle(cat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCategorias() {
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it goes back for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategorias.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCategorias.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CategoriaMarketEntity>> getAllCategorias() {
    final String _sql = "SELECT * FROM CategoriaMarket";
    // The query has no bind arguments, hence a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The SQL runs in compute on the query executor, not on the caller's thread, and the result is
    // delivered through the returned LiveData.
    return new ComputableLiveData<List<CategoriaMarketEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CategoriaMarketEntity> compute() {
        // The observer is created and registered only on the first compute, so later recomputes
        // don't add duplicates; any change to CategoriaMarket calls invalidate, which schedules
        // compute again.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("CategoriaMarket") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_categoriaMarket");
          final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
          final int _cursorIndexOfImagen = _cursor.getColumnIndexOrThrow("imagen");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<CategoriaMarketEntity> _result = new ArrayList<CategoriaMarketEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoriaMarketEntity _item;
            final String _tmpId;
            // getString returns null for NULL columns, so null fields saved through the adapters
            // come back as null.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpNombre;
            _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            final String _tmpImagen;
            _tmpImagen = _cursor.getString(_cursorIndexOfImagen);
            _item = new CategoriaMarketEntity(_tmpId,_tmpNombre,_tmpImagen);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a column lookup throws, for example when
          // getColumnIndexOrThrow can't find a column.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object is released only when this LiveData source is finalized.
        _statement.release();
      }
    }.getLiveData();
  }
}
