/*
 * Stores, rewrites, deletes and reads PromocionesProduct rows through one RoomDatabase handle
 * passed to the constructor. Inserts use an insert-or-replace adapter, while deletes and updates
 * match rows by id_producto, and a shared DELETE statement clears the whole table. Each write
 * method runs its one statement inside a transaction that is marked successful only after the
 * statement returns, so an exception leaves it rolled back. Reads select rows by parent SKU and
 * return LiveData, which re-runs the query when the database's invalidation tracker reports a
 * change to the table.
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

import com.minotix.dddedo.database.Entities.PromocionesProductEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The adapter fields are declared as raw types, so unchecked warnings are silenced for the whole
 * class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PromocionesProductDao_Impl implements PromocionesProductDao {
  // Every transaction, query, executor and invalidation tracker used by this class comes from this
  // one database.
  private final RoomDatabase __db;

  // Binds a whole entity into the 27-column INSERT OR REPLACE; addProducto uses it.
  private final EntityInsertionAdapter __insertionAdapterOfPromocionesProductEntity;

  // Binds only the entity's sku, as the id_producto key of the DELETE; deleteProducto uses it.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPromocionesProductEntity;

  // Binds all 27 columns plus the sku again as the WHERE key; updateProducto uses it.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPromocionesProductEntity;

  // A reusable statement that must be acquired and released in pairs, as deleteAllProductos does.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductos;

  // Only builds the four statement holders over the given database; no SQL is executed here.
  public PromocionesProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromocionesProductEntity = new EntityInsertionAdapter<PromocionesProductEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that conflicts with an existing key or unique constraint
        // deletes the old row and takes its place, so adding an already stored product acts as an
        // upsert. The 27 placeholders follow the column list order exactly.
        return "INSERT OR REPLACE INTO `PromocionesProduct`(`unidadesMinimas`,`unidadesMaximas`,`unidadesObligatorias`,`cantidadAdicional`,`id_skuPadre`,`id_producto`,`nombre`,`imagen`,`descripcion`,`proveedor`,`marca`,`valor`,`descuento`,`cantidad`,`unidad`,`cantidadDisponible`,`ivaProducto`,`categoriaNivel1`,`categoriaNivel1Imagen`,`categoriaNivel2`,`categoriaNivel2Imagen`,`proveedorImagen`,`marcaImagen`,`contenido`,`valorConDcto`,`impoconsumo`,`zona`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromocionesProductEntity value) {
        // Positions follow the SQL column list, not the getter names: position 5 (id_skuPadre)
        // comes from getProductosPadreSku and position 6 (id_producto) from getSku. Reordering
        // columns means changing the SQL and these binds together.
        stmt.bindLong(1, value.getUnidadesMinimas());
        stmt.bindLong(2, value.getUnidadesMaximas());
        stmt.bindLong(3, value.getUnidadesObligatorias());
        stmt.bindLong(4, value.getCantidadAdicional());
        // A nullable string gets an explicit bindNull because bindString does not accept null; the
        // column then stores SQL NULL.
        if (value.getProductosPadreSku() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductosPadreSku());
        }
        if (value.getSku() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSku());
        }
        if (value.getNombre() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNombre());
        }
        if (value.getImagen() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImagen());
        }
        if (value.getDescripcion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescripcion());
        }
        if (value.getProveedor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProveedor());
        }
        if (value.getMarca() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMarca());
        }
        // The numeric fields are bound with no null check. valor, descuento and valorConDcto are
        // bound as doubles and the rest as longs.
        stmt.bindDouble(12, value.getValor());
        stmt.bindDouble(13, value.getDescuento());
        stmt.bindLong(14, value.getCantidad());
        if (value.getUnidad() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUnidad());
        }
        stmt.bindLong(16, value.getCantidadDisponible());
        stmt.bindLong(17, value.getIvaProducto());
        if (value.getCategoriaNivel1() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCategoriaNivel1());
        }
        if (value.getCategoriaNivel1Imagen() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCategoriaNivel1Imagen());
        }
        if (value.getCategoriaNivel2() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCategoriaNivel2());
        }
        if (value.getCategoriaNivel2Imagen() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCategoriaNivel2Imagen());
        }
        if (value.getProveedorImagen() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getProveedorImagen());
        }
        if (value.getMarcaImagen() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMarcaImagen());
        }
        stmt.bindLong(24, value.getContenido());
        stmt.bindDouble(25, value.getValorConDcto());
        stmt.bindLong(26, value.getImpoconsumo());
        stmt.bindLong(27, value.getZona());
      }
    };
    this.__deletionAdapterOfPromocionesProductEntity = new EntityDeletionOrUpdateAdapter<PromocionesProductEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id_producto alone, so every other field of the passed entity is
        // ignored.
        return "DELETE FROM `PromocionesProduct` WHERE `id_producto` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromocionesProductEntity value) {
        // A null sku binds NULL, and "id_producto = NULL" is never true in SQL, so such an entity
        // deletes nothing and no error is raised.
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
      }
    };
    this.__updateAdapterOfPromocionesProductEntity = new EntityDeletionOrUpdateAdapter<PromocionesProductEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and throw, which rolls back
        // the surrounding transaction in updateProducto. The SET writes id_producto back to the
        // same value the WHERE matched.
        return "UPDATE OR ABORT `PromocionesProduct` SET `unidadesMinimas` = ?,`unidadesMaximas` = ?,`unidadesObligatorias` = ?,`cantidadAdicional` = ?,`id_skuPadre` = ?,`id_producto` = ?,`nombre` = ?,`imagen` = ?,`descripcion` = ?,`proveedor` = ?,`marca` = ?,`valor` = ?,`descuento` = ?,`cantidad` = ?,`unidad` = ?,`cantidadDisponible` = ?,`ivaProducto` = ?,`categoriaNivel1` = ?,`categoriaNivel1Imagen` = ?,`categoriaNivel2` = ?,`categoriaNivel2Imagen` = ?,`proveedorImagen` = ?,`marcaImagen` = ?,`contenido` = ?,`valorConDcto` = ?,`impoconsumo` = ?,`zona` = ? WHERE `id_producto` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromocionesProductEntity value) {
        // Positions 1 to 27 mirror the insertion binding one for one; only position 28 is extra.
        stmt.bindLong(1, value.getUnidadesMinimas());
        stmt.bindLong(2, value.getUnidadesMaximas());
        stmt.bindLong(3, value.getUnidadesObligatorias());
        stmt.bindLong(4, value.getCantidadAdicional());
        if (value.getProductosPadreSku() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductosPadreSku());
        }
        if (value.getSku() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSku());
        }
        if (value.getNombre() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNombre());
        }
        if (value.getImagen() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImagen());
        }
        if (value.getDescripcion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescripcion());
        }
        if (value.getProveedor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProveedor());
        }
        if (value.getMarca() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMarca());
        }
        stmt.bindDouble(12, value.getValor());
        stmt.bindDouble(13, value.getDescuento());
        stmt.bindLong(14, value.getCantidad());
        if (value.getUnidad() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUnidad());
        }
        stmt.bindLong(16, value.getCantidadDisponible());
        stmt.bindLong(17, value.getIvaProducto());
        if (value.getCategoriaNivel1() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCategoriaNivel1());
        }
        if (value.getCategoriaNivel1Imagen() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCategoriaNivel1Imagen());
        }
        if (value.getCategoriaNivel2() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCategoriaNivel2());
        }
        if (value.getCategoriaNivel2Imagen() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCategoriaNivel2Imagen());
        }
        if (value.getProveedorImagen() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getProveedorImagen());
        }
        if (value.getMarcaImagen() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMarcaImagen());
        }
        stmt.bindLong(24, value.getContenido());
        stmt.bindDouble(25, value.getValorConDcto());
        stmt.bindLong(26, value.getImpoconsumo());
        stmt.bindLong(27, value.getZona());
        // The WHERE key is the entity's own sku, so an update can only rewrite the row that
        // already has that id and cannot move a row to a new id. With a null sku nothing matches
        // and nothing changes.
        if (value.getSku() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSku());
        }
      }
    };
    this.__preparedStmtOfDeleteAllProductos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE, so it empties the table for every parent SKU at once.
        final String _query = "DELETE FROM PromocionesProduct";
        return _query;
      }
    };
  }

  // Wraps the single insert in its own transaction so the write is committed as one unit.
  @Override
  public void addProducto(final PromocionesProductEntity productoEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromocionesProductEntity.insert(productoEntity);
      // Marking success only after insert returns means a thrown exception skips this line, and
      // endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction always runs, ending the transaction whether it commits or rolls back.
      __db.endTransaction();
    }
  }

  // Deleting an entity whose sku matches no row changes nothing and is not reported to the caller.
  @Override
  public void deleteProducto(final PromocionesProductEntity productoEntity) {
    __db.beginTransaction();
    try {
      // handle runs the DELETE and returns the number of affected rows, which this method
      // discards.
      __deletionAdapterOfPromocionesProductEntity.handle(productoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProducto(final PromocionesProductEntity productoEntity) {
    __db.beginTransaction();
    try {
      // If no row has the entity's sku, zero rows change and the caller is not told; use
      // addProducto to create a row.
      __updateAdapterOfPromocionesProductEntity.handle(productoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllProductos() {
    // The statement is acquired before the transaction and released only after it ends, so it is
    // never handed back while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProductos.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release sits in the finally block so a failed delete still returns the statement for
      // the next call.
      __preparedStmtOfDeleteAllProductos.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PromocionesProductEntity>> getAllProductos(final String skuPadre) {
    // Only rows whose id_skuPadre equals the argument are returned. For example, skuPadre "A1"
    // yields the children stored with "A1".
    final String _sql = "SELECT * FROM PromocionesProduct WHERE id_skuPadre = ?";
    // Takes a pooled query with one argument slot; the same bound query is reused on every
    // recompute and returned to the pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null skuPadre binds NULL, which equality never matches, so the LiveData then always holds
    // an empty list.
    if (skuPadre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skuPadre);
    }
    // The query runs on the database's query executor, not the caller's thread. It first runs when
    // the LiveData becomes active and runs again after each invalidate().
    return new ComputableLiveData<List<PromocionesProductEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PromocionesProductEntity> compute() {
        // The observer is created and registered only on the first compute, so later recomputes do
        // not add duplicate observers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("PromocionesProduct") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any reported change to PromocionesProduct, including writes made by this DAO's own
              // methods, triggers a fresh compute and a new list.
              invalidate();
            }
          };
          // A weak registration lets the tracker drop the observer once this LiveData object is no
          // longer referenced elsewhere.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per compute, before the loop. If a column
          // is missing, getColumnIndexOrThrow throws instead of reading a wrong column.
          final int _cursorIndexOfUnidadesMinimas = _cursor.getColumnIndexOrThrow("unidadesMinimas");
          final int _cursorIndexOfUnidadesMaximas = _cursor.getColumnIndexOrThrow("unidadesMaximas");
          final int _cursorIndexOfUnidadesObligatorias = _cursor.getColumnIndexOrThrow("unidadesObligatorias");
          final int _cursorIndexOfCantidadAdicional = _cursor.getColumnIndexOrThrow("cantidadAdicional");
          final int _cursorIndexOfProductosPadreSku = _cursor.getColumnIndexOrThrow("id_skuPadre");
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
          // Sized from the row count so the list does not grow while it is filled; with no
          // matching rows it stays empty but non-null.
          final List<PromocionesProductEntity> _result = new ArrayList<PromocionesProductEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PromocionesProductEntity _item;
            final int _tmpUnidadesMinimas;
            _tmpUnidadesMinimas = _cursor.getInt(_cursorIndexOfUnidadesMinimas);
            final int _tmpUnidadesMaximas;
            _tmpUnidadesMaximas = _cursor.getInt(_cursorIndexOfUnidadesMaximas);
            final int _tmpUnidadesObligatorias;
            _tmpUnidadesObligatorias = _cursor.getInt(_cursorIndexOfUnidadesObligatorias);
            final String _tmpProductosPadreSku;
            // getString returns null for a NULL column, so nullable text round-trips as null.
            _tmpProductosPadreSku = _cursor.getString(_cursorIndexOfProductosPadreSku);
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
            // The constructor takes its arguments in a different order from the columns, starting
            // with the sku and ending with the parent SKU, impoconsumo and zona. Each value must
            // stay in its slot when fields change.
            _item = new PromocionesProductEntity(_tmpSku,_tmpNombre,_tmpImagen,_tmpDescripcion,_tmpProveedor,_tmpMarca,_tmpValor,_tmpDescuento,_tmpCantidad,_tmpUnidad,_tmpContenido,_tmpValorConDcto,_tmpCantidadDisponible,_tmpIvaProducto,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpProveedorImagen,_tmpMarcaImagen,_tmpUnidadesMinimas,_tmpUnidadesMaximas,_tmpUnidadesObligatorias,_tmpProductosPadreSku,_tmpImpoconsumo,_tmpZona);
            // cantidadAdicional is not a constructor argument, so it is read and applied through
            // the setter after construction.
            final int _tmpCantidadAdicional;
            _tmpCantidadAdicional = _cursor.getInt(_cursorIndexOfCantidadAdicional);
            _item.setCantidadAdicional(_tmpCantidadAdicional);
            _result.add(_item);
          }
          // The whole list is built before returning, so observers only ever see complete results.
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a row read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing in finalize ties the pooled query's lifetime to this object, so it returns to
        // the pool only after garbage collection.
        _statement.release();
      }
    }.getLiveData();
  }
}
