/*
 * Keeps product rows in the Producto SQLite table through Room and maps each row to a
 * ProductoEntity with 23 columns. All write paths are built once in the constructor over the
 * shared RoomDatabase: an insertion adapter, a deletion adapter, an update adapter and two
 * reusable DELETE statements. Each write method wraps its single statement in a transaction, so an
 * exception rolls it back. Three reads return LiveData that registers a Producto table observer on
 * first compute and requeries on the query executor after each change. getProducto queries once on
 * the calling thread. Every read finds cursor columns by name and passes the values to the
 * ProductoEntity constructor in that constructor's own parameter order, which differs from the
 * column order.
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

import com.minotix.dddedo.database.Entities.ProductoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements ProductoDao against one RoomDatabase. All fields are final and set in the
 * constructor, so one instance serves every call, and each call keeps its own cursor and query.
 */
public final class ProductoDao_Impl implements ProductoDao {
  /**
   * Database that every adapter, shared statement and query here is tied to. It also provides the
   * transaction calls, the query executor that runs LiveData computes and the invalidation tracker
   * that signals table changes.
   */
  private final RoomDatabase __db;

  /**
   * Compiles and runs the INSERT OR REPLACE used by addProducto, binding all 23 columns from one
   * entity.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProductoEntity;

  /**
   * Runs the DELETE keyed on id_producto used by deleteProducto; only the entity's sku is read
   * from it.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProductoEntity;

  /**
   * Runs the UPDATE keyed on id_producto used by updateProducto, rewriting all 23 columns from the
   * entity.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProductoEntity;

  /**
   * Compiled DELETE-by-subcategory statement. Each call borrows it with acquire and hands it back
   * with release, so the SQL is compiled once and reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductosBySubcategoria;

  /**
   * Compiled DELETE of the whole table, borrowed and returned around each call in the same way as
   * the subcategory delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductos;

  public ProductoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductoEntity = new EntityInsertionAdapter<ProductoEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that conflicts with an existing row on a unique or primary
        // key removes the old row and inserts the new one, so addProducto also serves as an
        // upsert. The 23 placeholders follow the column list from left to right, and bind must
        // keep that exact order.
        return "INSERT OR REPLACE INTO `Producto`(`id_subcategoria`,`id_producto`,`nombre`,`imagen`,`descripcion`,`proveedor`,`marca`,`valor`,`descuento`,`cantidad`,`unidad`,`cantidadDisponible`,`ivaProducto`,`categoriaNivel1`,`categoriaNivel1Imagen`,`categoriaNivel2`,`categoriaNivel2Imagen`,`proveedorImagen`,`marcaImagen`,`contenido`,`valorConDcto`,`impoconsumo`,`zona`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 23 in column-list order. Each String getter is tested first, and a
      // null value goes through bindNull so the column receives SQL NULL instead of a string.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProductoEntity value) {
        if (value.getSubcategoria() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubcategoria());
        }
        // Placeholder 2 is the id_producto column, filled from getSku. The deletion and update
        // adapters match rows on this same value.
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
        // Numeric columns 8, 9, 10, 12, 13 and 20 to 23 are bound with no null test. valor,
        // descuento and valorConDcto go in as doubles, and the integer fields go in as longs.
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
        // Placeholders 20 to 23 close the list. Adding a column means extending the column list,
        // this bind sequence, the update adapter's copy and every read below, keeping the
        // positions aligned.
        stmt.bindLong(20, value.getContenido());
        stmt.bindDouble(21, value.getValorConDcto());
        stmt.bindLong(22, value.getImpoconsumo());
        stmt.bindLong(23, value.getZona());
      }
    };
    // Deletes by id_producto alone, so two entities with the same sku delete the same row whatever
    // their other fields hold.
    this.__deletionAdapterOfProductoEntity = new EntityDeletionOrUpdateAdapter<ProductoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Producto` WHERE `id_producto` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductoEntity value) {
        // A null sku binds NULL. Because id_producto = NULL is never true in SQL, such a delete
        // removes no row.
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
      }
    };
    // Update adapter: the SET part mirrors the insert's column order, and one extra placeholder at
    // the end carries the WHERE key.
    this.__updateAdapterOfProductoEntity = new EntityDeletionOrUpdateAdapter<ProductoEntity>(__db) {
      @Override
      public String createQuery() {
        // If a constraint fails, UPDATE OR ABORT undoes only this statement's changes and raises
        // an error. The row is chosen by the WHERE id_producto placeholder, number 24, and every
        // column, id_producto included, is rewritten from the entity.
        return "UPDATE OR ABORT `Producto` SET `id_subcategoria` = ?,`id_producto` = ?,`nombre` = ?,`imagen` = ?,`descripcion` = ?,`proveedor` = ?,`marca` = ?,`valor` = ?,`descuento` = ?,`cantidad` = ?,`unidad` = ?,`cantidadDisponible` = ?,`ivaProducto` = ?,`categoriaNivel1` = ?,`categoriaNivel1Imagen` = ?,`categoriaNivel2` = ?,`categoriaNivel2Imagen` = ?,`proveedorImagen` = ?,`marcaImagen` = ?,`contenido` = ?,`valorConDcto` = ?,`impoconsumo` = ?,`zona` = ? WHERE `id_producto` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductoEntity value) {
        // Placeholders 1 to 23 are bound exactly as in the insertion adapter, so both bind methods
        // must change together.
        if (value.getSubcategoria() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubcategoria());
        }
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
        // Placeholder 24 reuses getSku for the WHERE clause, so the id written at placeholder 2
        // always equals the id matched, and an update cannot move a row to a new id. An entity
        // whose sku has no row updates nothing and raises no error.
        if (value.getSku() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSku());
        }
      }
    };
    // Removes every product of one subcategory in one statement; its only parameter is
    // id_subcategoria.
    this.__preparedStmtOfDeleteAllProductosBySubcategoria = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM Producto WHERE id_subcategoria = ?";
        return _query;
      }
    };
    // Empties the Producto table; it takes no parameters.
    this.__preparedStmtOfDeleteAllProductos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM Producto";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one product inside a transaction. setTransactionSuccessful is reached only
   * if insert returns normally, so on an exception endTransaction rolls the insert back. After a
   * commit, the LiveData reads below see a Producto change and compute again.
   */
  @Override
  public void addProducto(final ProductoEntity product) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductoEntity.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id_producto equals the entity's sku, in a transaction. A sku with no
   * matching row is not an error; the delete simply affects zero rows.
   */
  @Override
  public void deleteProducto(final ProductoEntity product) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductoEntity.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row that has the entity's sku, in a transaction. handle returning normally
   * marks it successful, and an OR ABORT failure throws before that, so endTransaction rolls it
   * back.
   */
  @Override
  public void updateProducto(final ProductoEntity product) {
    __db.beginTransaction();
    try {
      __updateAdapterOfProductoEntity.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all products whose id_subcategoria equals the argument, reusing the shared compiled
   * statement.
   */
  @Override
  public void deleteAllProductosBySubcategoria(final String subcategoria) {
    // The statement is acquired before the transaction begins and released in finally after
    // endTransaction, so it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProductosBySubcategoria.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null subcategoria binds NULL. No row equals NULL, so the call then deletes nothing, and
      // rows whose id_subcategoria is NULL are left in place.
      if (subcategoria == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, subcategoria);
      }
      // The affected-row count that executeUpdateDelete returns is dropped, so callers cannot tell
      // zero deletions from many.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProductosBySubcategoria.release(_stmt);
    }
  }

  /**
   * Clears the whole table in one statement inside a transaction. The shared statement is returned
   * in finally, as in the subcategory delete.
   */
  @Override
  public void deleteAllProductos() {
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

  /**
   * Watches the products of one subcategory. The query is bound once here, and each compute reruns
   * it on the executor, giving a fresh list after every change to Producto.
   */
  @Override
  public LiveData<List<ProductoEntity>> getAllProductos(String idSubCat) {
    // Under SQLite's default binary collation, names Arroz, Café and Leche come back as Leche,
    // Café, Arroz. A name starting with a lowercase letter sorts ahead of any uppercase start,
    // since 'a' is 97 and 'Z' is 90.
    final String _sql = "SELECT * FROM Producto WHERE id_subcategoria = ? ORDER BY nombre DESC";
    // Borrows a pooled query with one argument slot. It stays bound to idSubCat for the whole life
    // of the returned LiveData and is freed only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. That matches no row, so the LiveData then always holds an empty list.
    if (idSubCat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idSubCat);
    }
    // ComputableLiveData runs compute on the database query executor, off the caller's thread,
    // when the LiveData becomes active and again after each invalidate.
    return new ComputableLiveData<List<ProductoEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ProductoEntity> compute() {
        // The observer is created and registered on the first compute only, so recomputes do not
        // stack up duplicate observers for this LiveData.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Producto") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to Producto, including a change to rows of other subcategories, marks
              // the data stale. invalidate schedules another compute of the same bound query.
              invalidate();
            }
          };
          // A weak observer keeps the tracker from holding this LiveData reachable. Once nothing
          // else refers to it, it can be collected, and finalize then releases the statement.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions come from names, not from the SELECT * order, so they map correctly
          // even if the table's column order differs from the insert list. A missing column makes
          // getColumnIndexOrThrow throw IllegalArgumentException.
          final int _cursorIndexOfsubcategoria = _cursor.getColumnIndexOrThrow("id_subcategoria");
          final int _cursorIndexOfsku = _cursor.getColumnIndexOrThrow("id_producto");
          final int _cursorIndexOfnombre = _cursor.getColumnIndexOrThrow("nombre");
          final int _cursorIndexOfimagen = _cursor.getColumnIndexOrThrow("imagen");
          final int _cursorIndexOfdescripcion = _cursor.getColumnIndexOrThrow("descripcion");
          final int _cursorIndexOfproveedor = _cursor.getColumnIndexOrThrow("proveedor");
          final int _cursorIndexOfmarca = _cursor.getColumnIndexOrThrow("marca");
          final int _cursorIndexOfvalor = _cursor.getColumnIndexOrThrow("valor");
          final int _cursorIndexOfdescuento = _cursor.getColumnIndexOrThrow("descuento");
          final int _cursorIndexOfcantidad = _cursor.getColumnIndexOrThrow("cantidad");
          final int _cursorIndexOfunidad = _cursor.getColumnIndexOrThrow("unidad");
          final int _cursorIndexOfcantidadDisponible = _cursor.getColumnIndexOrThrow("cantidadDisponible");
          final int _cursorIndexOfivaProducto = _cursor.getColumnIndexOrThrow("ivaProducto");
          final int _cursorIndexOfcategoriaNivel1 = _cursor.getColumnIndexOrThrow("categoriaNivel1");
          final int _cursorIndexOfcategoriaNivel1Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel1Imagen");
          final int _cursorIndexOfcategoriaNivel2 = _cursor.getColumnIndexOrThrow("categoriaNivel2");
          final int _cursorIndexOfcategoriaNivel2Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel2Imagen");
          final int _cursorIndexOfproveedorImagen = _cursor.getColumnIndexOrThrow("proveedorImagen");
          final int _cursorIndexOfmarcaImagen = _cursor.getColumnIndexOrThrow("marcaImagen");
          final int _cursorIndexOfcontenido = _cursor.getColumnIndexOrThrow("contenido");
          final int _cursorIndexOfvalorConDcto = _cursor.getColumnIndexOrThrow("valorConDcto");
          final int _cursorIndexOfimpoconsumo = _cursor.getColumnIndexOrThrow("impoconsumo");
          final int _cursorIndexOfzona = _cursor.getColumnIndexOrThrow("zona");
          // getCount sizes the list up front. With no matching rows the loop never runs, and an
          // empty list, not null, is delivered.
          final List<ProductoEntity> _result = new ArrayList<ProductoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductoEntity _item;
            final String _tmpSubcategoria;
            _tmpSubcategoria = _cursor.getString(_cursorIndexOfsubcategoria);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfsku);
            final String _tmpNombre;
            _tmpNombre = _cursor.getString(_cursorIndexOfnombre);
            final String _tmpImagen;
            _tmpImagen = _cursor.getString(_cursorIndexOfimagen);
            final String _tmpDescripcion;
            _tmpDescripcion = _cursor.getString(_cursorIndexOfdescripcion);
            final String _tmpProveedor;
            _tmpProveedor = _cursor.getString(_cursorIndexOfproveedor);
            final String _tmpMarca;
            _tmpMarca = _cursor.getString(_cursorIndexOfmarca);
            final double _tmpValor;
            _tmpValor = _cursor.getDouble(_cursorIndexOfvalor);
            final double _tmpDescuento;
            _tmpDescuento = _cursor.getDouble(_cursorIndexOfdescuento);
            final int _tmpCantidad;
            _tmpCantidad = _cursor.getInt(_cursorIndexOfcantidad);
            final String _tmpUnidad;
            _tmpUnidad = _cursor.getString(_cursorIndexOfunidad);
            final int _tmpCantidadDisponible;
            _tmpCantidadDisponible = _cursor.getInt(_cursorIndexOfcantidadDisponible);
            final int _tmpIvaProducto;
            _tmpIvaProducto = _cursor.getInt(_cursorIndexOfivaProducto);
            final String _tmpCategoriaNivel1;
            _tmpCategoriaNivel1 = _cursor.getString(_cursorIndexOfcategoriaNivel1);
            final String _tmpCategoriaNivel1Imagen;
            _tmpCategoriaNivel1Imagen = _cursor.getString(_cursorIndexOfcategoriaNivel1Imagen);
            final String _tmpCategoriaNivel2;
            _tmpCategoriaNivel2 = _cursor.getString(_cursorIndexOfcategoriaNivel2);
            final String _tmpCategoriaNivel2Imagen;
            _tmpCategoriaNivel2Imagen = _cursor.getString(_cursorIndexOfcategoriaNivel2Imagen);
            final String _tmpProveedorImagen;
            _tmpProveedorImagen = _cursor.getString(_cursorIndexOfproveedorImagen);
            final String _tmpMarcaImagen;
            _tmpMarcaImagen = _cursor.getString(_cursorIndexOfmarcaImagen);
            final int _tmpContenido;
            _tmpContenido = _cursor.getInt(_cursorIndexOfcontenido);
            final double _tmpValorConDcto;
            _tmpValorConDcto = _cursor.getDouble(_cursorIndexOfvalorConDcto);
            final int _tmpImpoconsumo;
            _tmpImpoconsumo = _cursor.getInt(_cursorIndexOfimpoconsumo);
            final int _tmpZona;
            _tmpZona = _cursor.getInt(_cursorIndexOfzona);
            // The constructor takes sku first and subcategoria eleventh, unlike the column order.
            // For example, the id_subcategoria value read first in the loop becomes argument 11,
            // and contenido becomes argument 12. Any change to the ProductoEntity constructor must
            // be mirrored in all four reads.
            _item = new ProductoEntity(_tmpSku,_tmpNombre,_tmpImagen,_tmpDescripcion,_tmpProveedor,_tmpMarca,_tmpValor,_tmpDescuento,_tmpCantidad,_tmpUnidad,_tmpSubcategoria,_tmpContenido,_tmpValorConDcto,_tmpCantidadDisponible,_tmpIvaProducto,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpProveedorImagen,_tmpMarcaImagen,_tmpImpoconsumo,_tmpZona);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is freed even if mapping throws. The bound
          // statement stays open for the next compute.
          _cursor.close();
        }
      }

      // Returns the pooled query only when this LiveData wrapper is finalized, because every
      // recompute needs the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Uses the same observing pattern as getAllProductos but has no WHERE and no ORDER BY. Row order
   * is therefore whatever SQLite yields and is not promised to stay the same between computes.
   */
  @Override
  public LiveData<List<ProductoEntity>> getAllProds() {
    final String _sql = "SELECT * FROM Producto";
    // Borrowed with zero argument slots, since the query has no placeholders to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<ProductoEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ProductoEntity> compute() {
        // As in getAllProductos, the Producto observer is attached on the first compute and then
        // kept for later ones.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Producto") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfsubcategoria = _cursor.getColumnIndexOrThrow("id_subcategoria");
          final int _cursorIndexOfsku = _cursor.getColumnIndexOrThrow("id_producto");
          final int _cursorIndexOfnombre = _cursor.getColumnIndexOrThrow("nombre");
          final int _cursorIndexOfimagen = _cursor.getColumnIndexOrThrow("imagen");
          final int _cursorIndexOfdescripcion = _cursor.getColumnIndexOrThrow("descripcion");
          final int _cursorIndexOfproveedor = _cursor.getColumnIndexOrThrow("proveedor");
          final int _cursorIndexOfmarca = _cursor.getColumnIndexOrThrow("marca");
          final int _cursorIndexOfvalor = _cursor.getColumnIndexOrThrow("valor");
          final int _cursorIndexOfdescuento = _cursor.getColumnIndexOrThrow("descuento");
          final int _cursorIndexOfcantidad = _cursor.getColumnIndexOrThrow("cantidad");
          final int _cursorIndexOfunidad = _cursor.getColumnIndexOrThrow("unidad");
          final int _cursorIndexOfcantidadDisponible = _cursor.getColumnIndexOrThrow("cantidadDisponible");
          final int _cursorIndexOfivaProducto = _cursor.getColumnIndexOrThrow("ivaProducto");
          final int _cursorIndexOfcategoriaNivel1 = _cursor.getColumnIndexOrThrow("categoriaNivel1");
          final int _cursorIndexOfcategoriaNivel1Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel1Imagen");
          final int _cursorIndexOfcategoriaNivel2 = _cursor.getColumnIndexOrThrow("categoriaNivel2");
          final int _cursorIndexOfcategoriaNivel2Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel2Imagen");
          final int _cursorIndexOfproveedorImagen = _cursor.getColumnIndexOrThrow("proveedorImagen");
          final int _cursorIndexOfmarcaImagen = _cursor.getColumnIndexOrThrow("marcaImagen");
          final int _cursorIndexOfcontenido = _cursor.getColumnIndexOrThrow("contenido");
          final int _cursorIndexOfvalorConDcto = _cursor.getColumnIndexOrThrow("valorConDcto");
          final int _cursorIndexOfimpoconsumo = _cursor.getColumnIndexOrThrow("impoconsumo");
          final int _cursorIndexOfzona = _cursor.getColumnIndexOrThrow("zona");
          // The list holds the whole table, because no filter or limit applies; an empty table
          // yields an empty list.
          final List<ProductoEntity> _result = new ArrayList<ProductoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductoEntity _item;
            final String _tmpSubcategoria;
            _tmpSubcategoria = _cursor.getString(_cursorIndexOfsubcategoria);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfsku);
            final String _tmpNombre;
            _tmpNombre = _cursor.getString(_cursorIndexOfnombre);
            final String _tmpImagen;
            _tmpImagen = _cursor.getString(_cursorIndexOfimagen);
            final String _tmpDescripcion;
            _tmpDescripcion = _cursor.getString(_cursorIndexOfdescripcion);
            final String _tmpProveedor;
            _tmpProveedor = _cursor.getString(_cursorIndexOfproveedor);
            final String _tmpMarca;
            _tmpMarca = _cursor.getString(_cursorIndexOfmarca);
            final double _tmpValor;
            _tmpValor = _cursor.getDouble(_cursorIndexOfvalor);
            final double _tmpDescuento;
            _tmpDescuento = _cursor.getDouble(_cursorIndexOfdescuento);
            final int _tmpCantidad;
            _tmpCantidad = _cursor.getInt(_cursorIndexOfcantidad);
            final String _tmpUnidad;
            _tmpUnidad = _cursor.getString(_cursorIndexOfunidad);
            final int _tmpCantidadDisponible;
            _tmpCantidadDisponible = _cursor.getInt(_cursorIndexOfcantidadDisponible);
            final int _tmpIvaProducto;
            _tmpIvaProducto = _cursor.getInt(_cursorIndexOfivaProducto);
            final String _tmpCategoriaNivel1;
            _tmpCategoriaNivel1 = _cursor.getString(_cursorIndexOfcategoriaNivel1);
            final String _tmpCategoriaNivel1Imagen;
            _tmpCategoriaNivel1Imagen = _cursor.getString(_cursorIndexOfcategoriaNivel1Imagen);
            final String _tmpCategoriaNivel2;
            _tmpCategoriaNivel2 = _cursor.getString(_cursorIndexOfcategoriaNivel2);
            final String _tmpCategoriaNivel2Imagen;
            _tmpCategoriaNivel2Imagen = _cursor.getString(_cursorIndexOfcategoriaNivel2Imagen);
            final String _tmpProveedorImagen;
            _tmpProveedorImagen = _cursor.getString(_cursorIndexOfproveedorImagen);
            final String _tmpMarcaImagen;
            _tmpMarcaImagen = _cursor.getString(_cursorIndexOfmarcaImagen);
            final int _tmpContenido;
            _tmpContenido = _cursor.getInt(_cursorIndexOfcontenido);
            final double _tmpValorConDcto;
            _tmpValorConDcto = _cursor.getDouble(_cursorIndexOfvalorConDcto);
            final int _tmpImpoconsumo;
            _tmpImpoconsumo = _cursor.getInt(_cursorIndexOfimpoconsumo);
            final int _tmpZona;
            _tmpZona = _cursor.getInt(_cursorIndexOfzona);
            // Same argument order as the other reads: sku first, subcategoria eleventh.
            _item = new ProductoEntity(_tmpSku,_tmpNombre,_tmpImagen,_tmpDescripcion,_tmpProveedor,_tmpMarca,_tmpValor,_tmpDescuento,_tmpCantidad,_tmpUnidad,_tmpSubcategoria,_tmpContenido,_tmpValorConDcto,_tmpCantidadDisponible,_tmpIvaProducto,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpProveedorImagen,_tmpMarcaImagen,_tmpImpoconsumo,_tmpZona);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Frees the parameterless pooled query once this LiveData wrapper is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Watches one product by id but delivers a List. An unknown id gives an empty list, and any
   * change anywhere in Producto triggers a new query for this id.
   */
  @Override
  public LiveData<List<ProductoEntity>> getProd(String prodid) {
    final String _sql = "SELECT * FROM Producto WHERE id_producto = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null prodid binds NULL, which matches no row, so the list stays empty.
    if (prodid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prodid);
    }
    return new ComputableLiveData<List<ProductoEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ProductoEntity> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Producto") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfsubcategoria = _cursor.getColumnIndexOrThrow("id_subcategoria");
          final int _cursorIndexOfsku = _cursor.getColumnIndexOrThrow("id_producto");
          final int _cursorIndexOfnombre = _cursor.getColumnIndexOrThrow("nombre");
          final int _cursorIndexOfimagen = _cursor.getColumnIndexOrThrow("imagen");
          final int _cursorIndexOfdescripcion = _cursor.getColumnIndexOrThrow("descripcion");
          final int _cursorIndexOfproveedor = _cursor.getColumnIndexOrThrow("proveedor");
          final int _cursorIndexOfmarca = _cursor.getColumnIndexOrThrow("marca");
          final int _cursorIndexOfvalor = _cursor.getColumnIndexOrThrow("valor");
          final int _cursorIndexOfdescuento = _cursor.getColumnIndexOrThrow("descuento");
          final int _cursorIndexOfcantidad = _cursor.getColumnIndexOrThrow("cantidad");
          final int _cursorIndexOfunidad = _cursor.getColumnIndexOrThrow("unidad");
          final int _cursorIndexOfcantidadDisponible = _cursor.getColumnIndexOrThrow("cantidadDisponible");
          final int _cursorIndexOfivaProducto = _cursor.getColumnIndexOrThrow("ivaProducto");
          final int _cursorIndexOfcategoriaNivel1 = _cursor.getColumnIndexOrThrow("categoriaNivel1");
          final int _cursorIndexOfcategoriaNivel1Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel1Imagen");
          final int _cursorIndexOfcategoriaNivel2 = _cursor.getColumnIndexOrThrow("categoriaNivel2");
          final int _cursorIndexOfcategoriaNivel2Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel2Imagen");
          final int _cursorIndexOfproveedorImagen = _cursor.getColumnIndexOrThrow("proveedorImagen");
          final int _cursorIndexOfmarcaImagen = _cursor.getColumnIndexOrThrow("marcaImagen");
          final int _cursorIndexOfcontenido = _cursor.getColumnIndexOrThrow("contenido");
          final int _cursorIndexOfvalorConDcto = _cursor.getColumnIndexOrThrow("valorConDcto");
          final int _cursorIndexOfimpoconsumo = _cursor.getColumnIndexOrThrow("impoconsumo");
          final int _cursorIndexOfzona = _cursor.getColumnIndexOrThrow("zona");
          // Sized from the row count. The loop would add every row whose id_producto matches, not
          // just the first.
          final List<ProductoEntity> _result = new ArrayList<ProductoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductoEntity _item;
            final String _tmpSubcategoria;
            _tmpSubcategoria = _cursor.getString(_cursorIndexOfsubcategoria);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfsku);
            final String _tmpNombre;
            _tmpNombre = _cursor.getString(_cursorIndexOfnombre);
            final String _tmpImagen;
            _tmpImagen = _cursor.getString(_cursorIndexOfimagen);
            final String _tmpDescripcion;
            _tmpDescripcion = _cursor.getString(_cursorIndexOfdescripcion);
            final String _tmpProveedor;
            _tmpProveedor = _cursor.getString(_cursorIndexOfproveedor);
            final String _tmpMarca;
            _tmpMarca = _cursor.getString(_cursorIndexOfmarca);
            final double _tmpValor;
            _tmpValor = _cursor.getDouble(_cursorIndexOfvalor);
            final double _tmpDescuento;
            _tmpDescuento = _cursor.getDouble(_cursorIndexOfdescuento);
            final int _tmpCantidad;
            _tmpCantidad = _cursor.getInt(_cursorIndexOfcantidad);
            final String _tmpUnidad;
            _tmpUnidad = _cursor.getString(_cursorIndexOfunidad);
            final int _tmpCantidadDisponible;
            _tmpCantidadDisponible = _cursor.getInt(_cursorIndexOfcantidadDisponible);
            final int _tmpIvaProducto;
            _tmpIvaProducto = _cursor.getInt(_cursorIndexOfivaProducto);
            final String _tmpCategoriaNivel1;
            _tmpCategoriaNivel1 = _cursor.getString(_cursorIndexOfcategoriaNivel1);
            final String _tmpCategoriaNivel1Imagen;
            _tmpCategoriaNivel1Imagen = _cursor.getString(_cursorIndexOfcategoriaNivel1Imagen);
            final String _tmpCategoriaNivel2;
            _tmpCategoriaNivel2 = _cursor.getString(_cursorIndexOfcategoriaNivel2);
            final String _tmpCategoriaNivel2Imagen;
            _tmpCategoriaNivel2Imagen = _cursor.getString(_cursorIndexOfcategoriaNivel2Imagen);
            final String _tmpProveedorImagen;
            _tmpProveedorImagen = _cursor.getString(_cursorIndexOfproveedorImagen);
            final String _tmpMarcaImagen;
            _tmpMarcaImagen = _cursor.getString(_cursorIndexOfmarcaImagen);
            final int _tmpContenido;
            _tmpContenido = _cursor.getInt(_cursorIndexOfcontenido);
            final double _tmpValorConDcto;
            _tmpValorConDcto = _cursor.getDouble(_cursorIndexOfvalorConDcto);
            final int _tmpImpoconsumo;
            _tmpImpoconsumo = _cursor.getInt(_cursorIndexOfimpoconsumo);
            final int _tmpZona;
            _tmpZona = _cursor.getInt(_cursorIndexOfzona);
            // Same constructor argument order as the other reads, so a constructor change must be
            // copied here too.
            _item = new ProductoEntity(_tmpSku,_tmpNombre,_tmpImagen,_tmpDescripcion,_tmpProveedor,_tmpMarca,_tmpValor,_tmpDescuento,_tmpCantidad,_tmpUnidad,_tmpSubcategoria,_tmpContenido,_tmpValorConDcto,_tmpCantidadDisponible,_tmpIvaProducto,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpProveedorImagen,_tmpMarcaImagen,_tmpImpoconsumo,_tmpZona);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query bound to prodid when the wrapper is finalized, as in the other LiveData
      // reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Reads one product on the calling thread, with no LiveData and no observer, so the returned
   * entity does not follow later changes to the table.
   */
  @Override
  public ProductoEntity getProducto(String skuProd) {
    final String _sql = "SELECT * FROM Producto WHERE id_producto = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (skuProd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, skuProd);
    }
    // Runs at once. The statement was acquired and bound just above and is released in this
    // method's finally.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfsubcategoria = _cursor.getColumnIndexOrThrow("id_subcategoria");
      final int _cursorIndexOfsku = _cursor.getColumnIndexOrThrow("id_producto");
      final int _cursorIndexOfnombre = _cursor.getColumnIndexOrThrow("nombre");
      final int _cursorIndexOfimagen = _cursor.getColumnIndexOrThrow("imagen");
      final int _cursorIndexOfdescripcion = _cursor.getColumnIndexOrThrow("descripcion");
      final int _cursorIndexOfproveedor = _cursor.getColumnIndexOrThrow("proveedor");
      final int _cursorIndexOfmarca = _cursor.getColumnIndexOrThrow("marca");
      final int _cursorIndexOfvalor = _cursor.getColumnIndexOrThrow("valor");
      final int _cursorIndexOfdescuento = _cursor.getColumnIndexOrThrow("descuento");
      final int _cursorIndexOfcantidad = _cursor.getColumnIndexOrThrow("cantidad");
      final int _cursorIndexOfunidad = _cursor.getColumnIndexOrThrow("unidad");
      final int _cursorIndexOfcantidadDisponible = _cursor.getColumnIndexOrThrow("cantidadDisponible");
      final int _cursorIndexOfivaProducto = _cursor.getColumnIndexOrThrow("ivaProducto");
      final int _cursorIndexOfcategoriaNivel1 = _cursor.getColumnIndexOrThrow("categoriaNivel1");
      final int _cursorIndexOfcategoriaNivel1Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel1Imagen");
      final int _cursorIndexOfcategoriaNivel2 = _cursor.getColumnIndexOrThrow("categoriaNivel2");
      final int _cursorIndexOfcategoriaNivel2Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel2Imagen");
      final int _cursorIndexOfproveedorImagen = _cursor.getColumnIndexOrThrow("proveedorImagen");
      final int _cursorIndexOfmarcaImagen = _cursor.getColumnIndexOrThrow("marcaImagen");
      final int _cursorIndexOfcontenido = _cursor.getColumnIndexOrThrow("contenido");
      final int _cursorIndexOfvalorConDcto = _cursor.getColumnIndexOrThrow("valorConDcto");
      final int _cursorIndexOfimpoconsumo = _cursor.getColumnIndexOrThrow("impoconsumo");
      final int _cursorIndexOfzona = _cursor.getColumnIndexOrThrow("zona");
      final ProductoEntity _result;
      // Only the first row is read. With no match, moveToFirst is false and the method returns
      // null, so callers must check for null.
      if(_cursor.moveToFirst()) {
        final String _tmpSubcategoria;
        _tmpSubcategoria = _cursor.getString(_cursorIndexOfsubcategoria);
        final String _tmpSku;
        _tmpSku = _cursor.getString(_cursorIndexOfsku);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfnombre);
        final String _tmpImagen;
        _tmpImagen = _cursor.getString(_cursorIndexOfimagen);
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfdescripcion);
        final String _tmpProveedor;
        _tmpProveedor = _cursor.getString(_cursorIndexOfproveedor);
        final String _tmpMarca;
        _tmpMarca = _cursor.getString(_cursorIndexOfmarca);
        final double _tmpValor;
        _tmpValor = _cursor.getDouble(_cursorIndexOfvalor);
        final double _tmpDescuento;
        _tmpDescuento = _cursor.getDouble(_cursorIndexOfdescuento);
        final int _tmpCantidad;
        _tmpCantidad = _cursor.getInt(_cursorIndexOfcantidad);
        final String _tmpUnidad;
        _tmpUnidad = _cursor.getString(_cursorIndexOfunidad);
        final int _tmpCantidadDisponible;
        _tmpCantidadDisponible = _cursor.getInt(_cursorIndexOfcantidadDisponible);
        final int _tmpIvaProducto;
        _tmpIvaProducto = _cursor.getInt(_cursorIndexOfivaProducto);
        final String _tmpCategoriaNivel1;
        _tmpCategoriaNivel1 = _cursor.getString(_cursorIndexOfcategoriaNivel1);
        final String _tmpCategoriaNivel1Imagen;
        _tmpCategoriaNivel1Imagen = _cursor.getString(_cursorIndexOfcategoriaNivel1Imagen);
        final String _tmpCategoriaNivel2;
        _tmpCategoriaNivel2 = _cursor.getString(_cursorIndexOfcategoriaNivel2);
        final String _tmpCategoriaNivel2Imagen;
        _tmpCategoriaNivel2Imagen = _cursor.getString(_cursorIndexOfcategoriaNivel2Imagen);
        final String _tmpProveedorImagen;
        _tmpProveedorImagen = _cursor.getString(_cursorIndexOfproveedorImagen);
        final String _tmpMarcaImagen;
        _tmpMarcaImagen = _cursor.getString(_cursorIndexOfmarcaImagen);
        final int _tmpContenido;
        _tmpContenido = _cursor.getInt(_cursorIndexOfcontenido);
        final double _tmpValorConDcto;
        _tmpValorConDcto = _cursor.getDouble(_cursorIndexOfvalorConDcto);
        final int _tmpImpoconsumo;
        _tmpImpoconsumo = _cursor.getInt(_cursorIndexOfimpoconsumo);
        final int _tmpZona;
        _tmpZona = _cursor.getInt(_cursorIndexOfzona);
        // The mapping matches the LiveData reads, with the same constructor order: sku first,
        // subcategoria eleventh.
        _result = new ProductoEntity(_tmpSku,_tmpNombre,_tmpImagen,_tmpDescripcion,_tmpProveedor,_tmpMarca,_tmpValor,_tmpDescuento,_tmpCantidad,_tmpUnidad,_tmpSubcategoria,_tmpContenido,_tmpValorConDcto,_tmpCantidadDisponible,_tmpIvaProducto,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpProveedorImagen,_tmpMarcaImagen,_tmpImpoconsumo,_tmpZona);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are both freed here, because unlike the LiveData reads
      // nothing keeps this statement for a later query.
      _cursor.close();
      _statement.release();
    }
  }
}
