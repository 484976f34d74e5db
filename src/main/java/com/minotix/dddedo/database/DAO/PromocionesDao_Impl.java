/*
 * Stores and reads PromocionesEntity rows in the PromocionesProducts SQLite table through Room.
 * The constructor prepares four reusable statements on the one RoomDatabase: an insert-or-replace,
 * a delete keyed on id_producto, an update keyed on id_producto, and a delete of the whole table.
 * Each write method runs one of them inside its own transaction. getAllProductos returns a
 * LiveData list that re-runs a full-table SELECT on the database's query executor each time the
 * invalidation tracker reports a change to PromocionesProducts, so writes made through the other
 * methods reach its observers.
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

import com.minotix.dddedo.database.Entities.PromocionesEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class PromocionesDao_Impl implements PromocionesDao {
  /**
   * Shared database handle: every adapter and statement is bound to it, and the write methods use
   * it for transactions, while getAllProductos uses its query executor and invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Insert helper; its SQL column list and the index order in its bind method must stay in step,
   * as must the update adapter's, or values land in the wrong columns.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPromocionesEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPromocionesEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPromocionesEntity;

  /**
   * One DELETE statement reused across calls; each use must be bracketed by acquire and release,
   * as deleteAllProductos does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductos;

  public PromocionesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPromocionesEntity = new EntityInsertionAdapter<PromocionesEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint is removed and the new one
        // written, instead of the insert failing. The 23 placeholders are filled by bind below in
        // exactly this column order.
        return "INSERT OR REPLACE INTO `PromocionesProducts`(`typePromo`,`id_producto`,`nombre`,`imagen`,`descripcion`,`proveedor`,`marca`,`valor`,`descuento`,`cantidad`,`unidad`,`cantidadDisponible`,`ivaProducto`,`categoriaNivel1`,`categoriaNivel1Imagen`,`categoriaNivel2`,`categoriaNivel2Imagen`,`proveedorImagen`,`marcaImagen`,`contenido`,`valorConDcto`,`impoconsumo`,`zona`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromocionesEntity value) {
        // Placeholder indexes are 1-based and follow the column list: 1 is typePromo, 2 is
        // id_producto, and so on up to 23 for zona. Numeric values are bound directly with no null
        // branch.
        stmt.bindLong(1, value.getTypePromo());
        // id_producto takes its value from getSku, the same value the delete and update adapters
        // match on. Each String is null-checked so a null is stored as SQL NULL instead of being
        // passed to bindString.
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
        // valor, descuento and valorConDcto go in as REAL values, and the other numeric fields as
        // INTEGER. getAllProductos reads them back with getDouble and getInt to match.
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
    this.__deletionAdapterOfPromocionesEntity = new EntityDeletionOrUpdateAdapter<PromocionesEntity>(__db) {
      @Override
      public String createQuery() {
        // Only id_producto identifies the row; every other field of the entity passed in is
        // ignored. With a null sku the bound NULL makes `= ?` false for every row, so nothing is
        // deleted.
        return "DELETE FROM `PromocionesProducts` WHERE `id_producto` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromocionesEntity value) {
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
      }
    };
    this.__updateAdapterOfPromocionesEntity = new EntityDeletionOrUpdateAdapter<PromocionesEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement on a constraint violation instead of replacing rows. There
        // are 24 placeholders: 1 to 23 take the new values in the insert's column order, and 24 is
        // the WHERE key. Since id_producto is set to the same sku it is matched on, this update
        // never changes a row's key.
        return "UPDATE OR ABORT `PromocionesProducts` SET `typePromo` = ?,`id_producto` = ?,`nombre` = ?,`imagen` = ?,`descripcion` = ?,`proveedor` = ?,`marca` = ?,`valor` = ?,`descuento` = ?,`cantidad` = ?,`unidad` = ?,`cantidadDisponible` = ?,`ivaProducto` = ?,`categoriaNivel1` = ?,`categoriaNivel1Imagen` = ?,`categoriaNivel2` = ?,`categoriaNivel2Imagen` = ?,`proveedorImagen` = ?,`marcaImagen` = ?,`contenido` = ?,`valorConDcto` = ?,`impoconsumo` = ?,`zona` = ? WHERE `id_producto` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromocionesEntity value) {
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
        // Placeholder 24 is the WHERE key. As with delete, a null sku matches no row, so the
        // update changes nothing and raises no error.
        if (value.getSku() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSku());
        }
      }
    };
    this.__preparedStmtOfDeleteAllProductos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of PromocionesProducts is removed, and an empty
        // table is not an error.
        final String _query = "DELETE FROM PromocionesProducts";
        return _query;
      }
    };
  }

  @Override
  public void addProducto(PromocionesEntity saveProduct) {
    // setTransactionSuccessful must run before endTransaction for the insert to commit. If insert
    // throws, the flag is never set and endTransaction in the finally block rolls the transaction
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPromocionesEntity.insert(saveProduct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProducto(PromocionesEntity deleteProduct) {
    __db.beginTransaction();
    try {
      // handle runs the prepared DELETE for this one entity. The affected-row count it returns is
      // dropped, so a product that is not stored passes silently.
      __deletionAdapterOfPromocionesEntity.handle(deleteProduct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProducto(PromocionesEntity updateProduct) {
    __db.beginTransaction();
    try {
      // The row count from handle is dropped here too: an entity whose id_producto has no row
      // leaves the table unchanged, and the caller is not told.
      __updateAdapterOfPromocionesEntity.handle(updateProduct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllProductos() {
    // The statement is acquired before the transaction begins and released in the finally block
    // after endTransaction. This returns it for reuse even when executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProductos.acquire();
    __db.beginTransaction();
    try {
      // The number of rows deleted is returned by executeUpdateDelete but not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProductos.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PromocionesEntity>> getAllProductos() {
    final String _sql = "SELECT * FROM PromocionesProducts";
    // Zero bind arguments, because the SQL has no placeholders. This one pooled query object is
    // reused by every compute run and is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the query executor when the LiveData becomes active and
    // again after each invalidate, then publishes the new list to observers.
    return new ComputableLiveData<List<PromocionesEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PromocionesEntity> compute() {
        // The observer is created and registered lazily, on the first compute only, and the null
        // check keeps it from being registered twice. The tracker holds it weakly, while this
        // LiveData keeps a strong reference in _observer, so the observer lasts exactly as long as
        // the LiveData does.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("PromocionesProducts") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change the tracker reports for PromocionesProducts marks the data stale, which
              // schedules another compute and a fresh read of the whole table.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is closed in the finally block even if a column lookup or a row read throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once by name before the row loop, not once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks any of the 23
          // columns.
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
          // The list is pre-sized to the row count. An empty table yields an empty list, never
          // null.
          final List<PromocionesEntity> _result = new ArrayList<PromocionesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PromocionesEntity _item;
            final int _tmpTypePromo;
            // Numeric columns are read without an isNull check. On Android's SQLite cursor a NULL
            // in such a column reads as 0 or 0.0.
            _tmpTypePromo = _cursor.getInt(_cursorIndexOfTypePromo);
            final String _tmpSku;
            // Text columns are null-checked so that SQL NULL comes back as a Java null instead of
            // going through getString.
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
            // The constructor's argument order differs from the column order. sku comes first,
            // contenido and valorConDcto follow unidad, and typePromo, impoconsumo and zona come
            // last. Any change to the constructor's parameters has to be matched here.
            _item = new PromocionesEntity(_tmpSku,_tmpNombre,_tmpImagen,_tmpDescripcion,_tmpProveedor,_tmpMarca,_tmpValor,_tmpDescuento,_tmpCantidad,_tmpUnidad,_tmpContenido,_tmpValorConDcto,_tmpCantidadDisponible,_tmpIvaProducto,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpProveedorImagen,_tmpMarcaImagen,_tmpTypePromo,_tmpImpoconsumo,_tmpZona);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is returned to its pool only when this LiveData is finalized, because
        // every compute run reuses it.
        _statement.release();
      }
    }.getLiveData();
  }
}
