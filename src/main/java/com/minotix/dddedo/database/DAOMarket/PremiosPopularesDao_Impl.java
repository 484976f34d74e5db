/*
 * Implements PremiosPopularesDao against the PremiosPopulares table using Room's insertion,
 * deletion/update and shared-statement helpers, all built once in the constructor and bound to the
 * same RoomDatabase. Each write method opens a transaction, runs its prepared statement, marks it
 * successful and ends it in a finally block, so a thrown exception rolls the write back.
 * getAllProductos returns LiveData that runs SELECT * on the database's query executor, maps every
 * cursor row into a PremiosPopularesEntity, and re-runs whenever the invalidation tracker reports
 * a change to PremiosPopulares.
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

import com.minotix.dddedo.database.EntitiesMarket.PremiosPopularesEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PremiosPopularesDao_Impl implements PremiosPopularesDao {
  // Database shared by every adapter and statement below; it supplies transactions, the query
  // executor and the invalidation tracker.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and its binder; used only by addProducto.
  private final EntityInsertionAdapter __insertionAdapterOfPremiosPopularesEntity;

  // Deletes a single row chosen by id_premio; used only by deleteProducto.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPremiosPopularesEntity;

  // Rewrites every column of the row whose id_premio matches the entity's sku; used only by
  // updateProducto.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPremiosPopularesEntity;

  // Reusable compiled statement that empties the whole table; acquired and released around each
  // deleteAllProductos call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductos;

  public PremiosPopularesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means that when a row conflicts on a unique or primary key, SQLite deletes the
    // old row and inserts this one, so re-adding the same premio overwrites it instead of failing.
    this.__insertionAdapterOfPremiosPopularesEntity = new EntityInsertionAdapter<PremiosPopularesEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PremiosPopulares`(`id_premio`,`nombre`,`description`,`imagen`,`puntos`,`cantidadMaxima`,`categoriaNivel1`,`categoriaNivel1Imagen`,`categoriaNivel2`,`categoriaNivel2Imagen`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PremiosPopularesEntity value) {
        // Placeholder positions 1 to 10 follow the column list in createQuery; every nullable
        // string takes the bindNull branch instead of bindString, which does not accept null.
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
        if (value.getNombre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNombre());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getImagen() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagen());
        }
        // puntos and cantidadMaxima go in through bindLong with no null branch, so they are always
        // written as integers.
        stmt.bindLong(5, value.getPuntos());
        stmt.bindLong(6, value.getCantidadMaxima());
        if (value.getCategoriaNivel1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoriaNivel1());
        }
        if (value.getCategoriaNivel1Imagen() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategoriaNivel1Imagen());
        }
        if (value.getCategoriaNivel2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoriaNivel2());
        }
        if (value.getCategoriaNivel2Imagen() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoriaNivel2Imagen());
        }
      }
    };
    // Only the key is bound; a null sku yields `id_premio = NULL`, which is never true in SQL, so
    // nothing is deleted.
    this.__deletionAdapterOfPremiosPopularesEntity = new EntityDeletionOrUpdateAdapter<PremiosPopularesEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PremiosPopulares` WHERE `id_premio` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PremiosPopularesEntity value) {
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
      }
    };
    // OR ABORT makes a constraint violation abort this statement and leave the row unchanged,
    // unlike the REPLACE used for inserts.
    this.__updateAdapterOfPremiosPopularesEntity = new EntityDeletionOrUpdateAdapter<PremiosPopularesEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PremiosPopulares` SET `id_premio` = ?,`nombre` = ?,`description` = ?,`imagen` = ?,`puntos` = ?,`cantidadMaxima` = ?,`categoriaNivel1` = ?,`categoriaNivel1Imagen` = ?,`categoriaNivel2` = ?,`categoriaNivel2Imagen` = ? WHERE `id_premio` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PremiosPopularesEntity value) {
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
        if (value.getNombre() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNombre());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getImagen() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagen());
        }
        stmt.bindLong(5, value.getPuntos());
        stmt.bindLong(6, value.getCantidadMaxima());
        if (value.getCategoriaNivel1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoriaNivel1());
        }
        if (value.getCategoriaNivel1Imagen() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategoriaNivel1Imagen());
        }
        if (value.getCategoriaNivel2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoriaNivel2());
        }
        if (value.getCategoriaNivel2Imagen() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoriaNivel2Imagen());
        }
        // The eleventh placeholder is the WHERE key and takes the sku a second time, so id_premio
        // is set to the value it is matched by and the key does not change; a null sku matches no
        // row.
        if (value.getSku() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSku());
        }
      }
    };
    // No placeholders, so nothing is bound before executing; every row is removed regardless of
    // content.
    this.__preparedStmtOfDeleteAllProductos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PremiosPopulares";
        return _query;
      }
    };
  }

  // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
  // back.
  @Override
  public void addProducto(final PremiosPopularesEntity productoMarketEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPremiosPopularesEntity.insert(productoMarketEntity);
      // Without this mark, endTransaction would roll the work back even when no exception
      // occurred.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProducto(final PremiosPopularesEntity productoMarketEntity) {
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, but it is discarded here, so a delete that
      // matched nothing looks the same to the caller.
      __deletionAdapterOfPremiosPopularesEntity.handle(productoMarketEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProducto(final PremiosPopularesEntity productoMarketEntity) {
    __db.beginTransaction();
    try {
      // When no row has the entity's id_premio, zero rows change and no error is raised.
      __updateAdapterOfPremiosPopularesEntity.handle(productoMarketEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllProductos() {
    // The statement is acquired before the transaction and released in the finally block, so it
    // goes back for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProductos.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the shared statement is not handed to another caller
      // while this transaction is still open.
      __preparedStmtOfDeleteAllProductos.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PremiosPopularesEntity>> getAllProductos() {
    // No WHERE clause: the LiveData always carries the full table, in whatever order SQLite
    // returns the rows.
    final String _sql = "SELECT * FROM PremiosPopulares";
    // The pooled query has zero bind arguments and stays alive for the whole LiveData, because
    // every recomputation runs it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<PremiosPopularesEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PremiosPopularesEntity> compute() {
        // The observer is created and registered only on the first compute; later runs reuse it,
        // so each LiveData registers at most once.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("PremiosPopulares") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the cached list stale, so compute runs again on the query executor and
              // pushes a fresh list to active observers.
              invalidate();
            }
          };
          // The tracker keeps only a weak reference; the _observer field is what keeps it
          // reachable as long as this LiveData exists.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name once per query, and a missing column throws
          // instead of reading the wrong data.
          final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("id_premio");
          final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfImagen = _cursor.getColumnIndexOrThrow("imagen");
          final int _cursorIndexOfPuntos = _cursor.getColumnIndexOrThrow("puntos");
          final int _cursorIndexOfCantidadMaxima = _cursor.getColumnIndexOrThrow("cantidadMaxima");
          final int _cursorIndexOfCategoriaNivel1 = _cursor.getColumnIndexOrThrow("categoriaNivel1");
          final int _cursorIndexOfCategoriaNivel1Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel1Imagen");
          final int _cursorIndexOfCategoriaNivel2 = _cursor.getColumnIndexOrThrow("categoriaNivel2");
          final int _cursorIndexOfCategoriaNivel2Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel2Imagen");
          // getCount sizes the list up front; an empty table gives an empty list, never null.
          final List<PremiosPopularesEntity> _result = new ArrayList<PremiosPopularesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PremiosPopularesEntity _item;
            final String _tmpSku;
            // getString returns null for a NULL column, so nullable text fields come back as null
            // and not as empty strings.
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpNombre;
            _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpImagen;
            _tmpImagen = _cursor.getString(_cursorIndexOfImagen);
            final int _tmpPuntos;
            _tmpPuntos = _cursor.getInt(_cursorIndexOfPuntos);
            final int _tmpCantidadMaxima;
            _tmpCantidadMaxima = _cursor.getInt(_cursorIndexOfCantidadMaxima);
            final String _tmpCategoriaNivel1;
            _tmpCategoriaNivel1 = _cursor.getString(_cursorIndexOfCategoriaNivel1);
            final String _tmpCategoriaNivel1Imagen;
            _tmpCategoriaNivel1Imagen = _cursor.getString(_cursorIndexOfCategoriaNivel1Imagen);
            final String _tmpCategoriaNivel2;
            _tmpCategoriaNivel2 = _cursor.getString(_cursorIndexOfCategoriaNivel2);
            final String _tmpCategoriaNivel2Imagen;
            _tmpCategoriaNivel2Imagen = _cursor.getString(_cursorIndexOfCategoriaNivel2Imagen);
            // Constructor arguments follow the same column order used by the insert and update
            // binders.
            _item = new PremiosPopularesEntity(_tmpSku,_tmpNombre,_tmpDescription,_tmpImagen,_tmpPuntos,_tmpCantidadMaxima,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is released even when a column lookup throws.
          _cursor.close();
        }
      }

      // The pooled query can only be returned here, because compute may run it again at any time
      // while this LiveData is reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
