/*
 * Defines the schema of a Room market database with five tables and enables foreign keys each time
 * a connection opens. It also hands out five lazily created DAOs. createOpenHelper wraps a
 * RoomOpenHelper whose delegate creates the tables, drops them, runs on create and on open, and
 * checks the schema after migrations. createInvalidationTracker watches the same five tables so
 * observers learn of writes. clearAllTables empties them in one transaction. The DAO getters cache
 * their instances in volatile fields and lock on this object, so each database object keeps at
 * most one DAO of each kind.
 */
package com.minotix.dddedo.database;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.minotix.dddedo.database.DAOMarket.CarritoMarketDao;
import com.minotix.dddedo.database.DAOMarket.CarritoMarketDao_Impl;
import com.minotix.dddedo.database.DAOMarket.CategoriaMarketDao;
import com.minotix.dddedo.database.DAOMarket.CategoriaMarketDao_Impl;
import com.minotix.dddedo.database.DAOMarket.PremiosMarketDao;
import com.minotix.dddedo.database.DAOMarket.PremiosMarketDao_Impl;
import com.minotix.dddedo.database.DAOMarket.PremiosPopularesDao;
import com.minotix.dddedo.database.DAOMarket.PremiosPopularesDao_Impl;
import com.minotix.dddedo.database.DAOMarket.SubcategoriaMarketDao;
import com.minotix.dddedo.database.DAOMarket.SubcategoriaMarketDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabaseMarket_Impl extends AppDatabaseMarket {
  // Cached DAO, null until its getter first runs. It is volatile so a thread reading it outside
  // the lock sees the instance that was fully built inside the lock. The next four fields follow
  // the same rule.
  private volatile CategoriaMarketDao _categoriaMarketDao;

  private volatile SubcategoriaMarketDao _subcategoriaMarketDao;

  private volatile PremiosMarketDao _premiosMarketDao;

  private volatile PremiosPopularesDao _premiosPopularesDao;

  private volatile CarritoMarketDao _carritoMarketDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 passed to the delegate is the schema version Room compares with the version stored in
    // the file to decide whether migrations must run. The two trailing strings are the identity
    // hash and legacy hash, which RoomOpenHelper checks against room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // CategoriaMarket is the root of the cascade chain: SubcategoriaMarket and then Premio
        // hang below it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CategoriaMarket` (`id_categoriaMarket` TEXT NOT NULL, `nombre` TEXT, `imagen` TEXT, PRIMARY KEY(`id_categoriaMarket`))");
        // ON DELETE CASCADE means deleting a category removes its subcategories, and through the
        // Premio key below, their prizes too. SQLite applies this only while foreign_keys is on,
        // and skips the check when id_categoriaMarket is null, which this nullable column allows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubcategoriaMarket` (`id_subcategoriaMarket` TEXT NOT NULL, `nombre` TEXT, `imagen` TEXT, `id_categoriaMarket` TEXT, PRIMARY KEY(`id_subcategoriaMarket`), FOREIGN KEY(`id_categoriaMarket`) REFERENCES `CategoriaMarket`(`id_categoriaMarket`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // This index must match the Index that validateMigration expects, by name, uniqueness and
        // column. Otherwise every validated migration throws.
        _db.execSQL("CREATE  INDEX `index_SubcategoriaMarket_id_subcategoriaMarket` ON `SubcategoriaMarket` (`id_subcategoriaMarket`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Premio` (`id_subcategoriaMarket` TEXT, `id_premio` TEXT NOT NULL, `nombre` TEXT, `description` TEXT, `imagen` TEXT, `puntos` INTEGER NOT NULL, `cantidadMaxima` INTEGER NOT NULL, `categoriaNivel1` TEXT, `categoriaNivel1Imagen` TEXT, `categoriaNivel2` TEXT, `categoriaNivel2Imagen` TEXT, PRIMARY KEY(`id_premio`), FOREIGN KEY(`id_subcategoriaMarket`) REFERENCES `SubcategoriaMarket`(`id_subcategoriaMarket`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // PremiosPopulares repeats Premio's columns but has no id_subcategoriaMarket and no
        // foreign key. Cascading deletes therefore never reach it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PremiosPopulares` (`id_premio` TEXT NOT NULL, `nombre` TEXT, `description` TEXT, `imagen` TEXT, `puntos` INTEGER NOT NULL, `cantidadMaxima` INTEGER NOT NULL, `categoriaNivel1` TEXT, `categoriaNivel1Imagen` TEXT, `categoriaNivel2` TEXT, `categoriaNivel2Imagen` TEXT, PRIMARY KEY(`id_premio`))");
        // Cart rows are keyed by sku and add the cantidad count on top of the prize fields.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CarritoMarket` (`sku` TEXT NOT NULL, `nombre` TEXT, `descripcion` TEXT, `imagen` TEXT, `puntos` INTEGER NOT NULL, `cantidadMaxima` INTEGER NOT NULL, `categoriaNivel1` TEXT, `categoriaNivel1Imagen` TEXT, `categoriaNivel2` TEXT, `categoriaNivel2Imagen` TEXT, `cantidad` INTEGER NOT NULL, PRIMARY KEY(`sku`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single hash row, even when createAllTables
        // runs again after dropAllTables, which leaves room_master_table in place.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a50ed3fbe2f9fed9e931a7f70379175a\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping removes only the five entity tables. RoomOpenHelper follows this with
        // createAllTables when it rebuilds the schema destructively, so all rows are lost.
        _db.execSQL("DROP TABLE IF EXISTS `CategoriaMarket`");
        _db.execSQL("DROP TABLE IF EXISTS `SubcategoriaMarket`");
        _db.execSQL("DROP TABLE IF EXISTS `Premio`");
        _db.execSQL("DROP TABLE IF EXISTS `PremiosPopulares`");
        _db.execSQL("DROP TABLE IF EXISTS `CarritoMarket`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks registered on the database builder and is null when none
        // were added. onCreate fires only when the file is first created, after the tables exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the callbacks run, so a callback that uses the database
        // object finds it open.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up tracking for the tables named in createInvalidationTracker. It must run before
        // callbacks or DAOs write, or those writes would not reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column is name, declared type, not-null flag and position in the primary key. For
        // example, id_categoriaMarket is TEXT, not null, and position 1 of the key, while nombre
        // is nullable with position 0, meaning it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsCategoriaMarket = new HashMap<String, TableInfo.Column>(3);
        _columnsCategoriaMarket.put("id_categoriaMarket", new TableInfo.Column("id_categoriaMarket", "TEXT", true, 1));
        _columnsCategoriaMarket.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0));
        _columnsCategoriaMarket.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoriaMarket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoriaMarket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoriaMarket = new TableInfo("CategoriaMarket", _columnsCategoriaMarket, _foreignKeysCategoriaMarket, _indicesCategoriaMarket);
        final TableInfo _existingCategoriaMarket = TableInfo.read(_db, "CategoriaMarket");
        // A mismatch in any column, key or index throws, listing expected and found schemas, and
        // the database does not open. A migration must therefore produce exactly these
        // definitions.
        if (! _infoCategoriaMarket.equals(_existingCategoriaMarket)) {
          throw new IllegalStateException("Migration didn't properly handle CategoriaMarket(com.minotix.dddedo.database.EntitiesMarket.CategoriaMarketEntity).\n"
                  + " Expected:\n" + _infoCategoriaMarket + "\n"
                  + " Found:\n" + _existingCategoriaMarket);
        }
        final HashMap<String, TableInfo.Column> _columnsSubcategoriaMarket = new HashMap<String, TableInfo.Column>(4);
        _columnsSubcategoriaMarket.put("id_subcategoriaMarket", new TableInfo.Column("id_subcategoriaMarket", "TEXT", true, 1));
        _columnsSubcategoriaMarket.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0));
        _columnsSubcategoriaMarket.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0));
        _columnsSubcategoriaMarket.put("id_categoriaMarket", new TableInfo.Column("id_categoriaMarket", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubcategoriaMarket = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the referenced table, the on-delete action, the on-update action, the
        // local columns and the referenced columns. These have to mirror the CASCADE and NO ACTION
        // clauses in the CREATE statement.
        _foreignKeysSubcategoriaMarket.add(new TableInfo.ForeignKey("CategoriaMarket", "CASCADE", "NO ACTION", Arrays.asList("id_categoriaMarket"), Arrays.asList("id_categoriaMarket")));
        final HashSet<TableInfo.Index> _indicesSubcategoriaMarket = new HashSet<TableInfo.Index>(1);
        // Index takes name, unique flag and columns. false matches the plain CREATE INDEX, which
        // has no UNIQUE.
        _indicesSubcategoriaMarket.add(new TableInfo.Index("index_SubcategoriaMarket_id_subcategoriaMarket", false, Arrays.asList("id_subcategoriaMarket")));
        final TableInfo _infoSubcategoriaMarket = new TableInfo("SubcategoriaMarket", _columnsSubcategoriaMarket, _foreignKeysSubcategoriaMarket, _indicesSubcategoriaMarket);
        final TableInfo _existingSubcategoriaMarket = TableInfo.read(_db, "SubcategoriaMarket");
        if (! _infoSubcategoriaMarket.equals(_existingSubcategoriaMarket)) {
          throw new IllegalStateException("Migration didn't properly handle SubcategoriaMarket(com.minotix.dddedo.database.EntitiesMarket.SubcategoriaMarketEntity).\n"
                  + " Expected:\n" + _infoSubcategoriaMarket + "\n"
                  + " Found:\n" + _existingSubcategoriaMarket);
        }
        // The capacity of 11 matches the eleven columns. Only puntos and cantidadMaxima carry the
        // not-null flag besides the key, as in their INTEGER NOT NULL definitions.
        final HashMap<String, TableInfo.Column> _columnsPremio = new HashMap<String, TableInfo.Column>(11);
        _columnsPremio.put("id_subcategoriaMarket", new TableInfo.Column("id_subcategoriaMarket", "TEXT", false, 0));
        _columnsPremio.put("id_premio", new TableInfo.Column("id_premio", "TEXT", true, 1));
        _columnsPremio.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0));
        _columnsPremio.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsPremio.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0));
        _columnsPremio.put("puntos", new TableInfo.Column("puntos", "INTEGER", true, 0));
        _columnsPremio.put("cantidadMaxima", new TableInfo.Column("cantidadMaxima", "INTEGER", true, 0));
        _columnsPremio.put("categoriaNivel1", new TableInfo.Column("categoriaNivel1", "TEXT", false, 0));
        _columnsPremio.put("categoriaNivel1Imagen", new TableInfo.Column("categoriaNivel1Imagen", "TEXT", false, 0));
        _columnsPremio.put("categoriaNivel2", new TableInfo.Column("categoriaNivel2", "TEXT", false, 0));
        _columnsPremio.put("categoriaNivel2Imagen", new TableInfo.Column("categoriaNivel2Imagen", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPremio = new HashSet<TableInfo.ForeignKey>(1);
        // This key ties each prize to a subcategory, which is what lets a category delete cascade
        // two levels down.
        _foreignKeysPremio.add(new TableInfo.ForeignKey("SubcategoriaMarket", "CASCADE", "NO ACTION", Arrays.asList("id_subcategoriaMarket"), Arrays.asList("id_subcategoriaMarket")));
        final HashSet<TableInfo.Index> _indicesPremio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPremio = new TableInfo("Premio", _columnsPremio, _foreignKeysPremio, _indicesPremio);
        final TableInfo _existingPremio = TableInfo.read(_db, "Premio");
        if (! _infoPremio.equals(_existingPremio)) {
          throw new IllegalStateException("Migration didn't properly handle Premio(com.minotix.dddedo.database.EntitiesMarket.PremioMarketEntity).\n"
                  + " Expected:\n" + _infoPremio + "\n"
                  + " Found:\n" + _existingPremio);
        }
        // This table expects empty foreign-key and index sets, so adding either to the table
        // without updating these sets makes validation throw.
        final HashMap<String, TableInfo.Column> _columnsPremiosPopulares = new HashMap<String, TableInfo.Column>(10);
        _columnsPremiosPopulares.put("id_premio", new TableInfo.Column("id_premio", "TEXT", true, 1));
        _columnsPremiosPopulares.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0));
        _columnsPremiosPopulares.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsPremiosPopulares.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0));
        _columnsPremiosPopulares.put("puntos", new TableInfo.Column("puntos", "INTEGER", true, 0));
        _columnsPremiosPopulares.put("cantidadMaxima", new TableInfo.Column("cantidadMaxima", "INTEGER", true, 0));
        _columnsPremiosPopulares.put("categoriaNivel1", new TableInfo.Column("categoriaNivel1", "TEXT", false, 0));
        _columnsPremiosPopulares.put("categoriaNivel1Imagen", new TableInfo.Column("categoriaNivel1Imagen", "TEXT", false, 0));
        _columnsPremiosPopulares.put("categoriaNivel2", new TableInfo.Column("categoriaNivel2", "TEXT", false, 0));
        _columnsPremiosPopulares.put("categoriaNivel2Imagen", new TableInfo.Column("categoriaNivel2Imagen", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPremiosPopulares = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPremiosPopulares = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPremiosPopulares = new TableInfo("PremiosPopulares", _columnsPremiosPopulares, _foreignKeysPremiosPopulares, _indicesPremiosPopulares);
        final TableInfo _existingPremiosPopulares = TableInfo.read(_db, "PremiosPopulares");
        if (! _infoPremiosPopulares.equals(_existingPremiosPopulares)) {
          throw new IllegalStateException("Migration didn't properly handle PremiosPopulares(com.minotix.dddedo.database.EntitiesMarket.PremiosPopularesEntity).\n"
                  + " Expected:\n" + _infoPremiosPopulares + "\n"
                  + " Found:\n" + _existingPremiosPopulares);
        }
        // CarritoMarket is checked with sku as the only key column and three not-null INTEGER
        // columns: puntos, cantidadMaxima and cantidad.
        final HashMap<String, TableInfo.Column> _columnsCarritoMarket = new HashMap<String, TableInfo.Column>(11);
        _columnsCarritoMarket.put("sku", new TableInfo.Column("sku", "TEXT", true, 1));
        _columnsCarritoMarket.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0));
        _columnsCarritoMarket.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0));
        _columnsCarritoMarket.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0));
        _columnsCarritoMarket.put("puntos", new TableInfo.Column("puntos", "INTEGER", true, 0));
        _columnsCarritoMarket.put("cantidadMaxima", new TableInfo.Column("cantidadMaxima", "INTEGER", true, 0));
        _columnsCarritoMarket.put("categoriaNivel1", new TableInfo.Column("categoriaNivel1", "TEXT", false, 0));
        _columnsCarritoMarket.put("categoriaNivel1Imagen", new TableInfo.Column("categoriaNivel1Imagen", "TEXT", false, 0));
        _columnsCarritoMarket.put("categoriaNivel2", new TableInfo.Column("categoriaNivel2", "TEXT", false, 0));
        _columnsCarritoMarket.put("categoriaNivel2Imagen", new TableInfo.Column("categoriaNivel2Imagen", "TEXT", false, 0));
        _columnsCarritoMarket.put("cantidad", new TableInfo.Column("cantidad", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarritoMarket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarritoMarket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarritoMarket = new TableInfo("CarritoMarket", _columnsCarritoMarket, _foreignKeysCarritoMarket, _indicesCarritoMarket);
        final TableInfo _existingCarritoMarket = TableInfo.read(_db, "CarritoMarket");
        if (! _infoCarritoMarket.equals(_existingCarritoMarket)) {
          throw new IllegalStateException("Migration didn't properly handle CarritoMarket(com.minotix.dddedo.database.EntitiesMarket.CarritoMarketEntity).\n"
                  + " Expected:\n" + _infoCarritoMarket + "\n"
                  + " Found:\n" + _existingCarritoMarket);
        }
      }
    }, "a50ed3fbe2f9fed9e931a7f70379175a", "05318ffeeff5217716c9ffb68aed2e57");
    // The file name comes from the builder. A null name gives an in-memory database under
    // SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory also comes from the builder configuration, so the actual SQLite implementation
    // is chosen there.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the created tables exactly. A table left out here would change
    // without notifying any observer.
    return new InvalidationTracker(this, "CategoriaMarket", "SubcategoriaMarket", "Premio", "PremiosPopulares", "CarritoMarket");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // API 21 and later are treated as able to defer foreign-key checks. Older versions switch
    // foreign keys off entirely instead.
    boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring moves constraint checks to commit time, when every table is empty. Deleting
        // parents before children therefore cannot fail partway through.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Parent tables go first, so cascades may already empty SubcategoriaMarket and Premio. The
      // explicit deletes still clear them when foreign keys are off.
      _db.execSQL("DELETE FROM `CategoriaMarket`");
      _db.execSQL("DELETE FROM `SubcategoriaMarket`");
      _db.execSQL("DELETE FROM `Premio`");
      _db.execSQL("DELETE FROM `PremiosPopulares`");
      _db.execSQL("DELETE FROM `CarritoMarket`");
      // Without this mark, endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint copies the write-ahead log into the main file before VACUUM. The cursor
      // is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the calling thread still
      // holds an outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking: say two threads both see null at the first check. One enters the lock
  // and builds the DAO. The other then enters, finds the field set at the inner check, and returns
  // the same instance.
  @Override
  public CategoriaMarketDao categoriaMarketDao() {
    if (_categoriaMarketDao != null) {
      return _categoriaMarketDao;
    } else {
      synchronized(this) {
        if(_categoriaMarketDao == null) {
          _categoriaMarketDao = new CategoriaMarketDao_Impl(this);
        }
        return _categoriaMarketDao;
      }
    }
  }

  // Same lazy single-instance rule as categoriaMarketDao, locked on the same object.
  @Override
  public SubcategoriaMarketDao subcategoriaMarketDao() {
    if (_subcategoriaMarketDao != null) {
      return _subcategoriaMarketDao;
    } else {
      synchronized(this) {
        if(_subcategoriaMarketDao == null) {
          _subcategoriaMarketDao = new SubcategoriaMarketDao_Impl(this);
        }
        return _subcategoriaMarketDao;
      }
    }
  }

  // Same lazy single-instance rule. The first caller creates the DAO under the shared lock.
  @Override
  public PremiosMarketDao premiosMarketDao() {
    if (_premiosMarketDao != null) {
      return _premiosMarketDao;
    } else {
      synchronized(this) {
        if(_premiosMarketDao == null) {
          _premiosMarketDao = new PremiosMarketDao_Impl(this);
        }
        return _premiosMarketDao;
      }
    }
  }

  // Same lazy single-instance rule as the other getters.
  @Override
  public PremiosPopularesDao premiosPopularesDao() {
    if (_premiosPopularesDao != null) {
      return _premiosPopularesDao;
    } else {
      synchronized(this) {
        if(_premiosPopularesDao == null) {
          _premiosPopularesDao = new PremiosPopularesDao_Impl(this);
        }
        return _premiosPopularesDao;
      }
    }
  }

  // Same lazy single-instance rule. Later calls return the cached instance without taking the
  // lock.
  @Override
  public CarritoMarketDao carritoMarketDao() {
    if (_carritoMarketDao != null) {
      return _carritoMarketDao;
    } else {
      synchronized(this) {
        if(_carritoMarketDao == null) {
          _carritoMarketDao = new CarritoMarketDao_Impl(this);
        }
        return _carritoMarketDao;
      }
    }
  }
}
