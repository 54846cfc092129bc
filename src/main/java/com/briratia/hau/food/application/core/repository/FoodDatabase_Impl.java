/*
 * Holds the SQLite schema behind FoodDatabase: 29 tables and one view, a check that an opened file
 * still matches that schema, and one lazily built DAO per DAO type. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, validates and opens the file. Each open turns on
 * foreign keys and starts the invalidation tracker, which createInvalidationTracker builds over
 * the same tables. Every DAO getter caches its instance in a volatile field and passes this
 * database to it. clearAllTables, dropAllTables and the tracker each list the same 29 tables in
 * the same order, so a table added to the schema has to be added to all three.
 */
package com.briratia.hau.food.application.core.repository;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.briratia.hau.food.core.network.repository.NetworkErrorDao;
import com.briratia.hau.food.core.network.repository.NetworkErrorDao_Impl;
import com.briratia.hau.food.feature.camera.database.CameraDao;
import com.briratia.hau.food.feature.camera.database.CameraDao_Impl;
import com.briratia.hau.food.feature.inventory.repository.InventoryDao;
import com.briratia.hau.food.feature.inventory.repository.InventoryDao_Impl;
import com.briratia.hau.food.feature.payment.business.persistence.PaymentDao;
import com.briratia.hau.food.feature.payment.business.persistence.PaymentDao_Impl;
import com.briratia.hau.food.feature.productimages.database.ProductImageDao;
import com.briratia.hau.food.feature.productimages.database.ProductImageDao_Impl;
import com.briratia.hau.food.feature.products.customproducts.repository.CustomProductDao;
import com.briratia.hau.food.feature.products.customproducts.repository.CustomProductDao_Impl;
import com.briratia.hau.food.feature.products.repository.ProductInfoDao;
import com.briratia.hau.food.feature.products.repository.ProductInfoDao_Impl;
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProductDao;
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProductDao_Impl;
import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProductDao;
import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProductDao_Impl;
import com.briratia.hau.food.feature.search.repository.SearchDao;
import com.briratia.hau.food.feature.search.repository.SearchDao_Impl;
import com.briratia.hau.food.feature.sharing.business.database.KnownShareTokenDao;
import com.briratia.hau.food.feature.sharing.business.database.KnownShareTokenDao_Impl;
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListConsumptionDataDao;
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListConsumptionDataDao_Impl;
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao;
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao_Impl;
import com.briratia.hau.food.feature.storage.business.database.StorageDao;
import com.briratia.hau.food.feature.storage.business.database.StorageDao_Impl;
import com.briratia.hau.food.feature.suggestions.database.ProductUsageDao;
import com.briratia.hau.food.feature.suggestions.database.ProductUsageDao_Impl;
import com.briratia.hau.food.feature.synonym.repository.database.SynonymDao;
import com.briratia.hau.food.feature.synonym.repository.database.SynonymDao_Impl;
import com.briratia.hau.food.feature.tags.database.ProductTagDao;
import com.briratia.hau.food.feature.tags.database.ProductTagDao_Impl;
import com.briratia.hau.food.feature.users.repository.local.UserDao;
import com.briratia.hau.food.feature.users.repository.local.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final class that overrides FoodDatabase's DAO getters and its schema, tracker, migration and
 * converter hooks. Unchecked and deprecation warnings are suppressed for the whole class because
 * it calls the base class hooks and inherited fields directly.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FoodDatabase_Impl extends FoodDatabase {
  // Cache for the camera DAO. Like every DAO field below, it starts null, is assigned only inside
  // its getter's locked block and is never cleared. Volatile lets the unlocked first check in the
  // getter see an instance that another thread has fully built and published.
  private volatile CameraDao _cameraDao;

  private volatile CustomProductDao _customProductDao;

  private volatile InventoryDao _inventoryDao;

  private volatile KnownShareTokenDao _knownShareTokenDao;

  private volatile ManagedProductDao _managedProductDao;

  // Cache for the merged-product DAO. It is kept apart from the managed-product and custom-product
  // DAO fields even though the merged_products view reads both of their tables.
  private volatile MergedProductDao _mergedProductDao;

  private volatile NetworkErrorDao _networkErrorDao;

  private volatile PaymentDao _paymentDao;

  private volatile ProductImageDao _productImageDao;

  private volatile ProductInfoDao _productInfoDao;

  private volatile ProductUsageDao _productUsageDao;

  private volatile SearchDao _searchDao;

  private volatile ShoppingListConsumptionDataDao _shoppingListConsumptionDataDao;

  private volatile ShoppingListDao _shoppingListDao;

  private volatile StorageDao _storageDao;

  private volatile SynonymDao _synonymDao;

  // Backs tagDao(). The field and its implementation class carry the product-tag name, while the
  // getter that fills them is called tagDao.
  private volatile ProductTagDao _productTagDao;

  private volatile UserDao _userDao;

  // Returns the one CameraDao for this database and builds it on the first call. Double-checked
  // locking means concurrent first calls construct at most one instance, and later calls take no
  // lock.
  @Override
  public CameraDao cameraDao() {
    // Fast path: once the field is set, it is returned without entering the monitor. This is the
    // common case after the first call.
    if (_cameraDao != null) {
      return _cameraDao;
    } else {
      // Locks on the database object itself. Every DAO getter in this class uses the same monitor,
      // so a slow first construction of one DAO briefly holds up first calls to any other getter.
      synchronized(this) {
        // Second check inside the lock. A thread that waited here while another thread built the
        // DAO must reuse that instance and not build a second one.
        if(_cameraDao == null) {
          // The implementation is built with this database as its only argument, which ties it to
          // this instance for its whole life.
          _cameraDao = new CameraDao_Impl(this);
        }
        return _cameraDao;
      }
    }
  }

  // Deletes every row of every table in one transaction. Foreign keys are checked only at commit,
  // so the order of the deletes does not matter.
  @Override
  public void clearAllTables() {
    // Fails fast on the main thread before any work starts. The deletes, the checkpoint and the
    // VACUUM below all run synchronously on the calling thread.
    super.assertNotMainThread();
    // Asking for the writable database opens the file if it is not open yet. That can run the open
    // callback (creation or migration, validation and onOpen) before the first delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The transaction begins inside try, so the finally block always ends it. If any DELETE
    // throws, setTransactionSuccessful is skipped and endTransaction rolls back every delete
    // already run.
    try {
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // The tables are deleted in the order they appear in the tracker and in dropAllTables. A
      // table added to createAllTables without a DELETE here would keep its rows after the wipe.
      _db.execSQL("DELETE FROM `shopping_list_items`");
      _db.execSQL("DELETE FROM `shopping_lists`");
      _db.execSQL("DELETE FROM `deltas`");
      _db.execSQL("DELETE FROM `managed_products`");
      _db.execSQL("DELETE FROM `custom_products`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `shopping_list_users`");
      _db.execSQL("DELETE FROM `inventory_items`");
      _db.execSQL("DELETE FROM `category_usage`");
      _db.execSQL("DELETE FROM `shopping_list_consumption`");
      _db.execSQL("DELETE FROM `network_errors`");
      _db.execSQL("DELETE FROM `storage_items`");
      _db.execSQL("DELETE FROM `storage_profiles`");
      _db.execSQL("DELETE FROM `storage_compartment_configurations`");
      _db.execSQL("DELETE FROM `storage_location_info`");
      _db.execSQL("DELETE FROM `synonyms`");
      _db.execSQL("DELETE FROM `preferred_synonyms`");
      _db.execSQL("DELETE FROM `cameras`");
      _db.execSQL("DELETE FROM `payment_purchased_products`");
      _db.execSQL("DELETE FROM `payment_entitlement`");
      _db.execSQL("DELETE FROM `payment_entitlements`");
      _db.execSQL("DELETE FROM `known_share_tokens`");
      _db.execSQL("DELETE FROM `product_images`");
      _db.execSQL("DELETE FROM `product_usage`");
      _db.execSQL("DELETE FROM `product_info`");
      _db.execSQL("DELETE FROM `general_store_tags`");
      _db.execSQL("DELETE FROM `specific_store_tags`");
      _db.execSQL("DELETE FROM `product_tags`");
      // Reached only after all 29 deletes succeed. Any exception above skips this line and leaves
      // the transaction marked as failed.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether the line above ran. If the caller already had a
      // transaction open, only this nested level ends and the outer transaction stays open.
      super.endTransaction();
      // Runs a full write-ahead-log checkpoint so the freed pages are written back to the main
      // file. The cursor only holds status values, so it is closed at once. Because this sits in
      // finally, it also runs after a rollback.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When the wipe was called from within a
      // caller's still-open transaction, the file is not compacted here.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so the space freed by the deletes is released from its size
        // on disk.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Builds the tracker that reports which tables changed so observed queries can rerun. Only
  // tables named here are watched, and the base class prepares the tracker on each open through
  // internalInitInvalidationTracker.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // None of the CREATE statements makes an FTS table, so there are no shadow tables to map and
    // the map is empty.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    // Maps each view to the tables it reads. A write to one of those base tables then also counts
    // as a change to the view, so queries on merged_products are notified.
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(1);
    HashSet<String> _tmpManagedProducts_;
    _tmpManagedProducts_ = new HashSet<String>(2);
    // These two tables are exactly the FROM tables of the merged_products view in createAllTables.
    // If the view gains another source table, it must be added to this set.
    _tmpManagedProducts_.add("managed_products");
    _tmpManagedProducts_.add("custom_products");
    viewTables.put("merged_products", _tmpManagedProducts_);
    // Names all 29 tables in the same order as clearAllTables and dropAllTables. The view is not
    // listed itself; its changes are derived from the viewTables map.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "shopping_list_items","shopping_lists","deltas","managed_products","custom_products","categories","users","shopping_list_users","inventory_items","category_usage","shopping_list_consumption","network_errors","storage_items","storage_profiles","storage_compartment_configurations","storage_location_info","synonyms","preferred_synonyms","cameras","payment_purchased_products","payment_entitlement","payment_entitlements","known_share_tokens","product_images","product_usage","product_info","general_store_tags","specific_store_tags","product_tags");
  }

  // Builds the helper that opens the file. The delegate carries schema version 32 and the code to
  // create, drop, validate and open that schema, and RoomOpenHelper calls it when the file is
  // created, upgraded or opened.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two strings after the delegate are the identity hash, which createAllTables also writes
    // into room_master_table, and a legacy hash that RoomOpenHelper also accepts when it compares
    // the stored identity.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(32) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs on a new, empty file. shopping_list_items is keyed by name, list_id, product_id and
        // note_id together, so one product added twice to a list with two note_id values gives two
        // rows. Its key to shopping_lists has no delete action. With foreign keys on, deleting a
        // list that still has items fails instead of cascading.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list_items` (`name` TEXT NOT NULL, `is_bought` INTEGER NOT NULL, `product_id` TEXT NOT NULL, `list_id` TEXT NOT NULL, `category_id` TEXT, `icon` TEXT NOT NULL, `last_modified` INTEGER NOT NULL, `note` TEXT NOT NULL, `quantity` REAL NOT NULL, `unit` TEXT NOT NULL, `item_index` INTEGER NOT NULL, `synonymId` TEXT, `boughtUserId` TEXT, `addUserId` TEXT, `is_category_ever_updated` INTEGER NOT NULL, `note_id` TEXT NOT NULL, `added_date` REAL, PRIMARY KEY(`name`, `list_id`, `product_id`, `note_id`), FOREIGN KEY(`list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Lets lookups by list avoid a full scan. onValidateSchema expects an index with exactly
        // this name, column and order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_shopping_list_items_list_id` ON `shopping_list_items` (`list_id`)");
        // shopping_lists is the parent table for most of the schema. When a list row is deleted,
        // every table with a CASCADE key on shopping_lists(id) loses that list's rows.
        // has_storage_profile is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_lists` (`id` TEXT NOT NULL, `hash_version` INTEGER NOT NULL, `last_sync_version` TEXT NOT NULL, `sort_order` INTEGER NOT NULL, `name` TEXT NOT NULL, `last_selected` INTEGER NOT NULL, `share_url` TEXT NOT NULL, `mark_as_delete` INTEGER NOT NULL, `last_consumption_data_update` INTEGER NOT NULL, `should_update_consumption_data` INTEGER NOT NULL, `has_storage_profile` INTEGER, `has_camera` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // deltas takes its id from AUTOINCREMENT, so SQLite does not reuse ids even after rows are
        // deleted. Only type, list_id and timestamp are required. Deleting the owning list
        // cascades to its deltas.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `deltas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `list_id` TEXT NOT NULL, `delta_id` TEXT, `note_id` TEXT, `name` TEXT, `note` TEXT, `quantity` REAL, `unit` TEXT, `bought` INTEGER, `position` INTEGER, `category_id` TEXT, `locale` TEXT, `synonymId` TEXT, `boughtUserId` TEXT, `addUserId` TEXT, `tag` TEXT, `tagType` TEXT, `lat` REAL, `lon` REAL, `activeFilters` TEXT, `tags` TEXT, `timestamp` REAL NOT NULL, FOREIGN KEY(`list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_deltas_list_id` ON `deltas` (`list_id`)");
        // managed_products requires category_id and references categories with no delete action.
        // While foreign keys are on, a category still used by a managed product cannot be deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `managed_products` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `normalized_name` TEXT, `icon` TEXT NOT NULL, `unit` TEXT NOT NULL, `category_id` TEXT NOT NULL, `inventory_category` INTEGER NOT NULL, `consumption_days` INTEGER, `fresh_mag_shopping_summary` TEXT, `fresh_mag_storage_summary` TEXT, `fresh_mag_link` TEXT, `seasonality_start` INTEGER, `seasonality_end` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`category_id`) REFERENCES `categories`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_managed_products_category_id` ON `managed_products` (`category_id`)");
        // custom_products is keyed by name, not id, and id may be null. Two custom products with
        // the same name therefore cannot exist as separate rows. add_count is required and decides
        // whether a row appears in merged_products.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `custom_products` (`id` TEXT, `name` TEXT NOT NULL, `normalized_name` TEXT, `icon` TEXT NOT NULL, `unit` TEXT NOT NULL, `category_id` TEXT, `inventory_category` INTEGER, `consumption_days` INTEGER, `add_count` INTEGER NOT NULL, `last_used_time` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        // categories has no foreign keys of its own. managed_products and category_usage both
        // point at its id with no delete action.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `banner_icon` TEXT NOT NULL, `game_text` TEXT NOT NULL, `default_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // users requires only id; name, email and pictureUrl may be null.
        // shopping_list_users.user_id has no foreign key to this table, so a membership row can
        // name a user id that has no row here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `name` TEXT, `email` TEXT, `pictureUrl` TEXT, PRIMARY KEY(`id`))");
        // The composite key (list_id, user_id) keeps a user from being linked to the same list
        // twice. Deleting the list removes its links, and both columns get their own index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list_users` (`list_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, PRIMARY KEY(`list_id`, `user_id`), FOREIGN KEY(`list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_shopping_list_users_list_id` ON `shopping_list_users` (`list_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_shopping_list_users_user_id` ON `shopping_list_users` (`user_id`)");
        // inventory_items uses the same four key columns as shopping_list_items, but in the order
        // name, product_id, list_id, note_id. Its list index uses an idx_ prefix instead of
        // index_, and the validator expects that exact name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `inventory_items` (`name` TEXT NOT NULL, `product_id` TEXT NOT NULL, `list_id` TEXT NOT NULL, `storage_date` TEXT NOT NULL, `consumption_days` INTEGER NOT NULL, `quantity` REAL NOT NULL, `unit` TEXT NOT NULL, `icon` TEXT NOT NULL, `note` TEXT NOT NULL, `category_id` TEXT, `synonym_id` TEXT, `note_id` TEXT NOT NULL, PRIMARY KEY(`name`, `product_id`, `list_id`, `note_id`), FOREIGN KEY(`list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_inventory_items_list_id` ON `inventory_items` (`list_id`)");
        // category_usage keeps one counter per category and list. It is removed with its list, but
        // a category it references cannot be deleted while foreign keys are on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category_usage` (`category_id` TEXT NOT NULL, `shopping_list_id` TEXT NOT NULL, `counter` INTEGER NOT NULL, PRIMARY KEY(`category_id`, `shopping_list_id`), FOREIGN KEY(`shopping_list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`category_id`) REFERENCES `categories`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_category_usage_category_id` ON `category_usage` (`category_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_category_usage_shopping_list_id` ON `category_usage` (`shopping_list_id`)");
        // Keyed by list, product and note_id, with consumption_days nullable. Each key column also
        // has its own single-column index, and rows go when their list is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list_consumption` (`list_id` TEXT NOT NULL, `product_id` TEXT NOT NULL, `note_id` TEXT NOT NULL, `consumption_days` INTEGER, PRIMARY KEY(`list_id`, `product_id`, `note_id`), FOREIGN KEY(`list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_shopping_list_consumption_list_id` ON `shopping_list_consumption` (`list_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_shopping_list_consumption_product_id` ON `shopping_list_consumption` (`product_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_shopping_list_consumption_note_id` ON `shopping_list_consumption` (`note_id`)");
        // network_errors stands alone with no foreign keys. Rows are unique per (suffix,
        // timestamp), so two errors for the same suffix stored with an identical timestamp value
        // collide on the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `network_errors` (`suffix` TEXT NOT NULL, `timestamp` REAL NOT NULL, `error_type` TEXT NOT NULL, `locale` TEXT, PRIMARY KEY(`suffix`, `timestamp`))");
        // storage_items is keyed by a text id, cascades from shopping_lists and is itself the
        // parent of storage_location_info. Besides the three key and link columns, only added_date
        // and discard_timespan are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `storage_items` (`id` TEXT NOT NULL, `shopping_list_id` TEXT NOT NULL, `storage_compartment_type` TEXT NOT NULL, `product_id` TEXT, `category_id` TEXT, `name` TEXT, `quantity` REAL, `unit` TEXT, `note` TEXT, `synonym_id` TEXT, `added_date` REAL NOT NULL, `bought_user_id` TEXT, `recommended_compartment` TEXT, `discard_timespan` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`shopping_list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_storage_items_shopping_list_id` ON `storage_items` (`shopping_list_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_storage_items_storage_compartment_type` ON `storage_items` (`storage_compartment_type`)");
        // storage_profiles cascades from shopping_lists and is the parent of
        // storage_compartment_configurations. Deleting a list therefore removes its profiles and,
        // through them, their compartment configurations: a two-step cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `storage_profiles` (`id` TEXT NOT NULL, `shopping_list_id` TEXT NOT NULL, `no_expiration_configuration` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`shopping_list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_storage_profiles_shopping_list_id` ON `storage_profiles` (`shopping_list_id`)");
        // removal_time is the only nullable column. storage_compartment_id is indexed but has no
        // foreign key, so it can name a compartment that no table here defines.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `storage_compartment_configurations` (`id` TEXT NOT NULL, `storage_profile_id` TEXT NOT NULL, `storage_compartment_id` TEXT NOT NULL, `is_enabled` INTEGER NOT NULL, `removal_time` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`storage_profile_id`) REFERENCES `storage_profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_storage_compartment_configurations_storage_profile_id` ON `storage_compartment_configurations` (`storage_profile_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_storage_compartment_configurations_storage_compartment_id` ON `storage_compartment_configurations` (`storage_compartment_id`)");
        // One row per storage item and compartment_type. Deleting a storage item, directly or
        // through the cascade from its list, deletes these rows too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `storage_location_info` (`storage_item_id` TEXT NOT NULL, `compartment_type` TEXT NOT NULL, `default_expiration_time` REAL, `custom_expiration_time` REAL, `has_expiration` INTEGER, PRIMARY KEY(`storage_item_id`, `compartment_type`), FOREIGN KEY(`storage_item_id`) REFERENCES `storage_items`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_storage_location_info_storage_item_id` ON `storage_location_info` (`storage_item_id`)");
        // synonyms cascade from managed_products, so removing a managed product removes its
        // synonyms. Through preferred_synonyms, it also removes the product's preferred choice.
        // name and normalized_name are both indexed for lookups by text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `synonyms` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `normalized_name` TEXT NOT NULL, `product_id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`product_id`) REFERENCES `managed_products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_synonyms_id` ON `synonyms` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_synonyms_name` ON `synonyms` (`name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_synonyms_normalized_name` ON `synonyms` (`normalized_name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_synonyms_product_id` ON `synonyms` (`product_id`)");
        // product_id is the whole key, so each product has at most one preferred synonym. The row
        // is deleted when either its product or its synonym is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `preferred_synonyms` (`product_id` TEXT NOT NULL, `synonym_id` TEXT NOT NULL, PRIMARY KEY(`product_id`), FOREIGN KEY(`product_id`) REFERENCES `managed_products`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`synonym_id`) REFERENCES `synonyms`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_preferred_synonyms_product_id` ON `preferred_synonyms` (`product_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_preferred_synonyms_synonym_id` ON `preferred_synonyms` (`synonym_id`)");
        // hinge_position is NOT NULL with default 'UNKNOWN', so an insert that leaves it out
        // stores that text. Camera rows cascade from their list, and most device fields are
        // nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cameras` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `shopping_list_id` TEXT NOT NULL, `latest_image_number` INTEGER, `image_timestamp` TEXT, `battery_charging_level` INTEGER, `battery_charging_state` TEXT, `ssid` TEXT, `isCalibrated` INTEGER NOT NULL, `cropX` INTEGER, `cropY` INTEGER, `cropWidth` INTEGER, `cropHeight` INTEGER, `latestImageQuality` TEXT NOT NULL, `localCropUri` TEXT, `hinge_position` TEXT NOT NULL DEFAULT 'UNKNOWN', `serial_number` TEXT, `available_firmware` TEXT, `current_firmware` TEXT, `firmware_update_status` TEXT, `firmware_update_timestamp` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`shopping_list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cameras_shopping_list_id` ON `cameras` (`shopping_list_id`)");
        // payment_purchased_products is keyed by sku and has no foreign keys. It is the parent of
        // payment_entitlement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `payment_purchased_products` (`sku` TEXT NOT NULL, `product_type` INTEGER NOT NULL, `platform_type` INTEGER NOT NULL, `subscription_start_date` TEXT, `subscription_end_date` TEXT, `subscription_resume_date` TEXT, `subscription_state` INTEGER, `subscription_period` INTEGER NOT NULL, PRIMARY KEY(`sku`))");
        // Each payment_entitlement row belongs to one purchased product through product_sku and is
        // deleted with that product row. payment_entitlements below is a separate table keyed by
        // type alone, with no link to purchases.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `payment_entitlement` (`id` TEXT NOT NULL, `product_sku` TEXT NOT NULL, `type` INTEGER NOT NULL, `granted` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`product_sku`) REFERENCES `payment_purchased_products`(`sku`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_payment_entitlement_product_sku` ON `payment_entitlement` (`product_sku`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `payment_entitlements` (`type` INTEGER NOT NULL, `granted` INTEGER NOT NULL, PRIMARY KEY(`type`))");
        // shopping_list_id is nullable. SQLite skips the foreign key check for a null key, so such
        // a row is valid and is never touched by list deletions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `known_share_tokens` (`id` TEXT NOT NULL, `shopping_list_id` TEXT, `type` INTEGER NOT NULL, `token` TEXT NOT NULL, `timestamp` REAL NOT NULL, `joined` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`shopping_list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_known_share_tokens_type` ON `known_share_tokens` (`type`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_known_share_tokens_shopping_list_id` ON `known_share_tokens` (`shopping_list_id`)");
        // product_images is keyed by list, product name, product id and note. image_id is required
        // and indexed but not unique, so several rows may share one image id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_images` (`image_id` TEXT NOT NULL, `shopping_list_id` TEXT NOT NULL, `product_name` TEXT NOT NULL, `product_id` TEXT NOT NULL, `image_state` INTEGER NOT NULL, `product_note` TEXT NOT NULL, `requires_assign` INTEGER NOT NULL, PRIMARY KEY(`shopping_list_id`, `product_name`, `product_id`, `product_note`), FOREIGN KEY(`shopping_list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_images_image_id` ON `product_images` (`image_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_images_shopping_list_id` ON `product_images` (`shopping_list_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_images_product_id` ON `product_images` (`product_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_images_product_name` ON `product_images` (`product_name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_images_product_note` ON `product_images` (`product_note`)");
        // One row per product and list. add_count is required and last_note may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_usage` (`product_id` TEXT NOT NULL, `shopping_list_id` TEXT NOT NULL, `last_note` TEXT, `add_count` INTEGER NOT NULL, PRIMARY KEY(`product_id`, `shopping_list_id`), FOREIGN KEY(`shopping_list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_usage_product_id` ON `product_usage` (`product_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_usage_shopping_list_id` ON `product_usage` (`shopping_list_id`)");
        // product_info and product_tags use the same four key columns. product_tags adds tag as a
        // fifth key column, so one product can carry several tags with one row each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_info` (`shopping_list_id` TEXT NOT NULL, `product_name` TEXT NOT NULL, `product_id` TEXT NOT NULL, `product_note` TEXT NOT NULL, `category_id` TEXT NOT NULL, PRIMARY KEY(`product_name`, `product_id`, `shopping_list_id`, `product_note`), FOREIGN KEY(`shopping_list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_info_product_id` ON `product_info` (`product_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_info_product_name` ON `product_info` (`product_name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_info_shopping_list_id` ON `product_info` (`shopping_list_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_info_product_note` ON `product_info` (`product_note`)");
        // general_store_tags and specific_store_tags are standalone. Neither references another
        // table and neither is referenced. Each has an extra index on its id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `general_store_tags` (`id` TEXT NOT NULL, `key` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_general_store_tags_id` ON `general_store_tags` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `specific_store_tags` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `countries` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_specific_store_tags_id` ON `specific_store_tags` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_tags` (`shopping_list_id` TEXT NOT NULL, `product_name` TEXT NOT NULL, `product_id` TEXT NOT NULL, `product_note` TEXT NOT NULL, `tag` TEXT NOT NULL, `tag_type` TEXT NOT NULL, PRIMARY KEY(`product_name`, `product_id`, `shopping_list_id`, `product_note`, `tag`), FOREIGN KEY(`shopping_list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_tags_product_id` ON `product_tags` (`product_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_tags_product_name` ON `product_tags` (`product_name`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_tags_shopping_list_id` ON `product_tags` (`shopping_list_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_tags_product_note` ON `product_tags` (`product_note`)");
        // The view is the UNION of every managed product and the custom products with add_count of
        // at least 3. A custom product added twice (add_count 2) is left out and appears once its
        // count reaches 3. UNION also drops rows identical in all eight columns. This SQL text
        // must match the ViewInfo in onValidateSchema character for character.
        _db.execSQL("CREATE VIEW `merged_products` AS SELECT\n        p.id as id,\n        p.name as name,\n        p.normalized_name as normalized_name,\n        p.icon as icon,\n        p.unit as unit,\n        p.category_id as category_id,\n        p.inventory_category as inventory_category,\n        p.consumption_days as consumption_days\n    FROM managed_products as p\n    UNION SELECT\n        cp.id as id,\n        cp.name as name,\n        cp.normalized_name as normalized_name,\n        cp.icon as icon,\n        cp.unit as unit,\n        cp.category_id as category_id,\n        cp.inventory_category as inventory_category,\n        cp.consumption_days as consumption_days\n    FROM custom_products as cp\n    WHERE cp.add_count >= 3");
        // Creates the bookkeeping table that keeps the schema identity for later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row. The hash written here is the
        // same string passed to RoomOpenHelper below, which compares it when the file is opened
        // again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f416fc292486095be756f99d8c00ada2')");
      }

      // Drops all 29 tables and the view so a destructive migration can rebuild the schema.
      // Afterwards it tells each registered callback that the data was destroyed.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `shopping_list_items`");
        _db.execSQL("DROP TABLE IF EXISTS `shopping_lists`");
        _db.execSQL("DROP TABLE IF EXISTS `deltas`");
        _db.execSQL("DROP TABLE IF EXISTS `managed_products`");
        _db.execSQL("DROP TABLE IF EXISTS `custom_products`");
        _db.execSQL("DROP TABLE IF EXISTS `categories`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `shopping_list_users`");
        _db.execSQL("DROP TABLE IF EXISTS `inventory_items`");
        _db.execSQL("DROP TABLE IF EXISTS `category_usage`");
        _db.execSQL("DROP TABLE IF EXISTS `shopping_list_consumption`");
        _db.execSQL("DROP TABLE IF EXISTS `network_errors`");
        _db.execSQL("DROP TABLE IF EXISTS `storage_items`");
        _db.execSQL("DROP TABLE IF EXISTS `storage_profiles`");
        _db.execSQL("DROP TABLE IF EXISTS `storage_compartment_configurations`");
        _db.execSQL("DROP TABLE IF EXISTS `storage_location_info`");
        _db.execSQL("DROP TABLE IF EXISTS `synonyms`");
        _db.execSQL("DROP TABLE IF EXISTS `preferred_synonyms`");
        _db.execSQL("DROP TABLE IF EXISTS `cameras`");
        _db.execSQL("DROP TABLE IF EXISTS `payment_purchased_products`");
        _db.execSQL("DROP TABLE IF EXISTS `payment_entitlement`");
        _db.execSQL("DROP TABLE IF EXISTS `payment_entitlements`");
        _db.execSQL("DROP TABLE IF EXISTS `known_share_tokens`");
        _db.execSQL("DROP TABLE IF EXISTS `product_images`");
        _db.execSQL("DROP TABLE IF EXISTS `product_usage`");
        _db.execSQL("DROP TABLE IF EXISTS `product_info`");
        _db.execSQL("DROP TABLE IF EXISTS `general_store_tags`");
        _db.execSQL("DROP TABLE IF EXISTS `specific_store_tags`");
        _db.execSQL("DROP TABLE IF EXISTS `product_tags`");
        _db.execSQL("DROP VIEW IF EXISTS `merged_products`");
        // mCallbacks is null when no callbacks were registered. The size is read once, and
        // callbacks run in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables for a new file. Its only job is to forward the event to
      // registered callbacks, in registration order, with the same connection.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the file is opened. The order matters: connection first, then foreign keys,
      // then the tracker, then callbacks.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection in the base class first, so the tracker and callbacks that follow
        // can reach it through the database object.
        mDatabase = _db;
        // SQLite starts with foreign keys off and the setting is per connection, so it must be set
        // on every open. Without it, none of the CASCADE or NO ACTION rules in the schema are
        // enforced.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker on this connection before callbacks run, so any writes
        // a callback makes are already seen by the tracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. It removes FTS sync triggers so a migration does not trip
      // over triggers tied to tables it changes.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No extra work is needed after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the live file with the expected schema table by table, in createAllTables order,
      // and then checks the view. The first difference returns a failed result whose message shows
      // the expected and found descriptions, and later checks are skipped. Success is reported
      // only when all 29 tables and the view match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes the name, the declared type, whether it is NOT NULL, its 1-based
        // position in the primary key (0 if not a key column), the default value text and where it
        // came from.
        final HashMap<String, TableInfo.Column> _columnsShoppingListItems = new HashMap<String, TableInfo.Column>(17);
        // name is key position 1, list_id 2, product_id 3 and note_id 4. This follows the order in
        // PRIMARY KEY(name, list_id, product_id, note_id), not the order the columns are declared
        // in.
        _columnsShoppingListItems.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListItems.put("is_bought", new TableInfo.Column("is_bought", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListItems.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListItems.put("list_id", new TableInfo.Column("list_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListItems.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListItems.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListItems.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListItems.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListItems.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListItems.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListItems.put("item_index", new TableInfo.Column("item_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListItems.put("synonymId", new TableInfo.Column("synonymId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListItems.put("boughtUserId", new TableInfo.Column("boughtUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListItems.put("addUserId", new TableInfo.Column("addUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListItems.put("is_category_ever_updated", new TableInfo.Column("is_category_ever_updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListItems.put("note_id", new TableInfo.Column("note_id", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListItems.put("added_date", new TableInfo.Column("added_date", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingListItems = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE action, the child
        // columns and the parent columns. Here both actions are NO ACTION, as in the DDL.
        _foreignKeysShoppingListItems.add(new TableInfo.ForeignKey("shopping_lists", "NO ACTION", "NO ACTION", Arrays.asList("list_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesShoppingListItems = new HashSet<TableInfo.Index>(1);
        // Index takes the name, whether it is unique (false for a plain CREATE INDEX), the columns
        // and their sort orders, which are ASC when none is written.
        _indicesShoppingListItems.add(new TableInfo.Index("index_shopping_list_items_list_id", false, Arrays.asList("list_id"), Arrays.asList("ASC")));
        // Bundles the expected columns, keys and indices so they are compared as one value.
        final TableInfo _infoShoppingListItems = new TableInfo("shopping_list_items", _columnsShoppingListItems, _foreignKeysShoppingListItems, _indicesShoppingListItems);
        // Reads the table's actual columns, keys and indices from the open file.
        final TableInfo _existingShoppingListItems = TableInfo.read(_db, "shopping_list_items");
        // Any difference fails here, even a single nullability flag, key position, default or
        // index name.
        if (! _infoShoppingListItems.equals(_existingShoppingListItems)) {
          // The message names the table and, in parentheses, the model class mapped to it,
          // followed by the expected and found descriptions.
          return new RoomOpenHelper.ValidationResult(false, "shopping_list_items(com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem).\n"
                  + " Expected:\n" + _infoShoppingListItems + "\n"
                  + " Found:\n" + _existingShoppingListItems);
        }
        // shopping_lists has a single-column key and no foreign keys or indices. The expected sets
        // are empty, and they are still compared against what the file reports.
        final HashMap<String, TableInfo.Column> _columnsShoppingLists = new HashMap<String, TableInfo.Column>(12);
        _columnsShoppingLists.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingLists.put("hash_version", new TableInfo.Column("hash_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingLists.put("last_sync_version", new TableInfo.Column("last_sync_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingLists.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingLists.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingLists.put("last_selected", new TableInfo.Column("last_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingLists.put("share_url", new TableInfo.Column("share_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingLists.put("mark_as_delete", new TableInfo.Column("mark_as_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingLists.put("last_consumption_data_update", new TableInfo.Column("last_consumption_data_update", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingLists.put("should_update_consumption_data", new TableInfo.Column("should_update_consumption_data", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected nullable (false), matching the only column without NOT NULL in the CREATE
        // statement.
        _columnsShoppingLists.put("has_storage_profile", new TableInfo.Column("has_storage_profile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingLists.put("has_camera", new TableInfo.Column("has_camera", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingLists = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShoppingLists = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShoppingLists = new TableInfo("shopping_lists", _columnsShoppingLists, _foreignKeysShoppingLists, _indicesShoppingLists);
        final TableInfo _existingShoppingLists = TableInfo.read(_db, "shopping_lists");
        if (! _infoShoppingLists.equals(_existingShoppingLists)) {
          return new RoomOpenHelper.ValidationResult(false, "shopping_lists(com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList).\n"
                  + " Expected:\n" + _infoShoppingLists + "\n"
                  + " Found:\n" + _existingShoppingLists);
        }
        // Twenty-three columns are expected, one for each column in the deltas DDL. Only id, type,
        // list_id and timestamp are marked NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsDeltas = new HashMap<String, TableInfo.Column>(23);
        _columnsDeltas.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltas.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltas.put("list_id", new TableInfo.Column("list_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltas.put("delta_id", new TableInfo.Column("delta_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltas.put("note_id", new TableInfo.Column("note_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltas.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltas.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltas.put("quantity", new TableInfo.Column("quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltas.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltas.put("bought", new TableInfo.Column("bought", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltas.put("position", new TableInfo.Column("position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltas.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltas.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltas.put("synonymId", new TableInfo.Column("synonymId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltas.put("boughtUserId", new TableInfo.Column("boughtUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltas.put("addUserId", new TableInfo.Column("addUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltas.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltas.put("tagType", new TableInfo.Column("tagType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltas.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltas.put("lon", new TableInfo.Column("lon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltas.put("activeFilters", new TableInfo.Column("activeFilters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltas.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeltas.put("timestamp", new TableInfo.Column("timestamp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeltas = new HashSet<TableInfo.ForeignKey>(1);
        // CASCADE comes first because the second argument is the delete action. This matches ON
        // DELETE CASCADE in the CREATE statement.
        _foreignKeysDeltas.add(new TableInfo.ForeignKey("shopping_lists", "CASCADE", "NO ACTION", Arrays.asList("list_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDeltas = new HashSet<TableInfo.Index>(1);
        _indicesDeltas.add(new TableInfo.Index("index_deltas_list_id", false, Arrays.asList("list_id"), Arrays.asList("ASC")));
        final TableInfo _infoDeltas = new TableInfo("deltas", _columnsDeltas, _foreignKeysDeltas, _indicesDeltas);
        final TableInfo _existingDeltas = TableInfo.read(_db, "deltas");
        if (! _infoDeltas.equals(_existingDeltas)) {
          return new RoomOpenHelper.ValidationResult(false, "deltas(com.briratia.hau.food.feature.shoppinglist.repository.synchronization.DbShoppingListDelta).\n"
                  + " Expected:\n" + _infoDeltas + "\n"
                  + " Found:\n" + _existingDeltas);
        }
        // managed_products is expected with id as its only key column and seven nullable columns,
        // from normalized_name's sibling consumption_days through seasonality_end.
        final HashMap<String, TableInfo.Column> _columnsManagedProducts = new HashMap<String, TableInfo.Column>(13);
        _columnsManagedProducts.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedProducts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedProducts.put("normalized_name", new TableInfo.Column("normalized_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedProducts.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedProducts.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedProducts.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedProducts.put("inventory_category", new TableInfo.Column("inventory_category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedProducts.put("consumption_days", new TableInfo.Column("consumption_days", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedProducts.put("fresh_mag_shopping_summary", new TableInfo.Column("fresh_mag_shopping_summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedProducts.put("fresh_mag_storage_summary", new TableInfo.Column("fresh_mag_storage_summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedProducts.put("fresh_mag_link", new TableInfo.Column("fresh_mag_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedProducts.put("seasonality_start", new TableInfo.Column("seasonality_start", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManagedProducts.put("seasonality_end", new TableInfo.Column("seasonality_end", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManagedProducts = new HashSet<TableInfo.ForeignKey>(1);
        // The category key expects NO ACTION for both delete and update, unlike the CASCADE keys
        // on shopping_lists elsewhere.
        _foreignKeysManagedProducts.add(new TableInfo.ForeignKey("categories", "NO ACTION", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesManagedProducts = new HashSet<TableInfo.Index>(1);
        _indicesManagedProducts.add(new TableInfo.Index("index_managed_products_category_id", false, Arrays.asList("category_id"), Arrays.asList("ASC")));
        final TableInfo _infoManagedProducts = new TableInfo("managed_products", _columnsManagedProducts, _foreignKeysManagedProducts, _indicesManagedProducts);
        final TableInfo _existingManagedProducts = TableInfo.read(_db, "managed_products");
        if (! _infoManagedProducts.equals(_existingManagedProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "managed_products(com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct).\n"
                  + " Expected:\n" + _infoManagedProducts + "\n"
                  + " Found:\n" + _existingManagedProducts);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomProducts = new HashMap<String, TableInfo.Column>(10);
        // id is expected nullable and outside the key (position 0), while name holds key position
        // 1.
        _columnsCustomProducts.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomProducts.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomProducts.put("normalized_name", new TableInfo.Column("normalized_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomProducts.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomProducts.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomProducts.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomProducts.put("inventory_category", new TableInfo.Column("inventory_category", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomProducts.put("consumption_days", new TableInfo.Column("consumption_days", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // add_count must be NOT NULL. The view's add_count >= 3 filter reads this column.
        _columnsCustomProducts.put("add_count", new TableInfo.Column("add_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomProducts.put("last_used_time", new TableInfo.Column("last_used_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomProducts = new TableInfo("custom_products", _columnsCustomProducts, _foreignKeysCustomProducts, _indicesCustomProducts);
        final TableInfo _existingCustomProducts = TableInfo.read(_db, "custom_products");
        if (! _infoCustomProducts.equals(_existingCustomProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_products(com.briratia.hau.food.feature.products.customproducts.repository.CustomProduct).\n"
                  + " Expected:\n" + _infoCustomProducts + "\n"
                  + " Found:\n" + _existingCustomProducts);
        }
        // categories is expected with every column NOT NULL, id as its only key column, and no
        // foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(6);
        _columnsCategories.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("banner_icon", new TableInfo.Column("banner_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("game_text", new TableInfo.Column("game_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("default_order", new TableInfo.Column("default_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(_db, "categories");
        if (! _infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // users expects only id as NOT NULL; the other three columns may hold nulls.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(4);
        _columnsUsers.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("pictureUrl", new TableInfo.Column("pictureUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.briratia.hau.food.feature.users.repository.User).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // Both columns are key columns, list_id at position 1 and user_id at position 2, and each
        // has its own index.
        final HashMap<String, TableInfo.Column> _columnsShoppingListUsers = new HashMap<String, TableInfo.Column>(2);
        _columnsShoppingListUsers.put("list_id", new TableInfo.Column("list_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListUsers.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingListUsers = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysShoppingListUsers.add(new TableInfo.ForeignKey("shopping_lists", "CASCADE", "NO ACTION", Arrays.asList("list_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesShoppingListUsers = new HashSet<TableInfo.Index>(2);
        _indicesShoppingListUsers.add(new TableInfo.Index("index_shopping_list_users_list_id", false, Arrays.asList("list_id"), Arrays.asList("ASC")));
        _indicesShoppingListUsers.add(new TableInfo.Index("index_shopping_list_users_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final TableInfo _infoShoppingListUsers = new TableInfo("shopping_list_users", _columnsShoppingListUsers, _foreignKeysShoppingListUsers, _indicesShoppingListUsers);
        final TableInfo _existingShoppingListUsers = TableInfo.read(_db, "shopping_list_users");
        if (! _infoShoppingListUsers.equals(_existingShoppingListUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "shopping_list_users(com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListUser).\n"
                  + " Expected:\n" + _infoShoppingListUsers + "\n"
                  + " Found:\n" + _existingShoppingListUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsInventoryItems = new HashMap<String, TableInfo.Column>(12);
        // Key positions follow PRIMARY KEY(name, product_id, list_id, note_id), so product_id is 2
        // here but 3 in shopping_list_items.
        _columnsInventoryItems.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("list_id", new TableInfo.Column("list_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("storage_date", new TableInfo.Column("storage_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("consumption_days", new TableInfo.Column("consumption_days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("quantity", new TableInfo.Column("quantity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("synonym_id", new TableInfo.Column("synonym_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInventoryItems.put("note_id", new TableInfo.Column("note_id", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInventoryItems = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysInventoryItems.add(new TableInfo.ForeignKey("shopping_lists", "CASCADE", "NO ACTION", Arrays.asList("list_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesInventoryItems = new HashSet<TableInfo.Index>(1);
        // The expected index keeps the idx_ prefix used when the table is created. Renaming either
        // side alone fails validation.
        _indicesInventoryItems.add(new TableInfo.Index("idx_inventory_items_list_id", false, Arrays.asList("list_id"), Arrays.asList("ASC")));
        final TableInfo _infoInventoryItems = new TableInfo("inventory_items", _columnsInventoryItems, _foreignKeysInventoryItems, _indicesInventoryItems);
        final TableInfo _existingInventoryItems = TableInfo.read(_db, "inventory_items");
        if (! _infoInventoryItems.equals(_existingInventoryItems)) {
          return new RoomOpenHelper.ValidationResult(false, "inventory_items(com.briratia.hau.food.feature.inventory.repository.InventoryItem).\n"
                  + " Expected:\n" + _infoInventoryItems + "\n"
                  + " Found:\n" + _existingInventoryItems);
        }
        // category_usage expects two key columns and two foreign keys: CASCADE to shopping_lists
        // and NO ACTION to categories.
        final HashMap<String, TableInfo.Column> _columnsCategoryUsage = new HashMap<String, TableInfo.Column>(3);
        _columnsCategoryUsage.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryUsage.put("shopping_list_id", new TableInfo.Column("shopping_list_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryUsage.put("counter", new TableInfo.Column("counter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryUsage = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysCategoryUsage.add(new TableInfo.ForeignKey("shopping_lists", "CASCADE", "NO ACTION", Arrays.asList("shopping_list_id"), Arrays.asList("id")));
        _foreignKeysCategoryUsage.add(new TableInfo.ForeignKey("categories", "NO ACTION", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCategoryUsage = new HashSet<TableInfo.Index>(2);
        _indicesCategoryUsage.add(new TableInfo.Index("index_category_usage_category_id", false, Arrays.asList("category_id"), Arrays.asList("ASC")));
        _indicesCategoryUsage.add(new TableInfo.Index("index_category_usage_shopping_list_id", false, Arrays.asList("shopping_list_id"), Arrays.asList("ASC")));
        final TableInfo _infoCategoryUsage = new TableInfo("category_usage", _columnsCategoryUsage, _foreignKeysCategoryUsage, _indicesCategoryUsage);
        final TableInfo _existingCategoryUsage = TableInfo.read(_db, "category_usage");
        if (! _infoCategoryUsage.equals(_existingCategoryUsage)) {
          return new RoomOpenHelper.ValidationResult(false, "category_usage(com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategoryUsage).\n"
                  + " Expected:\n" + _infoCategoryUsage + "\n"
                  + " Found:\n" + _existingCategoryUsage);
        }
        // Three key columns in PRIMARY KEY order, with consumption_days nullable and three
        // single-column indices.
        final HashMap<String, TableInfo.Column> _columnsShoppingListConsumption = new HashMap<String, TableInfo.Column>(4);
        _columnsShoppingListConsumption.put("list_id", new TableInfo.Column("list_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListConsumption.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListConsumption.put("note_id", new TableInfo.Column("note_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShoppingListConsumption.put("consumption_days", new TableInfo.Column("consumption_days", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingListConsumption = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysShoppingListConsumption.add(new TableInfo.ForeignKey("shopping_lists", "CASCADE", "NO ACTION", Arrays.asList("list_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesShoppingListConsumption = new HashSet<TableInfo.Index>(3);
        _indicesShoppingListConsumption.add(new TableInfo.Index("index_shopping_list_consumption_list_id", false, Arrays.asList("list_id"), Arrays.asList("ASC")));
        _indicesShoppingListConsumption.add(new TableInfo.Index("index_shopping_list_consumption_product_id", false, Arrays.asList("product_id"), Arrays.asList("ASC")));
        _indicesShoppingListConsumption.add(new TableInfo.Index("index_shopping_list_consumption_note_id", false, Arrays.asList("note_id"), Arrays.asList("ASC")));
        final TableInfo _infoShoppingListConsumption = new TableInfo("shopping_list_consumption", _columnsShoppingListConsumption, _foreignKeysShoppingListConsumption, _indicesShoppingListConsumption);
        final TableInfo _existingShoppingListConsumption = TableInfo.read(_db, "shopping_list_consumption");
        if (! _infoShoppingListConsumption.equals(_existingShoppingListConsumption)) {
          return new RoomOpenHelper.ValidationResult(false, "shopping_list_consumption(com.briratia.hau.food.feature.shoppinglist.repository.consumptiondata.ShoppingListProductConsumptionData).\n"
                  + " Expected:\n" + _infoShoppingListConsumption + "\n"
                  + " Found:\n" + _existingShoppingListConsumption);
        }
        final HashMap<String, TableInfo.Column> _columnsNetworkErrors = new HashMap<String, TableInfo.Column>(4);
        // suffix holds key position 1 and timestamp position 2. Swapping their order in the CREATE
        // statement would fail this check.
        _columnsNetworkErrors.put("suffix", new TableInfo.Column("suffix", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkErrors.put("timestamp", new TableInfo.Column("timestamp", "REAL", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkErrors.put("error_type", new TableInfo.Column("error_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetworkErrors.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNetworkErrors = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNetworkErrors = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNetworkErrors = new TableInfo("network_errors", _columnsNetworkErrors, _foreignKeysNetworkErrors, _indicesNetworkErrors);
        final TableInfo _existingNetworkErrors = TableInfo.read(_db, "network_errors");
        if (! _infoNetworkErrors.equals(_existingNetworkErrors)) {
          return new RoomOpenHelper.ValidationResult(false, "network_errors(com.briratia.hau.food.core.network.repository.NetworkError).\n"
                  + " Expected:\n" + _infoNetworkErrors + "\n"
                  + " Found:\n" + _existingNetworkErrors);
        }
        // storage_items is expected with fourteen columns, id as the only key column and two
        // indices.
        final HashMap<String, TableInfo.Column> _columnsStorageItems = new HashMap<String, TableInfo.Column>(14);
        _columnsStorageItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageItems.put("shopping_list_id", new TableInfo.Column("shopping_list_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageItems.put("storage_compartment_type", new TableInfo.Column("storage_compartment_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageItems.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageItems.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageItems.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageItems.put("quantity", new TableInfo.Column("quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageItems.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageItems.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageItems.put("synonym_id", new TableInfo.Column("synonym_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageItems.put("added_date", new TableInfo.Column("added_date", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageItems.put("bought_user_id", new TableInfo.Column("bought_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageItems.put("recommended_compartment", new TableInfo.Column("recommended_compartment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageItems.put("discard_timespan", new TableInfo.Column("discard_timespan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStorageItems = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStorageItems.add(new TableInfo.ForeignKey("shopping_lists", "CASCADE", "NO ACTION", Arrays.asList("shopping_list_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStorageItems = new HashSet<TableInfo.Index>(2);
        _indicesStorageItems.add(new TableInfo.Index("index_storage_items_shopping_list_id", false, Arrays.asList("shopping_list_id"), Arrays.asList("ASC")));
        _indicesStorageItems.add(new TableInfo.Index("index_storage_items_storage_compartment_type", false, Arrays.asList("storage_compartment_type"), Arrays.asList("ASC")));
        final TableInfo _infoStorageItems = new TableInfo("storage_items", _columnsStorageItems, _foreignKeysStorageItems, _indicesStorageItems);
        final TableInfo _existingStorageItems = TableInfo.read(_db, "storage_items");
        if (! _infoStorageItems.equals(_existingStorageItems)) {
          return new RoomOpenHelper.ValidationResult(false, "storage_items(com.briratia.hau.food.feature.storage.business.model.DbStorageItem).\n"
                  + " Expected:\n" + _infoStorageItems + "\n"
                  + " Found:\n" + _existingStorageItems);
        }
        // storage_profiles expects all three columns NOT NULL and one CASCADE key to
        // shopping_lists.
        final HashMap<String, TableInfo.Column> _columnsStorageProfiles = new HashMap<String, TableInfo.Column>(3);
        _columnsStorageProfiles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageProfiles.put("shopping_list_id", new TableInfo.Column("shopping_list_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageProfiles.put("no_expiration_configuration", new TableInfo.Column("no_expiration_configuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStorageProfiles = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStorageProfiles.add(new TableInfo.ForeignKey("shopping_lists", "CASCADE", "NO ACTION", Arrays.asList("shopping_list_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStorageProfiles = new HashSet<TableInfo.Index>(1);
        _indicesStorageProfiles.add(new TableInfo.Index("index_storage_profiles_shopping_list_id", false, Arrays.asList("shopping_list_id"), Arrays.asList("ASC")));
        final TableInfo _infoStorageProfiles = new TableInfo("storage_profiles", _columnsStorageProfiles, _foreignKeysStorageProfiles, _indicesStorageProfiles);
        final TableInfo _existingStorageProfiles = TableInfo.read(_db, "storage_profiles");
        if (! _infoStorageProfiles.equals(_existingStorageProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "storage_profiles(com.briratia.hau.food.feature.storage.business.model.DbStorageProfile).\n"
                  + " Expected:\n" + _infoStorageProfiles + "\n"
                  + " Found:\n" + _existingStorageProfiles);
        }
        // The only foreign key goes to storage_profiles. storage_compartment_id is expected to be
        // indexed without one.
        final HashMap<String, TableInfo.Column> _columnsStorageCompartmentConfigurations = new HashMap<String, TableInfo.Column>(5);
        _columnsStorageCompartmentConfigurations.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageCompartmentConfigurations.put("storage_profile_id", new TableInfo.Column("storage_profile_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageCompartmentConfigurations.put("storage_compartment_id", new TableInfo.Column("storage_compartment_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageCompartmentConfigurations.put("is_enabled", new TableInfo.Column("is_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageCompartmentConfigurations.put("removal_time", new TableInfo.Column("removal_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStorageCompartmentConfigurations = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStorageCompartmentConfigurations.add(new TableInfo.ForeignKey("storage_profiles", "CASCADE", "NO ACTION", Arrays.asList("storage_profile_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStorageCompartmentConfigurations = new HashSet<TableInfo.Index>(2);
        _indicesStorageCompartmentConfigurations.add(new TableInfo.Index("index_storage_compartment_configurations_storage_profile_id", false, Arrays.asList("storage_profile_id"), Arrays.asList("ASC")));
        _indicesStorageCompartmentConfigurations.add(new TableInfo.Index("index_storage_compartment_configurations_storage_compartment_id", false, Arrays.asList("storage_compartment_id"), Arrays.asList("ASC")));
        final TableInfo _infoStorageCompartmentConfigurations = new TableInfo("storage_compartment_configurations", _columnsStorageCompartmentConfigurations, _foreignKeysStorageCompartmentConfigurations, _indicesStorageCompartmentConfigurations);
        final TableInfo _existingStorageCompartmentConfigurations = TableInfo.read(_db, "storage_compartment_configurations");
        if (! _infoStorageCompartmentConfigurations.equals(_existingStorageCompartmentConfigurations)) {
          return new RoomOpenHelper.ValidationResult(false, "storage_compartment_configurations(com.briratia.hau.food.feature.storage.business.model.DbStorageCompartmentConfiguration).\n"
                  + " Expected:\n" + _infoStorageCompartmentConfigurations + "\n"
                  + " Found:\n" + _existingStorageCompartmentConfigurations);
        }
        // Two key columns, storage_item_id at 1 and compartment_type at 2. The three expiration
        // columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsStorageLocationInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsStorageLocationInfo.put("storage_item_id", new TableInfo.Column("storage_item_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageLocationInfo.put("compartment_type", new TableInfo.Column("compartment_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageLocationInfo.put("default_expiration_time", new TableInfo.Column("default_expiration_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageLocationInfo.put("custom_expiration_time", new TableInfo.Column("custom_expiration_time", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStorageLocationInfo.put("has_expiration", new TableInfo.Column("has_expiration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStorageLocationInfo = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStorageLocationInfo.add(new TableInfo.ForeignKey("storage_items", "CASCADE", "NO ACTION", Arrays.asList("storage_item_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStorageLocationInfo = new HashSet<TableInfo.Index>(1);
        _indicesStorageLocationInfo.add(new TableInfo.Index("index_storage_location_info_storage_item_id", false, Arrays.asList("storage_item_id"), Arrays.asList("ASC")));
        final TableInfo _infoStorageLocationInfo = new TableInfo("storage_location_info", _columnsStorageLocationInfo, _foreignKeysStorageLocationInfo, _indicesStorageLocationInfo);
        final TableInfo _existingStorageLocationInfo = TableInfo.read(_db, "storage_location_info");
        if (! _infoStorageLocationInfo.equals(_existingStorageLocationInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "storage_location_info(com.briratia.hau.food.feature.storage.business.model.DbStorageLocationInfo).\n"
                  + " Expected:\n" + _infoStorageLocationInfo + "\n"
                  + " Found:\n" + _existingStorageLocationInfo);
        }
        // All four synonym columns are expected NOT NULL, and all four have their own index.
        final HashMap<String, TableInfo.Column> _columnsSynonyms = new HashMap<String, TableInfo.Column>(4);
        _columnsSynonyms.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSynonyms.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSynonyms.put("normalized_name", new TableInfo.Column("normalized_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSynonyms.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSynonyms = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSynonyms.add(new TableInfo.ForeignKey("managed_products", "CASCADE", "NO ACTION", Arrays.asList("product_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSynonyms = new HashSet<TableInfo.Index>(4);
        _indicesSynonyms.add(new TableInfo.Index("index_synonyms_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesSynonyms.add(new TableInfo.Index("index_synonyms_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        _indicesSynonyms.add(new TableInfo.Index("index_synonyms_normalized_name", false, Arrays.asList("normalized_name"), Arrays.asList("ASC")));
        _indicesSynonyms.add(new TableInfo.Index("index_synonyms_product_id", false, Arrays.asList("product_id"), Arrays.asList("ASC")));
        final TableInfo _infoSynonyms = new TableInfo("synonyms", _columnsSynonyms, _foreignKeysSynonyms, _indicesSynonyms);
        final TableInfo _existingSynonyms = TableInfo.read(_db, "synonyms");
        if (! _infoSynonyms.equals(_existingSynonyms)) {
          return new RoomOpenHelper.ValidationResult(false, "synonyms(com.briratia.hau.food.feature.synonym.repository.database.Synonym).\n"
                  + " Expected:\n" + _infoSynonyms + "\n"
                  + " Found:\n" + _existingSynonyms);
        }
        // preferred_synonyms expects two CASCADE keys, one to managed_products and one to
        // synonyms.
        final HashMap<String, TableInfo.Column> _columnsPreferredSynonyms = new HashMap<String, TableInfo.Column>(2);
        _columnsPreferredSynonyms.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPreferredSynonyms.put("synonym_id", new TableInfo.Column("synonym_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreferredSynonyms = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysPreferredSynonyms.add(new TableInfo.ForeignKey("managed_products", "CASCADE", "NO ACTION", Arrays.asList("product_id"), Arrays.asList("id")));
        _foreignKeysPreferredSynonyms.add(new TableInfo.ForeignKey("synonyms", "CASCADE", "NO ACTION", Arrays.asList("synonym_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPreferredSynonyms = new HashSet<TableInfo.Index>(2);
        _indicesPreferredSynonyms.add(new TableInfo.Index("index_preferred_synonyms_product_id", false, Arrays.asList("product_id"), Arrays.asList("ASC")));
        _indicesPreferredSynonyms.add(new TableInfo.Index("index_preferred_synonyms_synonym_id", false, Arrays.asList("synonym_id"), Arrays.asList("ASC")));
        final TableInfo _infoPreferredSynonyms = new TableInfo("preferred_synonyms", _columnsPreferredSynonyms, _foreignKeysPreferredSynonyms, _indicesPreferredSynonyms);
        final TableInfo _existingPreferredSynonyms = TableInfo.read(_db, "preferred_synonyms");
        if (! _infoPreferredSynonyms.equals(_existingPreferredSynonyms)) {
          return new RoomOpenHelper.ValidationResult(false, "preferred_synonyms(com.briratia.hau.food.feature.search.repository.model.PreferredSynonym).\n"
                  + " Expected:\n" + _infoPreferredSynonyms + "\n"
                  + " Found:\n" + _existingPreferredSynonyms);
        }
        // cameras is expected with twenty-one columns. id, name, shopping_list_id, isCalibrated,
        // latestImageQuality and hinge_position are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsCameras = new HashMap<String, TableInfo.Column>(21);
        _columnsCameras.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameras.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameras.put("shopping_list_id", new TableInfo.Column("shopping_list_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameras.put("latest_image_number", new TableInfo.Column("latest_image_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameras.put("image_timestamp", new TableInfo.Column("image_timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameras.put("battery_charging_level", new TableInfo.Column("battery_charging_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameras.put("battery_charging_state", new TableInfo.Column("battery_charging_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameras.put("ssid", new TableInfo.Column("ssid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameras.put("isCalibrated", new TableInfo.Column("isCalibrated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameras.put("cropX", new TableInfo.Column("cropX", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameras.put("cropY", new TableInfo.Column("cropY", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameras.put("cropWidth", new TableInfo.Column("cropWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameras.put("cropHeight", new TableInfo.Column("cropHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameras.put("latestImageQuality", new TableInfo.Column("latestImageQuality", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameras.put("localCropUri", new TableInfo.Column("localCropUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the quoted text 'UNKNOWN', matching how the DEFAULT clause is
        // written in the CREATE statement.
        _columnsCameras.put("hinge_position", new TableInfo.Column("hinge_position", "TEXT", true, 0, "'UNKNOWN'", TableInfo.CREATED_FROM_ENTITY));
        _columnsCameras.put("serial_number", new TableInfo.Column("serial_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameras.put("available_firmware", new TableInfo.Column("available_firmware", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameras.put("current_firmware", new TableInfo.Column("current_firmware", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameras.put("firmware_update_status", new TableInfo.Column("firmware_update_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCameras.put("firmware_update_timestamp", new TableInfo.Column("firmware_update_timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCameras = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCameras.add(new TableInfo.ForeignKey("shopping_lists", "CASCADE", "NO ACTION", Arrays.asList("shopping_list_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCameras = new HashSet<TableInfo.Index>(1);
        _indicesCameras.add(new TableInfo.Index("index_cameras_shopping_list_id", false, Arrays.asList("shopping_list_id"), Arrays.asList("ASC")));
        final TableInfo _infoCameras = new TableInfo("cameras", _columnsCameras, _foreignKeysCameras, _indicesCameras);
        final TableInfo _existingCameras = TableInfo.read(_db, "cameras");
        if (! _infoCameras.equals(_existingCameras)) {
          return new RoomOpenHelper.ValidationResult(false, "cameras(com.briratia.hau.food.feature.camera.business.model.DbCamera).\n"
                  + " Expected:\n" + _infoCameras + "\n"
                  + " Found:\n" + _existingCameras);
        }
        // sku is the only key column. The three subscription date columns and subscription_state
        // may be null, while subscription_period may not.
        final HashMap<String, TableInfo.Column> _columnsPaymentPurchasedProducts = new HashMap<String, TableInfo.Column>(8);
        _columnsPaymentPurchasedProducts.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentPurchasedProducts.put("product_type", new TableInfo.Column("product_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentPurchasedProducts.put("platform_type", new TableInfo.Column("platform_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentPurchasedProducts.put("subscription_start_date", new TableInfo.Column("subscription_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentPurchasedProducts.put("subscription_end_date", new TableInfo.Column("subscription_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentPurchasedProducts.put("subscription_resume_date", new TableInfo.Column("subscription_resume_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentPurchasedProducts.put("subscription_state", new TableInfo.Column("subscription_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentPurchasedProducts.put("subscription_period", new TableInfo.Column("subscription_period", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentPurchasedProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentPurchasedProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentPurchasedProducts = new TableInfo("payment_purchased_products", _columnsPaymentPurchasedProducts, _foreignKeysPaymentPurchasedProducts, _indicesPaymentPurchasedProducts);
        final TableInfo _existingPaymentPurchasedProducts = TableInfo.read(_db, "payment_purchased_products");
        if (! _infoPaymentPurchasedProducts.equals(_existingPaymentPurchasedProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "payment_purchased_products(com.briratia.hau.food.feature.payment.business.persistence.DbPurchasedProduct).\n"
                  + " Expected:\n" + _infoPaymentPurchasedProducts + "\n"
                  + " Found:\n" + _existingPaymentPurchasedProducts);
        }
        // payment_entitlement expects a text id key and a required product_sku.
        final HashMap<String, TableInfo.Column> _columnsPaymentEntitlement = new HashMap<String, TableInfo.Column>(4);
        _columnsPaymentEntitlement.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntitlement.put("product_sku", new TableInfo.Column("product_sku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntitlement.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntitlement.put("granted", new TableInfo.Column("granted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentEntitlement = new HashSet<TableInfo.ForeignKey>(1);
        // The link from product_sku to payment_purchased_products(sku) deletes entitlements with
        // their product.
        _foreignKeysPaymentEntitlement.add(new TableInfo.ForeignKey("payment_purchased_products", "CASCADE", "NO ACTION", Arrays.asList("product_sku"), Arrays.asList("sku")));
        final HashSet<TableInfo.Index> _indicesPaymentEntitlement = new HashSet<TableInfo.Index>(1);
        _indicesPaymentEntitlement.add(new TableInfo.Index("index_payment_entitlement_product_sku", false, Arrays.asList("product_sku"), Arrays.asList("ASC")));
        final TableInfo _infoPaymentEntitlement = new TableInfo("payment_entitlement", _columnsPaymentEntitlement, _foreignKeysPaymentEntitlement, _indicesPaymentEntitlement);
        final TableInfo _existingPaymentEntitlement = TableInfo.read(_db, "payment_entitlement");
        if (! _infoPaymentEntitlement.equals(_existingPaymentEntitlement)) {
          return new RoomOpenHelper.ValidationResult(false, "payment_entitlement(com.briratia.hau.food.feature.payment.business.persistence.DbPurchasedProductEntitlement).\n"
                  + " Expected:\n" + _infoPaymentEntitlement + "\n"
                  + " Found:\n" + _existingPaymentEntitlement);
        }
        // payment_entitlements expects type as the single key column, so each type appears at most
        // once.
        final HashMap<String, TableInfo.Column> _columnsPaymentEntitlements = new HashMap<String, TableInfo.Column>(2);
        _columnsPaymentEntitlements.put("type", new TableInfo.Column("type", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentEntitlements.put("granted", new TableInfo.Column("granted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentEntitlements = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentEntitlements = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentEntitlements = new TableInfo("payment_entitlements", _columnsPaymentEntitlements, _foreignKeysPaymentEntitlements, _indicesPaymentEntitlements);
        final TableInfo _existingPaymentEntitlements = TableInfo.read(_db, "payment_entitlements");
        if (! _infoPaymentEntitlements.equals(_existingPaymentEntitlements)) {
          return new RoomOpenHelper.ValidationResult(false, "payment_entitlements(com.briratia.hau.food.feature.payment.business.persistence.DbEntitlement).\n"
                  + " Expected:\n" + _infoPaymentEntitlements + "\n"
                  + " Found:\n" + _existingPaymentEntitlements);
        }
        // shopping_list_id is expected nullable while the other five columns are required.
        final HashMap<String, TableInfo.Column> _columnsKnownShareTokens = new HashMap<String, TableInfo.Column>(6);
        _columnsKnownShareTokens.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKnownShareTokens.put("shopping_list_id", new TableInfo.Column("shopping_list_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKnownShareTokens.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKnownShareTokens.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKnownShareTokens.put("timestamp", new TableInfo.Column("timestamp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKnownShareTokens.put("joined", new TableInfo.Column("joined", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKnownShareTokens = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysKnownShareTokens.add(new TableInfo.ForeignKey("shopping_lists", "CASCADE", "NO ACTION", Arrays.asList("shopping_list_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesKnownShareTokens = new HashSet<TableInfo.Index>(2);
        _indicesKnownShareTokens.add(new TableInfo.Index("index_known_share_tokens_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
        _indicesKnownShareTokens.add(new TableInfo.Index("index_known_share_tokens_shopping_list_id", false, Arrays.asList("shopping_list_id"), Arrays.asList("ASC")));
        final TableInfo _infoKnownShareTokens = new TableInfo("known_share_tokens", _columnsKnownShareTokens, _foreignKeysKnownShareTokens, _indicesKnownShareTokens);
        final TableInfo _existingKnownShareTokens = TableInfo.read(_db, "known_share_tokens");
        if (! _infoKnownShareTokens.equals(_existingKnownShareTokens)) {
          return new RoomOpenHelper.ValidationResult(false, "known_share_tokens(com.briratia.hau.food.feature.sharing.business.model.DbKnownShareToken).\n"
                  + " Expected:\n" + _infoKnownShareTokens + "\n"
                  + " Found:\n" + _existingKnownShareTokens);
        }
        // image_id is required but outside the key (position 0). shopping_list_id, product_name,
        // product_id and product_note hold positions 1 to 4.
        final HashMap<String, TableInfo.Column> _columnsProductImages = new HashMap<String, TableInfo.Column>(7);
        _columnsProductImages.put("image_id", new TableInfo.Column("image_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductImages.put("shopping_list_id", new TableInfo.Column("shopping_list_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductImages.put("product_name", new TableInfo.Column("product_name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductImages.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductImages.put("image_state", new TableInfo.Column("image_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductImages.put("product_note", new TableInfo.Column("product_note", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductImages.put("requires_assign", new TableInfo.Column("requires_assign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductImages = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProductImages.add(new TableInfo.ForeignKey("shopping_lists", "CASCADE", "NO ACTION", Arrays.asList("shopping_list_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductImages = new HashSet<TableInfo.Index>(5);
        _indicesProductImages.add(new TableInfo.Index("index_product_images_image_id", false, Arrays.asList("image_id"), Arrays.asList("ASC")));
        _indicesProductImages.add(new TableInfo.Index("index_product_images_shopping_list_id", false, Arrays.asList("shopping_list_id"), Arrays.asList("ASC")));
        _indicesProductImages.add(new TableInfo.Index("index_product_images_product_id", false, Arrays.asList("product_id"), Arrays.asList("ASC")));
        _indicesProductImages.add(new TableInfo.Index("index_product_images_product_name", false, Arrays.asList("product_name"), Arrays.asList("ASC")));
        _indicesProductImages.add(new TableInfo.Index("index_product_images_product_note", false, Arrays.asList("product_note"), Arrays.asList("ASC")));
        final TableInfo _infoProductImages = new TableInfo("product_images", _columnsProductImages, _foreignKeysProductImages, _indicesProductImages);
        final TableInfo _existingProductImages = TableInfo.read(_db, "product_images");
        if (! _infoProductImages.equals(_existingProductImages)) {
          return new RoomOpenHelper.ValidationResult(false, "product_images(com.briratia.hau.food.feature.productimages.business.model.DbProductImage).\n"
                  + " Expected:\n" + _infoProductImages + "\n"
                  + " Found:\n" + _existingProductImages);
        }
        // product_usage expects two key columns, product_id at 1 and shopping_list_id at 2, plus
        // an index on each.
        final HashMap<String, TableInfo.Column> _columnsProductUsage = new HashMap<String, TableInfo.Column>(4);
        _columnsProductUsage.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductUsage.put("shopping_list_id", new TableInfo.Column("shopping_list_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductUsage.put("last_note", new TableInfo.Column("last_note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductUsage.put("add_count", new TableInfo.Column("add_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductUsage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProductUsage.add(new TableInfo.ForeignKey("shopping_lists", "CASCADE", "NO ACTION", Arrays.asList("shopping_list_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductUsage = new HashSet<TableInfo.Index>(2);
        _indicesProductUsage.add(new TableInfo.Index("index_product_usage_product_id", false, Arrays.asList("product_id"), Arrays.asList("ASC")));
        _indicesProductUsage.add(new TableInfo.Index("index_product_usage_shopping_list_id", false, Arrays.asList("shopping_list_id"), Arrays.asList("ASC")));
        final TableInfo _infoProductUsage = new TableInfo("product_usage", _columnsProductUsage, _foreignKeysProductUsage, _indicesProductUsage);
        final TableInfo _existingProductUsage = TableInfo.read(_db, "product_usage");
        if (! _infoProductUsage.equals(_existingProductUsage)) {
          return new RoomOpenHelper.ValidationResult(false, "product_usage(com.briratia.hau.food.feature.suggestions.business.model.DbProductUsage).\n"
                  + " Expected:\n" + _infoProductUsage + "\n"
                  + " Found:\n" + _existingProductUsage);
        }
        // Key positions are product_name 1, product_id 2, shopping_list_id 3 and product_note 4.
        // This follows the PRIMARY KEY clause, not the column order, where shopping_list_id comes
        // first.
        final HashMap<String, TableInfo.Column> _columnsProductInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsProductInfo.put("shopping_list_id", new TableInfo.Column("shopping_list_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductInfo.put("product_name", new TableInfo.Column("product_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductInfo.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductInfo.put("product_note", new TableInfo.Column("product_note", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductInfo.put("category_id", new TableInfo.Column("category_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductInfo = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProductInfo.add(new TableInfo.ForeignKey("shopping_lists", "CASCADE", "NO ACTION", Arrays.asList("shopping_list_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductInfo = new HashSet<TableInfo.Index>(4);
        _indicesProductInfo.add(new TableInfo.Index("index_product_info_product_id", false, Arrays.asList("product_id"), Arrays.asList("ASC")));
        _indicesProductInfo.add(new TableInfo.Index("index_product_info_product_name", false, Arrays.asList("product_name"), Arrays.asList("ASC")));
        _indicesProductInfo.add(new TableInfo.Index("index_product_info_shopping_list_id", false, Arrays.asList("shopping_list_id"), Arrays.asList("ASC")));
        _indicesProductInfo.add(new TableInfo.Index("index_product_info_product_note", false, Arrays.asList("product_note"), Arrays.asList("ASC")));
        final TableInfo _infoProductInfo = new TableInfo("product_info", _columnsProductInfo, _foreignKeysProductInfo, _indicesProductInfo);
        final TableInfo _existingProductInfo = TableInfo.read(_db, "product_info");
        if (! _infoProductInfo.equals(_existingProductInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "product_info(com.briratia.hau.food.feature.shoppinglist.business.model.DbProductInfo).\n"
                  + " Expected:\n" + _infoProductInfo + "\n"
                  + " Found:\n" + _existingProductInfo);
        }
        // general_store_tags expects two required columns, no foreign keys and one index on id.
        final HashMap<String, TableInfo.Column> _columnsGeneralStoreTags = new HashMap<String, TableInfo.Column>(2);
        _columnsGeneralStoreTags.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralStoreTags.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeneralStoreTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeneralStoreTags = new HashSet<TableInfo.Index>(1);
        _indicesGeneralStoreTags.add(new TableInfo.Index("index_general_store_tags_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoGeneralStoreTags = new TableInfo("general_store_tags", _columnsGeneralStoreTags, _foreignKeysGeneralStoreTags, _indicesGeneralStoreTags);
        final TableInfo _existingGeneralStoreTags = TableInfo.read(_db, "general_store_tags");
        if (! _infoGeneralStoreTags.equals(_existingGeneralStoreTags)) {
          return new RoomOpenHelper.ValidationResult(false, "general_store_tags(com.briratia.hau.food.feature.tags.database.DbGeneralStoreTag).\n"
                  + " Expected:\n" + _infoGeneralStoreTags + "\n"
                  + " Found:\n" + _existingGeneralStoreTags);
        }
        // specific_store_tags expects three required columns and one index on id.
        final HashMap<String, TableInfo.Column> _columnsSpecificStoreTags = new HashMap<String, TableInfo.Column>(3);
        _columnsSpecificStoreTags.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecificStoreTags.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecificStoreTags.put("countries", new TableInfo.Column("countries", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpecificStoreTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpecificStoreTags = new HashSet<TableInfo.Index>(1);
        _indicesSpecificStoreTags.add(new TableInfo.Index("index_specific_store_tags_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoSpecificStoreTags = new TableInfo("specific_store_tags", _columnsSpecificStoreTags, _foreignKeysSpecificStoreTags, _indicesSpecificStoreTags);
        final TableInfo _existingSpecificStoreTags = TableInfo.read(_db, "specific_store_tags");
        if (! _infoSpecificStoreTags.equals(_existingSpecificStoreTags)) {
          return new RoomOpenHelper.ValidationResult(false, "specific_store_tags(com.briratia.hau.food.feature.tags.database.DbSpecificStoreTag).\n"
                  + " Expected:\n" + _infoSpecificStoreTags + "\n"
                  + " Found:\n" + _existingSpecificStoreTags);
        }
        // Key positions match product_info for the first four columns, with tag added at position
        // 5 and tag_type required but outside the key.
        final HashMap<String, TableInfo.Column> _columnsProductTags = new HashMap<String, TableInfo.Column>(6);
        _columnsProductTags.put("shopping_list_id", new TableInfo.Column("shopping_list_id", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTags.put("product_name", new TableInfo.Column("product_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTags.put("product_id", new TableInfo.Column("product_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTags.put("product_note", new TableInfo.Column("product_note", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTags.put("tag", new TableInfo.Column("tag", "TEXT", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductTags.put("tag_type", new TableInfo.Column("tag_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductTags = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProductTags.add(new TableInfo.ForeignKey("shopping_lists", "CASCADE", "NO ACTION", Arrays.asList("shopping_list_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProductTags = new HashSet<TableInfo.Index>(4);
        _indicesProductTags.add(new TableInfo.Index("index_product_tags_product_id", false, Arrays.asList("product_id"), Arrays.asList("ASC")));
        _indicesProductTags.add(new TableInfo.Index("index_product_tags_product_name", false, Arrays.asList("product_name"), Arrays.asList("ASC")));
        _indicesProductTags.add(new TableInfo.Index("index_product_tags_shopping_list_id", false, Arrays.asList("shopping_list_id"), Arrays.asList("ASC")));
        _indicesProductTags.add(new TableInfo.Index("index_product_tags_product_note", false, Arrays.asList("product_note"), Arrays.asList("ASC")));
        final TableInfo _infoProductTags = new TableInfo("product_tags", _columnsProductTags, _foreignKeysProductTags, _indicesProductTags);
        final TableInfo _existingProductTags = TableInfo.read(_db, "product_tags");
        if (! _infoProductTags.equals(_existingProductTags)) {
          return new RoomOpenHelper.ValidationResult(false, "product_tags(com.briratia.hau.food.feature.tags.database.DbProductTag).\n"
                  + " Expected:\n" + _infoProductTags + "\n"
                  + " Found:\n" + _existingProductTags);
        }
        // The view is checked by name and full SQL text. This string must stay identical to the
        // CREATE VIEW in createAllTables, including line breaks and indentation.
        final ViewInfo _infoMergedProducts = new ViewInfo("merged_products", "CREATE VIEW `merged_products` AS SELECT\n"
                + "        p.id as id,\n"
                + "        p.name as name,\n"
                + "        p.normalized_name as normalized_name,\n"
                + "        p.icon as icon,\n"
                + "        p.unit as unit,\n"
                + "        p.category_id as category_id,\n"
                + "        p.inventory_category as inventory_category,\n"
                + "        p.consumption_days as consumption_days\n"
                + "    FROM managed_products as p\n"
                + "    UNION SELECT\n"
                + "        cp.id as id,\n"
                + "        cp.name as name,\n"
                + "        cp.normalized_name as normalized_name,\n"
                + "        cp.icon as icon,\n"
                + "        cp.unit as unit,\n"
                + "        cp.category_id as category_id,\n"
                + "        cp.inventory_category as inventory_category,\n"
                + "        cp.consumption_days as consumption_days\n"
                + "    FROM custom_products as cp\n"
                + "    WHERE cp.add_count >= 3");
        // Reads the SQL stored for the view in the open file.
        final ViewInfo _existingMergedProducts = ViewInfo.read(_db, "merged_products");
        if (! _infoMergedProducts.equals(_existingMergedProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "merged_products(com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProduct).\n"
                  + " Expected:\n" + _infoMergedProducts + "\n"
                  + " Found:\n" + _existingMergedProducts);
        }
        // Reached only when all 29 tables and the view matched. A success result carries no
        // message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f416fc292486095be756f99d8c00ada2", "5746752a3bb248bec69d00fc6d41de73");
    // Reuses the context and file name from the Room configuration and installs the RoomOpenHelper
    // callback, so every create, upgrade and open goes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the configuration builds the actual helper. The file is opened later,
    // when a readable or writable database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Returns the one CustomProductDao for this database, built on first call under the shared
  // monitor and cached in its volatile field.
  @Override
  public CustomProductDao customProductDao() {
    if (_customProductDao != null) {
      return _customProductDao;
    } else {
      synchronized(this) {
        if(_customProductDao == null) {
          _customProductDao = new CustomProductDao_Impl(this);
        }
        return _customProductDao;
      }
    }
  }

  // Returns seven migration objects, ordered by the version steps in their class names, from 25 to
  // 26 through 31 to 32. The spec map is not read.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new FoodDatabase_AutoMigration_25_26_Impl(), new FoodDatabase_AutoMigration_26_27_Impl(), new FoodDatabase_AutoMigration_27_28_Impl(), new FoodDatabase_AutoMigration_28_29_Impl(), new FoodDatabase_AutoMigration_29_30_Impl(), new FoodDatabase_AutoMigration_30_31_Impl(), new FoodDatabase_AutoMigration_31_32_Impl());
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returned empty, so the builder is not asked for any auto-migration spec objects.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation reports, so the base class
  // can match them against the converters supplied when the database is built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each of the 18 DAO types that has a getter here appears once. A new DAO needs an entry here
    // as well as a field and a getter.
    _typeConvertersMap.put(ShoppingListDao.class, ShoppingListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MergedProductDao.class, MergedProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ManagedProductDao.class, ManagedProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomProductDao.class, CustomProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InventoryDao.class, InventoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShoppingListConsumptionDataDao.class, ShoppingListConsumptionDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NetworkErrorDao.class, NetworkErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StorageDao.class, StorageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SynonymDao.class, SynonymDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchDao.class, SearchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CameraDao.class, CameraDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentDao.class, PaymentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(KnownShareTokenDao.class, KnownShareTokenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductImageDao.class, ProductImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductUsageDao.class, ProductUsageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductInfoDao.class, ProductInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductTagDao.class, ProductTagDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns the one InventoryDao, built on first call with the same double-checked locking as the
  // other getters and never replaced afterwards.
  @Override
  public InventoryDao inventoryDao() {
    if (_inventoryDao != null) {
      return _inventoryDao;
    } else {
      synchronized(this) {
        if(_inventoryDao == null) {
          _inventoryDao = new InventoryDao_Impl(this);
        }
        return _inventoryDao;
      }
    }
  }

  // Returns the one KnownShareTokenDao. The first caller builds it inside the lock, and later
  // callers read the volatile field without locking.
  @Override
  public KnownShareTokenDao knownShareTokenDao() {
    if (_knownShareTokenDao != null) {
      return _knownShareTokenDao;
    } else {
      synchronized(this) {
        if(_knownShareTokenDao == null) {
          _knownShareTokenDao = new KnownShareTokenDao_Impl(this);
        }
        return _knownShareTokenDao;
      }
    }
  }

  // Returns the one ManagedProductDao. It is built lazily, so nothing is constructed until a
  // caller first needs it.
  @Override
  public ManagedProductDao managedProductDao() {
    if (_managedProductDao != null) {
      return _managedProductDao;
    } else {
      synchronized(this) {
        if(_managedProductDao == null) {
          _managedProductDao = new ManagedProductDao_Impl(this);
        }
        return _managedProductDao;
      }
    }
  }

  // Returns the one MergedProductDao. Its cache field is separate from the managed and custom
  // product DAO fields, so each is built on its own first call.
  @Override
  public MergedProductDao mergedProductDao() {
    if (_mergedProductDao != null) {
      return _mergedProductDao;
    } else {
      synchronized(this) {
        if(_mergedProductDao == null) {
          _mergedProductDao = new MergedProductDao_Impl(this);
        }
        return _mergedProductDao;
      }
    }
  }

  // Returns the one NetworkErrorDao, created on first request and reused for the life of this
  // database object.
  @Override
  public NetworkErrorDao networkErrorDao() {
    if (_networkErrorDao != null) {
      return _networkErrorDao;
    } else {
      synchronized(this) {
        if(_networkErrorDao == null) {
          _networkErrorDao = new NetworkErrorDao_Impl(this);
        }
        return _networkErrorDao;
      }
    }
  }

  // Returns the one PaymentDao. Concurrent first calls queue on the database monitor, and only the
  // first of them constructs the instance.
  @Override
  public PaymentDao paymentDao() {
    if (_paymentDao != null) {
      return _paymentDao;
    } else {
      synchronized(this) {
        if(_paymentDao == null) {
          _paymentDao = new PaymentDao_Impl(this);
        }
        return _paymentDao;
      }
    }
  }

  // Returns the one ProductImageDao, built lazily with this database as its constructor argument.
  @Override
  public ProductImageDao productImageDao() {
    if (_productImageDao != null) {
      return _productImageDao;
    } else {
      synchronized(this) {
        if(_productImageDao == null) {
          _productImageDao = new ProductImageDao_Impl(this);
        }
        return _productImageDao;
      }
    }
  }

  // Returns the one ProductInfoDao. The null check inside the lock guards against a second
  // construction when two threads race on the first call.
  @Override
  public ProductInfoDao productInfoDao() {
    if (_productInfoDao != null) {
      return _productInfoDao;
    } else {
      synchronized(this) {
        if(_productInfoDao == null) {
          _productInfoDao = new ProductInfoDao_Impl(this);
        }
        return _productInfoDao;
      }
    }
  }

  // Returns the one ProductUsageDao, cached after its first construction like every other DAO
  // here.
  @Override
  public ProductUsageDao productUsageDao() {
    if (_productUsageDao != null) {
      return _productUsageDao;
    } else {
      synchronized(this) {
        if(_productUsageDao == null) {
          _productUsageDao = new ProductUsageDao_Impl(this);
        }
        return _productUsageDao;
      }
    }
  }

  // Returns the one SearchDao. Its converters are registered under SearchDao in
  // getRequiredTypeConverters.
  @Override
  public SearchDao searchDao() {
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchDao_Impl(this);
        }
        return _searchDao;
      }
    }
  }

  // Returns the one ShoppingListConsumptionDataDao, built on first call under the shared lock.
  @Override
  public ShoppingListConsumptionDataDao shoppingListConsumptionDataDao() {
    if (_shoppingListConsumptionDataDao != null) {
      return _shoppingListConsumptionDataDao;
    } else {
      synchronized(this) {
        if(_shoppingListConsumptionDataDao == null) {
          _shoppingListConsumptionDataDao = new ShoppingListConsumptionDataDao_Impl(this);
        }
        return _shoppingListConsumptionDataDao;
      }
    }
  }

  // Returns the one ShoppingListDao. The field is read twice, once outside and once inside the
  // lock, so only the first caller pays for construction.
  @Override
  public ShoppingListDao shoppingListDao() {
    if (_shoppingListDao != null) {
      return _shoppingListDao;
    } else {
      synchronized(this) {
        if(_shoppingListDao == null) {
          _shoppingListDao = new ShoppingListDao_Impl(this);
        }
        return _shoppingListDao;
      }
    }
  }

  // Returns the one StorageDao, created lazily and held in its volatile field from then on.
  @Override
  public StorageDao storageDao() {
    if (_storageDao != null) {
      return _storageDao;
    } else {
      synchronized(this) {
        if(_storageDao == null) {
          _storageDao = new StorageDao_Impl(this);
        }
        return _storageDao;
      }
    }
  }

  // Returns the one SynonymDao, using the same lazy, lock-protected construction as the others.
  @Override
  public SynonymDao synonymDao() {
    if (_synonymDao != null) {
      return _synonymDao;
    } else {
      synchronized(this) {
        if(_synonymDao == null) {
          _synonymDao = new SynonymDao_Impl(this);
        }
        return _synonymDao;
      }
    }
  }

  // Returns the one ProductTagDao, stored in _productTagDao even though the getter is named
  // tagDao.
  @Override
  public ProductTagDao tagDao() {
    if (_productTagDao != null) {
      return _productTagDao;
    } else {
      synchronized(this) {
        if(_productTagDao == null) {
          _productTagDao = new ProductTagDao_Impl(this);
        }
        return _productTagDao;
      }
    }
  }

  // Returns the one UserDao, the last of the 18 lazily built DAO instances this database hands
  // out.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
