/*
 * Implements CarritoDao over the Room table Carrito, turning CarritoEntity objects into SQL rows
 * and back. Writes go through three entity adapters (insert-or-replace, and delete and update
 * keyed on id plus proveedor) and three reusable statements for bulk deletes; each write runs
 * inside its own database transaction. Single-row lookups and numeric totals run synchronously on
 * the calling thread and close their cursor before returning. List and count queries return
 * LiveData built on ComputableLiveData. Each one registers an observer on the Carrito table the
 * first time it computes, so any write to that table makes every active list re-run its query on
 * the database's query executor.
 */
package com.minotix.dddedo.database.DAO;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.minotix.dddedo.database.Entities.CarritoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The class holds no mutable state beyond the adapters and statements built once in the
 * constructor. All data lives in the database passed in, so every instance built over the same
 * RoomDatabase reads and writes the same rows.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CarritoDao_Impl implements CarritoDao {
  // Every statement runs against this database. It also supplies the transaction calls, the query
  // executor for LiveData work and the invalidation tracker that the list queries observe.
  private final RoomDatabase __db;

  // Used only by addCarrito; its bind step fills all 25 columns from one entity.
  private final EntityInsertionAdapter<CarritoEntity> __insertionAdapterOfCarritoEntity;

  // Used only by deleteCarrito; it removes the row whose id and proveedor both equal the entity's,
  // and the entity's other fields play no part.
  private final EntityDeletionOrUpdateAdapter<CarritoEntity> __deletionAdapterOfCarritoEntity;

  // Used only by updateCarrito; it rewrites every column of the row matched by the entity's id and
  // proveedor.
  private final EntityDeletionOrUpdateAdapter<CarritoEntity> __updateAdapterOfCarritoEntity;

  // Takes no parameters and empties the table; deleteAllCarrito acquires it and releases it around
  // each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCarrito;

  // Parameter 1 is the provider name; deleteAllCarritobyProv is the only user.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCarritobyProv;

  // Parameter 1 is the product type and parameter 2 a LIKE pattern tested against id; deletePromo
  // is the only user.
  private final SharedSQLiteStatement __preparedStmtOfDeletePromo;

  // Only builds the statement objects that the write methods use, all bound to the same database;
  // the read methods build their queries per call instead.
  public CarritoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter is an anonymous subclass that pairs one SQL string with a bind method, which
    // copies entity fields into that string's placeholders.
    this.__insertionAdapterOfCarritoEntity = new EntityInsertionAdapter<CarritoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a row colliding with an existing one on a unique or primary key is
        // deleted and the new row inserted. Adding an item that is already present therefore
        // overwrites all its fields, cant included, instead of failing. The order of the 25 listed
        // columns fixes the placeholder positions that bind must follow.
        return "INSERT OR REPLACE INTO `Carrito`(`id`,`nameProd`,`valorunit`,`cant`,`url`,`proveedor`,`descuento`,`contenido`,`unidad`,`marca`,`valorConDcto`,`descripcion`,`cantidadDisponible`,`ivaProducto`,`impoconsumo`,`zona`,`categoriaNivel1`,`categoriaNivel1Imagen`,`categoriaNivel2`,`categoriaNivel2Imagen`,`proveedorImagen`,`marcaImagen`,`estadoPromocion`,`typeProduct`,`cantidadMinima`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarritoEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getNameProd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNameProd());
        }
        // valorunit goes in as a REAL at position 3 and cant as an INTEGER at position 4. These
        // two, together with valorConDcto, feed the SUM totals further down.
        stmt.bindDouble(3, value.getValorunit());
        stmt.bindLong(4, value.getCant());
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        if (value.getProveedor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProveedor());
        }
        stmt.bindDouble(7, value.getDescuento());
        stmt.bindLong(8, value.getContenido());
        if (value.getUnidad() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUnidad());
        }
        if (value.getMarca() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMarca());
        }
        // Nothing is derived here: valorConDcto at position 11 is stored as given, independently
        // of descuento at position 7, and the discounted totals read valorConDcto directly.
        stmt.bindDouble(11, value.getValorConDcto());
        if (value.getDescripcion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDescripcion());
        }
        // Positions 13 to 16 take cantidadDisponible, ivaProducto, impoconsumo and zona in that
        // order, matching the column list. The entity constructor used when reading takes
        // impoconsumo and zona last instead.
        stmt.bindLong(13, value.getCantidadDisponible());
        stmt.bindLong(14, value.getIvaProducto());
        stmt.bindLong(15, value.getImpoconsumo());
        stmt.bindLong(16, value.getZona());
        if (value.getCategoriaNivel1() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCategoriaNivel1());
        }
        if (value.getCategoriaNivel1Imagen() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCategoriaNivel1Imagen());
        }
        if (value.getCategoriaNivel2() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCategoriaNivel2());
        }
        if (value.getCategoriaNivel2Imagen() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCategoriaNivel2Imagen());
        }
        if (value.getProveedorImagen() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProveedorImagen());
        }
        if (value.getMarcaImagen() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMarcaImagen());
        }
        final int _tmp;
        // SQLite has no boolean type, so estadoPromocion is stored as 1 for true and 0 for false.
        // The read paths turn any non-zero value back into true.
        _tmp = value.isEstadoPromocion() ? 1 : 0;
        stmt.bindLong(23, _tmp);
        // The list and total queries filter on typeProduct (for example typeProduct != 31), so the
        // value bound at 24 decides which LiveData lists and which totals include the row.
        stmt.bindLong(24, value.getTypeProduct());
        stmt.bindLong(25, value.getCantidadMinima());
      }
    };
    // Deletion needs only the two key fields, so its bind reads just two getters, and an entity
    // carrying only id and proveedor is enough to delete a row.
    this.__deletionAdapterOfCarritoEntity = new EntityDeletionOrUpdateAdapter<CarritoEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on the pair of id and proveedor. The same id under two providers is two
        // separate rows, and deleting one leaves the other. If either field is null, the bound
        // NULL makes the equality unknown and nothing is deleted.
        return "DELETE FROM `Carrito` WHERE `id` = ? AND `proveedor` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarritoEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getProveedor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProveedor());
        }
      }
    };
    // Update reuses the insert's 25-column binding and adds the two key values for its WHERE
    // clause, 27 placeholders in all.
    this.__updateAdapterOfCarritoEntity = new EntityDeletionOrUpdateAdapter<CarritoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and throw, so updateCarrito
        // never marks its transaction successful and the transaction rolls back. The WHERE part
        // uses the same id and proveedor that the SET part writes, so this statement cannot move a
        // row to a new id or provider. An entity whose key pair matches no stored row changes
        // nothing, and the count is 0.
        return "UPDATE OR ABORT `Carrito` SET `id` = ?,`nameProd` = ?,`valorunit` = ?,`cant` = ?,`url` = ?,`proveedor` = ?,`descuento` = ?,`contenido` = ?,`unidad` = ?,`marca` = ?,`valorConDcto` = ?,`descripcion` = ?,`cantidadDisponible` = ?,`ivaProducto` = ?,`impoconsumo` = ?,`zona` = ?,`categoriaNivel1` = ?,`categoriaNivel1Imagen` = ?,`categoriaNivel2` = ?,`categoriaNivel2Imagen` = ?,`proveedorImagen` = ?,`marcaImagen` = ?,`estadoPromocion` = ?,`typeProduct` = ?,`cantidadMinima` = ? WHERE `id` = ? AND `proveedor` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarritoEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getNameProd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNameProd());
        }
        stmt.bindDouble(3, value.getValorunit());
        stmt.bindLong(4, value.getCant());
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        if (value.getProveedor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProveedor());
        }
        stmt.bindDouble(7, value.getDescuento());
        stmt.bindLong(8, value.getContenido());
        if (value.getUnidad() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUnidad());
        }
        if (value.getMarca() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMarca());
        }
        stmt.bindDouble(11, value.getValorConDcto());
        if (value.getDescripcion() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDescripcion());
        }
        stmt.bindLong(13, value.getCantidadDisponible());
        stmt.bindLong(14, value.getIvaProducto());
        stmt.bindLong(15, value.getImpoconsumo());
        stmt.bindLong(16, value.getZona());
        if (value.getCategoriaNivel1() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCategoriaNivel1());
        }
        if (value.getCategoriaNivel1Imagen() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCategoriaNivel1Imagen());
        }
        if (value.getCategoriaNivel2() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCategoriaNivel2());
        }
        if (value.getCategoriaNivel2Imagen() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCategoriaNivel2Imagen());
        }
        if (value.getProveedorImagen() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProveedorImagen());
        }
        if (value.getMarcaImagen() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMarcaImagen());
        }
        final int _tmp;
        _tmp = value.isEstadoPromocion() ? 1 : 0;
        stmt.bindLong(23, _tmp);
        stmt.bindLong(24, value.getTypeProduct());
        stmt.bindLong(25, value.getCantidadMinima());
        // Positions 26 and 27 feed the WHERE clause. A null id or proveedor here compares as
        // unknown, so no row is updated even if one has NULL in that column.
        if (value.getId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getId());
        }
        if (value.getProveedor() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getProveedor());
        }
      }
    };
    // The three bulk deletes use shared statements rather than entity adapters because they take
    // plain arguments instead of a CarritoEntity.
    this.__preparedStmtOfDeleteAllCarrito = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whatever its provider or type, including the 'No aplica' and
        // typeProduct 31 rows that the list queries keep apart.
        final String _query = "DELETE FROM Carrito";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCarritobyProv = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Plain equality under SQLite's default case-sensitive comparison, so the provider name
        // must match character for character.
        final String _query = "DELETE FROM Carrito WHERE proveedor = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePromo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // id is tested with LIKE, so typeId may carry % or _ wildcards, and without them the test
        // acts as an equality that ignores ASCII case. For example, typeProd 5 with typeId "A1%"
        // deletes every type-5 row whose id starts with A1 or a1.
        final String _query = "DELETE FROM Carrito WHERE typeProduct = ? AND id LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public long addCarrito(final CarritoEntity carrito) {
    // The insert runs in its own transaction. setTransactionSuccessful marks it for commit, and
    // endTransaction in the finally block commits, or rolls back if the insert threw before the
    // mark. The returned long is the rowid that SQLite assigned to the inserted row.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCarritoEntity.insertAndReturnId(carrito);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCarrito(final CarritoEntity carrito) {
    // The transaction follows the same begin, mark, end pattern as addCarrito. handle reports how
    // many rows it removed, but that count is dropped here, so callers cannot tell whether a
    // matching row existed.
    __db.beginTransaction();
    try {
      __deletionAdapterOfCarritoEntity.handle(carrito);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateCarrito(final CarritoEntity carrito) {
    // The total starts at 0 and adds the number of rows whose id and proveedor matched this
    // entity, so it is 0 when none did. A constraint failure throws before
    // setTransactionSuccessful, and the finally block then rolls back.
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfCarritoEntity.handle(carrito);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the cart with one statement inside one transaction, so the table is never left half
  // cleared by a failure.
  @Override
  public void deleteAllCarrito() {
    // Acquire happens before the transaction opens and release happens only after it ends. The
    // release sits in finally, so the shared statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCarrito.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is not passed on.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCarrito.release(_stmt);
    }
  }

  // Removes all of one provider's rows in a single statement and transaction, whatever their
  // typeProduct.
  @Override
  public void deleteAllCarritobyProv(final String prov) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCarritobyProv.acquire();
    __db.beginTransaction();
    try {
      // The parameter is bound again after every acquire. A null prov binds NULL, and proveedor =
      // NULL is never true in SQL, so nothing is deleted; the call does not empty the table.
      int _argIndex = 1;
      if (prov == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, prov);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCarritobyProv.release(_stmt);
    }
  }

  // Removes every row that matches both the type and the id pattern in one statement and one
  // transaction, so either all matching rows go or, on failure, none do.
  @Override
  public void deletePromo(final int typeProd, final String typeId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePromo.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The two bindings follow the order of the placeholders in the query: typeProd as an integer
      // first, then typeId. A null typeId makes the LIKE test unknown, so nothing is deleted.
      _stmt.bindLong(_argIndex, typeProd);
      _argIndex = 2;
      if (typeId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, typeId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePromo.release(_stmt);
    }
  }

  // Looks up a single row by id pattern and product type. It runs synchronously and returns a
  // detached snapshot.
  @Override
  public CarritoEntity getCarritoT3(final String id, final int type) {
    // id is matched with LIKE, so a pattern such as "A1%" can match several rows, and LIMIT 1
    // without ORDER BY then returns one of them with no defined choice. typeProduct must equal
    // type exactly.
    final String _sql = "SELECT * FROM Carrito WHERE id LIKE ? AND typeProduct = ? LIMIT 1";
    // acquire takes a pooled query object sized for 2 arguments, and release in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    // Room's query call checks the thread, so unless the database allows main-thread queries this
    // throws when called on the main thread.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read, so the order of
      // SELECT * does not matter. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNameProd = _cursor.getColumnIndexOrThrow("nameProd");
      final int _cursorIndexOfValorunit = _cursor.getColumnIndexOrThrow("valorunit");
      final int _cursorIndexOfCant = _cursor.getColumnIndexOrThrow("cant");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfProveedor = _cursor.getColumnIndexOrThrow("proveedor");
      final int _cursorIndexOfDescuento = _cursor.getColumnIndexOrThrow("descuento");
      final int _cursorIndexOfContenido = _cursor.getColumnIndexOrThrow("contenido");
      final int _cursorIndexOfUnidad = _cursor.getColumnIndexOrThrow("unidad");
      final int _cursorIndexOfMarca = _cursor.getColumnIndexOrThrow("marca");
      final int _cursorIndexOfValorConDcto = _cursor.getColumnIndexOrThrow("valorConDcto");
      final int _cursorIndexOfDescripcion = _cursor.getColumnIndexOrThrow("descripcion");
      final int _cursorIndexOfCantidadDisponible = _cursor.getColumnIndexOrThrow("cantidadDisponible");
      final int _cursorIndexOfIvaProducto = _cursor.getColumnIndexOrThrow("ivaProducto");
      final int _cursorIndexOfImpoconsumo = _cursor.getColumnIndexOrThrow("impoconsumo");
      final int _cursorIndexOfZona = _cursor.getColumnIndexOrThrow("zona");
      final int _cursorIndexOfCategoriaNivel1 = _cursor.getColumnIndexOrThrow("categoriaNivel1");
      final int _cursorIndexOfCategoriaNivel1Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel1Imagen");
      final int _cursorIndexOfCategoriaNivel2 = _cursor.getColumnIndexOrThrow("categoriaNivel2");
      final int _cursorIndexOfCategoriaNivel2Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel2Imagen");
      final int _cursorIndexOfProveedorImagen = _cursor.getColumnIndexOrThrow("proveedorImagen");
      final int _cursorIndexOfMarcaImagen = _cursor.getColumnIndexOrThrow("marcaImagen");
      final int _cursorIndexOfEstadoPromocion = _cursor.getColumnIndexOrThrow("estadoPromocion");
      final int _cursorIndexOfTypeProduct = _cursor.getColumnIndexOrThrow("typeProduct");
      final int _cursorIndexOfCantidadMinima = _cursor.getColumnIndexOrThrow("cantidadMinima");
      final CarritoEntity _result;
      // moveToFirst is false when nothing matched, and the method then returns null instead of
      // throwing, so callers must check for null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpNameProd;
        _tmpNameProd = _cursor.getString(_cursorIndexOfNameProd);
        final double _tmpValorunit;
        _tmpValorunit = _cursor.getDouble(_cursorIndexOfValorunit);
        final int _tmpCant;
        _tmpCant = _cursor.getInt(_cursorIndexOfCant);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpProveedor;
        _tmpProveedor = _cursor.getString(_cursorIndexOfProveedor);
        final double _tmpDescuento;
        _tmpDescuento = _cursor.getDouble(_cursorIndexOfDescuento);
        final int _tmpContenido;
        _tmpContenido = _cursor.getInt(_cursorIndexOfContenido);
        final String _tmpUnidad;
        _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
        final String _tmpMarca;
        _tmpMarca = _cursor.getString(_cursorIndexOfMarca);
        final double _tmpValorConDcto;
        _tmpValorConDcto = _cursor.getDouble(_cursorIndexOfValorConDcto);
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        final int _tmpCantidadDisponible;
        _tmpCantidadDisponible = _cursor.getInt(_cursorIndexOfCantidadDisponible);
        final int _tmpIvaProducto;
        _tmpIvaProducto = _cursor.getInt(_cursorIndexOfIvaProducto);
        final int _tmpImpoconsumo;
        _tmpImpoconsumo = _cursor.getInt(_cursorIndexOfImpoconsumo);
        final int _tmpZona;
        _tmpZona = _cursor.getInt(_cursorIndexOfZona);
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
        final boolean _tmpEstadoPromocion;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEstadoPromocion);
        // Any non-zero stored value reads as true, not only 1.
        _tmpEstadoPromocion = _tmp != 0;
        final int _tmpTypeProduct;
        _tmpTypeProduct = _cursor.getInt(_cursorIndexOfTypeProduct);
        final int _tmpCantidadMinima;
        _tmpCantidadMinima = _cursor.getInt(_cursorIndexOfCantidadMinima);
        // The constructor's argument order differs from the column order: ivaProducto is followed
        // by the category and image fields, then estadoPromocion, typeProduct and cantidadMinima,
        // with impoconsumo and zona last. Any new field must be placed to match the constructor,
        // not the table.
        _result = new CarritoEntity(_tmpId,_tmpNameProd,_tmpValorunit,_tmpCant,_tmpUrl,_tmpProveedor,_tmpDescuento,_tmpContenido,_tmpUnidad,_tmpMarca,_tmpValorConDcto,_tmpDescripcion,_tmpCantidadDisponible,_tmpIvaProducto,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpProveedorImagen,_tmpMarcaImagen,_tmpEstadoPromocion,_tmpTypeProduct,_tmpCantidadMinima,_tmpImpoconsumo,_tmpZona);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if reading throws, so neither is
      // left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CarritoEntity getCarrito(final String id, final String proveedor) {
    // Exact match on both id and proveedor, the same pair that the delete and update adapters key
    // on. Unlike getCarritoT3, no wildcard or type filter applies. A null for either argument
    // binds NULL, which equals nothing, so the result is null.
    final String _sql = "SELECT * FROM Carrito WHERE id = ? AND proveedor = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (proveedor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, proveedor);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNameProd = _cursor.getColumnIndexOrThrow("nameProd");
      final int _cursorIndexOfValorunit = _cursor.getColumnIndexOrThrow("valorunit");
      final int _cursorIndexOfCant = _cursor.getColumnIndexOrThrow("cant");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfProveedor = _cursor.getColumnIndexOrThrow("proveedor");
      final int _cursorIndexOfDescuento = _cursor.getColumnIndexOrThrow("descuento");
      final int _cursorIndexOfContenido = _cursor.getColumnIndexOrThrow("contenido");
      final int _cursorIndexOfUnidad = _cursor.getColumnIndexOrThrow("unidad");
      final int _cursorIndexOfMarca = _cursor.getColumnIndexOrThrow("marca");
      final int _cursorIndexOfValorConDcto = _cursor.getColumnIndexOrThrow("valorConDcto");
      final int _cursorIndexOfDescripcion = _cursor.getColumnIndexOrThrow("descripcion");
      final int _cursorIndexOfCantidadDisponible = _cursor.getColumnIndexOrThrow("cantidadDisponible");
      final int _cursorIndexOfIvaProducto = _cursor.getColumnIndexOrThrow("ivaProducto");
      final int _cursorIndexOfImpoconsumo = _cursor.getColumnIndexOrThrow("impoconsumo");
      final int _cursorIndexOfZona = _cursor.getColumnIndexOrThrow("zona");
      final int _cursorIndexOfCategoriaNivel1 = _cursor.getColumnIndexOrThrow("categoriaNivel1");
      final int _cursorIndexOfCategoriaNivel1Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel1Imagen");
      final int _cursorIndexOfCategoriaNivel2 = _cursor.getColumnIndexOrThrow("categoriaNivel2");
      final int _cursorIndexOfCategoriaNivel2Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel2Imagen");
      final int _cursorIndexOfProveedorImagen = _cursor.getColumnIndexOrThrow("proveedorImagen");
      final int _cursorIndexOfMarcaImagen = _cursor.getColumnIndexOrThrow("marcaImagen");
      final int _cursorIndexOfEstadoPromocion = _cursor.getColumnIndexOrThrow("estadoPromocion");
      final int _cursorIndexOfTypeProduct = _cursor.getColumnIndexOrThrow("typeProduct");
      final int _cursorIndexOfCantidadMinima = _cursor.getColumnIndexOrThrow("cantidadMinima");
      final CarritoEntity _result;
      // When the pair is present, the result is a new CarritoEntity built from the row. Changing
      // it does not touch the database until it is passed to updateCarrito or addCarrito.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpNameProd;
        _tmpNameProd = _cursor.getString(_cursorIndexOfNameProd);
        final double _tmpValorunit;
        _tmpValorunit = _cursor.getDouble(_cursorIndexOfValorunit);
        final int _tmpCant;
        _tmpCant = _cursor.getInt(_cursorIndexOfCant);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpProveedor;
        _tmpProveedor = _cursor.getString(_cursorIndexOfProveedor);
        final double _tmpDescuento;
        _tmpDescuento = _cursor.getDouble(_cursorIndexOfDescuento);
        final int _tmpContenido;
        _tmpContenido = _cursor.getInt(_cursorIndexOfContenido);
        final String _tmpUnidad;
        _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
        final String _tmpMarca;
        _tmpMarca = _cursor.getString(_cursorIndexOfMarca);
        final double _tmpValorConDcto;
        _tmpValorConDcto = _cursor.getDouble(_cursorIndexOfValorConDcto);
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        final int _tmpCantidadDisponible;
        _tmpCantidadDisponible = _cursor.getInt(_cursorIndexOfCantidadDisponible);
        final int _tmpIvaProducto;
        _tmpIvaProducto = _cursor.getInt(_cursorIndexOfIvaProducto);
        final int _tmpImpoconsumo;
        _tmpImpoconsumo = _cursor.getInt(_cursorIndexOfImpoconsumo);
        final int _tmpZona;
        _tmpZona = _cursor.getInt(_cursorIndexOfZona);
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
        final boolean _tmpEstadoPromocion;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEstadoPromocion);
        _tmpEstadoPromocion = _tmp != 0;
        final int _tmpTypeProduct;
        _tmpTypeProduct = _cursor.getInt(_cursorIndexOfTypeProduct);
        final int _tmpCantidadMinima;
        _tmpCantidadMinima = _cursor.getInt(_cursorIndexOfCantidadMinima);
        // Arguments are passed in the same constructor order as in getCarritoT3, with impoconsumo
        // and zona last.
        _result = new CarritoEntity(_tmpId,_tmpNameProd,_tmpValorunit,_tmpCant,_tmpUrl,_tmpProveedor,_tmpDescuento,_tmpContenido,_tmpUnidad,_tmpMarca,_tmpValorConDcto,_tmpDescripcion,_tmpCantidadDisponible,_tmpIvaProducto,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpProveedorImagen,_tmpMarcaImagen,_tmpEstadoPromocion,_tmpTypeProduct,_tmpCantidadMinima,_tmpImpoconsumo,_tmpZona);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on proveedor, not on typeProduct. Rows whose provider is 'No aplica' are dropped, and
  // so are rows with a NULL provider, because != against NULL is never true.
  @Override
  public LiveData<List<CarritoEntity>> getAllCarritoSinT3() {
    // ORDER BY nameProd uses SQLite's default case-sensitive comparison, so names starting with an
    // uppercase letter sort before those starting with a lowercase one.
    final String _sql = "SELECT * FROM Carrito WHERE proveedor != 'No aplica' ORDER BY nameProd";
    // The query object is acquired once and kept for the life of the LiveData, because compute may
    // run it many times. It is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the database's query executor and posts each result to
    // the LiveData returned by getLiveData.
    return new ComputableLiveData<List<CarritoEntity>>(__db.getQueryExecutor()) {
      // The invalidation tracker keeps only a weak reference to the observer, so this field is the
      // strong reference that keeps it alive for as long as this ComputableLiveData exists.
      private Observer _observer;

      @Override
      protected List<CarritoEntity> compute() {
        // The observer is created on the first compute instead of up front, so a LiveData that
        // never computes registers nothing with the tracker.
        if (_observer == null) {
          _observer = new Observer("Carrito") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate schedules a fresh compute. Any change to Carrito triggers a full
              // re-read, even a change that does not touch the rows this query returns.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNameProd = _cursor.getColumnIndexOrThrow("nameProd");
          final int _cursorIndexOfValorunit = _cursor.getColumnIndexOrThrow("valorunit");
          final int _cursorIndexOfCant = _cursor.getColumnIndexOrThrow("cant");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfProveedor = _cursor.getColumnIndexOrThrow("proveedor");
          final int _cursorIndexOfDescuento = _cursor.getColumnIndexOrThrow("descuento");
          final int _cursorIndexOfContenido = _cursor.getColumnIndexOrThrow("contenido");
          final int _cursorIndexOfUnidad = _cursor.getColumnIndexOrThrow("unidad");
          final int _cursorIndexOfMarca = _cursor.getColumnIndexOrThrow("marca");
          final int _cursorIndexOfValorConDcto = _cursor.getColumnIndexOrThrow("valorConDcto");
          final int _cursorIndexOfDescripcion = _cursor.getColumnIndexOrThrow("descripcion");
          final int _cursorIndexOfCantidadDisponible = _cursor.getColumnIndexOrThrow("cantidadDisponible");
          final int _cursorIndexOfIvaProducto = _cursor.getColumnIndexOrThrow("ivaProducto");
          final int _cursorIndexOfImpoconsumo = _cursor.getColumnIndexOrThrow("impoconsumo");
          final int _cursorIndexOfZona = _cursor.getColumnIndexOrThrow("zona");
          final int _cursorIndexOfCategoriaNivel1 = _cursor.getColumnIndexOrThrow("categoriaNivel1");
          final int _cursorIndexOfCategoriaNivel1Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel1Imagen");
          final int _cursorIndexOfCategoriaNivel2 = _cursor.getColumnIndexOrThrow("categoriaNivel2");
          final int _cursorIndexOfCategoriaNivel2Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel2Imagen");
          final int _cursorIndexOfProveedorImagen = _cursor.getColumnIndexOrThrow("proveedorImagen");
          final int _cursorIndexOfMarcaImagen = _cursor.getColumnIndexOrThrow("marcaImagen");
          final int _cursorIndexOfEstadoPromocion = _cursor.getColumnIndexOrThrow("estadoPromocion");
          final int _cursorIndexOfTypeProduct = _cursor.getColumnIndexOrThrow("typeProduct");
          final int _cursorIndexOfCantidadMinima = _cursor.getColumnIndexOrThrow("cantidadMinima");
          // The list is pre-sized to the cursor's row count. An empty selection gives an empty
          // list, never null.
          final List<CarritoEntity> _result = new ArrayList<CarritoEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and stops
          // after the last.
          while(_cursor.moveToNext()) {
            final CarritoEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpNameProd;
            _tmpNameProd = _cursor.getString(_cursorIndexOfNameProd);
            final double _tmpValorunit;
            _tmpValorunit = _cursor.getDouble(_cursorIndexOfValorunit);
            final int _tmpCant;
            _tmpCant = _cursor.getInt(_cursorIndexOfCant);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpProveedor;
            _tmpProveedor = _cursor.getString(_cursorIndexOfProveedor);
            final double _tmpDescuento;
            _tmpDescuento = _cursor.getDouble(_cursorIndexOfDescuento);
            final int _tmpContenido;
            _tmpContenido = _cursor.getInt(_cursorIndexOfContenido);
            final String _tmpUnidad;
            _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
            final String _tmpMarca;
            _tmpMarca = _cursor.getString(_cursorIndexOfMarca);
            final double _tmpValorConDcto;
            _tmpValorConDcto = _cursor.getDouble(_cursorIndexOfValorConDcto);
            final String _tmpDescripcion;
            _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            final int _tmpCantidadDisponible;
            _tmpCantidadDisponible = _cursor.getInt(_cursorIndexOfCantidadDisponible);
            final int _tmpIvaProducto;
            _tmpIvaProducto = _cursor.getInt(_cursorIndexOfIvaProducto);
            final int _tmpImpoconsumo;
            _tmpImpoconsumo = _cursor.getInt(_cursorIndexOfImpoconsumo);
            final int _tmpZona;
            _tmpZona = _cursor.getInt(_cursorIndexOfZona);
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
            // A boxed Boolean here, where getCarrito uses a primitive; it is built from != 0 and
            // so is never null.
            final Boolean _tmpEstadoPromocion;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEstadoPromocion);
            _tmpEstadoPromocion = _tmp != 0;
            final int _tmpTypeProduct;
            _tmpTypeProduct = _cursor.getInt(_cursorIndexOfTypeProduct);
            final int _tmpCantidadMinima;
            _tmpCantidadMinima = _cursor.getInt(_cursorIndexOfCantidadMinima);
            _item = new CarritoEntity(_tmpId,_tmpNameProd,_tmpValorunit,_tmpCant,_tmpUrl,_tmpProveedor,_tmpDescuento,_tmpContenido,_tmpUnidad,_tmpMarca,_tmpValorConDcto,_tmpDescripcion,_tmpCantidadDisponible,_tmpIvaProducto,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpProveedorImagen,_tmpMarcaImagen,_tmpEstadoPromocion,_tmpTypeProduct,_tmpCantidadMinima,_tmpImpoconsumo,_tmpZona);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release depends on garbage collection, so the pooled query object goes back to the pool
      // only after nothing references this ComputableLiveData any more.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Complements getAllCarritoPromoT3: rows with typeProduct 31 go there and all others come here.
  // This class always binds an integer typeProduct, so every row it writes lands in exactly one of
  // the two lists.
  @Override
  public LiveData<List<CarritoEntity>> getAllCarrito() {
    // The literal 31 is fixed in the SQL. The same literal appears in getAllCarritoPromoT3, the
    // SinT3 totals and getCantidadTotal, so all of them must change together.
    final String _sql = "SELECT * FROM Carrito WHERE typeProduct != 31 ORDER BY nameProd";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<CarritoEntity>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<CarritoEntity> compute() {
        if (_observer == null) {
          _observer = new Observer("Carrito") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // addWeakObserver lets the tracker drop the observer once this ComputableLiveData is
          // collected, so lists nobody uses stop being recomputed.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNameProd = _cursor.getColumnIndexOrThrow("nameProd");
          final int _cursorIndexOfValorunit = _cursor.getColumnIndexOrThrow("valorunit");
          final int _cursorIndexOfCant = _cursor.getColumnIndexOrThrow("cant");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfProveedor = _cursor.getColumnIndexOrThrow("proveedor");
          final int _cursorIndexOfDescuento = _cursor.getColumnIndexOrThrow("descuento");
          final int _cursorIndexOfContenido = _cursor.getColumnIndexOrThrow("contenido");
          final int _cursorIndexOfUnidad = _cursor.getColumnIndexOrThrow("unidad");
          final int _cursorIndexOfMarca = _cursor.getColumnIndexOrThrow("marca");
          final int _cursorIndexOfValorConDcto = _cursor.getColumnIndexOrThrow("valorConDcto");
          final int _cursorIndexOfDescripcion = _cursor.getColumnIndexOrThrow("descripcion");
          final int _cursorIndexOfCantidadDisponible = _cursor.getColumnIndexOrThrow("cantidadDisponible");
          final int _cursorIndexOfIvaProducto = _cursor.getColumnIndexOrThrow("ivaProducto");
          final int _cursorIndexOfImpoconsumo = _cursor.getColumnIndexOrThrow("impoconsumo");
          final int _cursorIndexOfZona = _cursor.getColumnIndexOrThrow("zona");
          final int _cursorIndexOfCategoriaNivel1 = _cursor.getColumnIndexOrThrow("categoriaNivel1");
          final int _cursorIndexOfCategoriaNivel1Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel1Imagen");
          final int _cursorIndexOfCategoriaNivel2 = _cursor.getColumnIndexOrThrow("categoriaNivel2");
          final int _cursorIndexOfCategoriaNivel2Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel2Imagen");
          final int _cursorIndexOfProveedorImagen = _cursor.getColumnIndexOrThrow("proveedorImagen");
          final int _cursorIndexOfMarcaImagen = _cursor.getColumnIndexOrThrow("marcaImagen");
          final int _cursorIndexOfEstadoPromocion = _cursor.getColumnIndexOrThrow("estadoPromocion");
          final int _cursorIndexOfTypeProduct = _cursor.getColumnIndexOrThrow("typeProduct");
          final int _cursorIndexOfCantidadMinima = _cursor.getColumnIndexOrThrow("cantidadMinima");
          // Each compute builds a new list. Later writes produce another list rather than changing
          // this one, so holders of an older list keep stale data.
          final List<CarritoEntity> _result = new ArrayList<CarritoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarritoEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpNameProd;
            _tmpNameProd = _cursor.getString(_cursorIndexOfNameProd);
            final double _tmpValorunit;
            _tmpValorunit = _cursor.getDouble(_cursorIndexOfValorunit);
            final int _tmpCant;
            _tmpCant = _cursor.getInt(_cursorIndexOfCant);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpProveedor;
            _tmpProveedor = _cursor.getString(_cursorIndexOfProveedor);
            final double _tmpDescuento;
            _tmpDescuento = _cursor.getDouble(_cursorIndexOfDescuento);
            final int _tmpContenido;
            _tmpContenido = _cursor.getInt(_cursorIndexOfContenido);
            final String _tmpUnidad;
            _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
            final String _tmpMarca;
            _tmpMarca = _cursor.getString(_cursorIndexOfMarca);
            final double _tmpValorConDcto;
            _tmpValorConDcto = _cursor.getDouble(_cursorIndexOfValorConDcto);
            final String _tmpDescripcion;
            _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            final int _tmpCantidadDisponible;
            _tmpCantidadDisponible = _cursor.getInt(_cursorIndexOfCantidadDisponible);
            final int _tmpIvaProducto;
            _tmpIvaProducto = _cursor.getInt(_cursorIndexOfIvaProducto);
            final int _tmpImpoconsumo;
            _tmpImpoconsumo = _cursor.getInt(_cursorIndexOfImpoconsumo);
            final int _tmpZona;
            _tmpZona = _cursor.getInt(_cursorIndexOfZona);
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
            final Boolean _tmpEstadoPromocion;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEstadoPromocion);
            _tmpEstadoPromocion = _tmp != 0;
            final int _tmpTypeProduct;
            _tmpTypeProduct = _cursor.getInt(_cursorIndexOfTypeProduct);
            final int _tmpCantidadMinima;
            _tmpCantidadMinima = _cursor.getInt(_cursorIndexOfCantidadMinima);
            _item = new CarritoEntity(_tmpId,_tmpNameProd,_tmpValorunit,_tmpCant,_tmpUrl,_tmpProveedor,_tmpDescuento,_tmpContenido,_tmpUnidad,_tmpMarca,_tmpValorConDcto,_tmpDescripcion,_tmpCantidadDisponible,_tmpIvaProducto,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpProveedorImagen,_tmpMarcaImagen,_tmpEstadoPromocion,_tmpTypeProduct,_tmpCantidadMinima,_tmpImpoconsumo,_tmpZona);
            _result.add(_item);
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

  // The counterpart of getAllCarritoSinT3 on proveedor: only rows whose provider is exactly 'No
  // aplica' are returned. In SQLite, == is the same as =.
  @Override
  public LiveData<List<CarritoEntity>> getAllCarritoPromo() {
    final String _sql = "SELECT * FROM Carrito WHERE proveedor == 'No aplica' ORDER BY nameProd";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<CarritoEntity>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<CarritoEntity> compute() {
        if (_observer == null) {
          _observer = new Observer("Carrito") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The statement has no parameters, so every recompute applies the same filter; only the
        // table contents change between runs.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNameProd = _cursor.getColumnIndexOrThrow("nameProd");
          final int _cursorIndexOfValorunit = _cursor.getColumnIndexOrThrow("valorunit");
          final int _cursorIndexOfCant = _cursor.getColumnIndexOrThrow("cant");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfProveedor = _cursor.getColumnIndexOrThrow("proveedor");
          final int _cursorIndexOfDescuento = _cursor.getColumnIndexOrThrow("descuento");
          final int _cursorIndexOfContenido = _cursor.getColumnIndexOrThrow("contenido");
          final int _cursorIndexOfUnidad = _cursor.getColumnIndexOrThrow("unidad");
          final int _cursorIndexOfMarca = _cursor.getColumnIndexOrThrow("marca");
          final int _cursorIndexOfValorConDcto = _cursor.getColumnIndexOrThrow("valorConDcto");
          final int _cursorIndexOfDescripcion = _cursor.getColumnIndexOrThrow("descripcion");
          final int _cursorIndexOfCantidadDisponible = _cursor.getColumnIndexOrThrow("cantidadDisponible");
          final int _cursorIndexOfIvaProducto = _cursor.getColumnIndexOrThrow("ivaProducto");
          final int _cursorIndexOfImpoconsumo = _cursor.getColumnIndexOrThrow("impoconsumo");
          final int _cursorIndexOfZona = _cursor.getColumnIndexOrThrow("zona");
          final int _cursorIndexOfCategoriaNivel1 = _cursor.getColumnIndexOrThrow("categoriaNivel1");
          final int _cursorIndexOfCategoriaNivel1Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel1Imagen");
          final int _cursorIndexOfCategoriaNivel2 = _cursor.getColumnIndexOrThrow("categoriaNivel2");
          final int _cursorIndexOfCategoriaNivel2Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel2Imagen");
          final int _cursorIndexOfProveedorImagen = _cursor.getColumnIndexOrThrow("proveedorImagen");
          final int _cursorIndexOfMarcaImagen = _cursor.getColumnIndexOrThrow("marcaImagen");
          final int _cursorIndexOfEstadoPromocion = _cursor.getColumnIndexOrThrow("estadoPromocion");
          final int _cursorIndexOfTypeProduct = _cursor.getColumnIndexOrThrow("typeProduct");
          final int _cursorIndexOfCantidadMinima = _cursor.getColumnIndexOrThrow("cantidadMinima");
          // An empty result gives an empty list, not null, so observers can iterate without a
          // check.
          final List<CarritoEntity> _result = new ArrayList<CarritoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarritoEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpNameProd;
            _tmpNameProd = _cursor.getString(_cursorIndexOfNameProd);
            final double _tmpValorunit;
            _tmpValorunit = _cursor.getDouble(_cursorIndexOfValorunit);
            final int _tmpCant;
            _tmpCant = _cursor.getInt(_cursorIndexOfCant);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpProveedor;
            _tmpProveedor = _cursor.getString(_cursorIndexOfProveedor);
            final double _tmpDescuento;
            _tmpDescuento = _cursor.getDouble(_cursorIndexOfDescuento);
            final int _tmpContenido;
            _tmpContenido = _cursor.getInt(_cursorIndexOfContenido);
            final String _tmpUnidad;
            _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
            final String _tmpMarca;
            _tmpMarca = _cursor.getString(_cursorIndexOfMarca);
            final double _tmpValorConDcto;
            _tmpValorConDcto = _cursor.getDouble(_cursorIndexOfValorConDcto);
            final String _tmpDescripcion;
            _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            final int _tmpCantidadDisponible;
            _tmpCantidadDisponible = _cursor.getInt(_cursorIndexOfCantidadDisponible);
            final int _tmpIvaProducto;
            _tmpIvaProducto = _cursor.getInt(_cursorIndexOfIvaProducto);
            final int _tmpImpoconsumo;
            _tmpImpoconsumo = _cursor.getInt(_cursorIndexOfImpoconsumo);
            final int _tmpZona;
            _tmpZona = _cursor.getInt(_cursorIndexOfZona);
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
            final Boolean _tmpEstadoPromocion;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEstadoPromocion);
            _tmpEstadoPromocion = _tmp != 0;
            final int _tmpTypeProduct;
            _tmpTypeProduct = _cursor.getInt(_cursorIndexOfTypeProduct);
            final int _tmpCantidadMinima;
            _tmpCantidadMinima = _cursor.getInt(_cursorIndexOfCantidadMinima);
            _item = new CarritoEntity(_tmpId,_tmpNameProd,_tmpValorunit,_tmpCant,_tmpUrl,_tmpProveedor,_tmpDescuento,_tmpContenido,_tmpUnidad,_tmpMarca,_tmpValorConDcto,_tmpDescripcion,_tmpCantidadDisponible,_tmpIvaProducto,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpProveedorImagen,_tmpMarcaImagen,_tmpEstadoPromocion,_tmpTypeProduct,_tmpCantidadMinima,_tmpImpoconsumo,_tmpZona);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query object is returned to the pool only when this ComputableLiveData is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Returns only the rows with typeProduct 31, sorted by nameProd; these are exactly the rows that
  // getAllCarrito leaves out.
  @Override
  public LiveData<List<CarritoEntity>> getAllCarritoPromoT3() {
    final String _sql = "SELECT * FROM Carrito WHERE typeProduct == 31 ORDER BY nameProd";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<CarritoEntity>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<CarritoEntity> compute() {
        if (_observer == null) {
          _observer = new Observer("Carrito") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNameProd = _cursor.getColumnIndexOrThrow("nameProd");
          final int _cursorIndexOfValorunit = _cursor.getColumnIndexOrThrow("valorunit");
          final int _cursorIndexOfCant = _cursor.getColumnIndexOrThrow("cant");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfProveedor = _cursor.getColumnIndexOrThrow("proveedor");
          final int _cursorIndexOfDescuento = _cursor.getColumnIndexOrThrow("descuento");
          final int _cursorIndexOfContenido = _cursor.getColumnIndexOrThrow("contenido");
          final int _cursorIndexOfUnidad = _cursor.getColumnIndexOrThrow("unidad");
          final int _cursorIndexOfMarca = _cursor.getColumnIndexOrThrow("marca");
          final int _cursorIndexOfValorConDcto = _cursor.getColumnIndexOrThrow("valorConDcto");
          final int _cursorIndexOfDescripcion = _cursor.getColumnIndexOrThrow("descripcion");
          final int _cursorIndexOfCantidadDisponible = _cursor.getColumnIndexOrThrow("cantidadDisponible");
          final int _cursorIndexOfIvaProducto = _cursor.getColumnIndexOrThrow("ivaProducto");
          final int _cursorIndexOfImpoconsumo = _cursor.getColumnIndexOrThrow("impoconsumo");
          final int _cursorIndexOfZona = _cursor.getColumnIndexOrThrow("zona");
          final int _cursorIndexOfCategoriaNivel1 = _cursor.getColumnIndexOrThrow("categoriaNivel1");
          final int _cursorIndexOfCategoriaNivel1Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel1Imagen");
          final int _cursorIndexOfCategoriaNivel2 = _cursor.getColumnIndexOrThrow("categoriaNivel2");
          final int _cursorIndexOfCategoriaNivel2Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel2Imagen");
          final int _cursorIndexOfProveedorImagen = _cursor.getColumnIndexOrThrow("proveedorImagen");
          final int _cursorIndexOfMarcaImagen = _cursor.getColumnIndexOrThrow("marcaImagen");
          final int _cursorIndexOfEstadoPromocion = _cursor.getColumnIndexOrThrow("estadoPromocion");
          final int _cursorIndexOfTypeProduct = _cursor.getColumnIndexOrThrow("typeProduct");
          final int _cursorIndexOfCantidadMinima = _cursor.getColumnIndexOrThrow("cantidadMinima");
          // Each element is a new CarritoEntity, so editing one does not affect the database or
          // any other list.
          final List<CarritoEntity> _result = new ArrayList<CarritoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarritoEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpNameProd;
            _tmpNameProd = _cursor.getString(_cursorIndexOfNameProd);
            final double _tmpValorunit;
            _tmpValorunit = _cursor.getDouble(_cursorIndexOfValorunit);
            final int _tmpCant;
            _tmpCant = _cursor.getInt(_cursorIndexOfCant);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpProveedor;
            _tmpProveedor = _cursor.getString(_cursorIndexOfProveedor);
            final double _tmpDescuento;
            _tmpDescuento = _cursor.getDouble(_cursorIndexOfDescuento);
            final int _tmpContenido;
            _tmpContenido = _cursor.getInt(_cursorIndexOfContenido);
            final String _tmpUnidad;
            _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
            final String _tmpMarca;
            _tmpMarca = _cursor.getString(_cursorIndexOfMarca);
            final double _tmpValorConDcto;
            _tmpValorConDcto = _cursor.getDouble(_cursorIndexOfValorConDcto);
            final String _tmpDescripcion;
            _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            final int _tmpCantidadDisponible;
            _tmpCantidadDisponible = _cursor.getInt(_cursorIndexOfCantidadDisponible);
            final int _tmpIvaProducto;
            _tmpIvaProducto = _cursor.getInt(_cursorIndexOfIvaProducto);
            final int _tmpImpoconsumo;
            _tmpImpoconsumo = _cursor.getInt(_cursorIndexOfImpoconsumo);
            final int _tmpZona;
            _tmpZona = _cursor.getInt(_cursorIndexOfZona);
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
            final Boolean _tmpEstadoPromocion;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEstadoPromocion);
            _tmpEstadoPromocion = _tmp != 0;
            final int _tmpTypeProduct;
            _tmpTypeProduct = _cursor.getInt(_cursorIndexOfTypeProduct);
            final int _tmpCantidadMinima;
            _tmpCantidadMinima = _cursor.getInt(_cursorIndexOfCantidadMinima);
            _item = new CarritoEntity(_tmpId,_tmpNameProd,_tmpValorunit,_tmpCant,_tmpUrl,_tmpProveedor,_tmpDescuento,_tmpContenido,_tmpUnidad,_tmpMarca,_tmpValorConDcto,_tmpDescripcion,_tmpCantidadDisponible,_tmpIvaProducto,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpProveedorImagen,_tmpMarcaImagen,_tmpEstadoPromocion,_tmpTypeProduct,_tmpCantidadMinima,_tmpImpoconsumo,_tmpZona);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on collection, like the other list queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Sums valorConDcto times cant over every row, with no type or provider filter. Example: rows
  // (1500.0, 3) and (2000.0, 2) give 4500 + 4000 = 8500.
  @Override
  public int getValorTotal() {
    final String _sql = "SELECT SUM(valorConDcto * cant) FROM Carrito ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The total is read once at call time and does not follow later writes. The LiveData lists and
    // getCantidadTotal are the observable alternatives.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // An aggregate without GROUP BY always returns exactly one row, so moveToFirst is true and
      // the else branch is not reached. On an empty table that row holds NULL rather than 0,
      // unlike getCantidadTotal, which wraps its SUM in IFNULL.
      if (_cursor.moveToFirst()) {
        // The SUM of REAL products is read as an int, so the fractional part of the total is not
        // kept: a sum of 8500.75 comes back as 8500.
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

  // The same product sum as getValorTotal, leaving out the typeProduct 31 rows. Up to the
  // whole-number reading, getValorTotal minus this value is the discounted total of those rows
  // alone.
  @Override
  public int getValorTotalsinT3() {
    final String _sql = "SELECT SUM(valorConDcto * cant) FROM Carrito WHERE typeProduct != 31";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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

  // Uses valorunit instead of valorConDcto, giving the undiscounted total over every row. With
  // valorunit 2000.0, valorConDcto 1500.0 and cant 3, this adds 6000 where getValorTotal adds
  // 4500, so the difference between the two methods is the discount amount, here 1500.
  @Override
  public int getValorTotalsinDcto() {
    final String _sql = "SELECT SUM(valorunit * cant) FROM Carrito";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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

  // The undiscounted total restricted to rows whose typeProduct is not 31; it pairs with
  // getValorTotalsinT3 in the same way that getValorTotalsinDcto pairs with getValorTotal.
  @Override
  public int getValorTotalsinDctoSinT3() {
    final String _sql = "SELECT SUM(valorunit * cant) FROM Carrito WHERE typeProduct != 31";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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

  // Counts units, not distinct items: cant is summed over every row except those with typeProduct
  // 31, so two rows with cant 2 and 3 give 5. IFNULL turns the NULL sum of an empty selection into
  // 0, so observers see 0 rather than null when the cart is empty.
  @Override
  public LiveData<Integer> getCantidadTotal() {
    final String _sql = "SELECT IFNULL(SUM(cant), 0) FROM Carrito WHERE typeProduct != 31";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The value is an Integer so that LiveData can carry it, and it is recomputed after every
    // write to Carrito.
    return new ComputableLiveData<Integer>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected Integer compute() {
        if (_observer == null) {
          _observer = new Observer("Carrito") {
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
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // With IFNULL in the query and an aggregate that always yields one row, neither the
            // null branch nor the else branch below is taken, so the Integer delivered is never
            // null.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on collection, like the list queries.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Returns every row with no filter and no ORDER BY, so the order is whatever SQLite yields and
  // may differ from the sorted lists. Both the 'No aplica' and the typeProduct 31 rows are
  // included.
  @Override
  public LiveData<List<CarritoEntity>> getAllCarritoParameters() {
    final String _sql = "SELECT * FROM Carrito";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<CarritoEntity>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<CarritoEntity> compute() {
        if (_observer == null) {
          _observer = new Observer("Carrito") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNameProd = _cursor.getColumnIndexOrThrow("nameProd");
          final int _cursorIndexOfValorunit = _cursor.getColumnIndexOrThrow("valorunit");
          final int _cursorIndexOfCant = _cursor.getColumnIndexOrThrow("cant");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfProveedor = _cursor.getColumnIndexOrThrow("proveedor");
          final int _cursorIndexOfDescuento = _cursor.getColumnIndexOrThrow("descuento");
          final int _cursorIndexOfContenido = _cursor.getColumnIndexOrThrow("contenido");
          final int _cursorIndexOfUnidad = _cursor.getColumnIndexOrThrow("unidad");
          final int _cursorIndexOfMarca = _cursor.getColumnIndexOrThrow("marca");
          final int _cursorIndexOfValorConDcto = _cursor.getColumnIndexOrThrow("valorConDcto");
          final int _cursorIndexOfDescripcion = _cursor.getColumnIndexOrThrow("descripcion");
          final int _cursorIndexOfCantidadDisponible = _cursor.getColumnIndexOrThrow("cantidadDisponible");
          final int _cursorIndexOfIvaProducto = _cursor.getColumnIndexOrThrow("ivaProducto");
          final int _cursorIndexOfImpoconsumo = _cursor.getColumnIndexOrThrow("impoconsumo");
          final int _cursorIndexOfZona = _cursor.getColumnIndexOrThrow("zona");
          final int _cursorIndexOfCategoriaNivel1 = _cursor.getColumnIndexOrThrow("categoriaNivel1");
          final int _cursorIndexOfCategoriaNivel1Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel1Imagen");
          final int _cursorIndexOfCategoriaNivel2 = _cursor.getColumnIndexOrThrow("categoriaNivel2");
          final int _cursorIndexOfCategoriaNivel2Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel2Imagen");
          final int _cursorIndexOfProveedorImagen = _cursor.getColumnIndexOrThrow("proveedorImagen");
          final int _cursorIndexOfMarcaImagen = _cursor.getColumnIndexOrThrow("marcaImagen");
          final int _cursorIndexOfEstadoPromocion = _cursor.getColumnIndexOrThrow("estadoPromocion");
          final int _cursorIndexOfTypeProduct = _cursor.getColumnIndexOrThrow("typeProduct");
          final int _cursorIndexOfCantidadMinima = _cursor.getColumnIndexOrThrow("cantidadMinima");
          // The list contains one entity per stored row, with the same field mapping as every
          // other list.
          final List<CarritoEntity> _result = new ArrayList<CarritoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarritoEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpNameProd;
            _tmpNameProd = _cursor.getString(_cursorIndexOfNameProd);
            final double _tmpValorunit;
            _tmpValorunit = _cursor.getDouble(_cursorIndexOfValorunit);
            final int _tmpCant;
            _tmpCant = _cursor.getInt(_cursorIndexOfCant);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpProveedor;
            _tmpProveedor = _cursor.getString(_cursorIndexOfProveedor);
            final double _tmpDescuento;
            _tmpDescuento = _cursor.getDouble(_cursorIndexOfDescuento);
            final int _tmpContenido;
            _tmpContenido = _cursor.getInt(_cursorIndexOfContenido);
            final String _tmpUnidad;
            _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
            final String _tmpMarca;
            _tmpMarca = _cursor.getString(_cursorIndexOfMarca);
            final double _tmpValorConDcto;
            _tmpValorConDcto = _cursor.getDouble(_cursorIndexOfValorConDcto);
            final String _tmpDescripcion;
            _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            final int _tmpCantidadDisponible;
            _tmpCantidadDisponible = _cursor.getInt(_cursorIndexOfCantidadDisponible);
            final int _tmpIvaProducto;
            _tmpIvaProducto = _cursor.getInt(_cursorIndexOfIvaProducto);
            final int _tmpImpoconsumo;
            _tmpImpoconsumo = _cursor.getInt(_cursorIndexOfImpoconsumo);
            final int _tmpZona;
            _tmpZona = _cursor.getInt(_cursorIndexOfZona);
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
            final Boolean _tmpEstadoPromocion;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEstadoPromocion);
            _tmpEstadoPromocion = _tmp != 0;
            final int _tmpTypeProduct;
            _tmpTypeProduct = _cursor.getInt(_cursorIndexOfTypeProduct);
            final int _tmpCantidadMinima;
            _tmpCantidadMinima = _cursor.getInt(_cursorIndexOfCantidadMinima);
            _item = new CarritoEntity(_tmpId,_tmpNameProd,_tmpValorunit,_tmpCant,_tmpUrl,_tmpProveedor,_tmpDescuento,_tmpContenido,_tmpUnidad,_tmpMarca,_tmpValorConDcto,_tmpDescripcion,_tmpCantidadDisponible,_tmpIvaProducto,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpProveedorImagen,_tmpMarcaImagen,_tmpEstadoPromocion,_tmpTypeProduct,_tmpCantidadMinima,_tmpImpoconsumo,_tmpZona);
            _result.add(_item);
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
  public LiveData<List<CarritoEntity>> getAllCarritoByProv(final String provider) {
    // Every item of the provider is returned, ordered by name, so totals computed from this list
    // match getValorTotalbyProv.
    final String _sql = "SELECT * FROM Carrito WHERE proveedor = ? ORDER BY nameProd";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null provider binds NULL, so the list is always empty; rows with no provider are not
    // listed. The value is bound once, here, before the ComputableLiveData exists, and every
    // recompute reuses it.
    if (provider == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, provider);
    }
    return new ComputableLiveData<List<CarritoEntity>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<CarritoEntity> compute() {
        // Like the other lists, this one re-runs on any change to Carrito, not only on changes to
        // this provider's rows.
        if (_observer == null) {
          _observer = new Observer("Carrito") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNameProd = _cursor.getColumnIndexOrThrow("nameProd");
          final int _cursorIndexOfValorunit = _cursor.getColumnIndexOrThrow("valorunit");
          final int _cursorIndexOfCant = _cursor.getColumnIndexOrThrow("cant");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfProveedor = _cursor.getColumnIndexOrThrow("proveedor");
          final int _cursorIndexOfDescuento = _cursor.getColumnIndexOrThrow("descuento");
          final int _cursorIndexOfContenido = _cursor.getColumnIndexOrThrow("contenido");
          final int _cursorIndexOfUnidad = _cursor.getColumnIndexOrThrow("unidad");
          final int _cursorIndexOfMarca = _cursor.getColumnIndexOrThrow("marca");
          final int _cursorIndexOfValorConDcto = _cursor.getColumnIndexOrThrow("valorConDcto");
          final int _cursorIndexOfDescripcion = _cursor.getColumnIndexOrThrow("descripcion");
          final int _cursorIndexOfCantidadDisponible = _cursor.getColumnIndexOrThrow("cantidadDisponible");
          final int _cursorIndexOfIvaProducto = _cursor.getColumnIndexOrThrow("ivaProducto");
          final int _cursorIndexOfImpoconsumo = _cursor.getColumnIndexOrThrow("impoconsumo");
          final int _cursorIndexOfZona = _cursor.getColumnIndexOrThrow("zona");
          final int _cursorIndexOfCategoriaNivel1 = _cursor.getColumnIndexOrThrow("categoriaNivel1");
          final int _cursorIndexOfCategoriaNivel1Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel1Imagen");
          final int _cursorIndexOfCategoriaNivel2 = _cursor.getColumnIndexOrThrow("categoriaNivel2");
          final int _cursorIndexOfCategoriaNivel2Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel2Imagen");
          final int _cursorIndexOfProveedorImagen = _cursor.getColumnIndexOrThrow("proveedorImagen");
          final int _cursorIndexOfMarcaImagen = _cursor.getColumnIndexOrThrow("marcaImagen");
          final int _cursorIndexOfEstadoPromocion = _cursor.getColumnIndexOrThrow("estadoPromocion");
          final int _cursorIndexOfTypeProduct = _cursor.getColumnIndexOrThrow("typeProduct");
          final int _cursorIndexOfCantidadMinima = _cursor.getColumnIndexOrThrow("cantidadMinima");
          final List<CarritoEntity> _result = new ArrayList<CarritoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarritoEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpNameProd;
            _tmpNameProd = _cursor.getString(_cursorIndexOfNameProd);
            final double _tmpValorunit;
            _tmpValorunit = _cursor.getDouble(_cursorIndexOfValorunit);
            final int _tmpCant;
            _tmpCant = _cursor.getInt(_cursorIndexOfCant);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpProveedor;
            _tmpProveedor = _cursor.getString(_cursorIndexOfProveedor);
            final double _tmpDescuento;
            _tmpDescuento = _cursor.getDouble(_cursorIndexOfDescuento);
            final int _tmpContenido;
            _tmpContenido = _cursor.getInt(_cursorIndexOfContenido);
            final String _tmpUnidad;
            _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
            final String _tmpMarca;
            _tmpMarca = _cursor.getString(_cursorIndexOfMarca);
            final double _tmpValorConDcto;
            _tmpValorConDcto = _cursor.getDouble(_cursorIndexOfValorConDcto);
            final String _tmpDescripcion;
            _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            final int _tmpCantidadDisponible;
            _tmpCantidadDisponible = _cursor.getInt(_cursorIndexOfCantidadDisponible);
            final int _tmpIvaProducto;
            _tmpIvaProducto = _cursor.getInt(_cursorIndexOfIvaProducto);
            final int _tmpImpoconsumo;
            _tmpImpoconsumo = _cursor.getInt(_cursorIndexOfImpoconsumo);
            final int _tmpZona;
            _tmpZona = _cursor.getInt(_cursorIndexOfZona);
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
            final Boolean _tmpEstadoPromocion;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEstadoPromocion);
            _tmpEstadoPromocion = _tmp != 0;
            final int _tmpTypeProduct;
            _tmpTypeProduct = _cursor.getInt(_cursorIndexOfTypeProduct);
            final int _tmpCantidadMinima;
            _tmpCantidadMinima = _cursor.getInt(_cursorIndexOfCantidadMinima);
            _item = new CarritoEntity(_tmpId,_tmpNameProd,_tmpValorunit,_tmpCant,_tmpUrl,_tmpProveedor,_tmpDescuento,_tmpContenido,_tmpUnidad,_tmpMarca,_tmpValorConDcto,_tmpDescripcion,_tmpCantidadDisponible,_tmpIvaProducto,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpProveedorImagen,_tmpMarcaImagen,_tmpEstadoPromocion,_tmpTypeProduct,_tmpCantidadMinima,_tmpImpoconsumo,_tmpZona);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing here also drops the bound provider value held by the pooled query object.
        _statement.release();
      }
    }.getLiveData();
  }

  // The discounted total for one provider, with no typeProduct filter. It follows the same
  // exact-match and NULL rules as getAllCarritoByProv, but it is a one-time read and does not
  // update when rows change.
  @Override
  public int getValorTotalbyProv(final String prov) {
    final String _sql = "SELECT SUM(valorConDcto * cant) FROM Carrito WHERE proveedor = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (prov == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prov);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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
  public int getValorTotalbyPromo(final int type, final String id) {
    // Applies the same condition as deletePromo, typeProduct equality plus id LIKE, so with the
    // same arguments it totals exactly the rows that deletePromo would remove.
    final String _sql = "SELECT SUM(valorConDcto * cant) FROM Carrito WHERE typeProduct = ? AND id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The sum is read as an int, so a fractional total loses its decimals, as in the other
        // totals.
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

  // Lists each provider once, skipping 'No aplica'. With no ORDER BY the order is not defined, and
  // NULL providers are already excluded by the != test.
  @Override
  public LiveData<List<String>> getAllProveedores() {
    final String _sql = "SELECT DISTINCT proveedor FROM Carrito WHERE proveedor != 'No aplica'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<String>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<String> compute() {
        if (_observer == null) {
          _observer = new Observer("Carrito") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // One entry per distinct provider, added in cursor order.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // The WHERE clause already removes NULL providers, so each item added is a non-null
            // string.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the other lists, the query object is released only when this ComputableLiveData is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
