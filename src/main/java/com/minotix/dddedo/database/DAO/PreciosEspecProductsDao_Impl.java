/*
 * Stores and reads special-price product rows in the PreciosEspecProducts table through Room,
 * mapping each PreciosEspecProductsEntity's 22 properties to table columns. The constructor builds
 * four reusable statement holders on the one RoomDatabase: insert-or-replace, delete by
 * id_producto, update by id_producto, and delete-all. Each write method runs its statement between
 * beginTransaction, setTransactionSuccessful and endTransaction, so a statement that throws is
 * rolled back instead of committed. The single read returns LiveData that runs SELECT * on the
 * database's query executor and runs again whenever the invalidation tracker reports a change to
 * PreciosEspecProducts, so writes made here reach observers without a manual refresh.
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

import com.minotix.dddedo.database.Entities.PreciosEspecProductsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class PreciosEspecProductsDao_Impl implements PreciosEspecProductsDao {
  /**
   * Database shared by every adapter and method: each statement holder is tied to it in the
   * constructor, and all transactions and queries run against it.
   */
  private final RoomDatabase __db;

  /**
   * Because the statement uses INSERT OR REPLACE, adding an entity whose id_producto already
   * exists replaces that whole row instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPreciosEspecProductsEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPreciosEspecProductsEntity;

  /**
   * Uses UPDATE OR ABORT, so a constraint violation aborts the statement, and the enclosing
   * transaction in updateProducto is then not marked successful.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPreciosEspecProductsEntity;

  /**
   * One shared DELETE statement, acquired and released around each deleteAllProductos call rather
   * than compiled every time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductos;

  public PreciosEspecProductsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreciosEspecProductsEntity = new EntityInsertionAdapter<PreciosEspecProductsEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the positional indexes used in bind below: 1 is id_producto
        // taken from getSku, 7 is valor, 22 is zona. Adding or reordering a column means changing
        // this list, bind and the update adapter together.
        return "INSERT OR REPLACE INTO `PreciosEspecProducts`(`id_producto`,`nombre`,`imagen`,`descripcion`,`proveedor`,`marca`,`valor`,`descuento`,`cantidad`,`unidad`,`cantidadDisponible`,`ivaProducto`,`categoriaNivel1`,`categoriaNivel1Imagen`,`categoriaNivel2`,`categoriaNivel2Imagen`,`proveedorImagen`,`marcaImagen`,`contenido`,`valorConDcto`,`impoconsumo`,`zona`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreciosEspecProductsEntity value) {
        // Each String property is checked and bound as SQL NULL explicitly, while the numeric
        // properties further down go straight through bindDouble or bindLong and so never produce
        // NULL in the row.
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
        // valor and descuento are bound as REAL; cantidad is bound as an integer and read back
        // with getInt in getAllProductos.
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
        // Parameters follow the column list, not the entity constructor: contenido is 19 here,
        // though getAllProductos passes it to the constructor right after unidad.
        stmt.bindLong(19, value.getContenido());
        stmt.bindDouble(20, value.getValorConDcto());
        stmt.bindLong(21, value.getImpoconsumo());
        stmt.bindLong(22, value.getZona());
      }
    };
    this.__deletionAdapterOfPreciosEspecProductsEntity = new EntityDeletionOrUpdateAdapter<PreciosEspecProductsEntity>(__db) {
      @Override
      public String createQuery() {
        // Only id_producto is matched, so the other fields of the passed entity play no part. A
        // null sku binds NULL, and `= NULL` matches no row in SQL, so nothing is deleted.
        return "DELETE FROM `PreciosEspecProducts` WHERE `id_producto` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreciosEspecProductsEntity value) {
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
      }
    };
    this.__updateAdapterOfPreciosEspecProductsEntity = new EntityDeletionOrUpdateAdapter<PreciosEspecProductsEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column, id_producto included, is set from the entity, while the WHERE uses that
        // same sku, so the key keeps its value. If no row has that id, nothing is changed and
        // nothing is inserted.
        return "UPDATE OR ABORT `PreciosEspecProducts` SET `id_producto` = ?,`nombre` = ?,`imagen` = ?,`descripcion` = ?,`proveedor` = ?,`marca` = ?,`valor` = ?,`descuento` = ?,`cantidad` = ?,`unidad` = ?,`cantidadDisponible` = ?,`ivaProducto` = ?,`categoriaNivel1` = ?,`categoriaNivel1Imagen` = ?,`categoriaNivel2` = ?,`categoriaNivel2Imagen` = ?,`proveedorImagen` = ?,`marcaImagen` = ?,`contenido` = ?,`valorConDcto` = ?,`impoconsumo` = ?,`zona` = ? WHERE `id_producto` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreciosEspecProductsEntity value) {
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
        // Parameter 23 is the WHERE key, bound a second time from getSku after the 22 SET values.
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
        // No WHERE clause, so every row is removed; the invalidation tracker then makes
        // getAllProductos observers receive an empty list.
        final String _query = "DELETE FROM PreciosEspecProducts";
        return _query;
      }
    };
  }

  @Override
  public void addProducto(final PreciosEspecProductsEntity prodEntity) {
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // rolls the insert back.
      __insertionAdapterOfPreciosEspecProductsEntity.insert(prodEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteProducto(final PreciosEspecProductsEntity prodEntity) {
    __db.beginTransaction();
    try {
      // handle binds the sku and runs the delete for this one entity; a sku with no matching row
      // simply affects zero rows.
      __deletionAdapterOfPreciosEspecProductsEntity.handle(prodEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProducto(final PreciosEspecProductsEntity prodEntity) {
    __db.beginTransaction();
    try {
      // Same transaction pattern as addProducto; an abort from UPDATE OR ABORT propagates out
      // after endTransaction rolls back.
      __updateAdapterOfPreciosEspecProductsEntity.handle(prodEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllProductos() {
    // The statement is acquired before the transaction begins and released only after
    // endTransaction, in the finally, so it goes back to the shared holder even when
    // executeUpdateDelete throws.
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
  public LiveData<List<PreciosEspecProductsEntity>> getAllProductos() {
    final String _sql = "SELECT * FROM PreciosEspecProducts";
    // The query has no bind arguments, hence 0. This RoomSQLiteQuery stays in use for the whole
    // life of the returned LiveData and is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData calls compute on the database's query executor, so the query does not run
    // on the calling thread.
    return new ComputableLiveData<List<PreciosEspecProductsEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PreciosEspecProductsEntity> compute() {
        // The observer is created and registered only on the first compute; later runs reuse it.
        // The tracker holds it weakly, and this field keeps the strong reference for as long as
        // this object lives.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("PreciosEspecProducts") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any reported change to PreciosEspecProducts marks the data stale, so compute runs
              // again and the LiveData receives a freshly read list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the full-table SELECT each time compute is called; nothing is cached between runs.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query rather than hard-coded.
          // getColumnIndexOrThrow throws if a column is absent from the result, so a table missing
          // any of these 22 columns fails here.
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
          // Pre-sized to the row count; an empty table yields an empty list, never null.
          final List<PreciosEspecProductsEntity> _result = new ArrayList<PreciosEspecProductsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PreciosEspecProductsEntity _item;
            final String _tmpSku;
            // Each column is read into a local first because the entity is built in one
            // constructor call once all 22 values are known.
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
            // valorConDcto come right after unidad and before cantidadDisponible. Keep this call
            // in step with the entity constructor, since swapped ints or doubles would still
            // compile.
            _item = new PreciosEspecProductsEntity(_tmpSku,_tmpNombre,_tmpImagen,_tmpDescripcion,_tmpProveedor,_tmpMarca,_tmpValor,_tmpDescuento,_tmpCantidad,_tmpUnidad,_tmpContenido,_tmpValorConDcto,_tmpCantidadDisponible,_tmpIvaProducto,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpProveedorImagen,_tmpMarcaImagen,_tmpImpoconsumo,_tmpZona);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even if a getColumnIndexOrThrow lookup or the
          // row loop throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool only when this object is garbage collected, because
        // every later compute reuses the same statement.
        _statement.release();
      }
    }.getLiveData();
  }
}
