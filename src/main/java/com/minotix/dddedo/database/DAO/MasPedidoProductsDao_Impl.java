/*
 * Implements MasPedidoProductsDao over a RoomDatabase for the MasPedidoProducts table, with four
 * write methods and one observable read. The constructor builds one reusable adapter or shared
 * statement per write. Each adapter that takes an entity holds its SQL and a bind routine that
 * maps entity getters to numbered placeholders. Every write method opens a transaction on the
 * shared database, runs its adapter, marks success and ends the transaction in a finally block, so
 * a thrown exception leaves the table unchanged. getAllProductos returns LiveData that re-runs the
 * SELECT on the database's query executor whenever the table is reported changed.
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

import com.minotix.dddedo.database.Entities.MasPedidoProductsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class MasPedidoProductsDao_Impl implements MasPedidoProductsDao {
  /**
   * Database shared by every adapter and statement below; all transactions and queries go through
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Upserts one entity: a row whose id_producto already exists is replaced rather than raising a
   * conflict error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMasPedidoProductsEntity;

  /**
   * Deletes by id_producto alone; only the key is bound.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMasPedidoProductsEntity;

  /**
   * Rewrites all 22 columns of the row found by id_producto.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMasPedidoProductsEntity;

  /**
   * Reusable compiled DELETE for the whole table; it must be acquired before each use and released
   * after it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductos;

  public MasPedidoProductsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMasPedidoProductsEntity = new EntityInsertionAdapter<MasPedidoProductsEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list order fixes the placeholder numbers used in bind: placeholder 1 is
        // id_producto, taken from getSku, and placeholder 22 is zona.
        return "INSERT OR REPLACE INTO `MasPedidoProducts`(`id_producto`,`nombre`,`imagen`,`descripcion`,`proveedor`,`marca`,`valor`,`descuento`,`cantidad`,`unidad`,`cantidadDisponible`,`ivaProducto`,`categoriaNivel1`,`categoriaNivel1Imagen`,`categoriaNivel2`,`categoriaNivel2Imagen`,`proveedorImagen`,`marcaImagen`,`contenido`,`valorConDcto`,`impoconsumo`,`zona`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called for each inserted entity to fill all 22 placeholders before the statement runs.
      @Override
      public void bind(SupportSQLiteStatement stmt, MasPedidoProductsEntity value) {
        // Reference-typed getters are null-checked and bound as SQL NULL when absent; the numeric
        // getters are bound directly with no null branch.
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
        if (value.getImagen() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImagen());
        }
        if (value.getDescripcion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescripcion());
        }
        if (value.getProveedor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProveedor());
        }
        if (value.getMarca() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMarca());
        }
        // valor, descuento and, further down, valorConDcto go through bindDouble, while cantidad,
        // cantidadDisponible, ivaProducto, contenido, impoconsumo and zona go through bindLong.
        stmt.bindDouble(7, value.getValor());
        stmt.bindDouble(8, value.getDescuento());
        stmt.bindLong(9, value.getCantidad());
        if (value.getUnidad() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUnidad());
        }
        stmt.bindLong(11, value.getCantidadDisponible());
        stmt.bindLong(12, value.getIvaProducto());
        if (value.getCategoriaNivel1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategoriaNivel1());
        }
        if (value.getCategoriaNivel1Imagen() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCategoriaNivel1Imagen());
        }
        if (value.getCategoriaNivel2() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCategoriaNivel2());
        }
        if (value.getCategoriaNivel2Imagen() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCategoriaNivel2Imagen());
        }
        if (value.getProveedorImagen() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProveedorImagen());
        }
        if (value.getMarcaImagen() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMarcaImagen());
        }
        stmt.bindLong(19, value.getContenido());
        stmt.bindDouble(20, value.getValorConDcto());
        stmt.bindLong(21, value.getImpoconsumo());
        stmt.bindLong(22, value.getZona());
      }
    };
    this.__deletionAdapterOfMasPedidoProductsEntity = new EntityDeletionOrUpdateAdapter<MasPedidoProductsEntity>(__db) {
      @Override
      public String createQuery() {
        // A null sku binds NULL, and id_producto = NULL is never true in SQL, so deleting such an
        // entity removes no row.
        return "DELETE FROM `MasPedidoProducts` WHERE `id_producto` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MasPedidoProductsEntity value) {
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
      }
    };
    this.__updateAdapterOfMasPedidoProductsEntity = new EntityDeletionOrUpdateAdapter<MasPedidoProductsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint violation aborts this statement and the exception propagates to
        // updateProducto, whose transaction is then rolled back.
        return "UPDATE OR ABORT `MasPedidoProducts` SET `id_producto` = ?,`nombre` = ?,`imagen` = ?,`descripcion` = ?,`proveedor` = ?,`marca` = ?,`valor` = ?,`descuento` = ?,`cantidad` = ?,`unidad` = ?,`cantidadDisponible` = ?,`ivaProducto` = ?,`categoriaNivel1` = ?,`categoriaNivel1Imagen` = ?,`categoriaNivel2` = ?,`categoriaNivel2Imagen` = ?,`proveedorImagen` = ?,`marcaImagen` = ?,`contenido` = ?,`valorConDcto` = ?,`impoconsumo` = ?,`zona` = ? WHERE `id_producto` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MasPedidoProductsEntity value) {
        // Placeholders 1 to 22 mirror the insert binding exactly, so both statements write the
        // same values for the same entity.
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
        if (value.getImagen() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImagen());
        }
        if (value.getDescripcion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescripcion());
        }
        if (value.getProveedor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProveedor());
        }
        if (value.getMarca() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMarca());
        }
        stmt.bindDouble(7, value.getValor());
        stmt.bindDouble(8, value.getDescuento());
        stmt.bindLong(9, value.getCantidad());
        if (value.getUnidad() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUnidad());
        }
        stmt.bindLong(11, value.getCantidadDisponible());
        stmt.bindLong(12, value.getIvaProducto());
        if (value.getCategoriaNivel1() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategoriaNivel1());
        }
        if (value.getCategoriaNivel1Imagen() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCategoriaNivel1Imagen());
        }
        if (value.getCategoriaNivel2() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCategoriaNivel2());
        }
        if (value.getCategoriaNivel2Imagen() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCategoriaNivel2Imagen());
        }
        if (value.getProveedorImagen() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getProveedorImagen());
        }
        if (value.getMarcaImagen() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMarcaImagen());
        }
        stmt.bindLong(19, value.getContenido());
        stmt.bindDouble(20, value.getValorConDcto());
        stmt.bindLong(21, value.getImpoconsumo());
        stmt.bindLong(22, value.getZona());
        // Placeholder 23 repeats the sku for the WHERE clause. Because placeholder 1 sets
        // id_producto to that same value, an update never changes a row's key, and an entity with
        // no matching row updates nothing.
        if (value.getSku() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSku());
        }
      }
    };
    this.__preparedStmtOfDeleteAllProductos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of MasPedidoProducts is removed.
        final String _query = "DELETE FROM MasPedidoProducts";
        return _query;
      }
    };
  }

  @Override
  public void addProducto(final MasPedidoProductsEntity entity) {
    // This transaction pattern is shared by all write methods: if the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMasPedidoProductsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProducto(final MasPedidoProductsEntity entity) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed; the count is discarded here, so deleting an
      // absent product passes silently.
      __deletionAdapterOfMasPedidoProductsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProducto(final MasPedidoProductsEntity entity) {
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is dropped; an entity whose sku is not stored
      // changes nothing and raises no error.
      __updateAdapterOfMasPedidoProductsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllProductos() {
    // The statement is taken before the transaction opens and given back in the finally block
    // after it ends, so it returns to the shared pool even when the delete fails.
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
  public LiveData<List<MasPedidoProductsEntity>> getAllProductos() {
    final String _sql = "SELECT * FROM MasPedidoProducts";
    // The query has zero bind arguments. This query object is reused by every recompute and
    // released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<MasPedidoProductsEntity>>(__db.getQueryExecutor()) {
      // Created on the first compute and kept afterwards, so the observer is registered once per
      // LiveData.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<MasPedidoProductsEntity> compute() {
        // Registering lazily inside compute defers table tracking until the LiveData is first
        // computed. The weak registration lets the tracker drop the observer once this LiveData is
        // no longer referenced.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("MasPedidoProducts") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to MasPedidoProducts marks the data stale, which schedules compute
              // again on the query executor and delivers a fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs on the query executor; the cursor is closed in finally whether or not mapping
        // succeeds.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name once per query, so their physical order in the table
          // does not matter; a missing column throws IllegalArgumentException.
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
          // The list is presized to the row count; an empty table yields an empty list, not null.
          final List<MasPedidoProductsEntity> _result = new ArrayList<MasPedidoProductsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MasPedidoProductsEntity _item;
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
            // Arguments follow the entity constructor's order, not the column order. contenido and
            // valorConDcto come right after unidad, ahead of cantidadDisponible, and impoconsumo
            // and zona are last.
            _item = new MasPedidoProductsEntity(_tmpSku,_tmpNombre,_tmpImagen,_tmpDescripcion,_tmpProveedor,_tmpMarca,_tmpValor,_tmpDescuento,_tmpCantidad,_tmpUnidad,_tmpContenido,_tmpValorConDcto,_tmpCantidadDisponible,_tmpIvaProducto,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpProveedorImagen,_tmpMarcaImagen,_tmpImpoconsumo,_tmpZona);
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
        // Returns the shared query object to the pool when this computer is garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
