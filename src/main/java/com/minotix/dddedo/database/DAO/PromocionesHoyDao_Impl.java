/*
 * Stores and reads rows of the PromocionesHoy table through Room. The constructor builds four
 * reusable statement holders on the given database, and each write method runs one of them inside
 * its own transaction. Insert replaces a conflicting row, delete and update match rows by
 * id_producto, and a separate statement empties the table. getAllProductos returns LiveData whose
 * query re-runs whenever the table changes, turning each cursor row into a PromocionesHoyEntity.
 * Every statement binds columns by position, so the SQL column order and the bind indices must
 * stay in step.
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

import com.minotix.dddedo.database.Entities.PromocionesHoyEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class PromocionesHoyDao_Impl implements PromocionesHoyDao {
  /**
   * Database shared by every adapter and statement below; it supplies the transactions, the query
   * executor and the invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Writes one entity with INSERT OR REPLACE, so a row that clashes on a unique or primary key is
   * deleted and the new row written in its place instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPromocionesHoyEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPromocionesHoyEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPromocionesHoyEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductos;

  public PromocionesHoyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromocionesHoyEntity = new EntityInsertionAdapter<PromocionesHoyEntity>(__db) {
      @Override
      public String createQuery() {
        // The 23 placeholders follow this column list: typePromo is 1, id_producto is 2 and zona
        // is 23, the same numbers used in bind below.
        return "INSERT OR REPLACE INTO `PromocionesHoy`(`typePromo`,`id_producto`,`nombre`,`imagen`,`descripcion`,`proveedor`,`marca`,`valor`,`descuento`,`cantidad`,`unidad`,`cantidadDisponible`,`ivaProducto`,`categoriaNivel1`,`categoriaNivel1Imagen`,`categoriaNivel2`,`categoriaNivel2Imagen`,`proveedorImagen`,`marcaImagen`,`contenido`,`valorConDcto`,`impoconsumo`,`zona`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromocionesHoyEntity value) {
        // Primitive getters are bound directly, while each String getter is checked first so a
        // null field is written as SQL NULL.
        stmt.bindLong(1, value.getTypePromo());
        // getSku feeds the id_producto column, which is also the key that the delete and update
        // statements match on.
        if (value.getSku() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSku());
        }
        if (value.getNombre() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNombre());
        }
        if (value.getImagen() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagen());
        }
        if (value.getDescripcion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescripcion());
        }
        if (value.getProveedor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProveedor());
        }
        if (value.getMarca() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMarca());
        }
        // valor and descuento are stored as REAL, while cantidad, cantidadDisponible, ivaProducto,
        // contenido, impoconsumo and zona are stored as INTEGER.
        stmt.bindDouble(8, value.getValor());
        stmt.bindDouble(9, value.getDescuento());
        stmt.bindLong(10, value.getCantidad());
        if (value.getUnidad() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUnidad());
        }
        stmt.bindLong(12, value.getCantidadDisponible());
        stmt.bindLong(13, value.getIvaProducto());
        if (value.getCategoriaNivel1() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCategoriaNivel1());
        }
        if (value.getCategoriaNivel1Imagen() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCategoriaNivel1Imagen());
        }
        if (value.getCategoriaNivel2() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCategoriaNivel2());
        }
        if (value.getCategoriaNivel2Imagen() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCategoriaNivel2Imagen());
        }
        if (value.getProveedorImagen() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getProveedorImagen());
        }
        if (value.getMarcaImagen() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMarcaImagen());
        }
        stmt.bindLong(20, value.getContenido());
        stmt.bindDouble(21, value.getValorConDcto());
        stmt.bindLong(22, value.getImpoconsumo());
        stmt.bindLong(23, value.getZona());
      }
    };
    // Deletes by id_producto only, taken from the entity's sku. If the sku is null the condition
    // becomes id_producto = NULL, which is never true in SQL, so no row is deleted.
    this.__deletionAdapterOfPromocionesHoyEntity = new EntityDeletionOrUpdateAdapter<PromocionesHoyEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PromocionesHoy` WHERE `id_producto` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromocionesHoyEntity value) {
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
      }
    };
    // UPDATE OR ABORT stops the statement and throws if a constraint is broken, undoing only that
    // statement's changes. A row with no matching id_producto is left untouched, and nothing is
    // inserted.
    this.__updateAdapterOfPromocionesHoyEntity = new EntityDeletionOrUpdateAdapter<PromocionesHoyEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `PromocionesHoy` SET `typePromo` = ?,`id_producto` = ?,`nombre` = ?,`imagen` = ?,`descripcion` = ?,`proveedor` = ?,`marca` = ?,`valor` = ?,`descuento` = ?,`cantidad` = ?,`unidad` = ?,`cantidadDisponible` = ?,`ivaProducto` = ?,`categoriaNivel1` = ?,`categoriaNivel1Imagen` = ?,`categoriaNivel2` = ?,`categoriaNivel2Imagen` = ?,`proveedorImagen` = ?,`marcaImagen` = ?,`contenido` = ?,`valorConDcto` = ?,`impoconsumo` = ?,`zona` = ? WHERE `id_producto` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromocionesHoyEntity value) {
        // Placeholders 1 to 23 carry the new column values in the same order as the insert;
        // placeholder 24 is the WHERE key.
        stmt.bindLong(1, value.getTypePromo());
        if (value.getSku() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSku());
        }
        if (value.getNombre() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNombre());
        }
        if (value.getImagen() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImagen());
        }
        if (value.getDescripcion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescripcion());
        }
        if (value.getProveedor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProveedor());
        }
        if (value.getMarca() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMarca());
        }
        stmt.bindDouble(8, value.getValor());
        stmt.bindDouble(9, value.getDescuento());
        stmt.bindLong(10, value.getCantidad());
        if (value.getUnidad() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUnidad());
        }
        stmt.bindLong(12, value.getCantidadDisponible());
        stmt.bindLong(13, value.getIvaProducto());
        if (value.getCategoriaNivel1() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCategoriaNivel1());
        }
        if (value.getCategoriaNivel1Imagen() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCategoriaNivel1Imagen());
        }
        if (value.getCategoriaNivel2() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCategoriaNivel2());
        }
        if (value.getCategoriaNivel2Imagen() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCategoriaNivel2Imagen());
        }
        if (value.getProveedorImagen() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getProveedorImagen());
        }
        if (value.getMarcaImagen() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMarcaImagen());
        }
        stmt.bindLong(20, value.getContenido());
        stmt.bindDouble(21, value.getValorConDcto());
        stmt.bindLong(22, value.getImpoconsumo());
        stmt.bindLong(23, value.getZona());
        // The sku is bound a second time for the WHERE clause, so the row whose id_producto equals
        // the entity's sku is rewritten and its key stays the same. A null sku matches nothing.
        if (value.getSku() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSku());
        }
      }
    };
    // The statement is compiled once and reused through acquire and release, which avoids
    // preparing it again on each deleteAllProductos call.
    this.__preparedStmtOfDeleteAllProductos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PromocionesHoy";
        return _query;
      }
    };
  }

  @Override
  public void addProducto(PromocionesHoyEntity productos) {
    // setTransactionSuccessful is reached only if the insert returns normally; endTransaction in
    // finally then commits, or rolls back when an exception skipped that step.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromocionesHoyEntity.insert(productos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProducto(PromocionesHoyEntity productos) {
    __db.beginTransaction();
    try {
      // handle returns how many rows matched, but that count is dropped, so deleting an entity
      // that is not stored does nothing and reports nothing.
      __deletionAdapterOfPromocionesHoyEntity.handle(productos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProducto(PromocionesHoyEntity productos) {
    __db.beginTransaction();
    try {
      // Same transaction pattern as delete. The affected-row count is dropped, so a caller cannot
      // tell whether a row was updated.
      __updateAdapterOfPromocionesHoyEntity.handle(productos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllProductos() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared holder even when the delete throws.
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
  public LiveData<List<PromocionesHoyEntity>> getAllProductos() {
    // Reads every row of the table with no filter and no ORDER BY, so the list order is whatever
    // SQLite returns.
    final String _sql = "SELECT * FROM PromocionesHoy";
    // The query takes zero arguments. The acquired statement lives as long as the LiveData wrapper
    // and is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on the database query executor, off the caller's thread; getLiveData exposes
    // the result and triggers computation when observed.
    return new ComputableLiveData<List<PromocionesHoyEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PromocionesHoyEntity> compute() {
        // The observer is created only on the first compute and registered once. It is held
        // weakly, so the tracker does not keep this LiveData alive, and a change to PromocionesHoy
        // calls invalidate, which schedules compute to run again.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("PromocionesHoy") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query instead of once per row;
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent from the
          // result.
          final int _cursorIndexOfTypePromo = _cursor.getColumnIndexOrThrow("typePromo");
          final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("id_producto");
          final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
          final int _cursorIndexOfImagen = _cursor.getColumnIndexOrThrow("imagen");
          final int _cursorIndexOfDescripcion = _cursor.getColumnIndexOrThrow("descripcion");
          final int _cursorIndexOfProveedor = _cursor.getColumnIndexOrThrow("proveedor");
          final int _cursorIndexOfMarca = _cursor.getColumnIndexOrThrow("marca");
          final int _cursorIndexOfValor = _cursor.getColumnIndexOrThrow("valor");
          final int _cursorIndexOfDescuento = _cursor.getColumnIndexOrThrow("descuento");
          final int _cursorIndexOfCantidad = _cursor.getColumnIndexOrThrow("cantidad");
          final int _cursorIndexOfUnidad = _cursor.getColumnIndexOrThrow("unidad");
          final int _cursorIndexOfCantidadDisponible = _cursor.getColumnIndexOrThrow("cantidadDisponible");
          final int _cursorIndexOfIvaProducto = _cursor.getColumnIndexOrThrow("ivaProducto");
          final int _cursorIndexOfCategoriaNivel1 = _cursor.getColumnIndexOrThrow("categoriaNivel1");
          final int _cursorIndexOfCategoriaNivel1Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel1Imagen");
          final int _cursorIndexOfCategoriaNivel2 = _cursor.getColumnIndexOrThrow("categoriaNivel2");
          final int _cursorIndexOfCategoriaNivel2Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel2Imagen");
          final int _cursorIndexOfProveedorImagen = _cursor.getColumnIndexOrThrow("proveedorImagen");
          final int _cursorIndexOfMarcaImagen = _cursor.getColumnIndexOrThrow("marcaImagen");
          final int _cursorIndexOfContenido = _cursor.getColumnIndexOrThrow("contenido");
          final int _cursorIndexOfValorConDcto = _cursor.getColumnIndexOrThrow("valorConDcto");
          final int _cursorIndexOfImpoconsumo = _cursor.getColumnIndexOrThrow("impoconsumo");
          final int _cursorIndexOfZona = _cursor.getColumnIndexOrThrow("zona");
          // The list is sized from the row count up front; an empty table gives an empty list, not
          // null.
          final List<PromocionesHoyEntity> _result = new ArrayList<PromocionesHoyEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row exactly once and
          // stops when it returns false.
          while(_cursor.moveToNext()) {
            final PromocionesHoyEntity _item;
            final int _tmpTypePromo;
            _tmpTypePromo = _cursor.getInt(_cursorIndexOfTypePromo);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpNombre;
            _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            final String _tmpImagen;
            _tmpImagen = _cursor.getString(_cursorIndexOfImagen);
            final String _tmpDescripcion;
            _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            final String _tmpProveedor;
            _tmpProveedor = _cursor.getString(_cursorIndexOfProveedor);
            final String _tmpMarca;
            _tmpMarca = _cursor.getString(_cursorIndexOfMarca);
            final double _tmpValor;
            _tmpValor = _cursor.getDouble(_cursorIndexOfValor);
            final double _tmpDescuento;
            _tmpDescuento = _cursor.getDouble(_cursorIndexOfDescuento);
            final int _tmpCantidad;
            _tmpCantidad = _cursor.getInt(_cursorIndexOfCantidad);
            final String _tmpUnidad;
            _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
            final int _tmpCantidadDisponible;
            _tmpCantidadDisponible = _cursor.getInt(_cursorIndexOfCantidadDisponible);
            final int _tmpIvaProducto;
            _tmpIvaProducto = _cursor.getInt(_cursorIndexOfIvaProducto);
            final String _tmpCategoriaNivel1;
            _tmpCategoriaNivel1 = _cursor.getString(_cursorIndexOfCategoriaNivel1);
            final String _tmpCategoriaNivel1Imagen;
            _tmpCategoriaNivel1Imagen = _cursor.getString(_cursorIndexOfCategoriaNivel1Imagen);
            final String _tmpCategoriaNivel2;
            _tmpCategoriaNivel2 = _cursor.getString(_cursorIndexOfCategoriaNivel2);
            final String _tmpCategoriaNivel2Imagen;
            _tmpCategoriaNivel2Imagen = _cursor.getString(_cursorIndexOfCategoriaNivel2Imagen);
            final String _tmpProveedorImagen;
            _tmpProveedorImagen = _cursor.getString(_cursorIndexOfProveedorImagen);
            final String _tmpMarcaImagen;
            _tmpMarcaImagen = _cursor.getString(_cursorIndexOfMarcaImagen);
            final int _tmpContenido;
            _tmpContenido = _cursor.getInt(_cursorIndexOfContenido);
            final double _tmpValorConDcto;
            _tmpValorConDcto = _cursor.getDouble(_cursorIndexOfValorConDcto);
            final int _tmpImpoconsumo;
            _tmpImpoconsumo = _cursor.getInt(_cursorIndexOfImpoconsumo);
            final int _tmpZona;
            _tmpZona = _cursor.getInt(_cursorIndexOfZona);
            // The constructor takes arguments in a different order from the table columns:
            // contenido and valorConDcto come right after unidad, and typePromo sits near the end.
            // Swapping two int arguments here would still compile but store values in the wrong
            // fields.
            _item = new PromocionesHoyEntity(_tmpSku,_tmpNombre,_tmpImagen,_tmpDescripcion,_tmpProveedor,_tmpMarca,_tmpValor,_tmpDescuento,_tmpCantidad,_tmpUnidad,_tmpContenido,_tmpValorConDcto,_tmpCantidadDisponible,_tmpIvaProducto,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpProveedorImagen,_tmpMarcaImagen,_tmpTypePromo,_tmpImpoconsumo,_tmpZona);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is freed even if reading a row throws partway
          // through the loop.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared query statement to its pool once the wrapper is garbage collected,
        // since nothing else releases it.
        _statement.release();
      }
    }.getLiveData();
  }
}
