/*
 * Implements SubcategoriaMarketDao on the SubcategoriaMarket table, whose rows carry an id,
 * nombre, imagen and the id_categoriaMarket they belong to. The constructor builds the insert,
 * delete and update adapters and a reusable category-scoped delete, all tied to one RoomDatabase.
 * Each write runs inside a transaction that commits only when setTransactionSuccessful is reached.
 * getAllSubcategoriasMarket binds the category once, then returns LiveData that re-queries on the
 * query executor each time the invalidation tracker reports a change to the table.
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

import com.minotix.dddedo.database.EntitiesMarket.SubcategoriaMarketEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubcategoriaMarketDao_Impl implements SubcategoriaMarketDao {
  // Source of transactions, the query executor and the invalidation tracker for every operation
  // here.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSubcategoriaMarketEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSubcategoriaMarketEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSubcategoriaMarketEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSubcategoriaMarket;

  public SubcategoriaMarketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE: when a row conflicts on a unique or primary key, SQLite deletes the old row and
    // inserts this one, so re-adding a subcategory overwrites it.
    this.__insertionAdapterOfSubcategoriaMarketEntity = new EntityInsertionAdapter<SubcategoriaMarketEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SubcategoriaMarket`(`id_subcategoriaMarket`,`nombre`,`imagen`,`id_categoriaMarket`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubcategoriaMarketEntity value) {
        // Positions 1 to 4 follow the column list in the insert; the null branches are needed
        // because bindString does not accept null.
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
        // The category foreign value is stored in id_categoriaMarket, the column that the bulk
        // delete and the list query filter on.
        if (value.getCategoria() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoria());
        }
      }
    };
    // Matches on id_subcategoriaMarket only; a null id yields `= NULL`, which is never true, so no
    // row is deleted.
    this.__deletionAdapterOfSubcategoriaMarketEntity = new EntityDeletionOrUpdateAdapter<SubcategoriaMarketEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SubcategoriaMarket` WHERE `id_subcategoriaMarket` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubcategoriaMarketEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // OR ABORT stops the statement on a constraint violation and leaves the row as it was.
    this.__updateAdapterOfSubcategoriaMarketEntity = new EntityDeletionOrUpdateAdapter<SubcategoriaMarketEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SubcategoriaMarket` SET `id_subcategoriaMarket` = ?,`nombre` = ?,`imagen` = ?,`id_categoriaMarket` = ? WHERE `id_subcategoriaMarket` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubcategoriaMarketEntity value) {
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
        if (value.getCategoria() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoria());
        }
        // The fifth placeholder is the WHERE key and repeats the id, so the primary key is set to
        // the value it is matched by; a null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    // One placeholder for the category id; it is bound on each call before executing.
    this.__preparedStmtOfDeleteAllSubcategoriaMarket = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubcategoriaMarket WHERE id_categoriaMarket = ?";
        return _query;
      }
    };
  }

  // If insert throws, the transaction is never marked successful and endTransaction rolls it back.
  @Override
  public void addSubcategoriaMarket(final SubcategoriaMarketEntity subcategoriaEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubcategoriaMarketEntity.insert(subcategoriaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSubcategoriaMarket(final SubcategoriaMarketEntity subcategoriaEntity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSubcategoriaMarketEntity.handle(subcategoriaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Zero matched rows are not reported; the affected count from handle is discarded.
  @Override
  public void updateSubcategoriaMarket(final SubcategoriaMarketEntity subcategoriaEntity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSubcategoriaMarketEntity.handle(subcategoriaEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSubcategoriaMarket(final String idCategoria) {
    // Acquired before the transaction and released in finally, after endTransaction, so the shared
    // statement is never reused while still bound for this call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSubcategoriaMarket.acquire();
    __db.beginTransaction();
    try {
      // With a null idCategoria the filter compares against NULL and deletes nothing.
      int _argIndex = 1;
      if (idCategoria == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, idCategoria);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSubcategoriaMarket.release(_stmt);
    }
  }

  // The category is bound once, here; every later recomputation reruns the same bound query, so
  // the LiveData stays tied to this one idCategoria.
  @Override
  public LiveData<List<SubcategoriaMarketEntity>> getAllSubcategoriasMarket(final String idCategoria) {
    final String _sql = "SELECT * FROM SubcategoriaMarket WHERE id_categoriaMarket = ?";
    // One bind argument, matching the single placeholder; the query object is kept until finalize
    // because compute reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null idCategoria makes the WHERE clause match nothing, so the LiveData always holds an
    // empty list.
    if (idCategoria == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idCategoria);
    }
    return new ComputableLiveData<List<SubcategoriaMarketEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SubcategoriaMarketEntity> compute() {
        // Registration happens only on the first compute; later invalidations reuse the same
        // observer.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("SubcategoriaMarket") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds a weak reference, so this observer stays registered only while the
          // _observer field keeps it reachable.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_subcategoriaMarket");
          final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
          final int _cursorIndexOfImagen = _cursor.getColumnIndexOrThrow("imagen");
          final int _cursorIndexOfCategoria = _cursor.getColumnIndexOrThrow("id_categoriaMarket");
          // getCount sizes the list up front; no matching rows yields an empty list, not null.
          final List<SubcategoriaMarketEntity> _result = new ArrayList<SubcategoriaMarketEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubcategoriaMarketEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpNombre;
            _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            final String _tmpImagen;
            _tmpImagen = _cursor.getString(_cursorIndexOfImagen);
            final String _tmpCategoria;
            _tmpCategoria = _cursor.getString(_cursorIndexOfCategoria);
            // NULL columns arrive as null strings from getString and are passed to the constructor
            // unchanged.
            _item = new SubcategoriaMarketEntity(_tmpId,_tmpNombre,_tmpImagen,_tmpCategoria);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when this object is collected, because compute may run it
      // again at any earlier time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
