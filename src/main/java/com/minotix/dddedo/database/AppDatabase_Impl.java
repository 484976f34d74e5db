/*
 * Defines the Room database behind the app's sixteen data tables. createOpenHelper wraps a
 * RoomOpenHelper delegate that builds the schema on a fresh file, turns on SQLite foreign-key
 * enforcement each time the file is opened, and checks the live schema against the expected one
 * after migrations. The invalidation tracker receives the same sixteen table names, so observers
 * hear about writes to any of them. clearAllTables empties every table in one transaction without
 * tripping the cascading foreign keys, then checkpoints and vacuums the file. Each DAO getter
 * builds its implementation lazily on first use, passing this database, and caches it in a
 * volatile field shared with later calls.
 */
package com.minotix.dddedo.database;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.minotix.dddedo.database.DAO.CarritoDao;
import com.minotix.dddedo.database.DAO.CarritoDao_Impl;
import com.minotix.dddedo.database.DAO.CategoriaDao;
import com.minotix.dddedo.database.DAO.CategoriaDao_Impl;
import com.minotix.dddedo.database.DAO.CategoriaDesDao;
import com.minotix.dddedo.database.DAO.CategoriaDesDao_Impl;
import com.minotix.dddedo.database.DAO.MasPedidoProductsDao;
import com.minotix.dddedo.database.DAO.MasPedidoProductsDao_Impl;
import com.minotix.dddedo.database.DAO.PasilloDao;
import com.minotix.dddedo.database.DAO.PasilloDao_Impl;
import com.minotix.dddedo.database.DAO.PreciosEspecProductsDao;
import com.minotix.dddedo.database.DAO.PreciosEspecProductsDao_Impl;
import com.minotix.dddedo.database.DAO.ProductoDao;
import com.minotix.dddedo.database.DAO.ProductoDao_Impl;
import com.minotix.dddedo.database.DAO.PromocionesAdicionalesDao;
import com.minotix.dddedo.database.DAO.PromocionesAdicionalesDao_Impl;
import com.minotix.dddedo.database.DAO.PromocionesDao;
import com.minotix.dddedo.database.DAO.PromocionesDao_Impl;
import com.minotix.dddedo.database.DAO.PromocionesHoyDao;
import com.minotix.dddedo.database.DAO.PromocionesHoyDao_Impl;
import com.minotix.dddedo.database.DAO.PromocionesProductDao;
import com.minotix.dddedo.database.DAO.PromocionesProductDao_Impl;
import com.minotix.dddedo.database.DAO.ProveedorDao;
import com.minotix.dddedo.database.DAO.ProveedorDao_Impl;
import com.minotix.dddedo.database.DAO.ProveedorDesDao;
import com.minotix.dddedo.database.DAO.ProveedorDesDao_Impl;
import com.minotix.dddedo.database.DAO.SearchDao;
import com.minotix.dddedo.database.DAO.SearchDao_Impl;
import com.minotix.dddedo.database.DAO.SubcategoriaDao;
import com.minotix.dddedo.database.DAO.SubcategoriaDao_Impl;
import com.minotix.dddedo.database.DAO.SubcategoriaDesDao;
import com.minotix.dddedo.database.DAO.SubcategoriaDesDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete subclass of AppDatabase. The connection, the callback list, the invalidation tracker
 * and the transaction methods it calls are inherited from the Room base class. The only state this
 * class keeps itself is the sixteen lazily built DAO references below, plus the mDatabase
 * assignment made in onOpen.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Filled once by pasilloDao() and never reset. It is volatile so that a thread taking the
  // unlocked fast path sees a fully constructed PasilloDao_Impl published from inside the
  // synchronized block, not a reference to a half-initialised object.
  private volatile PasilloDao _pasilloDao;

  // Cache for proveedorDao(). It stays null until the first call, then holds the single instance
  // every later call returns.
  private volatile ProveedorDao _proveedorDao;

  // Cache for proveedorDesDao(). It follows the same volatile double-checked publication as
  // _pasilloDao.
  private volatile ProveedorDesDao _proveedorDesDao;

  // Cache for categoriaDao(). It is written only inside the synchronized block on this and is read
  // without the lock afterwards.
  private volatile CategoriaDao _categoriaDao;

  // Cache for categoriaDesDao(). Once non-null it never changes for the life of this database
  // object.
  private volatile CategoriaDesDao _categoriaDesDao;

  // Cache for subcategoriaDao(). volatile is what makes the unlocked null check in the getter
  // reliable across threads.
  private volatile SubcategoriaDao _subcategoriaDao;

  // Cache for subcategoriaDesDao(). It is filled on first request, not at construction, so unused
  // DAOs are never built.
  private volatile SubcategoriaDesDao _subcategoriaDesDao;

  // Cache for productoDao(). It uses the same lazy, lock-on-this pattern as every other DAO field.
  private volatile ProductoDao _productoDao;

  // Cache for searchDao(). It holds one SearchDao_Impl tied to this database.
  private volatile SearchDao _searchDao;

  // Cache for masPedidoProductsDao(). It is set at most once under the lock.
  private volatile MasPedidoProductsDao _masPedidoProductsDao;

  // Cache for promocionesDao(). Its DAO is a separate object from the one held in
  // _promocionesProductDao and _promocionesHoyDao.
  private volatile PromocionesDao _promocionesDao;

  // Cache for promocionesHoyDao(). It is published through the volatile write inside the getter's
  // synchronized block.
  private volatile PromocionesHoyDao _promocionesHoyDao;

  // Cache for promocionesProductDao(). It stays null until first use.
  private volatile PromocionesProductDao _promocionesProductDao;

  // Cache for promocionesAdicionalesDao(). It is built lazily with the same double-checked
  // pattern.
  private volatile PromocionesAdicionalesDao _promocionesAdicionalesDao;

  // Cache for preciosEspecProductsDao(). It is written once under the lock on this.
  private volatile PreciosEspecProductsDao _preciosEspecProductsDao;

  // Cache for carritoDao(). This is the last of the sixteen DAO holders and behaves exactly like
  // the others.
  private volatile CarritoDao _carritoDao;

  // The Room base class calls this while the database is initialised. It builds the callback that
  // owns schema creation, opening and post-migration checks. It then hands that callback to
  // whichever SupportSQLiteOpenHelper.Factory the configuration carries, so the caller's
  // configuration decides the actual SQLite backend.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate reports schema version 13. RoomOpenHelper compares that number with the version
    // stored in the file to choose between createAllTables on an empty file, running migrations
    // and then validateMigration, or a plain open. The two strings passed after the delegate are
    // what RoomOpenHelper checks against the row written into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {
      // Runs only when the file has no schema yet. It issues every CREATE statement for the data
      // tables, the single-column indexes and the bookkeeping table, and ends by storing the
      // identity string.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Pasillo has a non-null text primary key, and its other two columns may be null. It is
        // created before Proveedor, whose foreign key points at it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Pasillo` (`id_pasillo` TEXT NOT NULL, `nombre` TEXT, `imagen` TEXT, PRIMARY KEY(`id_pasillo`))");
        // This CREATE INDEX has no IF NOT EXISTS, so it expects a file where the index is absent,
        // as on first creation or after dropAllTables has removed the table. The index covers the
        // same column as the primary key.
        _db.execSQL("CREATE  INDEX `index_Pasillo_id_pasillo` ON `Pasillo` (`id_pasillo`)");
        // Carrito's primary key is the pair (id, proveedor), so one product id can hold one row
        // per proveedor. For example, ('A1','P1') and ('A1','P2') coexist, but a second
        // ('A1','P1') row conflicts. The table has no foreign keys, so cart rows are unaffected by
        // deletes in the catalogue tables. All numeric columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Carrito` (`id` TEXT NOT NULL, `nameProd` TEXT, `valorunit` REAL NOT NULL, `cant` INTEGER NOT NULL, `url` TEXT, `proveedor` TEXT NOT NULL, `descuento` REAL NOT NULL, `contenido` INTEGER NOT NULL, `unidad` TEXT, `marca` TEXT, `valorConDcto` REAL NOT NULL, `descripcion` TEXT, `cantidadDisponible` INTEGER NOT NULL, `ivaProducto` INTEGER NOT NULL, `impoconsumo` INTEGER NOT NULL, `zona` INTEGER NOT NULL, `categoriaNivel1` TEXT, `categoriaNivel1Imagen` TEXT, `categoriaNivel2` TEXT, `categoriaNivel2Imagen` TEXT, `proveedorImagen` TEXT, `marcaImagen` TEXT, `estadoPromocion` INTEGER NOT NULL, `typeProduct` INTEGER NOT NULL, `cantidadMinima` INTEGER NOT NULL, PRIMARY KEY(`id`, `proveedor`))");
        // Proveedor references Pasillo with ON DELETE CASCADE, so deleting a Pasillo row removes
        // the Proveedor rows pointing at it. This happens only while foreign_keys is on, which
        // onOpen ensures. A null id_pasillo is not checked against Pasillo at all.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Proveedor` (`id_proveedor` TEXT NOT NULL, `nombre` TEXT, `imagen` TEXT, `id_pasillo` TEXT, PRIMARY KEY(`id_proveedor`), FOREIGN KEY(`id_pasillo`) REFERENCES `Pasillo`(`id_pasillo`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A non-unique index on Proveedor's key column. validateMigration expects exactly this
        // name.
        _db.execSQL("CREATE  INDEX `index_Proveedor_id_proveedor` ON `Proveedor` (`id_proveedor`)");
        // ProveedorDes stands alone: it has no foreign keys and is not referenced by any other
        // table's constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProveedorDes` (`id_proveedorDes` TEXT NOT NULL, `nombre` TEXT, `imagenProveedor` TEXT, `imagenTitulo` TEXT, PRIMARY KEY(`id_proveedorDes`))");
        _db.execSQL("CREATE  INDEX `index_ProveedorDes_id_proveedorDes` ON `ProveedorDes` (`id_proveedorDes`)");
        // Categoria stores an id_proveedor column but declares no foreign key on it. Nothing ties
        // its rows to Proveedor, and deletes there do not cascade here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Categoria` (`id_categoria` TEXT NOT NULL, `nombre` TEXT, `imagen` TEXT, `id_proveedor` TEXT, PRIMARY KEY(`id_categoria`))");
        // CategoriaDes mirrors Categoria. Its id_proveedorDes column is likewise unconstrained.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CategoriaDes` (`id_categoriaDes` TEXT NOT NULL, `nombre` TEXT, `imagen` TEXT, `id_proveedorDes` TEXT, PRIMARY KEY(`id_categoriaDes`))");
        // Subcategoria cascades from Categoria: deleting a Categoria row deletes its Subcategoria
        // rows and, through Producto's own foreign key, those products as well.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Subcategoria` (`id_subcategoria` TEXT NOT NULL, `nombre` TEXT, `imagen` TEXT, `id_categoria` TEXT, PRIMARY KEY(`id_subcategoria`), FOREIGN KEY(`id_categoria`) REFERENCES `Categoria`(`id_categoria`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A non-unique index on Subcategoria's key column, named as validateMigration expects.
        _db.execSQL("CREATE  INDEX `index_Subcategoria_id_subcategoria` ON `Subcategoria` (`id_subcategoria`)");
        // SubcategoriaDes cascades from CategoriaDes. No product table references it, so the chain
        // stops here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubcategoriaDes` (`id_subcategoriaDes` TEXT NOT NULL, `nombre` TEXT, `imagen` TEXT, `id_categoriaDes` TEXT, PRIMARY KEY(`id_subcategoriaDes`), FOREIGN KEY(`id_categoriaDes`) REFERENCES `CategoriaDes`(`id_categoriaDes`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A non-unique index on SubcategoriaDes's key, under the name validateMigration checks.
        _db.execSQL("CREATE  INDEX `index_SubcategoriaDes_id_subcategoriaDes` ON `SubcategoriaDes` (`id_subcategoriaDes`)");
        // Producto is the end of the cascade chain Categoria → Subcategoria → Producto. For
        // example, deleting Categoria 'C1' removes Subcategoria 'S1' (whose id_categoria is 'C1')
        // and then every Producto whose id_subcategoria is 'S1'. id_subcategoria is nullable, and
        // rows with null there are not checked.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Producto` (`id_subcategoria` TEXT, `id_producto` TEXT NOT NULL, `nombre` TEXT, `imagen` TEXT, `descripcion` TEXT, `proveedor` TEXT, `marca` TEXT, `valor` REAL NOT NULL, `descuento` REAL NOT NULL, `cantidad` INTEGER NOT NULL, `unidad` TEXT, `cantidadDisponible` INTEGER NOT NULL, `ivaProducto` INTEGER NOT NULL, `categoriaNivel1` TEXT, `categoriaNivel1Imagen` TEXT, `categoriaNivel2` TEXT, `categoriaNivel2Imagen` TEXT, `proveedorImagen` TEXT, `marcaImagen` TEXT, `contenido` INTEGER NOT NULL, `valorConDcto` REAL NOT NULL, `impoconsumo` INTEGER NOT NULL, `zona` INTEGER NOT NULL, PRIMARY KEY(`id_producto`), FOREIGN KEY(`id_subcategoria`) REFERENCES `Subcategoria`(`id_subcategoria`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // SearchProducto has Producto's columns except id_subcategoria, and no foreign key. Its
        // rows are independent of the catalogue hierarchy and survive deletes there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchProducto` (`id_producto` TEXT NOT NULL, `nombre` TEXT, `imagen` TEXT, `descripcion` TEXT, `proveedor` TEXT, `marca` TEXT, `valor` REAL NOT NULL, `descuento` REAL NOT NULL, `cantidad` INTEGER NOT NULL, `unidad` TEXT, `cantidadDisponible` INTEGER NOT NULL, `ivaProducto` INTEGER NOT NULL, `categoriaNivel1` TEXT, `categoriaNivel1Imagen` TEXT, `categoriaNivel2` TEXT, `categoriaNivel2Imagen` TEXT, `proveedorImagen` TEXT, `marcaImagen` TEXT, `contenido` INTEGER NOT NULL, `valorConDcto` REAL NOT NULL, `impoconsumo` INTEGER NOT NULL, `zona` INTEGER NOT NULL, PRIMARY KEY(`id_producto`))");
        // MasPedidoProducts has the same 22-column shape as SearchProducto and is keyed by
        // id_producto alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MasPedidoProducts` (`id_producto` TEXT NOT NULL, `nombre` TEXT, `imagen` TEXT, `descripcion` TEXT, `proveedor` TEXT, `marca` TEXT, `valor` REAL NOT NULL, `descuento` REAL NOT NULL, `cantidad` INTEGER NOT NULL, `unidad` TEXT, `cantidadDisponible` INTEGER NOT NULL, `ivaProducto` INTEGER NOT NULL, `categoriaNivel1` TEXT, `categoriaNivel1Imagen` TEXT, `categoriaNivel2` TEXT, `categoriaNivel2Imagen` TEXT, `proveedorImagen` TEXT, `marcaImagen` TEXT, `contenido` INTEGER NOT NULL, `valorConDcto` REAL NOT NULL, `impoconsumo` INTEGER NOT NULL, `zona` INTEGER NOT NULL, PRIMARY KEY(`id_producto`))");
        // PromocionesProducts (plural) adds a non-null typePromo to the shared product columns. It
        // is a different table from PromocionesProduct further down, despite the near-identical
        // name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PromocionesProducts` (`typePromo` INTEGER NOT NULL, `id_producto` TEXT NOT NULL, `nombre` TEXT, `imagen` TEXT, `descripcion` TEXT, `proveedor` TEXT, `marca` TEXT, `valor` REAL NOT NULL, `descuento` REAL NOT NULL, `cantidad` INTEGER NOT NULL, `unidad` TEXT, `cantidadDisponible` INTEGER NOT NULL, `ivaProducto` INTEGER NOT NULL, `categoriaNivel1` TEXT, `categoriaNivel1Imagen` TEXT, `categoriaNivel2` TEXT, `categoriaNivel2Imagen` TEXT, `proveedorImagen` TEXT, `marcaImagen` TEXT, `contenido` INTEGER NOT NULL, `valorConDcto` REAL NOT NULL, `impoconsumo` INTEGER NOT NULL, `zona` INTEGER NOT NULL, PRIMARY KEY(`id_producto`))");
        // PromocionesHoy has exactly the same columns and key as PromocionesProducts but is a
        // separate table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PromocionesHoy` (`typePromo` INTEGER NOT NULL, `id_producto` TEXT NOT NULL, `nombre` TEXT, `imagen` TEXT, `descripcion` TEXT, `proveedor` TEXT, `marca` TEXT, `valor` REAL NOT NULL, `descuento` REAL NOT NULL, `cantidad` INTEGER NOT NULL, `unidad` TEXT, `cantidadDisponible` INTEGER NOT NULL, `ivaProducto` INTEGER NOT NULL, `categoriaNivel1` TEXT, `categoriaNivel1Imagen` TEXT, `categoriaNivel2` TEXT, `categoriaNivel2Imagen` TEXT, `proveedorImagen` TEXT, `marcaImagen` TEXT, `contenido` INTEGER NOT NULL, `valorConDcto` REAL NOT NULL, `impoconsumo` INTEGER NOT NULL, `zona` INTEGER NOT NULL, PRIMARY KEY(`id_producto`))");
        // PromocionesProduct (singular) adds four non-null unit and quantity counters and a
        // nullable id_skuPadre. The key is still id_producto alone, so a product has one row here
        // whatever its id_skuPadre is.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PromocionesProduct` (`unidadesMinimas` INTEGER NOT NULL, `unidadesMaximas` INTEGER NOT NULL, `unidadesObligatorias` INTEGER NOT NULL, `cantidadAdicional` INTEGER NOT NULL, `id_skuPadre` TEXT, `id_producto` TEXT NOT NULL, `nombre` TEXT, `imagen` TEXT, `descripcion` TEXT, `proveedor` TEXT, `marca` TEXT, `valor` REAL NOT NULL, `descuento` REAL NOT NULL, `cantidad` INTEGER NOT NULL, `unidad` TEXT, `cantidadDisponible` INTEGER NOT NULL, `ivaProducto` INTEGER NOT NULL, `categoriaNivel1` TEXT, `categoriaNivel1Imagen` TEXT, `categoriaNivel2` TEXT, `categoriaNivel2Imagen` TEXT, `proveedorImagen` TEXT, `marcaImagen` TEXT, `contenido` INTEGER NOT NULL, `valorConDcto` REAL NOT NULL, `impoconsumo` INTEGER NOT NULL, `zona` INTEGER NOT NULL, PRIMARY KEY(`id_producto`))");
        // In PromocionesAdicionales, id_skuPadre is NOT NULL but is not part of the key. The same
        // id_producto therefore cannot be stored under two different id_skuPadre values: the
        // second row would conflict on id_producto.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PromocionesAdicionales` (`id_skuPadre` TEXT NOT NULL, `unidadesMinimas` INTEGER NOT NULL, `unidadesMaximas` INTEGER NOT NULL, `unidadesObligatorias` INTEGER NOT NULL, `cantidadTotal` INTEGER NOT NULL, `id_producto` TEXT NOT NULL, `nombre` TEXT, `imagen` TEXT, `descripcion` TEXT, `proveedor` TEXT, `marca` TEXT, `valor` REAL NOT NULL, `descuento` REAL NOT NULL, `cantidad` INTEGER NOT NULL, `unidad` TEXT, `cantidadDisponible` INTEGER NOT NULL, `ivaProducto` INTEGER NOT NULL, `categoriaNivel1` TEXT, `categoriaNivel1Imagen` TEXT, `categoriaNivel2` TEXT, `categoriaNivel2Imagen` TEXT, `proveedorImagen` TEXT, `marcaImagen` TEXT, `contenido` INTEGER NOT NULL, `valorConDcto` REAL NOT NULL, `impoconsumo` INTEGER NOT NULL, `zona` INTEGER NOT NULL, PRIMARY KEY(`id_producto`))");
        // PreciosEspecProducts has the plain 22-column product shape with no extra fields and no
        // constraints beyond its key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PreciosEspecProducts` (`id_producto` TEXT NOT NULL, `nombre` TEXT, `imagen` TEXT, `descripcion` TEXT, `proveedor` TEXT, `marca` TEXT, `valor` REAL NOT NULL, `descuento` REAL NOT NULL, `cantidad` INTEGER NOT NULL, `unidad` TEXT, `cantidadDisponible` INTEGER NOT NULL, `ivaProducto` INTEGER NOT NULL, `categoriaNivel1` TEXT, `categoriaNivel1Imagen` TEXT, `categoriaNivel2` TEXT, `categoriaNivel2Imagen` TEXT, `proveedorImagen` TEXT, `marcaImagen` TEXT, `contenido` INTEGER NOT NULL, `valorConDcto` REAL NOT NULL, `impoconsumo` INTEGER NOT NULL, `zona` INTEGER NOT NULL, PRIMARY KEY(`id_producto`))");
        // Bookkeeping table for the schema identity. IF NOT EXISTS keeps this statement harmless
        // if the table survived a dropAllTables call, which does not drop it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row: a later write replaces it instead
        // of adding a second. The stored string is the same one passed as the first string
        // argument to RoomOpenHelper, which compares them on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"16f6f1b2a87b01baab981439952323d1\")");
      }

      // Used when the open helper rebuilds the schema from scratch. It drops the sixteen data
      // tables, and their indexes go with them, but it leaves room_master_table in place for
      // createAllTables to overwrite.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the whole sequence run on a file that is missing some tables without
        // throwing partway through.
        _db.execSQL("DROP TABLE IF EXISTS `Pasillo`");
        // Carrito has no relations to the other tables, so its position in this order does not
        // matter.
        _db.execSQL("DROP TABLE IF EXISTS `Carrito`");
        // Proveedor is dropped after its parent Pasillo.
        _db.execSQL("DROP TABLE IF EXISTS `Proveedor`");
        _db.execSQL("DROP TABLE IF EXISTS `ProveedorDes`");
        _db.execSQL("DROP TABLE IF EXISTS `Categoria`");
        _db.execSQL("DROP TABLE IF EXISTS `CategoriaDes`");
        // Subcategoria goes after Categoria and before Producto, so parents are dropped before
        // their children in both chains.
        _db.execSQL("DROP TABLE IF EXISTS `Subcategoria`");
        _db.execSQL("DROP TABLE IF EXISTS `SubcategoriaDes`");
        _db.execSQL("DROP TABLE IF EXISTS `Producto`");
        // The remaining product-shaped tables carry no foreign keys, so the order among them has
        // no effect.
        _db.execSQL("DROP TABLE IF EXISTS `SearchProducto`");
        _db.execSQL("DROP TABLE IF EXISTS `MasPedidoProducts`");
        _db.execSQL("DROP TABLE IF EXISTS `PromocionesProducts`");
        _db.execSQL("DROP TABLE IF EXISTS `PromocionesHoy`");
        _db.execSQL("DROP TABLE IF EXISTS `PromocionesProduct`");
        _db.execSQL("DROP TABLE IF EXISTS `PromocionesAdicionales`");
        _db.execSQL("DROP TABLE IF EXISTS `PreciosEspecProducts`");
      }

      // Runs after createAllTables on a newly built file. It hands the database to each callback
      // registered on the builder, in list order. The null check skips the loop when no callback
      // list was supplied.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // The size is read once, so any callback added while the loop is running is not visited.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, including right after creation or migration. Ordering matters here:
      // the connection is recorded, enforcement is switched on and tracking is initialised before
      // any user callback sees the database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned first so that the base class already holds this connection when
        // the code after it and the callbacks run.
        mDatabase = _db;
        // SQLite starts each connection with foreign-key enforcement off. Without this statement,
        // the CASCADE clauses on Proveedor, Subcategoria, SubcategoriaDes and Producto would never
        // fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Invalidation tracking is initialised on this connection before any registered onOpen
        // callback receives it.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations. For each table it builds the expected TableInfo by hand and
      // compares it with TableInfo.read, which inspects the live file. The first mismatch throws
      // IllegalStateException describing both sides, and tables after it are not checked. Each
      // Column gets its name, SQL type, not-null flag and primary-key position, where 0 means the
      // column is outside the key.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity 3 matches Pasillo's three columns. The map is keyed by column name, so the
        // put order has no effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsPasillo = new HashMap<String, TableInfo.Column>(3);
        // Position 1 marks id_pasillo as the first and only key column, and true matches its NOT
        // NULL.
        _columnsPasillo.put("id_pasillo", new TableInfo.Column("id_pasillo", "TEXT", true, 1));
        _columnsPasillo.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0));
        _columnsPasillo.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0));
        // An empty set means the live Pasillo table must declare no foreign keys for the
        // comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPasillo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPasillo = new HashSet<TableInfo.Index>(1);
        // The index must match by name, uniqueness (false here) and column list, exactly as
        // created in createAllTables.
        _indicesPasillo.add(new TableInfo.Index("index_Pasillo_id_pasillo", false, Arrays.asList("id_pasillo")));
        final TableInfo _infoPasillo = new TableInfo("Pasillo", _columnsPasillo, _foreignKeysPasillo, _indicesPasillo);
        // Reads the table as it actually exists after the migrations, including its columns,
        // foreign keys and indexes.
        final TableInfo _existingPasillo = TableInfo.read(_db, "Pasillo");
        // Any difference fails the check. For example, if a migration made nombre NOT NULL, the
        // expected not-null flag false would no longer match and opening the database would throw.
        if (! _infoPasillo.equals(_existingPasillo)) {
          throw new IllegalStateException("Migration didn't properly handle Pasillo(com.minotix.dddedo.database.Entities.PasilloEntity).\n"
                  + " Expected:\n" + _infoPasillo + "\n"
                  + " Found:\n" + _existingPasillo);
        }
        // Carrito's map is sized for its 25 columns.
        final HashMap<String, TableInfo.Column> _columnsCarrito = new HashMap<String, TableInfo.Column>(25);
        // id is key position 1.
        _columnsCarrito.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsCarrito.put("nameProd", new TableInfo.Column("nameProd", "TEXT", false, 0));
        _columnsCarrito.put("valorunit", new TableInfo.Column("valorunit", "REAL", true, 0));
        _columnsCarrito.put("cant", new TableInfo.Column("cant", "INTEGER", true, 0));
        _columnsCarrito.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        // proveedor is key position 2, so the expected composite key is (id, proveedor) in that
        // order. A live key declared as (proveedor, id) would not match.
        _columnsCarrito.put("proveedor", new TableInfo.Column("proveedor", "TEXT", true, 2));
        _columnsCarrito.put("descuento", new TableInfo.Column("descuento", "REAL", true, 0));
        _columnsCarrito.put("contenido", new TableInfo.Column("contenido", "INTEGER", true, 0));
        _columnsCarrito.put("unidad", new TableInfo.Column("unidad", "TEXT", false, 0));
        _columnsCarrito.put("marca", new TableInfo.Column("marca", "TEXT", false, 0));
        _columnsCarrito.put("valorConDcto", new TableInfo.Column("valorConDcto", "REAL", true, 0));
        _columnsCarrito.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0));
        _columnsCarrito.put("cantidadDisponible", new TableInfo.Column("cantidadDisponible", "INTEGER", true, 0));
        _columnsCarrito.put("ivaProducto", new TableInfo.Column("ivaProducto", "INTEGER", true, 0));
        _columnsCarrito.put("impoconsumo", new TableInfo.Column("impoconsumo", "INTEGER", true, 0));
        _columnsCarrito.put("zona", new TableInfo.Column("zona", "INTEGER", true, 0));
        _columnsCarrito.put("categoriaNivel1", new TableInfo.Column("categoriaNivel1", "TEXT", false, 0));
        _columnsCarrito.put("categoriaNivel1Imagen", new TableInfo.Column("categoriaNivel1Imagen", "TEXT", false, 0));
        _columnsCarrito.put("categoriaNivel2", new TableInfo.Column("categoriaNivel2", "TEXT", false, 0));
        _columnsCarrito.put("categoriaNivel2Imagen", new TableInfo.Column("categoriaNivel2Imagen", "TEXT", false, 0));
        _columnsCarrito.put("proveedorImagen", new TableInfo.Column("proveedorImagen", "TEXT", false, 0));
        _columnsCarrito.put("marcaImagen", new TableInfo.Column("marcaImagen", "TEXT", false, 0));
        _columnsCarrito.put("estadoPromocion", new TableInfo.Column("estadoPromocion", "INTEGER", true, 0));
        _columnsCarrito.put("typeProduct", new TableInfo.Column("typeProduct", "INTEGER", true, 0));
        _columnsCarrito.put("cantidadMinima", new TableInfo.Column("cantidadMinima", "INTEGER", true, 0));
        // Carrito expects neither foreign keys nor indexes, matching its CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarrito = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarrito = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarrito = new TableInfo("Carrito", _columnsCarrito, _foreignKeysCarrito, _indicesCarrito);
        final TableInfo _existingCarrito = TableInfo.read(_db, "Carrito");
        if (! _infoCarrito.equals(_existingCarrito)) {
          throw new IllegalStateException("Migration didn't properly handle Carrito(com.minotix.dddedo.database.Entities.CarritoEntity).\n"
                  + " Expected:\n" + _infoCarrito + "\n"
                  + " Found:\n" + _existingCarrito);
        }
        // Proveedor has four columns. id_pasillo is nullable and outside the key.
        final HashMap<String, TableInfo.Column> _columnsProveedor = new HashMap<String, TableInfo.Column>(4);
        _columnsProveedor.put("id_proveedor", new TableInfo.Column("id_proveedor", "TEXT", true, 1));
        _columnsProveedor.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0));
        _columnsProveedor.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0));
        _columnsProveedor.put("id_pasillo", new TableInfo.Column("id_pasillo", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProveedor = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. CASCADE and NO ACTION must match
        // the clause in createAllTables exactly.
        _foreignKeysProveedor.add(new TableInfo.ForeignKey("Pasillo", "CASCADE", "NO ACTION", Arrays.asList("id_pasillo"), Arrays.asList("id_pasillo")));
        final HashSet<TableInfo.Index> _indicesProveedor = new HashSet<TableInfo.Index>(1);
        // The expected index mirrors the one created on Proveedor's key column.
        _indicesProveedor.add(new TableInfo.Index("index_Proveedor_id_proveedor", false, Arrays.asList("id_proveedor")));
        final TableInfo _infoProveedor = new TableInfo("Proveedor", _columnsProveedor, _foreignKeysProveedor, _indicesProveedor);
        final TableInfo _existingProveedor = TableInfo.read(_db, "Proveedor");
        if (! _infoProveedor.equals(_existingProveedor)) {
          throw new IllegalStateException("Migration didn't properly handle Proveedor(com.minotix.dddedo.database.Entities.ProveedorEntity).\n"
                  + " Expected:\n" + _infoProveedor + "\n"
                  + " Found:\n" + _existingProveedor);
        }
        // ProveedorDes has four nullable-or-key text columns and must have exactly one index, with
        // no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsProveedorDes = new HashMap<String, TableInfo.Column>(4);
        _columnsProveedorDes.put("id_proveedorDes", new TableInfo.Column("id_proveedorDes", "TEXT", true, 1));
        _columnsProveedorDes.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0));
        _columnsProveedorDes.put("imagenProveedor", new TableInfo.Column("imagenProveedor", "TEXT", false, 0));
        _columnsProveedorDes.put("imagenTitulo", new TableInfo.Column("imagenTitulo", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProveedorDes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProveedorDes = new HashSet<TableInfo.Index>(1);
        _indicesProveedorDes.add(new TableInfo.Index("index_ProveedorDes_id_proveedorDes", false, Arrays.asList("id_proveedorDes")));
        final TableInfo _infoProveedorDes = new TableInfo("ProveedorDes", _columnsProveedorDes, _foreignKeysProveedorDes, _indicesProveedorDes);
        final TableInfo _existingProveedorDes = TableInfo.read(_db, "ProveedorDes");
        if (! _infoProveedorDes.equals(_existingProveedorDes)) {
          throw new IllegalStateException("Migration didn't properly handle ProveedorDes(com.minotix.dddedo.database.Entities.ProveedorDesEntity).\n"
                  + " Expected:\n" + _infoProveedorDes + "\n"
                  + " Found:\n" + _existingProveedorDes);
        }
        // Categoria is expected with no foreign key and no index, even though it has an
        // id_proveedor column.
        final HashMap<String, TableInfo.Column> _columnsCategoria = new HashMap<String, TableInfo.Column>(4);
        _columnsCategoria.put("id_categoria", new TableInfo.Column("id_categoria", "TEXT", true, 1));
        _columnsCategoria.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0));
        _columnsCategoria.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0));
        _columnsCategoria.put("id_proveedor", new TableInfo.Column("id_proveedor", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoria = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoria = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoria = new TableInfo("Categoria", _columnsCategoria, _foreignKeysCategoria, _indicesCategoria);
        final TableInfo _existingCategoria = TableInfo.read(_db, "Categoria");
        if (! _infoCategoria.equals(_existingCategoria)) {
          throw new IllegalStateException("Migration didn't properly handle Categoria(com.minotix.dddedo.database.Entities.CategoriaEntity).\n"
                  + " Expected:\n" + _infoCategoria + "\n"
                  + " Found:\n" + _existingCategoria);
        }
        // CategoriaDes follows the same expectation as Categoria: no foreign key and no index.
        final HashMap<String, TableInfo.Column> _columnsCategoriaDes = new HashMap<String, TableInfo.Column>(4);
        _columnsCategoriaDes.put("id_categoriaDes", new TableInfo.Column("id_categoriaDes", "TEXT", true, 1));
        _columnsCategoriaDes.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0));
        _columnsCategoriaDes.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0));
        _columnsCategoriaDes.put("id_proveedorDes", new TableInfo.Column("id_proveedorDes", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoriaDes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoriaDes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoriaDes = new TableInfo("CategoriaDes", _columnsCategoriaDes, _foreignKeysCategoriaDes, _indicesCategoriaDes);
        final TableInfo _existingCategoriaDes = TableInfo.read(_db, "CategoriaDes");
        if (! _infoCategoriaDes.equals(_existingCategoriaDes)) {
          throw new IllegalStateException("Migration didn't properly handle CategoriaDes(com.minotix.dddedo.database.Entities.CategoriaDesEntity).\n"
                  + " Expected:\n" + _infoCategoriaDes + "\n"
                  + " Found:\n" + _existingCategoriaDes);
        }
        // Subcategoria must have its Categoria foreign key and its key-column index to pass.
        final HashMap<String, TableInfo.Column> _columnsSubcategoria = new HashMap<String, TableInfo.Column>(4);
        _columnsSubcategoria.put("id_subcategoria", new TableInfo.Column("id_subcategoria", "TEXT", true, 1));
        _columnsSubcategoria.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0));
        _columnsSubcategoria.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0));
        _columnsSubcategoria.put("id_categoria", new TableInfo.Column("id_categoria", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubcategoria = new HashSet<TableInfo.ForeignKey>(1);
        // Subcategoria's id_categoria cascades on delete from Categoria, as declared at creation.
        _foreignKeysSubcategoria.add(new TableInfo.ForeignKey("Categoria", "CASCADE", "NO ACTION", Arrays.asList("id_categoria"), Arrays.asList("id_categoria")));
        final HashSet<TableInfo.Index> _indicesSubcategoria = new HashSet<TableInfo.Index>(1);
        _indicesSubcategoria.add(new TableInfo.Index("index_Subcategoria_id_subcategoria", false, Arrays.asList("id_subcategoria")));
        final TableInfo _infoSubcategoria = new TableInfo("Subcategoria", _columnsSubcategoria, _foreignKeysSubcategoria, _indicesSubcategoria);
        final TableInfo _existingSubcategoria = TableInfo.read(_db, "Subcategoria");
        if (! _infoSubcategoria.equals(_existingSubcategoria)) {
          throw new IllegalStateException("Migration didn't properly handle Subcategoria(com.minotix.dddedo.database.Entities.SubcategoriaEntity).\n"
                  + " Expected:\n" + _infoSubcategoria + "\n"
                  + " Found:\n" + _existingSubcategoria);
        }
        // SubcategoriaDes is checked the same way as Subcategoria, against CategoriaDes.
        final HashMap<String, TableInfo.Column> _columnsSubcategoriaDes = new HashMap<String, TableInfo.Column>(4);
        _columnsSubcategoriaDes.put("id_subcategoriaDes", new TableInfo.Column("id_subcategoriaDes", "TEXT", true, 1));
        _columnsSubcategoriaDes.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0));
        _columnsSubcategoriaDes.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0));
        _columnsSubcategoriaDes.put("id_categoriaDes", new TableInfo.Column("id_categoriaDes", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubcategoriaDes = new HashSet<TableInfo.ForeignKey>(1);
        // The cascade on id_categoriaDes must be present in the live table for the check to pass.
        _foreignKeysSubcategoriaDes.add(new TableInfo.ForeignKey("CategoriaDes", "CASCADE", "NO ACTION", Arrays.asList("id_categoriaDes"), Arrays.asList("id_categoriaDes")));
        final HashSet<TableInfo.Index> _indicesSubcategoriaDes = new HashSet<TableInfo.Index>(1);
        _indicesSubcategoriaDes.add(new TableInfo.Index("index_SubcategoriaDes_id_subcategoriaDes", false, Arrays.asList("id_subcategoriaDes")));
        final TableInfo _infoSubcategoriaDes = new TableInfo("SubcategoriaDes", _columnsSubcategoriaDes, _foreignKeysSubcategoriaDes, _indicesSubcategoriaDes);
        final TableInfo _existingSubcategoriaDes = TableInfo.read(_db, "SubcategoriaDes");
        if (! _infoSubcategoriaDes.equals(_existingSubcategoriaDes)) {
          throw new IllegalStateException("Migration didn't properly handle SubcategoriaDes(com.minotix.dddedo.database.Entities.SubcategoriaDesEntity).\n"
                  + " Expected:\n" + _infoSubcategoriaDes + "\n"
                  + " Found:\n" + _existingSubcategoriaDes);
        }
        // Producto has 23 columns: the shared 22 product fields plus the nullable id_subcategoria.
        final HashMap<String, TableInfo.Column> _columnsProducto = new HashMap<String, TableInfo.Column>(23);
        _columnsProducto.put("id_subcategoria", new TableInfo.Column("id_subcategoria", "TEXT", false, 0));
        // id_producto alone forms the key, at position 1.
        _columnsProducto.put("id_producto", new TableInfo.Column("id_producto", "TEXT", true, 1));
        _columnsProducto.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0));
        _columnsProducto.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0));
        _columnsProducto.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0));
        _columnsProducto.put("proveedor", new TableInfo.Column("proveedor", "TEXT", false, 0));
        _columnsProducto.put("marca", new TableInfo.Column("marca", "TEXT", false, 0));
        _columnsProducto.put("valor", new TableInfo.Column("valor", "REAL", true, 0));
        _columnsProducto.put("descuento", new TableInfo.Column("descuento", "REAL", true, 0));
        _columnsProducto.put("cantidad", new TableInfo.Column("cantidad", "INTEGER", true, 0));
        _columnsProducto.put("unidad", new TableInfo.Column("unidad", "TEXT", false, 0));
        _columnsProducto.put("cantidadDisponible", new TableInfo.Column("cantidadDisponible", "INTEGER", true, 0));
        _columnsProducto.put("ivaProducto", new TableInfo.Column("ivaProducto", "INTEGER", true, 0));
        _columnsProducto.put("categoriaNivel1", new TableInfo.Column("categoriaNivel1", "TEXT", false, 0));
        _columnsProducto.put("categoriaNivel1Imagen", new TableInfo.Column("categoriaNivel1Imagen", "TEXT", false, 0));
        _columnsProducto.put("categoriaNivel2", new TableInfo.Column("categoriaNivel2", "TEXT", false, 0));
        _columnsProducto.put("categoriaNivel2Imagen", new TableInfo.Column("categoriaNivel2Imagen", "TEXT", false, 0));
        _columnsProducto.put("proveedorImagen", new TableInfo.Column("proveedorImagen", "TEXT", false, 0));
        _columnsProducto.put("marcaImagen", new TableInfo.Column("marcaImagen", "TEXT", false, 0));
        _columnsProducto.put("contenido", new TableInfo.Column("contenido", "INTEGER", true, 0));
        _columnsProducto.put("valorConDcto", new TableInfo.Column("valorConDcto", "REAL", true, 0));
        _columnsProducto.put("impoconsumo", new TableInfo.Column("impoconsumo", "INTEGER", true, 0));
        _columnsProducto.put("zona", new TableInfo.Column("zona", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProducto = new HashSet<TableInfo.ForeignKey>(1);
        // This is the last link of the cascade chain, from Subcategoria to Producto.
        _foreignKeysProducto.add(new TableInfo.ForeignKey("Subcategoria", "CASCADE", "NO ACTION", Arrays.asList("id_subcategoria"), Arrays.asList("id_subcategoria")));
        // Unlike Subcategoria, Producto expects no index. An index added only by a migration would
        // make the live table differ and fail here.
        final HashSet<TableInfo.Index> _indicesProducto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProducto = new TableInfo("Producto", _columnsProducto, _foreignKeysProducto, _indicesProducto);
        final TableInfo _existingProducto = TableInfo.read(_db, "Producto");
        if (! _infoProducto.equals(_existingProducto)) {
          throw new IllegalStateException("Migration didn't properly handle Producto(com.minotix.dddedo.database.Entities.ProductoEntity).\n"
                  + " Expected:\n" + _infoProducto + "\n"
                  + " Found:\n" + _existingProducto);
        }
        // SearchProducto expects 22 columns, no foreign keys and no indexes.
        final HashMap<String, TableInfo.Column> _columnsSearchProducto = new HashMap<String, TableInfo.Column>(22);
        _columnsSearchProducto.put("id_producto", new TableInfo.Column("id_producto", "TEXT", true, 1));
        _columnsSearchProducto.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0));
        _columnsSearchProducto.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0));
        _columnsSearchProducto.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0));
        _columnsSearchProducto.put("proveedor", new TableInfo.Column("proveedor", "TEXT", false, 0));
        _columnsSearchProducto.put("marca", new TableInfo.Column("marca", "TEXT", false, 0));
        _columnsSearchProducto.put("valor", new TableInfo.Column("valor", "REAL", true, 0));
        _columnsSearchProducto.put("descuento", new TableInfo.Column("descuento", "REAL", true, 0));
        _columnsSearchProducto.put("cantidad", new TableInfo.Column("cantidad", "INTEGER", true, 0));
        _columnsSearchProducto.put("unidad", new TableInfo.Column("unidad", "TEXT", false, 0));
        _columnsSearchProducto.put("cantidadDisponible", new TableInfo.Column("cantidadDisponible", "INTEGER", true, 0));
        _columnsSearchProducto.put("ivaProducto", new TableInfo.Column("ivaProducto", "INTEGER", true, 0));
        _columnsSearchProducto.put("categoriaNivel1", new TableInfo.Column("categoriaNivel1", "TEXT", false, 0));
        _columnsSearchProducto.put("categoriaNivel1Imagen", new TableInfo.Column("categoriaNivel1Imagen", "TEXT", false, 0));
        _columnsSearchProducto.put("categoriaNivel2", new TableInfo.Column("categoriaNivel2", "TEXT", false, 0));
        _columnsSearchProducto.put("categoriaNivel2Imagen", new TableInfo.Column("categoriaNivel2Imagen", "TEXT", false, 0));
        _columnsSearchProducto.put("proveedorImagen", new TableInfo.Column("proveedorImagen", "TEXT", false, 0));
        _columnsSearchProducto.put("marcaImagen", new TableInfo.Column("marcaImagen", "TEXT", false, 0));
        _columnsSearchProducto.put("contenido", new TableInfo.Column("contenido", "INTEGER", true, 0));
        _columnsSearchProducto.put("valorConDcto", new TableInfo.Column("valorConDcto", "REAL", true, 0));
        _columnsSearchProducto.put("impoconsumo", new TableInfo.Column("impoconsumo", "INTEGER", true, 0));
        _columnsSearchProducto.put("zona", new TableInfo.Column("zona", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchProducto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchProducto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchProducto = new TableInfo("SearchProducto", _columnsSearchProducto, _foreignKeysSearchProducto, _indicesSearchProducto);
        final TableInfo _existingSearchProducto = TableInfo.read(_db, "SearchProducto");
        if (! _infoSearchProducto.equals(_existingSearchProducto)) {
          throw new IllegalStateException("Migration didn't properly handle SearchProducto(com.minotix.dddedo.database.Entities.SearchEntity).\n"
                  + " Expected:\n" + _infoSearchProducto + "\n"
                  + " Found:\n" + _existingSearchProducto);
        }
        // MasPedidoProducts is checked against the same 22-column shape as SearchProducto.
        final HashMap<String, TableInfo.Column> _columnsMasPedidoProducts = new HashMap<String, TableInfo.Column>(22);
        _columnsMasPedidoProducts.put("id_producto", new TableInfo.Column("id_producto", "TEXT", true, 1));
        _columnsMasPedidoProducts.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0));
        _columnsMasPedidoProducts.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0));
        _columnsMasPedidoProducts.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0));
        _columnsMasPedidoProducts.put("proveedor", new TableInfo.Column("proveedor", "TEXT", false, 0));
        _columnsMasPedidoProducts.put("marca", new TableInfo.Column("marca", "TEXT", false, 0));
        _columnsMasPedidoProducts.put("valor", new TableInfo.Column("valor", "REAL", true, 0));
        _columnsMasPedidoProducts.put("descuento", new TableInfo.Column("descuento", "REAL", true, 0));
        _columnsMasPedidoProducts.put("cantidad", new TableInfo.Column("cantidad", "INTEGER", true, 0));
        _columnsMasPedidoProducts.put("unidad", new TableInfo.Column("unidad", "TEXT", false, 0));
        _columnsMasPedidoProducts.put("cantidadDisponible", new TableInfo.Column("cantidadDisponible", "INTEGER", true, 0));
        _columnsMasPedidoProducts.put("ivaProducto", new TableInfo.Column("ivaProducto", "INTEGER", true, 0));
        _columnsMasPedidoProducts.put("categoriaNivel1", new TableInfo.Column("categoriaNivel1", "TEXT", false, 0));
        _columnsMasPedidoProducts.put("categoriaNivel1Imagen", new TableInfo.Column("categoriaNivel1Imagen", "TEXT", false, 0));
        _columnsMasPedidoProducts.put("categoriaNivel2", new TableInfo.Column("categoriaNivel2", "TEXT", false, 0));
        _columnsMasPedidoProducts.put("categoriaNivel2Imagen", new TableInfo.Column("categoriaNivel2Imagen", "TEXT", false, 0));
        _columnsMasPedidoProducts.put("proveedorImagen", new TableInfo.Column("proveedorImagen", "TEXT", false, 0));
        _columnsMasPedidoProducts.put("marcaImagen", new TableInfo.Column("marcaImagen", "TEXT", false, 0));
        _columnsMasPedidoProducts.put("contenido", new TableInfo.Column("contenido", "INTEGER", true, 0));
        _columnsMasPedidoProducts.put("valorConDcto", new TableInfo.Column("valorConDcto", "REAL", true, 0));
        _columnsMasPedidoProducts.put("impoconsumo", new TableInfo.Column("impoconsumo", "INTEGER", true, 0));
        _columnsMasPedidoProducts.put("zona", new TableInfo.Column("zona", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMasPedidoProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMasPedidoProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMasPedidoProducts = new TableInfo("MasPedidoProducts", _columnsMasPedidoProducts, _foreignKeysMasPedidoProducts, _indicesMasPedidoProducts);
        final TableInfo _existingMasPedidoProducts = TableInfo.read(_db, "MasPedidoProducts");
        if (! _infoMasPedidoProducts.equals(_existingMasPedidoProducts)) {
          throw new IllegalStateException("Migration didn't properly handle MasPedidoProducts(com.minotix.dddedo.database.Entities.MasPedidoProductsEntity).\n"
                  + " Expected:\n" + _infoMasPedidoProducts + "\n"
                  + " Found:\n" + _existingMasPedidoProducts);
        }
        // PromocionesProducts has 23 columns: typePromo plus the shared product columns.
        final HashMap<String, TableInfo.Column> _columnsPromocionesProducts = new HashMap<String, TableInfo.Column>(23);
        // typePromo must be a non-null INTEGER outside the key.
        _columnsPromocionesProducts.put("typePromo", new TableInfo.Column("typePromo", "INTEGER", true, 0));
        _columnsPromocionesProducts.put("id_producto", new TableInfo.Column("id_producto", "TEXT", true, 1));
        _columnsPromocionesProducts.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0));
        _columnsPromocionesProducts.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0));
        _columnsPromocionesProducts.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0));
        _columnsPromocionesProducts.put("proveedor", new TableInfo.Column("proveedor", "TEXT", false, 0));
        _columnsPromocionesProducts.put("marca", new TableInfo.Column("marca", "TEXT", false, 0));
        _columnsPromocionesProducts.put("valor", new TableInfo.Column("valor", "REAL", true, 0));
        _columnsPromocionesProducts.put("descuento", new TableInfo.Column("descuento", "REAL", true, 0));
        _columnsPromocionesProducts.put("cantidad", new TableInfo.Column("cantidad", "INTEGER", true, 0));
        _columnsPromocionesProducts.put("unidad", new TableInfo.Column("unidad", "TEXT", false, 0));
        _columnsPromocionesProducts.put("cantidadDisponible", new TableInfo.Column("cantidadDisponible", "INTEGER", true, 0));
        _columnsPromocionesProducts.put("ivaProducto", new TableInfo.Column("ivaProducto", "INTEGER", true, 0));
        _columnsPromocionesProducts.put("categoriaNivel1", new TableInfo.Column("categoriaNivel1", "TEXT", false, 0));
        _columnsPromocionesProducts.put("categoriaNivel1Imagen", new TableInfo.Column("categoriaNivel1Imagen", "TEXT", false, 0));
        _columnsPromocionesProducts.put("categoriaNivel2", new TableInfo.Column("categoriaNivel2", "TEXT", false, 0));
        _columnsPromocionesProducts.put("categoriaNivel2Imagen", new TableInfo.Column("categoriaNivel2Imagen", "TEXT", false, 0));
        _columnsPromocionesProducts.put("proveedorImagen", new TableInfo.Column("proveedorImagen", "TEXT", false, 0));
        _columnsPromocionesProducts.put("marcaImagen", new TableInfo.Column("marcaImagen", "TEXT", false, 0));
        _columnsPromocionesProducts.put("contenido", new TableInfo.Column("contenido", "INTEGER", true, 0));
        _columnsPromocionesProducts.put("valorConDcto", new TableInfo.Column("valorConDcto", "REAL", true, 0));
        _columnsPromocionesProducts.put("impoconsumo", new TableInfo.Column("impoconsumo", "INTEGER", true, 0));
        _columnsPromocionesProducts.put("zona", new TableInfo.Column("zona", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromocionesProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromocionesProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromocionesProducts = new TableInfo("PromocionesProducts", _columnsPromocionesProducts, _foreignKeysPromocionesProducts, _indicesPromocionesProducts);
        final TableInfo _existingPromocionesProducts = TableInfo.read(_db, "PromocionesProducts");
        if (! _infoPromocionesProducts.equals(_existingPromocionesProducts)) {
          throw new IllegalStateException("Migration didn't properly handle PromocionesProducts(com.minotix.dddedo.database.Entities.PromocionesEntity).\n"
                  + " Expected:\n" + _infoPromocionesProducts + "\n"
                  + " Found:\n" + _existingPromocionesProducts);
        }
        // PromocionesHoy is validated with the same expected shape as PromocionesProducts.
        final HashMap<String, TableInfo.Column> _columnsPromocionesHoy = new HashMap<String, TableInfo.Column>(23);
        _columnsPromocionesHoy.put("typePromo", new TableInfo.Column("typePromo", "INTEGER", true, 0));
        _columnsPromocionesHoy.put("id_producto", new TableInfo.Column("id_producto", "TEXT", true, 1));
        _columnsPromocionesHoy.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0));
        _columnsPromocionesHoy.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0));
        _columnsPromocionesHoy.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0));
        _columnsPromocionesHoy.put("proveedor", new TableInfo.Column("proveedor", "TEXT", false, 0));
        _columnsPromocionesHoy.put("marca", new TableInfo.Column("marca", "TEXT", false, 0));
        _columnsPromocionesHoy.put("valor", new TableInfo.Column("valor", "REAL", true, 0));
        _columnsPromocionesHoy.put("descuento", new TableInfo.Column("descuento", "REAL", true, 0));
        _columnsPromocionesHoy.put("cantidad", new TableInfo.Column("cantidad", "INTEGER", true, 0));
        _columnsPromocionesHoy.put("unidad", new TableInfo.Column("unidad", "TEXT", false, 0));
        _columnsPromocionesHoy.put("cantidadDisponible", new TableInfo.Column("cantidadDisponible", "INTEGER", true, 0));
        _columnsPromocionesHoy.put("ivaProducto", new TableInfo.Column("ivaProducto", "INTEGER", true, 0));
        _columnsPromocionesHoy.put("categoriaNivel1", new TableInfo.Column("categoriaNivel1", "TEXT", false, 0));
        _columnsPromocionesHoy.put("categoriaNivel1Imagen", new TableInfo.Column("categoriaNivel1Imagen", "TEXT", false, 0));
        _columnsPromocionesHoy.put("categoriaNivel2", new TableInfo.Column("categoriaNivel2", "TEXT", false, 0));
        _columnsPromocionesHoy.put("categoriaNivel2Imagen", new TableInfo.Column("categoriaNivel2Imagen", "TEXT", false, 0));
        _columnsPromocionesHoy.put("proveedorImagen", new TableInfo.Column("proveedorImagen", "TEXT", false, 0));
        _columnsPromocionesHoy.put("marcaImagen", new TableInfo.Column("marcaImagen", "TEXT", false, 0));
        _columnsPromocionesHoy.put("contenido", new TableInfo.Column("contenido", "INTEGER", true, 0));
        _columnsPromocionesHoy.put("valorConDcto", new TableInfo.Column("valorConDcto", "REAL", true, 0));
        _columnsPromocionesHoy.put("impoconsumo", new TableInfo.Column("impoconsumo", "INTEGER", true, 0));
        _columnsPromocionesHoy.put("zona", new TableInfo.Column("zona", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromocionesHoy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromocionesHoy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromocionesHoy = new TableInfo("PromocionesHoy", _columnsPromocionesHoy, _foreignKeysPromocionesHoy, _indicesPromocionesHoy);
        final TableInfo _existingPromocionesHoy = TableInfo.read(_db, "PromocionesHoy");
        if (! _infoPromocionesHoy.equals(_existingPromocionesHoy)) {
          throw new IllegalStateException("Migration didn't properly handle PromocionesHoy(com.minotix.dddedo.database.Entities.PromocionesHoyEntity).\n"
                  + " Expected:\n" + _infoPromocionesHoy + "\n"
                  + " Found:\n" + _existingPromocionesHoy);
        }
        // PromocionesProduct has 27 columns: five promotion fields plus the shared 22.
        final HashMap<String, TableInfo.Column> _columnsPromocionesProduct = new HashMap<String, TableInfo.Column>(27);
        _columnsPromocionesProduct.put("unidadesMinimas", new TableInfo.Column("unidadesMinimas", "INTEGER", true, 0));
        _columnsPromocionesProduct.put("unidadesMaximas", new TableInfo.Column("unidadesMaximas", "INTEGER", true, 0));
        _columnsPromocionesProduct.put("unidadesObligatorias", new TableInfo.Column("unidadesObligatorias", "INTEGER", true, 0));
        _columnsPromocionesProduct.put("cantidadAdicional", new TableInfo.Column("cantidadAdicional", "INTEGER", true, 0));
        // Here id_skuPadre is nullable, unlike the same-named column in PromocionesAdicionales.
        _columnsPromocionesProduct.put("id_skuPadre", new TableInfo.Column("id_skuPadre", "TEXT", false, 0));
        _columnsPromocionesProduct.put("id_producto", new TableInfo.Column("id_producto", "TEXT", true, 1));
        _columnsPromocionesProduct.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0));
        _columnsPromocionesProduct.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0));
        _columnsPromocionesProduct.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0));
        _columnsPromocionesProduct.put("proveedor", new TableInfo.Column("proveedor", "TEXT", false, 0));
        _columnsPromocionesProduct.put("marca", new TableInfo.Column("marca", "TEXT", false, 0));
        _columnsPromocionesProduct.put("valor", new TableInfo.Column("valor", "REAL", true, 0));
        _columnsPromocionesProduct.put("descuento", new TableInfo.Column("descuento", "REAL", true, 0));
        _columnsPromocionesProduct.put("cantidad", new TableInfo.Column("cantidad", "INTEGER", true, 0));
        _columnsPromocionesProduct.put("unidad", new TableInfo.Column("unidad", "TEXT", false, 0));
        _columnsPromocionesProduct.put("cantidadDisponible", new TableInfo.Column("cantidadDisponible", "INTEGER", true, 0));
        _columnsPromocionesProduct.put("ivaProducto", new TableInfo.Column("ivaProducto", "INTEGER", true, 0));
        _columnsPromocionesProduct.put("categoriaNivel1", new TableInfo.Column("categoriaNivel1", "TEXT", false, 0));
        _columnsPromocionesProduct.put("categoriaNivel1Imagen", new TableInfo.Column("categoriaNivel1Imagen", "TEXT", false, 0));
        _columnsPromocionesProduct.put("categoriaNivel2", new TableInfo.Column("categoriaNivel2", "TEXT", false, 0));
        _columnsPromocionesProduct.put("categoriaNivel2Imagen", new TableInfo.Column("categoriaNivel2Imagen", "TEXT", false, 0));
        _columnsPromocionesProduct.put("proveedorImagen", new TableInfo.Column("proveedorImagen", "TEXT", false, 0));
        _columnsPromocionesProduct.put("marcaImagen", new TableInfo.Column("marcaImagen", "TEXT", false, 0));
        _columnsPromocionesProduct.put("contenido", new TableInfo.Column("contenido", "INTEGER", true, 0));
        _columnsPromocionesProduct.put("valorConDcto", new TableInfo.Column("valorConDcto", "REAL", true, 0));
        _columnsPromocionesProduct.put("impoconsumo", new TableInfo.Column("impoconsumo", "INTEGER", true, 0));
        _columnsPromocionesProduct.put("zona", new TableInfo.Column("zona", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromocionesProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromocionesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromocionesProduct = new TableInfo("PromocionesProduct", _columnsPromocionesProduct, _foreignKeysPromocionesProduct, _indicesPromocionesProduct);
        final TableInfo _existingPromocionesProduct = TableInfo.read(_db, "PromocionesProduct");
        if (! _infoPromocionesProduct.equals(_existingPromocionesProduct)) {
          throw new IllegalStateException("Migration didn't properly handle PromocionesProduct(com.minotix.dddedo.database.Entities.PromocionesProductEntity).\n"
                  + " Expected:\n" + _infoPromocionesProduct + "\n"
                  + " Found:\n" + _existingPromocionesProduct);
        }
        // PromocionesAdicionales also has 27 columns, but its fifth extra field is cantidadTotal
        // rather than cantidadAdicional.
        final HashMap<String, TableInfo.Column> _columnsPromocionesAdicionales = new HashMap<String, TableInfo.Column>(27);
        // This id_skuPadre must be NOT NULL yet outside the key, at position 0.
        _columnsPromocionesAdicionales.put("id_skuPadre", new TableInfo.Column("id_skuPadre", "TEXT", true, 0));
        _columnsPromocionesAdicionales.put("unidadesMinimas", new TableInfo.Column("unidadesMinimas", "INTEGER", true, 0));
        _columnsPromocionesAdicionales.put("unidadesMaximas", new TableInfo.Column("unidadesMaximas", "INTEGER", true, 0));
        _columnsPromocionesAdicionales.put("unidadesObligatorias", new TableInfo.Column("unidadesObligatorias", "INTEGER", true, 0));
        _columnsPromocionesAdicionales.put("cantidadTotal", new TableInfo.Column("cantidadTotal", "INTEGER", true, 0));
        _columnsPromocionesAdicionales.put("id_producto", new TableInfo.Column("id_producto", "TEXT", true, 1));
        _columnsPromocionesAdicionales.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0));
        _columnsPromocionesAdicionales.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0));
        _columnsPromocionesAdicionales.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0));
        _columnsPromocionesAdicionales.put("proveedor", new TableInfo.Column("proveedor", "TEXT", false, 0));
        _columnsPromocionesAdicionales.put("marca", new TableInfo.Column("marca", "TEXT", false, 0));
        _columnsPromocionesAdicionales.put("valor", new TableInfo.Column("valor", "REAL", true, 0));
        _columnsPromocionesAdicionales.put("descuento", new TableInfo.Column("descuento", "REAL", true, 0));
        _columnsPromocionesAdicionales.put("cantidad", new TableInfo.Column("cantidad", "INTEGER", true, 0));
        _columnsPromocionesAdicionales.put("unidad", new TableInfo.Column("unidad", "TEXT", false, 0));
        _columnsPromocionesAdicionales.put("cantidadDisponible", new TableInfo.Column("cantidadDisponible", "INTEGER", true, 0));
        _columnsPromocionesAdicionales.put("ivaProducto", new TableInfo.Column("ivaProducto", "INTEGER", true, 0));
        _columnsPromocionesAdicionales.put("categoriaNivel1", new TableInfo.Column("categoriaNivel1", "TEXT", false, 0));
        _columnsPromocionesAdicionales.put("categoriaNivel1Imagen", new TableInfo.Column("categoriaNivel1Imagen", "TEXT", false, 0));
        _columnsPromocionesAdicionales.put("categoriaNivel2", new TableInfo.Column("categoriaNivel2", "TEXT", false, 0));
        _columnsPromocionesAdicionales.put("categoriaNivel2Imagen", new TableInfo.Column("categoriaNivel2Imagen", "TEXT", false, 0));
        _columnsPromocionesAdicionales.put("proveedorImagen", new TableInfo.Column("proveedorImagen", "TEXT", false, 0));
        _columnsPromocionesAdicionales.put("marcaImagen", new TableInfo.Column("marcaImagen", "TEXT", false, 0));
        _columnsPromocionesAdicionales.put("contenido", new TableInfo.Column("contenido", "INTEGER", true, 0));
        _columnsPromocionesAdicionales.put("valorConDcto", new TableInfo.Column("valorConDcto", "REAL", true, 0));
        _columnsPromocionesAdicionales.put("impoconsumo", new TableInfo.Column("impoconsumo", "INTEGER", true, 0));
        _columnsPromocionesAdicionales.put("zona", new TableInfo.Column("zona", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromocionesAdicionales = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromocionesAdicionales = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromocionesAdicionales = new TableInfo("PromocionesAdicionales", _columnsPromocionesAdicionales, _foreignKeysPromocionesAdicionales, _indicesPromocionesAdicionales);
        final TableInfo _existingPromocionesAdicionales = TableInfo.read(_db, "PromocionesAdicionales");
        if (! _infoPromocionesAdicionales.equals(_existingPromocionesAdicionales)) {
          throw new IllegalStateException("Migration didn't properly handle PromocionesAdicionales(com.minotix.dddedo.database.Entities.PromocionesAdicionalEntity).\n"
                  + " Expected:\n" + _infoPromocionesAdicionales + "\n"
                  + " Found:\n" + _existingPromocionesAdicionales);
        }
        // PreciosEspecProducts is checked against the plain 22-column product shape.
        final HashMap<String, TableInfo.Column> _columnsPreciosEspecProducts = new HashMap<String, TableInfo.Column>(22);
        _columnsPreciosEspecProducts.put("id_producto", new TableInfo.Column("id_producto", "TEXT", true, 1));
        _columnsPreciosEspecProducts.put("nombre", new TableInfo.Column("nombre", "TEXT", false, 0));
        _columnsPreciosEspecProducts.put("imagen", new TableInfo.Column("imagen", "TEXT", false, 0));
        _columnsPreciosEspecProducts.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0));
        _columnsPreciosEspecProducts.put("proveedor", new TableInfo.Column("proveedor", "TEXT", false, 0));
        _columnsPreciosEspecProducts.put("marca", new TableInfo.Column("marca", "TEXT", false, 0));
        _columnsPreciosEspecProducts.put("valor", new TableInfo.Column("valor", "REAL", true, 0));
        _columnsPreciosEspecProducts.put("descuento", new TableInfo.Column("descuento", "REAL", true, 0));
        _columnsPreciosEspecProducts.put("cantidad", new TableInfo.Column("cantidad", "INTEGER", true, 0));
        _columnsPreciosEspecProducts.put("unidad", new TableInfo.Column("unidad", "TEXT", false, 0));
        _columnsPreciosEspecProducts.put("cantidadDisponible", new TableInfo.Column("cantidadDisponible", "INTEGER", true, 0));
        _columnsPreciosEspecProducts.put("ivaProducto", new TableInfo.Column("ivaProducto", "INTEGER", true, 0));
        _columnsPreciosEspecProducts.put("categoriaNivel1", new TableInfo.Column("categoriaNivel1", "TEXT", false, 0));
        _columnsPreciosEspecProducts.put("categoriaNivel1Imagen", new TableInfo.Column("categoriaNivel1Imagen", "TEXT", false, 0));
        _columnsPreciosEspecProducts.put("categoriaNivel2", new TableInfo.Column("categoriaNivel2", "TEXT", false, 0));
        _columnsPreciosEspecProducts.put("categoriaNivel2Imagen", new TableInfo.Column("categoriaNivel2Imagen", "TEXT", false, 0));
        _columnsPreciosEspecProducts.put("proveedorImagen", new TableInfo.Column("proveedorImagen", "TEXT", false, 0));
        _columnsPreciosEspecProducts.put("marcaImagen", new TableInfo.Column("marcaImagen", "TEXT", false, 0));
        _columnsPreciosEspecProducts.put("contenido", new TableInfo.Column("contenido", "INTEGER", true, 0));
        _columnsPreciosEspecProducts.put("valorConDcto", new TableInfo.Column("valorConDcto", "REAL", true, 0));
        _columnsPreciosEspecProducts.put("impoconsumo", new TableInfo.Column("impoconsumo", "INTEGER", true, 0));
        _columnsPreciosEspecProducts.put("zona", new TableInfo.Column("zona", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreciosEspecProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreciosEspecProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPreciosEspecProducts = new TableInfo("PreciosEspecProducts", _columnsPreciosEspecProducts, _foreignKeysPreciosEspecProducts, _indicesPreciosEspecProducts);
        final TableInfo _existingPreciosEspecProducts = TableInfo.read(_db, "PreciosEspecProducts");
        // This is the last table. Getting past this check means every one of the sixteen tables
        // matched, so the open goes ahead.
        if (! _infoPreciosEspecProducts.equals(_existingPreciosEspecProducts)) {
          throw new IllegalStateException("Migration didn't properly handle PreciosEspecProducts(com.minotix.dddedo.database.Entities.PreciosEspecProductsEntity).\n"
                  + " Expected:\n" + _infoPreciosEspecProducts + "\n"
                  + " Found:\n" + _existingPreciosEspecProducts);
        }
      }
    }, "16f6f1b2a87b01baab981439952323d1", "1e952e231854f8d1fe60d1cc369c6471");
    // Takes the file name from the Room configuration. For SupportSQLiteOpenHelper, a null name
    // means an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the helper, and connections are opened from it
    // later.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches exactly the sixteen data tables. The names must match the CREATE TABLE
  // names, and room_master_table is left out, so its bookkeeping writes notify no observer.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Pasillo","Carrito","Proveedor","ProveedorDes","Categoria","CategoriaDes","Subcategoria","SubcategoriaDes","Producto","SearchProducto","MasPedidoProducts","PromocionesProducts","PromocionesHoy","PromocionesProduct","PromocionesAdicionales","PreciosEspecProducts");
  }

  // Empties every data table in one transaction, leaving the schema and room_master_table in
  // place. It then checkpoints the WAL and vacuums the file when no outer transaction is open.
  @Override
  public void clearAllTables() {
    // Room's main-thread guard. It throws when called on the main thread unless the builder
    // allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From LOLLIPOP up, the code defers foreign-key checks inside the transaction. Below that
    // level it turns enforcement off for the connection instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // Uses the base class's transaction, so the deletes are committed or rolled back as one
      // unit.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // SQLite resets defer_foreign_keys at the end of every transaction, so it is set after
        // beginning this one. Checks then wait until commit, when every table is empty and no
        // constraint can fail.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With enforcement on, deleting Pasillo rows also cascades into Proveedor, so the later
      // DELETE on Proveedor may find nothing left. Deferral lets the statements run in any order.
      _db.execSQL("DELETE FROM `Pasillo`");
      _db.execSQL("DELETE FROM `Carrito`");
      // Any rows the cascade from Pasillo left behind, for example those with a null id_pasillo,
      // are removed here.
      _db.execSQL("DELETE FROM `Proveedor`");
      _db.execSQL("DELETE FROM `ProveedorDes`");
      _db.execSQL("DELETE FROM `Categoria`");
      _db.execSQL("DELETE FROM `CategoriaDes`");
      _db.execSQL("DELETE FROM `Subcategoria`");
      _db.execSQL("DELETE FROM `SubcategoriaDes`");
      // Producto rows not already removed through the Categoria → Subcategoria cascade are deleted
      // directly.
      _db.execSQL("DELETE FROM `Producto`");
      _db.execSQL("DELETE FROM `SearchProducto`");
      _db.execSQL("DELETE FROM `MasPedidoProducts`");
      _db.execSQL("DELETE FROM `PromocionesProducts`");
      _db.execSQL("DELETE FROM `PromocionesHoy`");
      _db.execSQL("DELETE FROM `PromocionesProduct`");
      _db.execSQL("DELETE FROM `PromocionesAdicionales`");
      // By this point every data table is empty, so the deferred checks at commit have no
      // references left to violate.
      _db.execSQL("DELETE FROM `PreciosEspecProducts`");
      // If any DELETE throws, this line is skipped and endTransaction rolls everything back, so no
      // table is left half-cleared.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores the enforcement that onOpen turned on, so later writes on this connection
        // cascade again.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full checkpoint copies the write-ahead log back into the main file. The query returns a
      // cursor that is closed at once, because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. For example, if clearAllTables was called within an
      // outer runInTransaction, endTransaction leaves that outer transaction open and the vacuum
      // is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the space the deletes freed.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns one PasilloDao_Impl per database object. After the first call, the unlocked read
  // serves every caller, so only the first callers ever take the lock.
  @Override
  public PasilloDao pasilloDao() {
    // Fast path: once the field is set, no locking is needed because the field is volatile.
    if (_pasilloDao != null) {
      return _pasilloDao;
    } else {
      // All sixteen getters lock on this same object, so a first-time construction briefly blocks
      // the first-time construction of any other DAO.
      synchronized(this) {
        // The second test stops two threads that both saw null from each building an instance. The
        // thread that enters second simply returns the first thread's object.
        if(_pasilloDao == null) {
          // The DAO receives this database and runs its queries through it.
          _pasilloDao = new PasilloDao_Impl(this);
        }
        return _pasilloDao;
      }
    }
  }

  // Lazily creates and caches the single ProveedorDao_Impl, using the same double-checked locking
  // as pasilloDao().
  @Override
  public ProveedorDao proveedorDao() {
    if (_proveedorDao != null) {
      return _proveedorDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock, so concurrent first calls still share one instance.
        if(_proveedorDao == null) {
          _proveedorDao = new ProveedorDao_Impl(this);
        }
        return _proveedorDao;
      }
    }
  }

  // Returns the cached ProveedorDesDao, creating it on first request while holding the lock on
  // this.
  @Override
  public ProveedorDesDao proveedorDesDao() {
    if (_proveedorDesDao != null) {
      return _proveedorDesDao;
    } else {
      synchronized(this) {
        // The null test inside the lock prevents a second construction when two threads race past
        // the outer check.
        if(_proveedorDesDao == null) {
          _proveedorDesDao = new ProveedorDesDao_Impl(this);
        }
        return _proveedorDesDao;
      }
    }
  }

  // Returns the single CategoriaDao_Impl. The outer read avoids locking once the field is set.
  @Override
  public CategoriaDao categoriaDao() {
    if (_categoriaDao != null) {
      return _categoriaDao;
    } else {
      synchronized(this) {
        // Only the first thread to enter the lock constructs the DAO, and the rest return the
        // stored one.
        if(_categoriaDao == null) {
          _categoriaDao = new CategoriaDao_Impl(this);
        }
        return _categoriaDao;
      }
    }
  }

  // Lazily creates the CategoriaDesDao and reuses it on every later call.
  @Override
  public CategoriaDesDao categoriaDesDao() {
    if (_categoriaDesDao != null) {
      return _categoriaDesDao;
    } else {
      synchronized(this) {
        // The check repeated under the lock keeps construction to a single instance.
        if(_categoriaDesDao == null) {
          _categoriaDesDao = new CategoriaDesDao_Impl(this);
        }
        return _categoriaDesDao;
      }
    }
  }

  // Returns one SubcategoriaDao_Impl per database, built on first use.
  @Override
  public SubcategoriaDao subcategoriaDao() {
    if (_subcategoriaDao != null) {
      return _subcategoriaDao;
    } else {
      synchronized(this) {
        // A thread waiting on the lock finds the field already set here and skips construction.
        if(_subcategoriaDao == null) {
          _subcategoriaDao = new SubcategoriaDao_Impl(this);
        }
        return _subcategoriaDao;
      }
    }
  }

  // Returns the cached SubcategoriaDesDao, built under the lock only when the field is still null.
  @Override
  public SubcategoriaDesDao subcategoriaDesDao() {
    if (_subcategoriaDesDao != null) {
      return _subcategoriaDesDao;
    } else {
      synchronized(this) {
        // Re-tested inside the lock so a racing thread reuses the instance that was just
        // published.
        if(_subcategoriaDesDao == null) {
          _subcategoriaDesDao = new SubcategoriaDesDao_Impl(this);
        }
        return _subcategoriaDesDao;
      }
    }
  }

  // Lazily creates the ProductoDao_Impl. Later calls return it without synchronisation.
  @Override
  public ProductoDao productoDao() {
    if (_productoDao != null) {
      return _productoDao;
    } else {
      synchronized(this) {
        // The double check ensures exactly one ProductoDao_Impl even when first calls overlap.
        if(_productoDao == null) {
          _productoDao = new ProductoDao_Impl(this);
        }
        return _productoDao;
      }
    }
  }

  // Returns the single SearchDao, created when first asked for.
  @Override
  public SearchDao searchDao() {
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        // Guarded again under the lock so two concurrent first callers share the object.
        if(_searchDao == null) {
          _searchDao = new SearchDao_Impl(this);
        }
        return _searchDao;
      }
    }
  }

  // Lazily creates and caches the MasPedidoProductsDao_Impl.
  @Override
  public MasPedidoProductsDao masPedidoProductsDao() {
    if (_masPedidoProductsDao != null) {
      return _masPedidoProductsDao;
    } else {
      synchronized(this) {
        // Only one instance is constructed, because of this second null test under the lock.
        if(_masPedidoProductsDao == null) {
          _masPedidoProductsDao = new MasPedidoProductsDao_Impl(this);
        }
        return _masPedidoProductsDao;
      }
    }
  }

  // Returns the single PromocionesDao_Impl. It is a separate object from the DAOs returned by
  // promocionesHoyDao() and promocionesProductDao().
  @Override
  public PromocionesDao promocionesDao() {
    if (_promocionesDao != null) {
      return _promocionesDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock, as in the other getters.
        if(_promocionesDao == null) {
          _promocionesDao = new PromocionesDao_Impl(this);
        }
        return _promocionesDao;
      }
    }
  }

  // Lazily creates the PromocionesHoyDao and returns the cached one afterwards.
  @Override
  public PromocionesHoyDao promocionesHoyDao() {
    if (_promocionesHoyDao != null) {
      return _promocionesHoyDao;
    } else {
      synchronized(this) {
        // The inner check keeps a racing thread from replacing the instance already published.
        if(_promocionesHoyDao == null) {
          _promocionesHoyDao = new PromocionesHoyDao_Impl(this);
        }
        return _promocionesHoyDao;
      }
    }
  }

  // Returns the single PromocionesProductDao_Impl, built on first request.
  @Override
  public PromocionesProductDao promocionesProductDao() {
    if (_promocionesProductDao != null) {
      return _promocionesProductDao;
    } else {
      synchronized(this) {
        // Construction happens at most once, because the field is tested again under the lock.
        if(_promocionesProductDao == null) {
          _promocionesProductDao = new PromocionesProductDao_Impl(this);
        }
        return _promocionesProductDao;
      }
    }
  }

  // Lazily creates and caches the PromocionesAdicionalesDao_Impl.
  @Override
  public PromocionesAdicionalesDao promocionesAdicionalesDao() {
    if (_promocionesAdicionalesDao != null) {
      return _promocionesAdicionalesDao;
    } else {
      synchronized(this) {
        // A second thread arriving here after the first has finished finds the field set and
        // reuses it.
        if(_promocionesAdicionalesDao == null) {
          _promocionesAdicionalesDao = new PromocionesAdicionalesDao_Impl(this);
        }
        return _promocionesAdicionalesDao;
      }
    }
  }

  // Returns the single PreciosEspecProductsDao_Impl, built lazily under the lock on this.
  @Override
  public PreciosEspecProductsDao preciosEspecProductsDao() {
    if (_preciosEspecProductsDao != null) {
      return _preciosEspecProductsDao;
    } else {
      synchronized(this) {
        // The double check guarantees one instance per database object.
        if(_preciosEspecProductsDao == null) {
          _preciosEspecProductsDao = new PreciosEspecProductsDao_Impl(this);
        }
        return _preciosEspecProductsDao;
      }
    }
  }

  // Returns the single CarritoDao_Impl. Like the other getters, it builds it on first call and
  // reads it without locking afterwards.
  @Override
  public CarritoDao carritoDao() {
    if (_carritoDao != null) {
      return _carritoDao;
    } else {
      synchronized(this) {
        // Tested again under the lock so concurrent first calls do not each create a
        // CarritoDao_Impl.
        if(_carritoDao == null) {
          _carritoDao = new CarritoDao_Impl(this);
        }
        return _carritoDao;
      }
    }
  }
}
