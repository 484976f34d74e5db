/*
 * Implements SubcategoriaDesDao on one RoomDatabase. The constructor builds one statement holder
 * per write operation, and each holder is reused on every call. Each write method wraps its
 * statement in begin, setTransactionSuccessful and end, so an exception skips the success mark and
 * the change is rolled back. The query binds its argument once and returns LiveData whose compute
 * step reruns the SELECT on the query executor whenever the SubcategoriaDes table is invalidated.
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

import com.minotix.dddedo.database.Entities.SubcategoriaDesEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubcategoriaDesDao_Impl implements SubcategoriaDesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSubcategoriaDesEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSubcategoriaDesEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSubcategoriaDesEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSubcategoria;

  public SubcategoriaDesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubcategoriaDesEntity = new EntityInsertionAdapter<SubcategoriaDesEntity>(__db) {
      @Override
      public String createQuery() {
        // REPLACE here matches the conflict strategy declared on addSubcategoria.
        return "INSERT OR REPLACE INTO `SubcategoriaDes`(`id_subcategoriaDes`,`nombre`,`imagen`,`id_categoriaDes`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubcategoriaDesEntity value) {
        // Bind indexes follow the placeholder order in createQuery: id, nombre, imagen,
        // id_categoriaDes. A null getter binds SQL NULL instead of passing null to bindString.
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
    this.__deletionAdapterOfSubcategoriaDesEntity = new EntityDeletionOrUpdateAdapter<SubcategoriaDesEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so the entity's other fields have no effect on which row is
        // deleted.
        return "DELETE FROM `SubcategoriaDes` WHERE `id_subcategoriaDes` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubcategoriaDesEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSubcategoriaDesEntity = new EntityDeletionOrUpdateAdapter<SubcategoriaDesEntity>(__db) {
      @Override
      public String createQuery() {
        // The WHERE placeholder is the fifth argument and is bound from the same getId as the
        // first. The row is therefore found by its current id, and the id cannot be changed
        // through this update.
        return "UPDATE OR ABORT `SubcategoriaDes` SET `id_subcategoriaDes` = ?,`nombre` = ?,`imagen` = ?,`id_categoriaDes` = ? WHERE `id_subcategoriaDes` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubcategoriaDesEntity value) {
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
        // Binds the WHERE key, which is the same value as index 1.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    // A SharedSQLiteStatement is compiled once and handed out through acquire and release, so
    // deleteAllSubcategoria avoids recompiling on each call.
    this.__preparedStmtOfDeleteAllSubcategoria = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubcategoriaDes WHERE id_categoriaDes = ?";
        return _query;
      }
    };
  }

  @Override
  public void addSubcategoria(SubcategoriaDesEntity subcategoria) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubcategoriaDesEntity.insert(subcategoria);
      __db.setTransactionSuccessful();
    } finally {
      // Reached even when insert throws; without the earlier setTransactionSuccessful the
      // transaction ends as a rollback.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSubcategoria(SubcategoriaDesEntity subcategoria) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSubcategoriaDesEntity.handle(subcategoria);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSubcategoria(SubcategoriaDesEntity subcategoria) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSubcategoriaDesEntity.handle(subcategoria);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSubcategoria(String idCategoriaDes) {
    // The statement is acquired before the transaction and released in the finally block, so it
    // goes back to its holder even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSubcategoria.acquire();
    __db.beginTransaction();
    try {
      // A null argument binds NULL, and "id_categoriaDes = NULL" is never true in SQL, so null
      // deletes no rows.
      if (idCategoriaDes == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, idCategoriaDes);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSubcategoria.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SubcategoriaDesEntity>> getAllSubcategorias(String idCategoriaDes) {
    final String _sql = "SELECT * FROM SubcategoriaDes WHERE id_categoriaDes = ?";
    // The second argument is the number of placeholders in _sql, which is one here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the delete, a null category matches no rows and yields an empty list.
    if (idCategoriaDes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idCategoriaDes);
    }
    // The bound _statement is captured and reused by every compute, so later emissions always use
    // the category given here.
    return new ComputableLiveData<List<SubcategoriaDesEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SubcategoriaDesEntity> compute() {
        // The observer is created lazily on the first compute and registered weakly. A change to
        // SubcategoriaDes calls invalidate, which schedules compute again and emits a fresh list.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("SubcategoriaDes") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are looked up by name on each compute, and getColumnIndexOrThrow throws if a
          // column is missing from the result.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_subcategoriaDes");
          final int _cursorIndexOfNombre = _cursor.getColumnIndexOrThrow("nombre");
          final int _cursorIndexOfImagen = _cursor.getColumnIndexOrThrow("imagen");
          final int _cursorIndexOfCategoria = _cursor.getColumnIndexOrThrow("id_categoriaDes");
          // Pre-sizing from getCount avoids regrowing the list. An empty result gives an empty
          // list, not null.
          final List<SubcategoriaDesEntity> _result = new ArrayList<SubcategoriaDesEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubcategoriaDesEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpNombre;
            _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
            final String _tmpImagen;
            _tmpImagen = _cursor.getString(_cursorIndexOfImagen);
            final String _tmpCategoria;
            _tmpCategoria = _cursor.getString(_cursorIndexOfCategoria);
            // The constructor takes id, nombre, imagen and categoria in that order, matching the
            // columns read above.
            _item = new SubcategoriaDesEntity(_tmpId,_tmpNombre,_tmpImagen,_tmpCategoria);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object goes back to Room's pool only when this holder is finalized.
        _statement.release();
      }
    }.getLiveData();
  }
}
