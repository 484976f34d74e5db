/*
 * Stores and reads SearchEntity rows in the SearchProducto table of a RoomDatabase. The
 * constructor builds one reusable statement object for each write: insert-or-replace, delete by
 * id_producto, update by id_producto and delete-everything. All of them bind to the same __db, and
 * each public write method runs its statement inside its own transaction. getAllProductos returns
 * a LiveData that runs the SELECT on the database's query executor. It runs the query again
 * whenever the invalidation tracker reports a change to SearchProducto, so callers never have to
 * ask for a refresh.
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

import com.minotix.dddedo.database.Entities.SearchEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchDao_Impl implements SearchDao {
  // Every adapter, shared statement and query in this class runs against this database, which also
  // supplies the query executor and invalidation tracker used by getAllProductos.
  private final RoomDatabase __db;

  // Its INSERT OR REPLACE means a row that conflicts with an existing one on a unique constraint
  // is replaced rather than making addProducto throw.
  private final EntityInsertionAdapter __insertionAdapterOfSearchEntity;

  // Matches on id_producto only, so the other fields of the entity passed to deleteProducto play
  // no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSearchEntity;

  // Rewrites all 22 columns of the row whose id_producto equals the entity's sku.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSearchEntity;

  // Reused by every deleteAllProductos call: acquire hands out the statement and release hands it
  // back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductos;

  public SearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchEntity = new EntityInsertionAdapter<SearchEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the placeholder positions used in bind below: position 1 is
        // id_producto (the entity's sku) and 22 is zona.
        return "INSERT OR REPLACE INTO `SearchProducto`(`id_producto`,`nombre`,`imagen`,`descripcion`,`proveedor`,`marca`,`valor`,`descuento`,`cantidad`,`unidad`,`cantidadDisponible`,`ivaProducto`,`categoriaNivel1`,`categoriaNivel1Imagen`,`categoriaNivel2`,`categoriaNivel2Imagen`,`proveedorImagen`,`marcaImagen`,`contenido`,`valorConDcto`,`impoconsumo`,`zona`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchEntity value) {
        // Each String field is checked so that a null becomes SQL NULL through bindNull. Primitive
        // fields such as valor, cantidad and zona are bound directly without a check.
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
        // Decimal values go through bindDouble and whole numbers through bindLong; for example, a
        // cantidad of 3 is stored as the integer 3.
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
    this.__deletionAdapterOfSearchEntity = new EntityDeletionOrUpdateAdapter<SearchEntity>(__db) {
      @Override
      public String createQuery() {
        // Binding only the key means an entity whose other fields are out of date still deletes
        // the stored row, and an id that matches no row deletes nothing.
        return "DELETE FROM `SearchProducto` WHERE `id_producto` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchEntity value) {
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
      }
    };
    this.__updateAdapterOfSearchEntity = new EntityDeletionOrUpdateAdapter<SearchEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation stops the statement and the call throws instead of
        // replacing a row. id_producto appears twice: once in SET at position 1 and once in WHERE
        // at position 23.
        return "UPDATE OR ABORT `SearchProducto` SET `id_producto` = ?,`nombre` = ?,`imagen` = ?,`descripcion` = ?,`proveedor` = ?,`marca` = ?,`valor` = ?,`descuento` = ?,`cantidad` = ?,`unidad` = ?,`cantidadDisponible` = ?,`ivaProducto` = ?,`categoriaNivel1` = ?,`categoriaNivel1Imagen` = ?,`categoriaNivel2` = ?,`categoriaNivel2Imagen` = ?,`proveedorImagen` = ?,`marcaImagen` = ?,`contenido` = ?,`valorConDcto` = ?,`impoconsumo` = ?,`zona` = ? WHERE `id_producto` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchEntity value) {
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
        // Position 23 feeds the WHERE clause. Because it is the same sku as position 1, the row
        // keeps its key while its other columns are overwritten.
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
        // With no WHERE clause, this statement removes every row in SearchProducto.
        final String _query = "DELETE FROM SearchProducto";
        return _query;
      }
    };
  }

  // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally block
  // then rolls the insert back.
  @Override
  public void addProducto(SearchEntity producto) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchEntity.insert(producto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProducto(SearchEntity producto) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed; this method discards it, so deleting a product
      // that is not stored passes silently.
      __deletionAdapterOfSearchEntity.handle(producto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // An entity whose sku matches no row updates zero rows and returns without error, so unlike
  // addProducto this cannot create a product.
  @Override
  public void updateProducto(SearchEntity producto) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSearchEntity.handle(producto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllProductos() {
    // The statement is acquired before the transaction begins and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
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

  // The SQL has no placeholders, hence the argument count of 0. The one RoomSQLiteQuery acquired
  // here is reused by every recomputation of the returned LiveData.
  @Override
  public LiveData<List<SearchEntity>> getAllProductos() {
    final String _sql = "SELECT * FROM SearchProducto";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<SearchEntity>>(__db.getQueryExecutor()) {
      // Created on the first compute and then kept, so only one observer is ever registered for
      // this LiveData however many times the list is recomputed.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SearchEntity> compute() {
        if (_observer == null) {
          // Watches SearchProducto only. Any change to that table calls invalidate(), which makes
          // compute() run again and publish a fresh list.
          _observer = new InvalidationTracker.Observer("SearchProducto") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Added as a weak observer, so the invalidation tracker's reference does not by itself
          // keep this observer reachable.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The query runs on the executor thread that called compute(); the finally block closes
        // the cursor even if a column lookup or row read throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Each index is looked up by name once per query rather than once per row;
          // getColumnIndexOrThrow throws IllegalArgumentException if the result has no column of
          // that name.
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
          // The list is sized to the row count, so an empty table yields an empty list, not null.
          final List<SearchEntity> _result = new ArrayList<SearchEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchEntity _item;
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
            // The constructor's argument order differs from the column order: contenido and
            // valorConDcto come straight after unidad, ahead of cantidadDisponible. Any change to
            // SearchEntity's constructor must be matched in this call.
            _item = new SearchEntity(_tmpSku,_tmpNombre,_tmpImagen,_tmpDescripcion,_tmpProveedor,_tmpMarca,_tmpValor,_tmpDescuento,_tmpCantidad,_tmpUnidad,_tmpContenido,_tmpValorConDcto,_tmpCantidadDisponible,_tmpIvaProducto,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpProveedorImagen,_tmpMarcaImagen,_tmpImpoconsumo,_tmpZona);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by every recomputation, so it cannot be released after each query.
      // Instead it goes back to its pool only when this LiveData object is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
