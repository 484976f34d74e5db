/*
 * Implements the cart DAO for the CarritoMarket table on top of Room's RoomDatabase, mapping
 * CarritoMarketEntity objects to and from its eleven columns. Writes go through adapters and a
 * shared statement built once in the constructor. Each write runs in its own transaction, so a
 * failure rolls it back. getCarrito and getValorTotal run on the caller's thread and return plain
 * values. getAllCarrito, getCantidadTotal and getAllCarritoParameters return LiveData that
 * recomputes on the database query executor whenever the invalidation tracker reports a change to
 * CarritoMarket. The three entity-reading methods repeat the same column-to-constructor mapping,
 * so a schema change must be reflected in each copy.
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

import com.minotix.dddedo.database.EntitiesMarket.CarritoMarketEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CarritoMarketDao_Impl implements CarritoMarketDao {
  // Database that all adapters and queries run against; it also supplies the transaction calls,
  // the query executor and the invalidation tracker used below.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement used by addCarrito.
  private final EntityInsertionAdapter __insertionAdapterOfCarritoMarketEntity;

  // Deletes the row matching the sku of the passed entity; used by deleteCarrito.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCarritoMarketEntity;

  // Rewrites every column of the row whose sku matches; used by updateCarrito.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCarritoMarketEntity;

  // Reusable DELETE of the whole table, acquired and released around each deleteAllCarrito call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCarrito;

  public CarritoMarketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCarritoMarketEntity = new EntityInsertionAdapter<CarritoMarketEntity>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, if the new row breaks a uniqueness constraint, SQLite deletes
        // the conflicting row and inserts this one instead of failing.
        return "INSERT OR REPLACE INTO `CarritoMarket`(`sku`,`nombre`,`descripcion`,`imagen`,`puntos`,`cantidadMaxima`,`categoriaNivel1`,`categoriaNivel1Imagen`,`categoriaNivel2`,`categoriaNivel2Imagen`,`cantidad`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions follow the column list above. Text fields bind NULL when their
      // getter returns null, while puntos, cantidadMaxima and cantidad are bound directly as longs
      // with no null check.
      @Override
      public void bind(SupportSQLiteStatement stmt, CarritoMarketEntity value) {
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
        if (value.getDescripcion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescripcion());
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
        stmt.bindLong(11, value.getCantidad());
      }
    };
    this.__deletionAdapterOfCarritoMarketEntity = new EntityDeletionOrUpdateAdapter<CarritoMarketEntity>(__db) {
      @Override
      public String createQuery() {
        // A null sku binds NULL, and since sku = NULL is never true in SQL, such an entity deletes
        // nothing.
        return "DELETE FROM `CarritoMarket` WHERE `sku` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarritoMarketEntity value) {
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
      }
    };
    this.__updateAdapterOfCarritoMarketEntity = new EntityDeletionOrUpdateAdapter<CarritoMarketEntity>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint violation aborts this statement and the exception
        // propagates, so the transaction in updateCarrito is rolled back.
        return "UPDATE OR ABORT `CarritoMarket` SET `sku` = ?,`nombre` = ?,`descripcion` = ?,`imagen` = ?,`puntos` = ?,`cantidadMaxima` = ?,`categoriaNivel1` = ?,`categoriaNivel1Imagen` = ?,`categoriaNivel2` = ?,`categoriaNivel2Imagen` = ?,`cantidad` = ? WHERE `sku` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarritoMarketEntity value) {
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
        if (value.getDescripcion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescripcion());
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
        stmt.bindLong(11, value.getCantidad());
        // The sku is bound twice from the same getter: position 1 sets the column and position 12
        // selects the row in the WHERE clause, so the sku value itself never changes through this
        // update.
        if (value.getSku() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSku());
        }
      }
    };
    this.__preparedStmtOfDeleteAllCarrito = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CarritoMarket";
        return _query;
      }
    };
  }

  @Override
  public long addCarrito(final CarritoMarketEntity ent) {
    // The insert commits only if setTransactionSuccessful is reached. An exception skips that
    // call, so endTransaction in the finally block rolls the insert back.
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the rowid of the newly inserted row, which becomes the result of
      // addCarrito.
      long _result = __insertionAdapterOfCarritoMarketEntity.insertAndReturnId(ent);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCarrito(final CarritoMarketEntity ent) {
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this entity, and its affected-row count is discarded, so
      // deleting a sku that is not stored fails silently.
      __deletionAdapterOfCarritoMarketEntity.handle(ent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateCarrito(final CarritoMarketEntity ent) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows whose sku matched, so a result of 0 means no such row
      // was in the table, for example after deleteAllCarrito.
      _total += __updateAdapterOfCarritoMarketEntity.handle(ent);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCarrito() {
    // The statement is acquired before the transaction and released only after endTransaction in
    // the finally block, so it goes back for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCarrito.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCarrito.release(_stmt);
    }
  }

  @Override
  public CarritoMarketEntity getCarrito(final String SKu) {
    // LIMIT 1 keeps at most one row even if several rows share the sku.
    final String _sql = "SELECT * FROM CarritoMarket WHERE sku = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null SKu binds NULL, which never equals anything in SQL, so the method then returns null.
    if (SKu == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, SKu);
    }
    // Runs synchronously on the calling thread, with no LiveData or executor involved.
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow fails fast with an IllegalArgumentException if the result lacks a
      // column the mapping below expects.
      final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
      final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
      final int _cursorIndexOfDescripcion = _cursor.getColumnIndexOrThrow("descripcion");
      final int _cursorIndexOfImagen = _cursor.getColumnIndexOrThrow("imagen");
      final int _cursorIndexOfPuntos = _cursor.getColumnIndexOrThrow("puntos");
      final int _cursorIndexOfCantidadMaxima = _cursor.getColumnIndexOrThrow("cantidadMaxima");
      final int _cursorIndexOfCategoriaNivel1 = _cursor.getColumnIndexOrThrow("categoriaNivel1");
      final int _cursorIndexOfCategoriaNivel1Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel1Imagen");
      final int _cursorIndexOfCategoriaNivel2 = _cursor.getColumnIndexOrThrow("categoriaNivel2");
      final int _cursorIndexOfCategoriaNivel2Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel2Imagen");
      final int _cursorIndexOfCantidad = _cursor.getColumnIndexOrThrow("cantidad");
      final CarritoMarketEntity _result;
      // Only the first row is mapped, and no row yields null, so callers must check for null.
      if(_cursor.moveToFirst()) {
        final String _tmpSku;
        _tmpSku = _cursor.getString(_cursorIndexOfSku);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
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
        final int _tmpCantidad;
        _tmpCantidad = _cursor.getInt(_cursorIndexOfCantidad);
        // Argument order must match the parameter order of the CarritoMarketEntity constructor, as
        // in the two list readers below.
        _result = new CarritoMarketEntity(_tmpSku,_tmpNombre,_tmpDescripcion,_tmpImagen,_tmpPuntos,_tmpCantidadMaxima,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpCantidad);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on both the found and not-found paths.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<CarritoMarketEntity>> getAllCarrito() {
    final String _sql = "SELECT * FROM CarritoMarket ORDER BY nombre";
    // This query object is acquired once and reused by every recompute, so it is released only in
    // finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the database query executor when the LiveData first
    // becomes active and again after each invalidate call.
    return new ComputableLiveData<List<CarritoMarketEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CarritoMarketEntity> compute() {
        // The observer is created on the first compute only, so repeated recomputes do not
        // register it again.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("CarritoMarket") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to CarritoMarket marks the data stale, so compute runs again and posts
              // a fresh list.
              invalidate();
            }
          };
          // Registered as a weak observer, so the tracker alone does not keep this LiveData and
          // its observer alive.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
          final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
          final int _cursorIndexOfDescripcion = _cursor.getColumnIndexOrThrow("descripcion");
          final int _cursorIndexOfImagen = _cursor.getColumnIndexOrThrow("imagen");
          final int _cursorIndexOfPuntos = _cursor.getColumnIndexOrThrow("puntos");
          final int _cursorIndexOfCantidadMaxima = _cursor.getColumnIndexOrThrow("cantidadMaxima");
          final int _cursorIndexOfCategoriaNivel1 = _cursor.getColumnIndexOrThrow("categoriaNivel1");
          final int _cursorIndexOfCategoriaNivel1Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel1Imagen");
          final int _cursorIndexOfCategoriaNivel2 = _cursor.getColumnIndexOrThrow("categoriaNivel2");
          final int _cursorIndexOfCategoriaNivel2Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel2Imagen");
          final int _cursorIndexOfCantidad = _cursor.getColumnIndexOrThrow("cantidad");
          // getCount sizes the list up front; an empty table gives an empty list, never null.
          final List<CarritoMarketEntity> _result = new ArrayList<CarritoMarketEntity>(_cursor.getCount());
          // The cursor starts before the first row, so every row, in nombre order, becomes one
          // entity.
          while(_cursor.moveToNext()) {
            final CarritoMarketEntity _item;
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpNombre;
            _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            final String _tmpDescripcion;
            _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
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
            final int _tmpCantidad;
            _tmpCantidad = _cursor.getInt(_cursorIndexOfCantidad);
            _item = new CarritoMarketEntity(_tmpSku,_tmpNombre,_tmpDescripcion,_tmpImagen,_tmpPuntos,_tmpCantidadMaxima,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpCantidad);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; _statement stays open for the next compute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the shared query when this LiveData holder is garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public int getValorTotal() {
    // This adds puntos multiplied by cantidad for each row. For example, rows with puntos 100
    // (cantidad 2) and 250 (cantidad 1) give 450. An aggregate without GROUP BY always
    // returns exactly one row, and on an empty table that row holds NULL.
    final String _sql = "SELECT SUM(puntos * cantidad) FROM CarritoMarket ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // Runs synchronously on the caller's thread and reads column 0, the sum; the else branch
      // returns 0 if the cursor has no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getCantidadTotal() {
    // IFNULL turns the NULL sum of an empty table into 0; for example, rows with cantidad 2 and 3
    // give 5. Recomputes through the same observer pattern as getAllCarrito.
    final String _sql = "SELECT IFNULL(SUM(cantidad), 0) FROM CarritoMarket";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<Integer>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Integer compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("CarritoMarket") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // isNull guards column 0, so a NULL value there would be posted as null rather than read
          // as 0.
          if(_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
          } else {
            _result = null;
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

  @Override
  public LiveData<List<CarritoMarketEntity>> getAllCarritoParameters() {
    // Same mapping and recompute pattern as getAllCarrito, but without ORDER BY, so rows come in
    // whatever order SQLite returns them.
    final String _sql = "SELECT * FROM CarritoMarket";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<CarritoMarketEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CarritoMarketEntity> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("CarritoMarket") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
          final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
          final int _cursorIndexOfDescripcion = _cursor.getColumnIndexOrThrow("descripcion");
          final int _cursorIndexOfImagen = _cursor.getColumnIndexOrThrow("imagen");
          final int _cursorIndexOfPuntos = _cursor.getColumnIndexOrThrow("puntos");
          final int _cursorIndexOfCantidadMaxima = _cursor.getColumnIndexOrThrow("cantidadMaxima");
          final int _cursorIndexOfCategoriaNivel1 = _cursor.getColumnIndexOrThrow("categoriaNivel1");
          final int _cursorIndexOfCategoriaNivel1Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel1Imagen");
          final int _cursorIndexOfCategoriaNivel2 = _cursor.getColumnIndexOrThrow("categoriaNivel2");
          final int _cursorIndexOfCategoriaNivel2Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel2Imagen");
          final int _cursorIndexOfCantidad = _cursor.getColumnIndexOrThrow("cantidad");
          final List<CarritoMarketEntity> _result = new ArrayList<CarritoMarketEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarritoMarketEntity _item;
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpNombre;
            _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            final String _tmpDescripcion;
            _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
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
            final int _tmpCantidad;
            _tmpCantidad = _cursor.getInt(_cursorIndexOfCantidad);
            _item = new CarritoMarketEntity(_tmpSku,_tmpNombre,_tmpDescripcion,_tmpImagen,_tmpPuntos,_tmpCantidadMaxima,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpCantidad);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released here and not after compute, because every recompute reuses it.
        _statement.release();
      }
    }.getLiveData();
  }
}
