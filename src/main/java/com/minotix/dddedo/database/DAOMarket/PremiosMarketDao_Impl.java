/*
 * Reads and writes rows of the Premio table through a Room database, converting between table
 * columns and PremioMarketEntity objects. The constructor builds every write helper once against
 * the shared database: an insert-or-replace adapter, a delete adapter and an update adapter, both
 * keyed on id_premio, plus two reusable bulk-delete statements. Each write method wraps its helper
 * in its own transaction. Three queries return LiveData that re-runs its query on the database's
 * query executor whenever the invalidation tracker reports a change to Premio. getPremio instead
 * queries once on the calling thread and returns the first match or null.
 */
package com.minotix.dddedo.database.DAOMarket;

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

import com.minotix.dddedo.database.EntitiesMarket.PremioMarketEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class PremiosMarketDao_Impl implements PremiosMarketDao {
  /**
   * Database shared by every adapter and query below; writes run in its transactions, and the
   * LiveData queries use its query executor and invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every addPremio call; with INSERT OR REPLACE, a
   * row that breaks a uniqueness constraint is replaced rather than raising an error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPremioMarketEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPremioMarketEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPremioMarketEntity;

  /**
   * Shared statements are compiled once and handed out by acquire(); each acquire must be paired
   * with release() so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPremioBySubcategoria;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPremios;

  public PremiosMarketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholder positions follow the column list in the query; id_premio at position 2 is filled
    // from getSku, not from a field named after the column.
    this.__insertionAdapterOfPremioMarketEntity = new EntityInsertionAdapter<PremioMarketEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Premio`(`id_subcategoriaMarket`,`id_premio`,`nombre`,`description`,`imagen`,`puntos`,`cantidadMaxima`,`categoriaNivel1`,`categoriaNivel1Imagen`,`categoriaNivel2`,`categoriaNivel2Imagen`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PremioMarketEntity value) {
        // Each nullable string is checked first because Android's bindString throws
        // IllegalArgumentException on null, so null fields are stored as SQL NULL instead.
        if (value.getSubcategoriaMarket() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubcategoriaMarket());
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
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getImagen() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImagen());
        }
        // puntos and cantidadMaxima have no null branch; their values are widened to long for
        // binding and read back with getInt.
        stmt.bindLong(6, value.getPuntos());
        stmt.bindLong(7, value.getCantidadMaxima());
        if (value.getCategoriaNivel1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategoriaNivel1());
        }
        if (value.getCategoriaNivel1Imagen() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoriaNivel1Imagen());
        }
        if (value.getCategoriaNivel2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoriaNivel2());
        }
        if (value.getCategoriaNivel2Imagen() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategoriaNivel2Imagen());
        }
      }
    };
    // Only the sku is bound, so the other fields of the passed entity are ignored and any entity
    // carrying the right sku deletes that row. A null sku binds NULL, and id_premio = NULL matches
    // no row, so nothing is deleted.
    this.__deletionAdapterOfPremioMarketEntity = new EntityDeletionOrUpdateAdapter<PremioMarketEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Premio` WHERE `id_premio` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PremioMarketEntity value) {
        if (value.getSku() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSku());
        }
      }
    };
    // Rewrites all eleven columns of the row whose id_premio equals getSku. Because the same sku
    // also fills the SET value for id_premio, this update cannot move a row to a new id. If no row
    // matches, nothing changes; OR ABORT makes a constraint violation undo just this statement and
    // throw.
    this.__updateAdapterOfPremioMarketEntity = new EntityDeletionOrUpdateAdapter<PremioMarketEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Premio` SET `id_subcategoriaMarket` = ?,`id_premio` = ?,`nombre` = ?,`description` = ?,`imagen` = ?,`puntos` = ?,`cantidadMaxima` = ?,`categoriaNivel1` = ?,`categoriaNivel1Imagen` = ?,`categoriaNivel2` = ?,`categoriaNivel2Imagen` = ? WHERE `id_premio` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PremioMarketEntity value) {
        if (value.getSubcategoriaMarket() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSubcategoriaMarket());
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
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getImagen() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImagen());
        }
        stmt.bindLong(6, value.getPuntos());
        stmt.bindLong(7, value.getCantidadMaxima());
        if (value.getCategoriaNivel1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategoriaNivel1());
        }
        if (value.getCategoriaNivel1Imagen() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCategoriaNivel1Imagen());
        }
        if (value.getCategoriaNivel2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoriaNivel2());
        }
        if (value.getCategoriaNivel2Imagen() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategoriaNivel2Imagen());
        }
        // Position 12 is the WHERE key, so it repeats the sku bound at position 2.
        if (value.getSku() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSku());
        }
      }
    };
    this.__preparedStmtOfDeleteAllPremioBySubcategoria = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Premio WHERE id_subcategoriaMarket = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPremios = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Premio";
        return _query;
      }
    };
  }

  /**
   * setTransactionSuccessful is reached only if the insert did not throw; endTransaction in
   * finally then commits, or rolls back after an exception.
   */
  @Override
  public void addPremio(PremioMarketEntity premio) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPremioMarketEntity.insert(premio);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePremio(PremioMarketEntity premio) {
    __db.beginTransaction();
    try {
      // handle() returns the number of rows it affected; that count is discarded, so deleting a
      // missing row passes silently.
      __deletionAdapterOfPremioMarketEntity.handle(premio);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePremio(PremioMarketEntity premio) {
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is ignored, so updating an entity that is not in
      // the table is not reported.
      __updateAdapterOfPremioMarketEntity.handle(premio);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPremioBySubcategoria(String subcategoria) {
    // The statement is acquired before the transaction and released in finally, after
    // endTransaction, so it goes back to the shared slot even when executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPremioBySubcategoria.acquire();
    __db.beginTransaction();
    try {
      // A null subcategoria binds NULL; since id_subcategoriaMarket = NULL is never true in SQL,
      // that call deletes nothing.
      if (subcategoria == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, subcategoria);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPremioBySubcategoria.release(_stmt);
    }
  }

  @Override
  public void deleteAllPremios() {
    // No arguments are bound, so the statement empties the whole Premio table inside one
    // transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPremios.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPremios.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PremioMarketEntity>> getAllPremioSub(String subcategoria) {
    // DESC sorts names in reverse text order, so rows named Agenda, Llavero and Taza come back as
    // Taza, Llavero, Agenda.
    final String _sql = "SELECT * FROM Premio WHERE id_subcategoriaMarket = ? ORDER BY nombre DESC";
    // The argument is bound once here, at call time; every later recomputation of the LiveData
    // reuses this statement and this value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subcategoria == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subcategoria);
    }
    // ComputableLiveData runs compute() on the query executor when the LiveData becomes active and
    // again after each invalidate(); getLiveData() hands the caller the observable result.
    return new ComputableLiveData<List<PremioMarketEntity>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<PremioMarketEntity> compute() {
        // The observer is created and registered lazily, on the first compute only, so repeated
        // recomputes never register a second one.
        if (_observer == null) {
          _observer = new Observer("Premio") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds the observer weakly, so registration alone does not keep this
          // LiveData alive; a change to Premio calls invalidate(), which triggers a new compute().
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is closed in finally on every compute, but _statement stays open for the next
        // recompute.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow fails immediately if the table lacks any expected column rather
          // than reading a wrong index.
          final int _cursorIndexOfSubcategoriaMarket = _cursor.getColumnIndexOrThrow("id_subcategoriaMarket");
          final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("id_premio");
          final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfImagen = _cursor.getColumnIndexOrThrow("imagen");
          final int _cursorIndexOfPuntos = _cursor.getColumnIndexOrThrow("puntos");
          final int _cursorIndexOfCantidadMaxima = _cursor.getColumnIndexOrThrow("cantidadMaxima");
          final int _cursorIndexOfCategoriaNivel1 = _cursor.getColumnIndexOrThrow("categoriaNivel1");
          final int _cursorIndexOfCategoriaNivel1Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel1Imagen");
          final int _cursorIndexOfCategoriaNivel2 = _cursor.getColumnIndexOrThrow("categoriaNivel2");
          final int _cursorIndexOfCategoriaNivel2Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel2Imagen");
          // Capacity is sized to the row count, so an empty result is an empty list, never null.
          final List<PremioMarketEntity> _result = new ArrayList<PremioMarketEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PremioMarketEntity _item;
            final String _tmpSubcategoriaMarket;
            _tmpSubcategoriaMarket = _cursor.getString(_cursorIndexOfSubcategoriaMarket);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpNombre;
            _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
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
            // The constructor's argument order differs from the column order: sku comes first and
            // subcategoriaMarket last, so a column change must be mirrored here in every query
            // method.
            _item = new PremioMarketEntity(_tmpSku,_tmpNombre,_tmpDescription,_tmpImagen,_tmpPuntos,_tmpCantidadMaxima,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpSubcategoriaMarket);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must outlive each compute() for reuse, so it is only released back to the
      // pool when this object is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<PremioMarketEntity>> getAllPremios() {
    // No WHERE or ORDER BY, so every row is returned in whatever order SQLite yields.
    final String _sql = "SELECT * FROM Premio";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<PremioMarketEntity>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<PremioMarketEntity> compute() {
        // Same lazy, one-time observer registration as in getAllPremioSub, so any change to Premio
        // reloads the full list.
        if (_observer == null) {
          _observer = new Observer("Premio") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSubcategoriaMarket = _cursor.getColumnIndexOrThrow("id_subcategoriaMarket");
          final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("id_premio");
          final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfImagen = _cursor.getColumnIndexOrThrow("imagen");
          final int _cursorIndexOfPuntos = _cursor.getColumnIndexOrThrow("puntos");
          final int _cursorIndexOfCantidadMaxima = _cursor.getColumnIndexOrThrow("cantidadMaxima");
          final int _cursorIndexOfCategoriaNivel1 = _cursor.getColumnIndexOrThrow("categoriaNivel1");
          final int _cursorIndexOfCategoriaNivel1Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel1Imagen");
          final int _cursorIndexOfCategoriaNivel2 = _cursor.getColumnIndexOrThrow("categoriaNivel2");
          final int _cursorIndexOfCategoriaNivel2Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel2Imagen");
          final List<PremioMarketEntity> _result = new ArrayList<PremioMarketEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PremioMarketEntity _item;
            final String _tmpSubcategoriaMarket;
            _tmpSubcategoriaMarket = _cursor.getString(_cursorIndexOfSubcategoriaMarket);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpNombre;
            _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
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
            _item = new PremioMarketEntity(_tmpSku,_tmpNombre,_tmpDescription,_tmpImagen,_tmpPuntos,_tmpCantidadMaxima,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpSubcategoriaMarket);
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

  /**
   * Runs the same id lookup as getPremio but as observable LiveData; the result is a list, empty
   * when no row has that id_premio.
   */
  @Override
  public LiveData<List<PremioMarketEntity>> getPremiosSku(String sku) {
    final String _sql = "SELECT * FROM Premio WHERE id_premio = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null sku binds NULL, which matches no row, so the LiveData then emits an empty list.
    int _argIndex = 1;
    if (sku == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sku);
    }
    return new ComputableLiveData<List<PremioMarketEntity>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<PremioMarketEntity> compute() {
        if (_observer == null) {
          _observer = new Observer("Premio") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSubcategoriaMarket = _cursor.getColumnIndexOrThrow("id_subcategoriaMarket");
          final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("id_premio");
          final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfImagen = _cursor.getColumnIndexOrThrow("imagen");
          final int _cursorIndexOfPuntos = _cursor.getColumnIndexOrThrow("puntos");
          final int _cursorIndexOfCantidadMaxima = _cursor.getColumnIndexOrThrow("cantidadMaxima");
          final int _cursorIndexOfCategoriaNivel1 = _cursor.getColumnIndexOrThrow("categoriaNivel1");
          final int _cursorIndexOfCategoriaNivel1Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel1Imagen");
          final int _cursorIndexOfCategoriaNivel2 = _cursor.getColumnIndexOrThrow("categoriaNivel2");
          final int _cursorIndexOfCategoriaNivel2Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel2Imagen");
          final List<PremioMarketEntity> _result = new ArrayList<PremioMarketEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PremioMarketEntity _item;
            final String _tmpSubcategoriaMarket;
            _tmpSubcategoriaMarket = _cursor.getString(_cursorIndexOfSubcategoriaMarket);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpNombre;
            _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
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
            _item = new PremioMarketEntity(_tmpSku,_tmpNombre,_tmpDescription,_tmpImagen,_tmpPuntos,_tmpCantidadMaxima,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpSubcategoriaMarket);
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

  /**
   * Runs synchronously on the calling thread, unlike the LiveData queries, and does not observe
   * later changes.
   */
  @Override
  public PremioMarketEntity getPremio(String sku) {
    final String _sql = "SELECT * FROM Premio WHERE id_premio = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sku == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sku);
    }
    // The statement is used once, so it is released in finally together with the cursor rather
    // than in a finalizer.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSubcategoriaMarket = _cursor.getColumnIndexOrThrow("id_subcategoriaMarket");
      final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("id_premio");
      final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImagen = _cursor.getColumnIndexOrThrow("imagen");
      final int _cursorIndexOfPuntos = _cursor.getColumnIndexOrThrow("puntos");
      final int _cursorIndexOfCantidadMaxima = _cursor.getColumnIndexOrThrow("cantidadMaxima");
      final int _cursorIndexOfCategoriaNivel1 = _cursor.getColumnIndexOrThrow("categoriaNivel1");
      final int _cursorIndexOfCategoriaNivel1Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel1Imagen");
      final int _cursorIndexOfCategoriaNivel2 = _cursor.getColumnIndexOrThrow("categoriaNivel2");
      final int _cursorIndexOfCategoriaNivel2Imagen = _cursor.getColumnIndexOrThrow("categoriaNivel2Imagen");
      final PremioMarketEntity _result;
      // Only the first matching row is read; if several rows share the sku the rest are ignored,
      // and an empty result leaves the method returning null.
      if(_cursor.moveToFirst()) {
        final String _tmpSubcategoriaMarket;
        _tmpSubcategoriaMarket = _cursor.getString(_cursorIndexOfSubcategoriaMarket);
        final String _tmpSku;
        _tmpSku = _cursor.getString(_cursorIndexOfSku);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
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
        _result = new PremioMarketEntity(_tmpSku,_tmpNombre,_tmpDescription,_tmpImagen,_tmpPuntos,_tmpCantidadMaxima,_tmpCategoriaNivel1,_tmpCategoriaNivel1Imagen,_tmpCategoriaNivel2,_tmpCategoriaNivel2Imagen,_tmpSubcategoriaMarket);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
