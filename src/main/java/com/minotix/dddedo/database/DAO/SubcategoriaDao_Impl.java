/*
 * Stores and reads SubcategoriaEntity rows, made of id_subcategoria, nombre, imagen and
 * id_categoria, in the Subcategoria table of a RoomDatabase. Single-entity writes go through
 * adapters built in the constructor and keyed by id_subcategoria, and each runs in its own
 * transaction. The bulk delete and the live query instead filter on id_categoria through one bound
 * parameter. getAllSubcategorias binds its category id once and returns a LiveData that queries
 * again on the query executor whenever the invalidation tracker reports a change to Subcategoria.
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

import com.minotix.dddedo.database.Entities.SubcategoriaEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubcategoriaDao_Impl implements SubcategoriaDao {
  // The single database behind every adapter, shared statement and query in this class, and the
  // source of its executor and invalidation tracker.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSubcategoriaEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSubcategoriaEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSubcategoriaEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSubcategoria;

  public SubcategoriaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubcategoriaEntity = new EntityInsertionAdapter<SubcategoriaEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means adding a subcategoria that clashes on a unique constraint overwrites
        // the stored row instead of throwing.
        return "INSERT OR REPLACE INTO `Subcategoria`(`id_subcategoria`,`nombre`,`imagen`,`id_categoria`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubcategoriaEntity value) {
        // getId supplies id_subcategoria and getCategoria supplies id_categoria; each is bound as
        // NULL when the getter returns null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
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
        if (value.getCategoria() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoria());
        }
      }
    };
    this.__deletionAdapterOfSubcategoriaEntity = new EntityDeletionOrUpdateAdapter<SubcategoriaEntity>(__db) {
      @Override
      public String createQuery() {
        // Only id_subcategoria is bound, so a subcategoria is removed whatever its other fields
        // hold.
        return "DELETE FROM `Subcategoria` WHERE `id_subcategoria` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubcategoriaEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSubcategoriaEntity = new EntityDeletionOrUpdateAdapter<SubcategoriaEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw rather than replace a row. The key appears
        // twice: position 1 in SET and position 5 in WHERE.
        return "UPDATE OR ABORT `Subcategoria` SET `id_subcategoria` = ?,`nombre` = ?,`imagen` = ?,`id_categoria` = ? WHERE `id_subcategoria` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubcategoriaEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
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
        if (value.getCategoria() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoria());
        }
        // Position 5 selects the row and takes the same id as position 1, so the update keeps the
        // key as it was; an id matching no row changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllSubcategoria = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike the other statements here, this one removes a whole category's rows through its
        // single ? rather than one entity's row.
        final String _query = "DELETE FROM Subcategoria WHERE id_categoria = ?";
        return _query;
      }
    };
  }

  @Override
  public void addSubcategoria(SubcategoriaEntity subcategoria) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubcategoriaEntity.insert(subcategoria);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSubcategoria(SubcategoriaEntity subcategoria) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSubcategoriaEntity.handle(subcategoria);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSubcategoria(SubcategoriaEntity subcategoria) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSubcategoriaEntity.handle(subcategoria);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSubcategoria(String idCategoria) {
    // The statement is acquired outside the transaction and released in finally after
    // endTransaction, so it is returned for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSubcategoria.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null idCategoria is bound as NULL, and because id_categoria = NULL is never true in SQL,
      // no rows are deleted. A value such as "A1" removes every row whose id_categoria is "A1".
      if (idCategoria == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, idCategoria);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSubcategoria.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SubcategoriaEntity>> getAllSubcategorias(String idCategoria) {
    final String _sql = "SELECT * FROM Subcategoria WHERE id_categoria = ?";
    // The count of 1 matches the single ? in the SQL. The value is bound once, before the LiveData
    // exists, so every recomputation queries the same category.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idCategoria == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idCategoria);
    }
    return new ComputableLiveData<List<SubcategoriaEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SubcategoriaEntity> compute() {
        if (_observer == null) {
          // Watches the whole Subcategoria table, so a write to any category's rows recomputes
          // this list, even when its own category did not change.
          _observer = new InvalidationTracker.Observer("Subcategoria") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Each index is looked up by name once per query; getColumnIndexOrThrow throws if the
          // result lacks that column.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_subcategoria");
          final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
          final int _cursorIndexOfImagen = _cursor.getColumnIndexOrThrow("imagen");
          final int _cursorIndexOfCategoria = _cursor.getColumnIndexOrThrow("id_categoria");
          // The list is sized to the row count, so a category with no rows gives an empty list.
          final List<SubcategoriaEntity> _result = new ArrayList<SubcategoriaEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubcategoriaEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpNombre;
            _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            final String _tmpImagen;
            _tmpImagen = _cursor.getString(_cursorIndexOfImagen);
            final String _tmpCategoria;
            _tmpCategoria = _cursor.getString(_cursorIndexOfCategoria);
            // The arguments follow the column order: id, nombre, imagen, then the category id.
            _item = new SubcategoriaEntity(_tmpId,_tmpNombre,_tmpImagen,_tmpCategoria);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is shared by every recomputation, so it goes back to its pool only
      // when this LiveData object is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
