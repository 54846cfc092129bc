/*
 * Runs the storage feature's SQL against a Room database and maps rows to and from the storage
 * entities. Writes go through per-entity insertion, update and deletion adapters or shared
 * prepared statements, and each write opens its own transaction. Reads build a one-off query, run
 * it on a coroutine executor and map each row through a cursor converter. UUIDs, compartment
 * types, units and the auto-removal settings pass through the converter fields on the way in and
 * out, so the columns hold their string or integer forms. The item-info reads make two passes over
 * the item cursor: the first gathers product, synonym and item keys, then related rows are
 * batch-fetched, and the second pass attaches them to each item.
 */
package com.briratia.hau.food.feature.storage.business.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briratia.hau.food.application.core.room.DateConverter;
import com.briratia.hau.food.application.core.room.QuantityUnitConverter;
import com.briratia.hau.food.application.core.room.UUIDConverter;
import com.briratia.hau.food.feature.products.QuantityUnit;
import com.briratia.hau.food.feature.products.customproducts.repository.CustomProduct;
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct;
import com.briratia.hau.food.feature.storage.business.model.DbStorageCompartmentConfiguration;
import com.briratia.hau.food.feature.storage.business.model.DbStorageItem;
import com.briratia.hau.food.feature.storage.business.model.DbStorageLocationInfo;
import com.briratia.hau.food.feature.storage.business.model.DbStorageProfile;
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentAutoRemoval;
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType;
import com.briratia.hau.food.feature.storage.business.model.StorageItemInfo;
import com.briratia.hau.food.feature.storage.business.model.StorageNoExpirationAutoRemoval;
import com.briratia.hau.food.feature.synonym.repository.database.Synonym;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of StorageDao. The DAO's queries name the entity classes (DbStorageItem,
 * StorageItemInfo, ...) and camelCase columns; they run here on storage_items,
 * storage_location_info, storage_compartment_configurations and storage_profiles. Location infos
 * and compartment configurations carry no list id, so queries by list join through storage_items
 * and storage_profiles. A StorageItemInfo is a storage_items row with its managed or custom
 * product (by product_id), its synonym (by synonym_id) and its location infos.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StorageDao_Impl extends StorageDao {
  // Database that every adapter, shared statement, query and transaction in this class runs
  // against. The Flow queries also watch its table invalidations to know when to re-run.
  private final RoomDatabase __db;

  // Inserts location infos with INSERT OR IGNORE, so an insert that hits an existing key leaves
  // the stored row as it was instead of overwriting it.
  private final EntityInsertionAdapter<DbStorageLocationInfo> __insertionAdapterOfDbStorageLocationInfo;

  // Finds a location info by its storage_item_id and compartment_type pair and rewrites all five
  // columns, including the two key columns, from the given object.
  private final EntityDeletionOrUpdateAdapter<DbStorageLocationInfo> __updateAdapterOfDbStorageLocationInfo;

  // Inserts items with INSERT OR REPLACE, so an item whose id already exists has its old row
  // removed and written again with every column taken from the given object.
  private final EntityInsertionAdapter<DbStorageItem> __insertionAdapterOfDbStorageItem;

  // Deletes one item row. Only the id of the passed object is bound, so its other fields play no
  // part.
  private final EntityDeletionOrUpdateAdapter<DbStorageItem> __deletionAdapterOfDbStorageItem;

  // Rewrites every column of the item row whose id matches. When no row has that id, nothing
  // changes and no error is raised, because the affected-row count is not checked.
  private final EntityDeletionOrUpdateAdapter<DbStorageItem> __updateAdapterOfDbStorageItem;

  // Inserts compartment configurations with INSERT OR REPLACE, so a configuration whose id already
  // exists is replaced as a whole.
  private final EntityInsertionAdapter<DbStorageCompartmentConfiguration> __insertionAdapterOfDbStorageCompartmentConfiguration;

  // Rewrites a compartment configuration found by its id.
  private final EntityDeletionOrUpdateAdapter<DbStorageCompartmentConfiguration> __updateAdapterOfDbStorageCompartmentConfiguration;

  // Inserts profiles with INSERT OR IGNORE, so a profile whose key already exists is kept and the
  // new one is dropped without an error.
  private final EntityInsertionAdapter<DbStorageProfile> __insertionAdapterOfDbStorageProfile;

  // Rewrites the profile row found by its id, including its shopping_list_id and no-expiration
  // setting.
  private final EntityDeletionOrUpdateAdapter<DbStorageProfile> __updateAdapterOfDbStorageProfile;

  // Deletes every item of one list. Shared statements are compiled once and handed out by acquire.
  // The methods below always release them in a finally block so that the next call can reuse them.
  private final SharedSQLiteStatement __preparedStmtOfDeleteStorageItems;

  // Sets or clears the synonym_id of one item.
  private final SharedSQLiteStatement __preparedStmtOfSetSynonym;

  // Deletes the profile rows of one list.
  private final SharedSQLiteStatement __preparedStmtOfDeleteStorageProfile;

  // Converts between UUID values and the strings kept in id columns. Every UUID column and every
  // UUID parameter in this class passes through it.
  private final UUIDConverter __uUIDConverter = new UUIDConverter();

  // Converts a QuantityUnit to and from the string kept in the unit columns of items and products.
  private final QuantityUnitConverter __quantityUnitConverter = new QuantityUnitConverter();

  // Used only to turn the custom_products last_used_time long into a Date.
  private final DateConverter __dateConverter = new DateConverter();

  // Converts compartment types to and from strings. It serves compartment_type,
  // storage_compartment_type, recommended_compartment and storage_compartment_id alike.
  private final StorageCompartmentTypeConverter __storageCompartmentTypeConverter = new StorageCompartmentTypeConverter();

  // Converts the compartment auto-removal setting to and from the integer kept in removal_time.
  private final StorageCompartmentAutoRemovalConverter __storageCompartmentAutoRemovalConverter = new StorageCompartmentAutoRemovalConverter();

  // Converts the profile's no-expiration setting to and from the integer kept in
  // no_expiration_configuration.
  private final StorageNoExpirationAutoRemovalConverter __storageNoExpirationAutoRemovalConverter = new StorageNoExpirationAutoRemovalConverter();

  // Builds every adapter and shared statement up front against the same database. The anonymous
  // classes use the converter fields, which are already set when this body runs because Java runs
  // field initialisers before the constructor body.
  public StorageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column order in the INSERT and bind positions 1 to 5 must stay in step. Adding a column
    // means changing the query string, this bind method and the update adapter together.
    this.__insertionAdapterOfDbStorageLocationInfo = new EntityInsertionAdapter<DbStorageLocationInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `storage_location_info` (`storage_item_id`,`compartment_type`,`default_expiration_time`,`custom_expiration_time`,`has_expiration`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbStorageLocationInfo value) {
        final String _tmp_15 = __uUIDConverter.toString(value.getStorageItemId());
        if (_tmp_15 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_15); }
        final String _tmp_16 = __storageCompartmentTypeConverter.toString(value.getCompartmentType());
        if (_tmp_16 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp_16); }
        // Expiration times are nullable Doubles, so each one is bound as NULL or as a double,
        // never as a default value.
        if (value.getDefaultExpirationTime() == null) { stmt.bindNull(3); } else { stmt.bindDouble(3, value.getDefaultExpirationTime()); }
        if (value.getCustomExpirationTime() == null) { stmt.bindNull(4); } else { stmt.bindDouble(4, value.getCustomExpirationTime()); }
        // A null Boolean stays NULL, and true and false become 1 and 0. For example, hasExpiration
        // false binds the long 0.
        final Integer _tmp_17 = value.getHasExpiration() == null ? null : (value.getHasExpiration() ? 1 : 0);
        if (_tmp_17 == null) { stmt.bindNull(5); } else { stmt.bindLong(5, _tmp_17); }
      }
    };
    // Parameters 1 to 5 carry the new values, and parameters 6 and 7 repeat the object's own item
    // id and compartment type to find the row. Because of this, the key in the object picks the
    // row, and the key columns are written back unchanged.
    this.__updateAdapterOfDbStorageLocationInfo = new EntityDeletionOrUpdateAdapter<DbStorageLocationInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `storage_location_info` SET `storage_item_id` = ?,`compartment_type` = ?,`default_expiration_time` = ?,`custom_expiration_time` = ?,`has_expiration` = ? WHERE `storage_item_id` = ? AND `compartment_type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbStorageLocationInfo value) {
        final String _tmp_18 = __uUIDConverter.toString(value.getStorageItemId());
        if (_tmp_18 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_18); }
        final String _tmp_19 = __storageCompartmentTypeConverter.toString(value.getCompartmentType());
        if (_tmp_19 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp_19); }
        if (value.getDefaultExpirationTime() == null) { stmt.bindNull(3); } else { stmt.bindDouble(3, value.getDefaultExpirationTime()); }
        if (value.getCustomExpirationTime() == null) { stmt.bindNull(4); } else { stmt.bindDouble(4, value.getCustomExpirationTime()); }
        final Integer _tmp_20 = value.getHasExpiration() == null ? null : (value.getHasExpiration() ? 1 : 0);
        if (_tmp_20 == null) { stmt.bindNull(5); } else { stmt.bindLong(5, _tmp_20); }
        // The WHERE values come from the same object as the SET values, so this adapter cannot
        // move a location info to another item or compartment.
        final String _tmp_21 = __uUIDConverter.toString(value.getStorageItemId());
        if (_tmp_21 == null) { stmt.bindNull(6); } else { stmt.bindString(6, _tmp_21); }
        final String _tmp_22 = __storageCompartmentTypeConverter.toString(value.getCompartmentType());
        if (_tmp_22 == null) { stmt.bindNull(7); } else { stmt.bindString(7, _tmp_22); }
      }
    };
    // Bind positions 1 to 14 follow the column list of this INSERT. The update adapter below
    // repeats the same fourteen bindings and adds the id as parameter 15.
    this.__insertionAdapterOfDbStorageItem = new EntityInsertionAdapter<DbStorageItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `storage_items` (`id`,`shopping_list_id`,`storage_compartment_type`,`product_id`,`category_id`,`name`,`quantity`,`unit`,`note`,`synonym_id`,`added_date`,`bought_user_id`,`recommended_compartment`,`discard_timespan`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbStorageItem value) {
        final String _tmp_23 = __uUIDConverter.toString(value.getId());
        if (_tmp_23 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_23); }
        final String _tmp_24 = __uUIDConverter.toString(value.getShoppingListId());
        if (_tmp_24 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp_24); }
        // The item's own compartment and its recommended compartment both go through the
        // compartment type converter into text columns.
        final String _tmp_25 = __storageCompartmentTypeConverter.toString(value.getStorageCompartmentType());
        if (_tmp_25 == null) { stmt.bindNull(3); } else { stmt.bindString(3, _tmp_25); }
        final String _tmp_26 = __uUIDConverter.toString(value.getProductId());
        if (_tmp_26 == null) { stmt.bindNull(4); } else { stmt.bindString(4, _tmp_26); }
        final String _tmp_27 = __uUIDConverter.toString(value.getCategoryId());
        if (_tmp_27 == null) { stmt.bindNull(5); } else { stmt.bindString(5, _tmp_27); }
        if (value.getName() == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.getName()); }
        if (value.getQuantity() == null) { stmt.bindNull(7); } else { stmt.bindDouble(7, value.getQuantity()); }
        final String _tmp_28 = __quantityUnitConverter.toString(value.getUnit());
        if (_tmp_28 == null) { stmt.bindNull(8); } else { stmt.bindString(8, _tmp_28); }
        if (value.getNote() == null) { stmt.bindNull(9); } else { stmt.bindString(9, value.getNote()); }
        final String _tmp_29 = __uUIDConverter.toString(value.getSynonymId());
        if (_tmp_29 == null) { stmt.bindNull(10); } else { stmt.bindString(10, _tmp_29); }
        // addedDate and discardTimespan are primitives, so they are always bound as numbers and
        // never as NULL.
        stmt.bindDouble(11, value.getAddedDate());
        final String _tmp_30 = __uUIDConverter.toString(value.getBoughtUserId());
        if (_tmp_30 == null) { stmt.bindNull(12); } else { stmt.bindString(12, _tmp_30); }
        final String _tmp_31 = __storageCompartmentTypeConverter.toString(value.getRecommendedCompartment());
        if (_tmp_31 == null) { stmt.bindNull(13); } else { stmt.bindString(13, _tmp_31); }
        stmt.bindLong(14, value.getDiscardTimespan());
      }
    };
    // The DELETE matches on id alone, so a passed item with stale other fields still deletes the
    // stored row.
    this.__deletionAdapterOfDbStorageItem = new EntityDeletionOrUpdateAdapter<DbStorageItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `storage_items` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbStorageItem value) {
        final String _tmp_32 = __uUIDConverter.toString(value.getId());
        if (_tmp_32 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_32); }
      }
    };
    // Same fourteen SET bindings as the insert adapter, so the two bind methods must change
    // together.
    this.__updateAdapterOfDbStorageItem = new EntityDeletionOrUpdateAdapter<DbStorageItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `storage_items` SET `id` = ?,`shopping_list_id` = ?,`storage_compartment_type` = ?,`product_id` = ?,`category_id` = ?,`name` = ?,`quantity` = ?,`unit` = ?,`note` = ?,`synonym_id` = ?,`added_date` = ?,`bought_user_id` = ?,`recommended_compartment` = ?,`discard_timespan` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbStorageItem value) {
        final String _tmp_33 = __uUIDConverter.toString(value.getId());
        if (_tmp_33 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_33); }
        final String _tmp_34 = __uUIDConverter.toString(value.getShoppingListId());
        if (_tmp_34 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp_34); }
        final String _tmp_35 = __storageCompartmentTypeConverter.toString(value.getStorageCompartmentType());
        if (_tmp_35 == null) { stmt.bindNull(3); } else { stmt.bindString(3, _tmp_35); }
        final String _tmp_36 = __uUIDConverter.toString(value.getProductId());
        if (_tmp_36 == null) { stmt.bindNull(4); } else { stmt.bindString(4, _tmp_36); }
        final String _tmp_37 = __uUIDConverter.toString(value.getCategoryId());
        if (_tmp_37 == null) { stmt.bindNull(5); } else { stmt.bindString(5, _tmp_37); }
        if (value.getName() == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.getName()); }
        if (value.getQuantity() == null) { stmt.bindNull(7); } else { stmt.bindDouble(7, value.getQuantity()); }
        final String _tmp_38 = __quantityUnitConverter.toString(value.getUnit());
        if (_tmp_38 == null) { stmt.bindNull(8); } else { stmt.bindString(8, _tmp_38); }
        if (value.getNote() == null) { stmt.bindNull(9); } else { stmt.bindString(9, value.getNote()); }
        final String _tmp_39 = __uUIDConverter.toString(value.getSynonymId());
        if (_tmp_39 == null) { stmt.bindNull(10); } else { stmt.bindString(10, _tmp_39); }
        stmt.bindDouble(11, value.getAddedDate());
        final String _tmp_40 = __uUIDConverter.toString(value.getBoughtUserId());
        if (_tmp_40 == null) { stmt.bindNull(12); } else { stmt.bindString(12, _tmp_40); }
        final String _tmp_41 = __storageCompartmentTypeConverter.toString(value.getRecommendedCompartment());
        if (_tmp_41 == null) { stmt.bindNull(13); } else { stmt.bindString(13, _tmp_41); }
        stmt.bindLong(14, value.getDiscardTimespan());
        // Parameter 15 is the WHERE id. It comes from the same getId() as parameter 1, so an
        // update never changes an item's id.
        final String _tmp_42 = __uUIDConverter.toString(value.getId());
        if (_tmp_42 == null) { stmt.bindNull(15); } else { stmt.bindString(15, _tmp_42); }
      }
    };
    // The storage_compartment_id column receives the compartment type through the type converter,
    // not a UUID.
    this.__insertionAdapterOfDbStorageCompartmentConfiguration = new EntityInsertionAdapter<DbStorageCompartmentConfiguration>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `storage_compartment_configurations` (`id`,`storage_profile_id`,`storage_compartment_id`,`is_enabled`,`removal_time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbStorageCompartmentConfiguration value) {
        final String _tmp_43 = __uUIDConverter.toString(value.getId());
        if (_tmp_43 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_43); }
        final String _tmp_44 = __uUIDConverter.toString(value.getProfileId());
        if (_tmp_44 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp_44); }
        final String _tmp_45 = __storageCompartmentTypeConverter.toString(value.getCompartmentType());
        if (_tmp_45 == null) { stmt.bindNull(3); } else { stmt.bindString(3, _tmp_45); }
        // isEnabled is a primitive boolean, so it binds 1 or 0 and never NULL.
        stmt.bindLong(4, value.isEnabled() ? 1L : 0L);
        // The removal setting goes through its converter to an Integer. A null result binds NULL.
        final Integer _tmp_46 = __storageCompartmentAutoRemovalConverter.toInt(value.getRemovalTime());
        if (_tmp_46 == null) { stmt.bindNull(5); } else { stmt.bindLong(5, _tmp_46); }
      }
    };
    // Parameter 6 repeats the configuration id as the WHERE key, so the row is found by the
    // object's own id.
    this.__updateAdapterOfDbStorageCompartmentConfiguration = new EntityDeletionOrUpdateAdapter<DbStorageCompartmentConfiguration>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `storage_compartment_configurations` SET `id` = ?,`storage_profile_id` = ?,`storage_compartment_id` = ?,`is_enabled` = ?,`removal_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbStorageCompartmentConfiguration value) {
        final String _tmp_47 = __uUIDConverter.toString(value.getId());
        if (_tmp_47 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_47); }
        final String _tmp_48 = __uUIDConverter.toString(value.getProfileId());
        if (_tmp_48 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp_48); }
        final String _tmp_49 = __storageCompartmentTypeConverter.toString(value.getCompartmentType());
        if (_tmp_49 == null) { stmt.bindNull(3); } else { stmt.bindString(3, _tmp_49); }
        stmt.bindLong(4, value.isEnabled() ? 1L : 0L);
        final Integer _tmp_50 = __storageCompartmentAutoRemovalConverter.toInt(value.getRemovalTime());
        if (_tmp_50 == null) { stmt.bindNull(5); } else { stmt.bindLong(5, _tmp_50); }
        final String _tmp_51 = __uUIDConverter.toString(value.getId());
        if (_tmp_51 == null) { stmt.bindNull(6); } else { stmt.bindString(6, _tmp_51); }
      }
    };
    // Binds id, shopping_list_id and the no-expiration setting in that order.
    this.__insertionAdapterOfDbStorageProfile = new EntityInsertionAdapter<DbStorageProfile>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `storage_profiles` (`id`,`shopping_list_id`,`no_expiration_configuration`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbStorageProfile value) {
        final String _tmp_52 = __uUIDConverter.toString(value.getId());
        if (_tmp_52 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_52); }
        final String _tmp_53 = __uUIDConverter.toString(value.getShoppingListId());
        if (_tmp_53 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp_53); }
        // The no-expiration setting is stored as an integer, and a null conversion result binds
        // NULL.
        final Integer _tmp_54 = __storageNoExpirationAutoRemovalConverter.toInt(value.getNoExpirationConfiguration());
        if (_tmp_54 == null) { stmt.bindNull(3); } else { stmt.bindLong(3, _tmp_54); }
      }
    };
    // Parameter 4 repeats the profile id for the WHERE clause.
    this.__updateAdapterOfDbStorageProfile = new EntityDeletionOrUpdateAdapter<DbStorageProfile>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `storage_profiles` SET `id` = ?,`shopping_list_id` = ?,`no_expiration_configuration` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbStorageProfile value) {
        final String _tmp_55 = __uUIDConverter.toString(value.getId());
        if (_tmp_55 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_55); }
        final String _tmp_56 = __uUIDConverter.toString(value.getShoppingListId());
        if (_tmp_56 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp_56); }
        final Integer _tmp_57 = __storageNoExpirationAutoRemovalConverter.toInt(value.getNoExpirationConfiguration());
        if (_tmp_57 == null) { stmt.bindNull(3); } else { stmt.bindLong(3, _tmp_57); }
        final String _tmp_58 = __uUIDConverter.toString(value.getId());
        if (_tmp_58 == null) { stmt.bindNull(4); } else { stmt.bindString(4, _tmp_58); }
      }
    };
    // With a null list id nothing is deleted, because `shopping_list_id = NULL` is never true in
    // SQL.
    this.__preparedStmtOfDeleteStorageItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM storage_items WHERE shopping_list_id = ?";
      }
    };
    // The first parameter is the new synonym id and the second is the item id. setSynonym binds
    // them in that order.
    this.__preparedStmtOfSetSynonym = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE storage_items SET synonym_id = ? WHERE id = ?";
      }
    };
    // Removes every profile row carrying the given list id. Like the item delete, a null list id
    // matches nothing.
    this.__preparedStmtOfDeleteStorageProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM storage_profiles WHERE shopping_list_id = ?";
      }
    };
  }

  // The block's DAO calls share one Room transaction.
  @Override
  public Object executeInTransaction(final Function2<? super StorageDao, ? super Continuation<? super Unit>, ?> function, final Continuation<? super Unit> $completion) {
    // withTransaction opens a transaction, runs the inherited StorageDao implementation with the
    // given block, commits when it returns and rolls back if it throws. Calling
    // StorageDao_Impl.super from the lambda keeps this override from calling itself again.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> StorageDao_Impl.super.executeInTransaction(function, __cont), $completion);
  }

  // Returns the location infos of every item on the given list. Infos whose storage_items row is
  // missing or belongs to another list drop out through the inner join. The result is an empty
  // list, not null, when nothing matches.
  @Override
  public Object getStorageLocationInfo(final UUID shoppingListId, final Continuation<? super List<DbStorageLocationInfo>> $completion) {
    final String _sql = "SELECT storage_location_info.* FROM storage_location_info INNER JOIN storage_items ON storage_items.id = storage_location_info.storage_item_id WHERE storage_items.shopping_list_id = ?";
    // Takes a pooled query with one argument slot. It is released in the finally below once the
    // rows have been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_4 = __uUIDConverter.toString(shoppingListId);
    if (_tmp_4 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_4); }
    // The signal lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened. This read runs on its own and does not hold the write
    // lock.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbStorageLocationInfo>>() {
      @Override
      public List<DbStorageLocationInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The row count sets the list's initial capacity, so filling it does not regrow the
          // backing array.
          final List<DbStorageLocationInfo> _result = new ArrayList<DbStorageLocationInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DbStorageLocationInfo(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // -1 when the row already exists.
  @Override
  public Object insertStorageLocationInfo(final DbStorageLocationInfo info, final Continuation<? super Long> $completion) {
    // The insert runs inside a transaction. If insertAndReturnId throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the write back.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDbStorageLocationInfo.insertAndReturnId(info);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates the row found by the info's own storage item id and compartment type. When no such row
  // exists, nothing is written and no error surfaces.
  @Override
  public Object updateStorageLocationInfo(final DbStorageLocationInfo info, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDbStorageLocationInfo.handle(info);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the item with the given id, or null when no row has it. Only the first row is read,
  // though the id is the key anyway.
  @Override
  public Object getStorageItem(final UUID itemId, final Continuation<? super DbStorageItem> $completion) {
    final String _sql = "SELECT * FROM storage_items WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_5 = __uUIDConverter.toString(itemId);
    if (_tmp_5 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_5); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DbStorageItem>() {
      @Override
      public DbStorageItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DbStorageItem _result;
          // moveToFirst is false on an empty cursor, and that is the only way this method returns
          // null.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_DbStorageItem(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Substring match within one list. For example, name "milk" matches an item named "Oat milk". An
  // empty name turns the pattern into '%%', which matches every item with a non-null name on that
  // list.
  @Override
  public Object getStorageItems(final String name, final UUID shoppingListId, final Continuation<? super List<DbStorageItem>> $completion) {
    // The name is concatenated into the LIKE pattern, so % and _ inside it act as wildcards rather
    // than literal characters.
    final String _sql = "SELECT * FROM storage_items WHERE name LIKE '%' || ? || '%' AND shopping_list_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null name makes the concatenated pattern NULL, and LIKE against NULL is never true, so no
    // rows come back.
    if (name == null) { _statement.bindNull(1); } else { _statement.bindString(1, name); }
    final String _tmp_6 = __uUIDConverter.toString(shoppingListId);
    if (_tmp_6 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _tmp_6); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbStorageItem>>() {
      @Override
      public List<DbStorageItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DbStorageItem> _result = new ArrayList<DbStorageItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DbStorageItem(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the infos of the given list's items together with every item whose shopping_list_id is
  // NULL. A new list is emitted each time one of the watched tables changes.
  @Override
  public Flow<List<StorageItemInfo>> observeStorageItems(final UUID shoppingListId) {
    // The OR IS NULL branch also runs when the parameter is null, so passing no list id still
    // returns the items without a list.
    final String _sql = "SELECT * FROM storage_items WHERE shopping_list_id = ? OR shopping_list_id IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_1 = __uUIDConverter.toString(shoppingListId);
    if (_tmp_1 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_1); }
    // The flow re-queries when any of these five tables changes. Edits to products, synonyms or
    // location infos therefore re-emit the items, not just changes to storage_items.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"managed_products","custom_products","synonyms","storage_location_info","storage_items"}, new Callable<List<StorageItemInfo>>() {
      @Override
      public List<StorageItemInfo> call() throws Exception {
        // One transaction covers the item query and the four related lookups, so they all see the
        // same snapshot of the database.
        __db.beginTransaction();
        try {
          // Passing true lets DBUtil copy a large windowed cursor into memory. This suits the
          // rewind and second pass that __readStorageItemInfos performs.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<StorageItemInfo> _list = __readStorageItemInfos(_cursor);
            __db.setTransactionSuccessful();
            return _list;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement is reused every time the flow re-runs, so it cannot be released after one
      // read. It is released only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same substring match as getStorageItems, but across every list and also over items with no
  // list. A null name again yields no rows.
  @Override
  public Object getStorageItemsForAllLists(final String name, final Continuation<? super List<DbStorageItem>> $completion) {
    final String _sql = "SELECT * FROM storage_items WHERE name LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) { _statement.bindNull(1); } else { _statement.bindString(1, name); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbStorageItem>>() {
      @Override
      public List<DbStorageItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DbStorageItem> _result = new ArrayList<DbStorageItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DbStorageItem(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the single item with its relations, or null while no item with that id exists. It reuses
  // the list reader and takes the first entry.
  @Override
  public Flow<StorageItemInfo> observeItemWithSynonym(final UUID itemId) {
    final String _sql = "SELECT * FROM storage_items WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_2 = __uUIDConverter.toString(itemId);
    if (_tmp_2 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_2); }
    return CoroutinesRoom.createFlow(__db, true, new String[]{"managed_products","custom_products","synonyms","storage_location_info","storage_items"}, new Callable<StorageItemInfo>() {
      @Override
      public StorageItemInfo call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<StorageItemInfo> _list = __readStorageItemInfos(_cursor);
            __db.setTransactionSuccessful();
            return _list.isEmpty() ? null : _list.get(0);
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot form of observeItemWithSynonym. The statement is released in the inner finally,
  // because unlike the flow it is not reused. Returns null when the id is unknown.
  @Override
  public Object getItemWithSynonym(final UUID itemId, final Continuation<? super StorageItemInfo> $completion) {
    final String _sql = "SELECT * FROM storage_items WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_3 = __uUIDConverter.toString(itemId);
    if (_tmp_3 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_3); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true runs the callable on the transaction executor, which matches the explicit
    // beginTransaction inside it.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<StorageItemInfo>() {
      @Override
      public StorageItemInfo call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<StorageItemInfo> _list = __readStorageItemInfos(_cursor);
            __db.setTransactionSuccessful();
            return _list.isEmpty() ? null : _list.get(0);
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Adds the item, or replaces the stored row with the same id through the adapter's OR REPLACE.
  @Override
  public Object insertStorageItem(final DbStorageItem item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbStorageItem.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites the stored item whose id matches, inside its own transaction.
  @Override
  public Object updateStorageItem(final DbStorageItem item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDbStorageItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the row whose id matches the item. Deleting an item that is not stored changes
  // nothing.
  @Override
  public Object deleteStorageItem(final DbStorageItem item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDbStorageItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The shared statement is acquired and bound before the transaction opens. It is released only
  // after endTransaction, so another caller cannot rebind it while it is running.
  @Override
  public Object deleteStorageItems(final UUID shoppingListId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStorageItems.acquire();
        final String _tmp_7 = __uUIDConverter.toString(shoppingListId);
        if (_tmp_7 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _tmp_7); }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteStorageItems.release(_stmt);
        }
      }
    }, $completion);
  }

  // Points an item at a synonym. A null synonymId binds NULL and so clears the link. An unknown
  // itemId updates no row.
  @Override
  public Object setSynonym(final UUID itemId, final UUID synonymId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetSynonym.acquire();
        final String _tmp_8 = __uUIDConverter.toString(synonymId);
        if (_tmp_8 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _tmp_8); }
        final String _tmp_9 = __uUIDConverter.toString(itemId);
        if (_tmp_9 == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, _tmp_9); }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetSynonym.release(_stmt);
        }
      }
    }, $completion);
  }

  // All configurations go in one transaction. If one insert throws, the whole batch rolls back and
  // none of them is kept.
  @Override
  public Object insertStorageCompartmentConfigurations(final List<DbStorageCompartmentConfiguration> configurations, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbStorageCompartmentConfiguration.insert(configurations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads a list's compartment configurations through that list's profile row. Configurations
  // whose profile is missing do not appear.
  @Override
  public Object getCompartmentConfigurations(final UUID shoppingListId, final Continuation<? super List<DbStorageCompartmentConfiguration>> $completion) {
    final String _sql = "SELECT storage_compartment_configurations.* FROM storage_compartment_configurations INNER JOIN storage_profiles ON storage_profiles.id = storage_compartment_configurations.storage_profile_id WHERE storage_profiles.shopping_list_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_10 = __uUIDConverter.toString(shoppingListId);
    if (_tmp_10 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_10); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbStorageCompartmentConfiguration>>() {
      @Override
      public List<DbStorageCompartmentConfiguration> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DbStorageCompartmentConfiguration> _result = new ArrayList<DbStorageCompartmentConfiguration>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DbStorageCompartmentConfiguration(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the configuration of one compartment type for the given list, or null. If several rows
  // match, the first row the query returns wins.
  @Override
  public Object getCompartmentConfiguration(final UUID shoppingListId, final StorageCompartmentType type, final Continuation<? super DbStorageCompartmentConfiguration> $completion) {
    final String _sql = "SELECT storage_compartment_configurations.* FROM storage_compartment_configurations INNER JOIN storage_profiles ON storage_profiles.id = storage_compartment_configurations.storage_profile_id WHERE storage_profiles.shopping_list_id = ? AND storage_compartment_configurations.storage_compartment_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    final String _tmp_11 = __uUIDConverter.toString(shoppingListId);
    if (_tmp_11 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_11); }
    // The type is bound through the same converter used when storing storage_compartment_id, so
    // both sides compare the same string form.
    final String _tmp_12 = __storageCompartmentTypeConverter.toString(type);
    if (_tmp_12 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _tmp_12); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DbStorageCompartmentConfiguration>() {
      @Override
      public DbStorageCompartmentConfiguration call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DbStorageCompartmentConfiguration _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_DbStorageCompartmentConfiguration(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Rewrites the configuration with the same id, and does nothing if that id is not stored.
  @Override
  public Object updateStorageCompartmentConfiguration(final DbStorageCompartmentConfiguration configuration, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDbStorageCompartmentConfiguration.handle(configuration);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Because the adapter uses OR IGNORE, inserting a profile whose key already exists keeps the old
  // row and reports nothing to the caller.
  @Override
  public Object insertStorageProfile(final DbStorageProfile profile, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbStorageProfile.insert(profile);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the profile of a list, or null when it has none. If several profiles share the list
  // id, only the first returned row is used.
  @Override
  public Object getStorageProfile(final UUID shoppingListId, final Continuation<? super DbStorageProfile> $completion) {
    final String _sql = "SELECT * FROM storage_profiles WHERE shopping_list_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_13 = __uUIDConverter.toString(shoppingListId);
    if (_tmp_13 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_13); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DbStorageProfile>() {
      @Override
      public DbStorageProfile call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DbStorageProfile _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_DbStorageProfile(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Rewrites the profile row with the same id, in its own transaction.
  @Override
  public Object updateStorageProfile(final DbStorageProfile profile, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDbStorageProfile.handle(profile);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same acquire, bind, transaction and release order as deleteStorageItems, here against
  // storage_profiles.
  @Override
  public Object deleteStorageProfile(final UUID shoppingListId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStorageProfile.acquire();
        final String _tmp_14 = __uUIDConverter.toString(shoppingListId);
        if (_tmp_14 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _tmp_14); }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteStorageProfile.release(_stmt);
        }
      }
    }, $completion);
  }

  // Maps storage_items rows and attaches each item's product, synonym and location infos.
  private List<StorageItemInfo> __readStorageItemInfos(final Cursor _cursor) {
    // Column indexes are looked up once and reused in both passes over the cursor.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
    final int _cursorIndexOfSynonymId = CursorUtil.getColumnIndexOrThrow(_cursor, "synonym_id");
    // Keys are the ids exactly as stored. Values start as null placeholders, which the fetch
    // methods fill in.
    final ArrayMap<String, ManagedProduct> _collectionManagedProduct = new ArrayMap<String, ManagedProduct>();
    final ArrayMap<String, CustomProduct> _collectionCustomProduct = new ArrayMap<String, CustomProduct>();
    final ArrayMap<String, Synonym> _collectionSynonym = new ArrayMap<String, Synonym>();
    final ArrayMap<String, ArrayList<DbStorageLocationInfo>> _collectionDbLocationInfo = new ArrayMap<String, ArrayList<DbStorageLocationInfo>>();
    while (_cursor.moveToNext()) {
      // The same product id goes into both product maps. Whichever table holds the row fills its
      // map, and the other keeps null. For example, id p1 found only in custom_products yields a
      // null ManagedProduct and a CustomProduct.
      if (!_cursor.isNull(_cursorIndexOfProductId)) {
        _collectionManagedProduct.put(_cursor.getString(_cursorIndexOfProductId), null);
        _collectionCustomProduct.put(_cursor.getString(_cursorIndexOfProductId), null);
      }
      // A null synonym_id adds no key, so the item ends up with a null Synonym.
      if (!_cursor.isNull(_cursorIndexOfSynonymId)) {
        _collectionSynonym.put(_cursor.getString(_cursorIndexOfSynonymId), null);
      }
      final String _tmpKey = _cursor.getString(_cursorIndexOfId);
      // Each item gets an empty list up front, so items without location rows still get an empty
      // list rather than null. The containsKey check makes repeated ids share one list.
      if (!_collectionDbLocationInfo.containsKey(_tmpKey)) {
        _collectionDbLocationInfo.put(_tmpKey, new ArrayList<DbStorageLocationInfo>());
      }
    }
    // Rewinds to before the first row. Without this, the second loop's first moveToNext would fail
    // and no infos would be built.
    _cursor.moveToPosition(-1);
    // All four fetches must finish before the second pass, because that pass only reads the filled
    // maps.
    __fetchRelationshipmanagedProductsAsManagedProduct(_collectionManagedProduct);
    __fetchRelationshipcustomProductsAsCustomProduct(_collectionCustomProduct);
    __fetchRelationshipsynonymsAsSynonym(_collectionSynonym);
    __fetchRelationshipstorageLocationInfoAsDbStorageLocationInfo(_collectionDbLocationInfo);
    final List<StorageItemInfo> _result = new ArrayList<StorageItemInfo>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final DbStorageItem _tmpDbItem = __entityCursorConverter_DbStorageItem(_cursor);
      // A null product_id skips both lookups, so the item carries neither kind of product.
      final String _tmpProductKey = _cursor.isNull(_cursorIndexOfProductId) ? null : _cursor.getString(_cursorIndexOfProductId);
      final ManagedProduct _tmpManagedProduct = _tmpProductKey == null ? null : _collectionManagedProduct.get(_tmpProductKey);
      final CustomProduct _tmpCustomProduct = _tmpProductKey == null ? null : _collectionCustomProduct.get(_tmpProductKey);
      final Synonym _tmpSynonym = _cursor.isNull(_cursorIndexOfSynonymId) ? null : _collectionSynonym.get(_cursor.getString(_cursorIndexOfSynonymId));
      // The same key was seeded in the first pass, so this returns that item's list, filled by the
      // location fetch or still empty.
      final ArrayList<DbStorageLocationInfo> _tmpDbLocationInfo = _collectionDbLocationInfo.get(_cursor.getString(_cursorIndexOfId));
      // Results keep the cursor's row order, one StorageItemInfo per storage_items row.
      _result.add(new StorageItemInfo(_tmpDbItem, _tmpManagedProduct, _tmpCustomProduct, _tmpSynonym, _tmpDbLocationInfo));
    }
    return _result;
  }

  // Replaces each key's null value with the managed_products row of that id. Keys with no such row
  // keep null. An empty map returns at once without querying.
  private void __fetchRelationshipmanagedProductsAsManagedProduct(final ArrayMap<String, ManagedProduct> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // More keys than one statement may bind are split into chunks of MAX_BIND_PARAMETER_CNT. For
    // example, with a limit of L and 2L+5 keys, it recurses three times, with L, L and 5 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ManagedProduct> _tmpInnerMap = new ArrayMap<String, ManagedProduct>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      for (int _mapIndex = 0; _mapIndex < _map.size(); _mapIndex++) {
        // Chunk values start as null. Each chunk is filled by the recursive call and then copied
        // back into _map with putAll.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipmanagedProductsAsManagedProduct(_tmpInnerMap);
          _map.putAll((Map<String, ManagedProduct>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ManagedProduct>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the last, partly filled chunk left over after the loop.
      if (_tmpIndex > 0) {
        __fetchRelationshipmanagedProductsAsManagedProduct(_tmpInnerMap);
        _map.putAll((Map<String, ManagedProduct>) _tmpInnerMap);
      }
      return;
    }
    // Builds an IN list with one placeholder per key. For example, three keys give `WHERE id IN
    // (?,?,?)`.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`normalized_name`,`icon`,`unit`,`category_id`,`inventory_category`,`consumption_days`,`fresh_mag_shopping_summary`,`fresh_mag_storage_summary`,`fresh_mag_link`,`seasonality_start`,`seasonality_end` FROM `managed_products` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    // Bind positions start at 1 and follow the key set's iteration order.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Unlike the OrThrow variant, getColumnIndex returns -1 for a missing column. The early
      // return then leaves every value null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only keys that were asked for are written, so no entries beyond the original keys are
        // added.
        if (_map.containsKey(_tmpKey)) {
          _map.put(_tmpKey, __entityCursorConverter_ManagedProduct(_cursor));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Same chunking and filling as the managed-product fetch, but against custom_products and its
  // own column list.
  private void __fetchRelationshipcustomProductsAsCustomProduct(final ArrayMap<String, CustomProduct> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunking example as above: with a limit of L and L+1 keys, it makes two calls, with L keys
    // and then 1.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, CustomProduct> _tmpInnerMap = new ArrayMap<String, CustomProduct>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      for (int _mapIndex = 0; _mapIndex < _map.size(); _mapIndex++) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcustomProductsAsCustomProduct(_tmpInnerMap);
          _map.putAll((Map<String, CustomProduct>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, CustomProduct>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipcustomProductsAsCustomProduct(_tmpInnerMap);
        _map.putAll((Map<String, CustomProduct>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`normalized_name`,`icon`,`unit`,`category_id`,`inventory_category`,`consumption_days`,`add_count`,`last_used_time` FROM `custom_products` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing id column leaves all custom products null rather than throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          _map.put(_tmpKey, __entityCursorConverter_CustomProduct(_cursor));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Fills synonym values by id the same way, using the four synonyms columns the Synonym converter
  // reads.
  private void __fetchRelationshipsynonymsAsSynonym(final ArrayMap<String, Synonym> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, Synonym> _tmpInnerMap = new ArrayMap<String, Synonym>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      for (int _mapIndex = 0; _mapIndex < _map.size(); _mapIndex++) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipsynonymsAsSynonym(_tmpInnerMap);
          _map.putAll((Map<String, Synonym>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, Synonym>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipsynonymsAsSynonym(_tmpInnerMap);
        _map.putAll((Map<String, Synonym>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The selected columns must include every column that __entityCursorConverter_Synonym looks
    // up, or that converter throws.
    _stringBuilder.append("SELECT `id`,`name`,`normalized_name`,`product_id` FROM `synonyms` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          _map.put(_tmpKey, __entityCursorConverter_Synonym(_cursor));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Appends each location info row to the list stored under its storage_item_id. One item can
  // collect several infos, one per returned row.
  private void __fetchRelationshipstorageLocationInfoAsDbStorageLocationInfo(final ArrayMap<String, ArrayList<DbStorageLocationInfo>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<DbStorageLocationInfo>> _tmpInnerMap = new ArrayMap<String, ArrayList<DbStorageLocationInfo>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      for (int _mapIndex = 0; _mapIndex < _map.size(); _mapIndex++) {
        // The chunk holds the same list objects as _map. Filling them inside the chunk fills _map
        // too, so no putAll is needed here, unlike the product and synonym fetches.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipstorageLocationInfoAsDbStorageLocationInfo(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<DbStorageLocationInfo>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipstorageLocationInfoAsDbStorageLocationInfo(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Uses storage_item_id, not id, as the key column, because location infos hang off items.
    _stringBuilder.append("SELECT `storage_item_id`,`compartment_type`,`default_expiration_time`,`custom_expiration_time`,`has_expiration` FROM `storage_location_info` WHERE `storage_item_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If storage_item_id is missing from the result, every list stays as it was, empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "storage_item_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // A null here means the row's item id was not requested, and the row is skipped.
        final ArrayList<DbStorageLocationInfo> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          _tmpRelation.add(__entityCursorConverter_DbStorageLocationInfo(_cursor));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Each converter resolves its column indexes with getColumnIndexOrThrow, so a query that omits
  // one of the listed columns fails here rather than returning partial objects.
  private DbStorageLocationInfo __entityCursorConverter_DbStorageLocationInfo(final Cursor _cursor) {
    final int _cursorIndexOfStorageItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_item_id");
    final int _cursorIndexOfCompartmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "compartment_type");
    final int _cursorIndexOfDefaultExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "default_expiration_time");
    final int _cursorIndexOfCustomExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_expiration_time");
    final int _cursorIndexOfHasExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "has_expiration");
    final UUID _tmpStorageItemId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfStorageItemId) ? null : _cursor.getString(_cursorIndexOfStorageItemId));
    final StorageCompartmentType _tmpCompartmentType = __storageCompartmentTypeConverter.toStorageCompartmentType(_cursor.isNull(_cursorIndexOfCompartmentType) ? null : _cursor.getString(_cursorIndexOfCompartmentType));
    // Nullable columns are checked with isNull before reading, so NULL becomes null rather than 0
    // or 0.0.
    final Double _tmpDefaultExpirationTime = _cursor.isNull(_cursorIndexOfDefaultExpirationTime) ? null : _cursor.getDouble(_cursorIndexOfDefaultExpirationTime);
    final Double _tmpCustomExpirationTime = _cursor.isNull(_cursorIndexOfCustomExpirationTime) ? null : _cursor.getDouble(_cursorIndexOfCustomExpirationTime);
    // Any non-zero integer reads as true, and a NULL stays null.
    final Boolean _tmpHasExpiration = _cursor.isNull(_cursorIndexOfHasExpiration) ? null : _cursor.getInt(_cursorIndexOfHasExpiration) != 0;
    return new DbStorageLocationInfo(_tmpStorageItemId,_tmpCompartmentType,_tmpDefaultExpirationTime,_tmpCustomExpirationTime,_tmpHasExpiration);
  }

  // Maps one storage_items row. It serves the plain item reads and the first step of every
  // StorageItemInfo.
  private DbStorageItem __entityCursorConverter_DbStorageItem(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_id");
    final int _cursorIndexOfStorageCompartmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_compartment_type");
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
    final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
    final int _cursorIndexOfSynonymId = CursorUtil.getColumnIndexOrThrow(_cursor, "synonym_id");
    final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "added_date");
    final int _cursorIndexOfBoughtUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "bought_user_id");
    final int _cursorIndexOfRecommendedCompartment = CursorUtil.getColumnIndexOrThrow(_cursor, "recommended_compartment");
    final int _cursorIndexOfDiscardTimespan = CursorUtil.getColumnIndexOrThrow(_cursor, "discard_timespan");
    final UUID _tmpId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
    final UUID _tmpShoppingListId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfShoppingListId) ? null : _cursor.getString(_cursorIndexOfShoppingListId));
    final StorageCompartmentType _tmpStorageCompartmentType = __storageCompartmentTypeConverter.toStorageCompartmentType(_cursor.isNull(_cursorIndexOfStorageCompartmentType) ? null : _cursor.getString(_cursorIndexOfStorageCompartmentType));
    final UUID _tmpProductId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfProductId) ? null : _cursor.getString(_cursorIndexOfProductId));
    final UUID _tmpCategoryId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId));
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final Double _tmpQuantity = _cursor.isNull(_cursorIndexOfQuantity) ? null : _cursor.getDouble(_cursorIndexOfQuantity);
    final QuantityUnit _tmpUnit = __quantityUnitConverter.toQuantity(_cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit));
    final String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
    final UUID _tmpSynonymId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfSynonymId) ? null : _cursor.getString(_cursorIndexOfSynonymId));
    // added_date and discard_timespan are read without a null check to fill primitive fields. This
    // matches how the adapters always bind them.
    final double _tmpAddedDate = _cursor.getDouble(_cursorIndexOfAddedDate);
    final UUID _tmpBoughtUserId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfBoughtUserId) ? null : _cursor.getString(_cursorIndexOfBoughtUserId));
    final StorageCompartmentType _tmpRecommendedCompartment = __storageCompartmentTypeConverter.toStorageCompartmentType(_cursor.isNull(_cursorIndexOfRecommendedCompartment) ? null : _cursor.getString(_cursorIndexOfRecommendedCompartment));
    final int _tmpDiscardTimespan = _cursor.getInt(_cursorIndexOfDiscardTimespan);
    return new DbStorageItem(_tmpId,_tmpShoppingListId,_tmpStorageCompartmentType,_tmpProductId,_tmpCategoryId,_tmpName,_tmpQuantity,_tmpUnit,_tmpNote,_tmpSynonymId,_tmpAddedDate,_tmpBoughtUserId,_tmpRecommendedCompartment,_tmpDiscardTimespan);
  }

  // Maps one storage_compartment_configurations row.
  private DbStorageCompartmentConfiguration __entityCursorConverter_DbStorageCompartmentConfiguration(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfStorageProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_profile_id");
    final int _cursorIndexOfStorageCompartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "storage_compartment_id");
    final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_enabled");
    final int _cursorIndexOfRemovalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "removal_time");
    final UUID _tmpId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
    final UUID _tmpStorageProfileId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfStorageProfileId) ? null : _cursor.getString(_cursorIndexOfStorageProfileId));
    // storage_compartment_id is read back as a compartment type, mirroring how the adapters store
    // it.
    final StorageCompartmentType _tmpStorageCompartmentId = __storageCompartmentTypeConverter.toStorageCompartmentType(_cursor.isNull(_cursorIndexOfStorageCompartmentId) ? null : _cursor.getString(_cursorIndexOfStorageCompartmentId));
    // is_enabled is read as a plain int, and any non-zero value means enabled.
    final boolean _tmpIsEnabled = _cursor.getInt(_cursorIndexOfIsEnabled) != 0;
    // removal_time is passed to its converter as null when the column is NULL, otherwise as the
    // stored int.
    final StorageCompartmentAutoRemoval _tmpRemovalTime = __storageCompartmentAutoRemovalConverter.toStorageCompartmentAutoRemoval(_cursor.isNull(_cursorIndexOfRemovalTime) ? null : _cursor.getInt(_cursorIndexOfRemovalTime));
    return new DbStorageCompartmentConfiguration(_tmpId,_tmpStorageProfileId,_tmpStorageCompartmentId,_tmpIsEnabled,_tmpRemovalTime);
  }

  // Maps one storage_profiles row, turning the stored integer back into the no-expiration setting.
  private DbStorageProfile __entityCursorConverter_DbStorageProfile(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_id");
    final int _cursorIndexOfNoExpirationConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "no_expiration_configuration");
    final UUID _tmpId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
    final UUID _tmpShoppingListId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfShoppingListId) ? null : _cursor.getString(_cursorIndexOfShoppingListId));
    final StorageNoExpirationAutoRemoval _tmpNoExpirationConfiguration = __storageNoExpirationAutoRemovalConverter.toStorageNoExpirationAutoRemoval(_cursor.isNull(_cursorIndexOfNoExpirationConfiguration) ? null : _cursor.getInt(_cursorIndexOfNoExpirationConfiguration));
    return new DbStorageProfile(_tmpId,_tmpShoppingListId,_tmpNoExpirationConfiguration);
  }

  // Maps one managed_products row as selected by the managed-product fetch. Its column list must
  // cover every name looked up here.
  private ManagedProduct __entityCursorConverter_ManagedProduct(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_name");
    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
    final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
    final int _cursorIndexOfInventoryCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory_category");
    final int _cursorIndexOfConsumptionDays = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption_days");
    final int _cursorIndexOfFreshMagShoppingSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "fresh_mag_shopping_summary");
    final int _cursorIndexOfFreshMagStorageSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "fresh_mag_storage_summary");
    final int _cursorIndexOfFreshMagLink = CursorUtil.getColumnIndexOrThrow(_cursor, "fresh_mag_link");
    final int _cursorIndexOfSeasonalityStart = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonality_start");
    final int _cursorIndexOfSeasonalityEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonality_end");
    final UUID _tmpId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpNormalizedName = _cursor.isNull(_cursorIndexOfNormalizedName) ? null : _cursor.getString(_cursorIndexOfNormalizedName);
    final String _tmpIcon = _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon);
    final QuantityUnit _tmpUnit = __quantityUnitConverter.toQuantity(_cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit));
    final UUID _tmpCategoryId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId));
    // inventory_category fills a primitive int here, unlike the nullable Integer in the custom
    // product converter.
    final int _tmpInventoryCategory = _cursor.getInt(_cursorIndexOfInventoryCategory);
    final Integer _tmpConsumptionDays = _cursor.isNull(_cursorIndexOfConsumptionDays) ? null : _cursor.getInt(_cursorIndexOfConsumptionDays);
    final String _tmpFreshMagShoppingSummary = _cursor.isNull(_cursorIndexOfFreshMagShoppingSummary) ? null : _cursor.getString(_cursorIndexOfFreshMagShoppingSummary);
    final String _tmpFreshMagStorageSummary = _cursor.isNull(_cursorIndexOfFreshMagStorageSummary) ? null : _cursor.getString(_cursorIndexOfFreshMagStorageSummary);
    final String _tmpFreshMagLink = _cursor.isNull(_cursorIndexOfFreshMagLink) ? null : _cursor.getString(_cursorIndexOfFreshMagLink);
    // Seasonality bounds are nullable longs, read as Long or null.
    final Long _tmpSeasonalityStart = _cursor.isNull(_cursorIndexOfSeasonalityStart) ? null : _cursor.getLong(_cursorIndexOfSeasonalityStart);
    final Long _tmpSeasonalityEnd = _cursor.isNull(_cursorIndexOfSeasonalityEnd) ? null : _cursor.getLong(_cursorIndexOfSeasonalityEnd);
    return new ManagedProduct(_tmpId,_tmpName,_tmpNormalizedName,_tmpIcon,_tmpUnit,_tmpCategoryId,_tmpInventoryCategory,_tmpConsumptionDays,_tmpFreshMagShoppingSummary,_tmpFreshMagStorageSummary,_tmpFreshMagLink,_tmpSeasonalityStart,_tmpSeasonalityEnd);
  }

  // Maps one custom_products row as selected by the custom-product fetch.
  private CustomProduct __entityCursorConverter_CustomProduct(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_name");
    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
    final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
    final int _cursorIndexOfInventoryCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory_category");
    final int _cursorIndexOfConsumptionDays = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption_days");
    final int _cursorIndexOfAddCount = CursorUtil.getColumnIndexOrThrow(_cursor, "add_count");
    final int _cursorIndexOfLastUsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_used_time");
    final UUID _tmpId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpNormalizedName = _cursor.isNull(_cursorIndexOfNormalizedName) ? null : _cursor.getString(_cursorIndexOfNormalizedName);
    final String _tmpIcon = _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon);
    final QuantityUnit _tmpUnit = __quantityUnitConverter.toQuantity(_cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit));
    final UUID _tmpCategoryId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId));
    final Integer _tmpInventoryCategory = _cursor.isNull(_cursorIndexOfInventoryCategory) ? null : _cursor.getInt(_cursorIndexOfInventoryCategory);
    final Integer _tmpConsumptionDays = _cursor.isNull(_cursorIndexOfConsumptionDays) ? null : _cursor.getInt(_cursorIndexOfConsumptionDays);
    final int _tmpAddCount = _cursor.getInt(_cursorIndexOfAddCount);
    // last_used_time is read as a long with no null check and handed to the date converter.
    final Date _tmpLastUsedTime = __dateConverter.toDate(_cursor.getLong(_cursorIndexOfLastUsedTime));
    return new CustomProduct(_tmpId,_tmpName,_tmpNormalizedName,_tmpIcon,_tmpUnit,_tmpCategoryId,_tmpInventoryCategory,_tmpConsumptionDays,_tmpAddCount,_tmpLastUsedTime);
  }

  // Maps one synonyms row, including the product id it belongs to.
  private Synonym __entityCursorConverter_Synonym(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_name");
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
    final UUID _tmpId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpNormalizedName = _cursor.isNull(_cursorIndexOfNormalizedName) ? null : _cursor.getString(_cursorIndexOfNormalizedName);
    final UUID _tmpProductId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfProductId) ? null : _cursor.getString(_cursorIndexOfProductId));
    return new Synonym(_tmpId,_tmpName,_tmpNormalizedName,_tmpProductId);
  }

  // Returns an empty list because this class creates its own converter instances in its fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
