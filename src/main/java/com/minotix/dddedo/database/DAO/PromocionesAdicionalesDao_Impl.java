/*
 * Stores PromocionesAdicionalEntity objects as rows of the PromocionesAdicionales table through a
 * RoomDatabase and reads them back. Inserts replace conflicting rows, deletes and updates match on
 * id_producto, a shared statement clears the whole table, and a query returns the rows for one
 * id_skuPadre as LiveData. Each write runs in its own transaction that is marked successful only
 * after its statement finishes, so an exception makes endTransaction roll it back. The adapters
 * and the shared statement are built once in the constructor and reused on every call. The read
 * path watches the table so that later writes make the LiveData compute a new list.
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

import com.minotix.dddedo.database.Entities.PromocionesAdicionalEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class PromocionesAdicionalesDao_Impl implements PromocionesAdicionalesDao {
  /**
   * Every method uses this database for its transactions, and the read path also uses its query
   * executor and invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Writes all 27 columns with INSERT OR REPLACE, so a row that breaks a uniqueness constraint is
   * replaced rather than making the insert fail.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPromocionesAdicionalEntity;

  /**
   * Deletes by id_producto alone; the other fields of the passed entity play no part in which row
   * goes.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPromocionesAdicionalEntity;

  /**
   * Rewrites every column of the row whose id_producto equals the entity's sku.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPromocionesAdicionalEntity;

  /**
   * One reusable statement that empties the table; callers must acquire it before use and release
   * it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductos;

  public PromocionesAdicionalesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromocionesAdicionalEntity = new EntityInsertionAdapter<PromocionesAdicionalEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used below: id_skuPadre is 1, id_producto
        // is 6 and zona is 27, so reordering either side misaligns every value.
        return "INSERT OR REPLACE INTO `PromocionesAdicionales`(`id_skuPadre`,`unidadesMinimas`,`unidadesMaximas`,`unidadesObligatorias`,`cantidadTotal`,`id_producto`,`nombre`,`imagen`,`descripcion`,`proveedor`,`marca`,`valor`,`descuento`,`cantidad`,`unidad`,`cantidadDisponible`,`ivaProducto`,`categoriaNivel1`,`categoriaNivel1Imagen`,`categoriaNivel2`,`categoriaNivel2Imagen`,`proveedorImagen`,`marcaImagen`,`contenido`,`valorConDcto`,`impoconsumo`,`zona`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromocionesAdicionalEntity value) {
        // Each String getter is tested first and bound as SQL NULL when null, so bindString is
        // only called with non-null text.
        if (value.getIdSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdSku());
        }
        // Primitive int fields cannot be null and go straight through bindLong.
        stmt.bindLong(2, value.getUnidadesMinimas());
        stmt.bindLong(3, value.getUnidadesMaximas());
        stmt.bindLong(4, value.getUnidadesObligatorias());
        stmt.bindLong(5, value.getCantidadTotal());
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
        // valor and descuento are doubles and are bound as REAL values.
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
        // contenido, impoconsumo and zona are ints, while valorConDcto at 25 is a double.
        stmt.bindLong(24, value.getContenido());
        stmt.bindDouble(25, value.getValorConDcto());
        stmt.bindLong(26, value.getImpoconsumo());
        stmt.bindLong(27, value.getZona());
      }
    };
    this.__deletionAdapterOfPromocionesAdicionalEntity = new EntityDeletionOrUpdateAdapter<PromocionesAdicionalEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PromocionesAdicionales` WHERE `id_producto` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromocionesAdicionalEntity value) {
        // The entity's sku supplies the id_producto key, and a null sku binds NULL.
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
      }
    };
    this.__updateAdapterOfPromocionesAdicionalEntity = new EntityDeletionOrUpdateAdapter<PromocionesAdicionalEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 28 placeholders: 27 for the SET list, in the same order as the insert, plus
        // the WHERE key. OR ABORT makes a constraint conflict fail the statement.
        return "UPDATE OR ABORT `PromocionesAdicionales` SET `id_skuPadre` = ?,`unidadesMinimas` = ?,`unidadesMaximas` = ?,`unidadesObligatorias` = ?,`cantidadTotal` = ?,`id_producto` = ?,`nombre` = ?,`imagen` = ?,`descripcion` = ?,`proveedor` = ?,`marca` = ?,`valor` = ?,`descuento` = ?,`cantidad` = ?,`unidad` = ?,`cantidadDisponible` = ?,`ivaProducto` = ?,`categoriaNivel1` = ?,`categoriaNivel1Imagen` = ?,`categoriaNivel2` = ?,`categoriaNivel2Imagen` = ?,`proveedorImagen` = ?,`marcaImagen` = ?,`contenido` = ?,`valorConDcto` = ?,`impoconsumo` = ?,`zona` = ? WHERE `id_producto` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromocionesAdicionalEntity value) {
        if (value.getIdSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdSku());
        }
        stmt.bindLong(2, value.getUnidadesMinimas());
        stmt.bindLong(3, value.getUnidadesMaximas());
        stmt.bindLong(4, value.getUnidadesObligatorias());
        stmt.bindLong(5, value.getCantidadTotal());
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
        // Parameter 28 is the WHERE key. It is bound from getSku, just like parameter 6, so
        // id_producto is set to the value it already matches on.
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
        // With no WHERE clause this removes every row, whatever its id_skuPadre.
        final String _query = "DELETE FROM PromocionesAdicionales";
        return _query;
      }
    };
  }

  @Override
  public void addProducto(PromocionesAdicionalEntity producto) {
    // The transaction wraps a single insert so that a failure inside it leaves the table
    // unchanged.
    __db.beginTransaction();
    try {
      // insert binds the entity through the adapter's bind method and executes the INSERT OR
      // REPLACE.
      __insertionAdapterOfPromocionesAdicionalEntity.insert(producto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProducto(PromocionesAdicionalEntity producto) {
    __db.beginTransaction();
    try {
      // handle binds the entity's sku and executes the DELETE for that one id_producto.
      __deletionAdapterOfPromocionesAdicionalEntity.handle(producto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProducto(PromocionesAdicionalEntity producto) {
    __db.beginTransaction();
    try {
      // handle binds all 28 parameters and executes the UPDATE; when no row has the entity's sku,
      // nothing changes.
      __updateAdapterOfPromocionesAdicionalEntity.handle(producto);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllProductos() {
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it goes back for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProductos.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows returned here is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProductos.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PromocionesAdicionalEntity>> getAllProductos(String idSkuPadre) {
    // Selects only the children of one id_skuPadre, using every column.
    final String _sql = "SELECT * FROM PromocionesAdicionales WHERE id_skuPadre = ?";
    // The query is acquired with room for one argument, and that argument is bound once here. The
    // same bound query is then reused by every recompute.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null idSkuPadre binds NULL. In SQL, id_skuPadre = NULL is never true, so a null key yields
    // an empty list rather than the rows whose parent is null.
    if (idSkuPadre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idSkuPadre);
    }
    // The list is computed on the database's query executor, never on the caller's thread, and is
    // exposed through getLiveData.
    return new ComputableLiveData<List<PromocionesAdicionalEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PromocionesAdicionalEntity> compute() {
        // The observer is created on the first compute and kept in this field, so only one is ever
        // registered. The tracker holds it weakly, so this reference keeps it alive as long as the
        // LiveData.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("PromocionesAdicionales") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change reported for PromocionesAdicionales marks the data stale, so compute
              // runs again and publishes a fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The query runs again on every compute, and the cursor is closed in the finally block
        // even when mapping throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per compute instead of once per row.
          // getColumnIndexOrThrow fails if the table lacks a column this mapping expects.
          final int _cursorIndexOfIdSkuPadre = _cursor.getColumnIndexOrThrow("id_skuPadre");
          final int _cursorIndexOfUnidadesMinimas = _cursor.getColumnIndexOrThrow("unidadesMinimas");
          final int _cursorIndexOfUnidadesMaximas = _cursor.getColumnIndexOrThrow("unidadesMaximas");
          final int _cursorIndexOfUnidadesObligatorias = _cursor.getColumnIndexOrThrow("unidadesObligatorias");
          final int _cursorIndexOfCantidadTotal = _cursor.getColumnIndexOrThrow("cantidadTotal");
          // The id_producto column feeds the entity's sku, the same pairing the write adapters
          // use.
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
          // The list is sized to the cursor's row count, so an empty result gives an empty list,
          // never null.
          final List<PromocionesAdicionalEntity> _result = new ArrayList<PromocionesAdicionalEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PromocionesAdicionalEntity _item;
            final String _tmpIdSkuPadre;
            // Only the String columns are checked with isNull. Numeric columns are read directly
            // with getInt or getDouble.
            if (_cursor.isNull(_cursorIndexOfIdSkuPadre)) {
              _tmpIdSkuPadre = null;
            } else {
              _tmpIdSkuPadre = _cursor.getString(_cursorIndexOfIdSkuPadre);
            }
            final int _tmpUnidadesMinimas;
            _tmpUnidadesMinimas = _cursor.getInt(_cursorIndexOfUnidadesMinimas);
            final int _tmpUnidadesMaximas;
            _tmpUnidadesMaximas = _cursor.getInt(_cursorIndexOfUnidadesMaximas);
            final int _tmpUnidadesObligatorias;
            _tmpUnidadesObligatorias = _cursor.getInt(_cursorIndexOfUnidadesObligatorias);
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final String _tmpNombre;
            if (_cursor.isNull(_cursorIndexOfNombre)) {
              _tmpNombre = null;
            } else {
              _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            }
            final String _tmpImagen;
            if (_cursor.isNull(_cursorIndexOfImagen)) {
              _tmpImagen = null;
            } else {
              _tmpImagen = _cursor.getString(_cursorIndexOfImagen);
            }
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            final String _tmpProveedor;
            if (_cursor.isNull(_cursorIndexOfProveedor)) {
              _tmpProveedor = null;
            } else {
              _tmpProveedor = _cursor.getString(_cursorIndexOfProveedor);
            }
            final String _tmpMarca;
            if (_cursor.isNull(_cursorIndexOfMarca)) {
              _tmpMarca = null;
            } else {
              _tmpMarca = _cursor.getString(_cursorIndexOfMarca);
            }
            final double _tmpValor;
            _tmpValor = _cursor.getDouble(_cursorIndexOfValor);
            final double _tmpDescuento;
            _tmpDescuento = _cursor.getDouble(_cursorIndexOfDescuento);
            final int _tmpCantidad;
            _tmpCantidad = _cursor.getInt(_cursorIndexOfCantidad);
            final String _tmpUnidad;
            if (_cursor.isNull(_cursorIndexOfUnidad)) {
              _tmpUnidad = null;
            } else {
              _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
            }
            final int _tmpCantidadDisponible;
            _tmpCantidadDisponible = _cursor.getInt(_cursorIndexOfCantidadDisponible);
            final int _tmpIvaProducto;
            _tmpIvaProducto = _cursor.getInt(_cursorIndexOfIvaProducto);
            final String _tmpCategoriaNivel1;
            if (_cursor.isNull(_cursorIndexOfCategoriaNivel1)) {
              _tmpCategoriaNivel1 = null;
            } else {
              _tmpCategoriaNivel1 = _cursor.getString(_cursorIndexOfCategoriaNivel1);
            }
            final String _tmpCategoriaNivel1Imagen;
            if (_cursor.isNull(_cursorIndexOfCategoriaNivel1Imagen)) {
              _tmpCategoriaNivel1Imagen = null;
            } else {
              _tmpCategoriaNivel1Imagen = _cursor.getString(_cursorIndexOfCategoriaNivel1Imagen);
            }
            final String _tmpCategoriaNivel2;
            if (_cursor.isNull(_cursorIndexOfCategoriaNivel2)) {
              _tmpCategoriaNivel2 = null;
            } else {
              _tmpCategoriaNivel2 = _cursor.getString(_cursorIndexOfCategoriaNivel2);
            }
            final String _tmpCategoriaNivel2Imagen;
            if (_cursor.isNull(_cursorIndexOfCategoriaNivel2Imagen)) {
              _tmpCategoriaNivel2Imagen = null;
            } else {
              _tmpCategoriaNivel2Imagen = _cursor.getString(_cursorIndexOfCategoriaNivel2Imagen);
            }
            final String _tmpProveedorImagen;
            if (_cursor.isNull(_cursorIndexOfProveedorImagen)) {
              _tmpProveedorImagen = null;
            } else {
              _tmpProveedorImagen = _cursor.getString(_cursorIndexOfProveedorImagen);
            }
            final String _tmpMarcaImagen;
            if (_cursor.isNull(_cursorIndexOfMarcaImagen)) {
              _tmpMarcaImagen = null;
            } else {
              _tmpMarcaImagen = _cursor.getString(_cursorIndexOfMarcaImagen);
            }
            final int _tmpContenido;
            _tmpContenido = _cursor.getInt(_cursorIndexOfContenido);
            final double _tmpValorConDcto;
            _tmpValorConDcto = _cursor.getDouble(_cursorIndexOfValorConDcto);
            final int _tmpImpoconsumo;
            _tmpImpoconsumo = _cursor.getInt(_cursorIndexOfImpoconsumo);
            final int _tmpZona;
            _tmpZona = _cursor.getInt(_cursorIndexOfZona);
            // The constructor takes 26 values in its own order, which differs from the column
            // order. For example, contenido and valorConDcto come right after unidad, and
            // idSkuPadre comes near the end.
            _item = new PromocionesAdicionalEntity(_tmpSku,_tmpNombre,_tmpImagen,_tmpDescripcion,_tmpProveedor,_tmpMarca,_tmpValor,_tmpDescuento,_tmpCantidad,_tmpUnidad,_tmpContenido,_tmpValorConDcto,_tmpCantidadDisponible,_tmpIvaProducto,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpProveedorImagen,_tmpMarcaImagen,_tmpUnidadesMinimas,_tmpUnidadesMaximas,_tmpUnidadesObligatorias,_tmpIdSkuPadre,_tmpImpoconsumo,_tmpZona);
            // cantidadTotal is not a constructor argument, so it is read separately and applied
            // through the setter before the item is added.
            final int _tmpCantidadTotal;
            _tmpCantidadTotal = _cursor.getInt(_cursorIndexOfCantidadTotal);
            _item.setCantidadTotal(_tmpCantidadTotal);;
            _result.add(_item);
          }
          // Rows keep the order in which SQLite returns them, since the query has no ORDER BY.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this object is finalized, because each recompute
        // reuses it.
        _statement.release();
      }
    }.getLiveData();
  }
}
