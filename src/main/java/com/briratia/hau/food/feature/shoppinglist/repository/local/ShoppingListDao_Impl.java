/*
 * Stores and reads shopping lists, their items, the users linked to them and pending sync deltas
 * in a Room database, behind the ShoppingListDao contract. Writes go through entity adapters and
 * shared prepared statements built once in the constructor; each write runs on Room's transaction
 * context inside its own begin/end pair and hands its statement back in a finally block. Reads
 * either run once through CoroutinesRoom.execute or become Flows that query again whenever a
 * watched table changes. Rows are mapped by the __entityCursorConverter_* helpers, and related
 * items and synonyms are loaded in batched IN queries by the __fetchRelationship* helpers. The
 * converter fields turn UUIDs, dates, units, sort orders, delta types and string sets into column
 * values and back.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.local;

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
import com.briratia.hau.food.application.core.room.EmailConverter;
import com.briratia.hau.food.application.core.room.QuantityUnitConverter;
import com.briratia.hau.food.application.core.room.StringSetTypeConverter;
import com.briratia.hau.food.application.core.room.UUIDConverter;
import com.briratia.hau.food.feature.login.repository.EmailAddress;
import com.briratia.hau.food.feature.products.QuantityUnit;
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory;
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSortOrder;
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList;
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListInfo;
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem;
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItemWithSynonym;
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListSimple;
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListUser;
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListWithItems;
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.DbShoppingListDelta;
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.ShoppingListDeltaType;
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.room.ShoppingListDeltaTypeConverter;
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.room.ShoppingListSortOrderConverter;
import com.briratia.hau.food.feature.synonym.repository.database.Synonym;
import com.briratia.hau.food.feature.tags.model.ProductTagType;
import com.briratia.hau.food.feature.users.repository.Member;
import com.briratia.hau.food.feature.users.repository.User;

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
 * Room implementation of ShoppingListDao. The DAO's queries name shopping_list,
 * shopping_list_item, shopping_list_item_delta, shopping_list_user and user_member with columns
 * such as _id, _id_shopping_list, _id_product and bought; they run here on shopping_lists,
 * shopping_list_items, deltas, shopping_list_users and users. Items are addressed by their key:
 * name, list id, product id and note id (the DAO's itemId is the product id and its unit the note
 * id). Arguments are taken in the order the callers pass them. The package's *Callable classes
 * carry the item reads and the item updates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppingListDao_Impl extends ShoppingListDao {
  // Every adapter, shared statement, query and transaction in this class is bound to this
  // database, and the Flows register their table names with it so it can tell them when to query
  // again.
  final RoomDatabase __db;

  // Inserts whole lists with OR ABORT: a key clash makes the insert throw, and addList's
  // transaction then ends without success, so nothing is written.
  final EntityInsertionAdapter<ShoppingList> __insertionAdapterOfShoppingList;

  // Rewrites every column of one list, finding the row by its id; updateList uses it.
  final EntityDeletionOrUpdateAdapter<ShoppingList> __updateAdapterOfShoppingList;

  // Inserts items with OR REPLACE, so an insert whose key columns clash with a stored row replaces
  // that row, including its bought flag, index and user ids.
  final EntityInsertionAdapter<ShoppingListItem> __insertionAdapterOfShoppingListItem;

  // Deletes one item row by the four key columns: name, list id, product id and note id.
  final EntityDeletionOrUpdateAdapter<ShoppingListItem> __deletionAdapterOfShoppingListItem;

  // Rewrites all columns of one item, finding the row by the same four key columns taken from the
  // item itself.
  final EntityDeletionOrUpdateAdapter<ShoppingListItem> __updateAdapterOfShoppingListItem;

  // Links one user to one list with OR ABORT; addUserToList uses it.
  final EntityInsertionAdapter<ShoppingListUser> __insertionAdapterOfShoppingListUser;

  // Removes one list-user link by its pair of ids; removeUserFromList uses it.
  final EntityDeletionOrUpdateAdapter<ShoppingListUser> __deletionAdapterOfShoppingListUser;

  // Inserts sync deltas; see its createQuery for how the id is assigned.
  final EntityInsertionAdapter<DbShoppingListDelta> __insertionAdapterOfDbShoppingListDelta;

  // Deletes deltas by their numeric id alone; removeDeltas uses it.
  final EntityDeletionOrUpdateAdapter<DbShoppingListDelta> __deletionAdapterOfDbShoppingListDelta;

  // Each SharedSQLiteStatement below holds one fixed SQL text. acquire hands out a compiled
  // statement and release returns it for the next caller, so every method that acquires one
  // releases it in finally, even when the update throws.
  final SharedSQLiteStatement __preparedStmtOfDeleteList;

  final SharedSQLiteStatement __preparedStmtOfMarkAsDeleted;

  final SharedSQLiteStatement __preparedStmtOfUpdateIndex;

  final SharedSQLiteStatement __preparedStmtOfSetBought;

  final SharedSQLiteStatement __preparedStmtOfUpdateQuantityUnit;

  final SharedSQLiteStatement __preparedStmtOfUpdateNote;

  final SharedSQLiteStatement __preparedStmtOfSetAddUserId;

  final SharedSQLiteStatement __preparedStmtOfSetBoughtUserId;

  final SharedSQLiteStatement __preparedStmtOfRemoveAllItems;

  final SharedSQLiteStatement __preparedStmtOfUpdateUnknownProduct;

  final SharedSQLiteStatement __preparedStmtOfUpdateItemCategoryCustom;

  final SharedSQLiteStatement __preparedStmtOfUpdateItemCategoryManaged;

  final SharedSQLiteStatement __preparedStmtOfUpdateItemName;

  final SharedSQLiteStatement __preparedStmtOfUpdateName;

  final SharedSQLiteStatement __preparedStmtOfUpdateLastSyncVersion;

  final SharedSQLiteStatement __preparedStmtOfChangeItemSynonym;

  final SharedSQLiteStatement __preparedStmtOfChangeItemCategory;

  final SharedSQLiteStatement __preparedStmtOfClearShoppingListUsers;

  final SharedSQLiteStatement __preparedStmtOfClearShoppingLists;

  final SharedSQLiteStatement __preparedStmtOfClearShoppingListItems;

  final SharedSQLiteStatement __preparedStmtOfClearDeltas;

  final SharedSQLiteStatement __preparedStmtOfRemoveAllDeltas;

  final SharedSQLiteStatement __preparedStmtOfRemoveDelta;

  final SharedSQLiteStatement __preparedStmtOfUpdateLastSelected;

  final SharedSQLiteStatement __preparedStmtOfUpdateSortOrder;

  // One converter of each kind serves every bind and every read in this class, so a value written
  // through a converter is always read back through the same instance's inverse method.
  final UUIDConverter __uUIDConverter = new UUIDConverter();

  final DateConverter __dateConverter = new DateConverter();

  // Turns a QuantityUnit into the text stored in the unit column of items and deltas, and back
  // again when rows are read.
  final QuantityUnitConverter __quantityUnitConverter = new QuantityUnitConverter();

  final ShoppingListSortOrderConverter __shoppingListSortOrderConverter = new ShoppingListSortOrderConverter();

  final ShoppingListDeltaTypeConverter __shoppingListDeltaTypeConverter = new ShoppingListDeltaTypeConverter();

  // Stores a delta's activeFilters and tags sets as one text column each.
  final StringSetTypeConverter __stringSetTypeConverter = new StringSetTypeConverter();

  // Used only when reading the users columns of the Member join queries.
  final EmailConverter __emailConverter = new EmailConverter();

  // Builds every adapter and shared statement once. Each one returns its SQL from createQuery, and
  // its bind method fills the numbered placeholders in the same order as the columns appear in
  // that SQL, so a column added to the SQL needs a matching bind at the same position.
  public ShoppingListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppingList = new EntityInsertionAdapter<ShoppingList>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `shopping_lists` (`id`,`hash_version`,`last_sync_version`,`sort_order`,`name`,`last_selected`,`share_url`,`mark_as_delete`,`last_consumption_data_update`,`should_update_consumption_data`,`has_storage_profile`,`has_camera`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingList value) {
        final String _tmp_36 = __uUIDConverter.toString(value.getId());
        if (_tmp_36 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_36); }
        stmt.bindLong(2, value.getHashVersion());
        if (value.getLastSyncVersion() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getLastSyncVersion()); }
        // The sort order is stored as the converter's integer and read back with toSortOrder.
        stmt.bindLong(4, __shoppingListSortOrderConverter.toInt(value.getSortOrder()));
        if (value.getName() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getName()); }
        // Dates are stored as the converter's long timestamp and read back with toDate;
        // last_consumption_data_update at 9 goes the same way.
        stmt.bindLong(6, __dateConverter.toTimestamp(value.getLastSelected()));
        if (value.getShareUrl() == null) { stmt.bindNull(7); } else { stmt.bindString(7, value.getShareUrl()); }
        stmt.bindLong(8, value.getMarkAsDelete() ? 1L : 0L);
        stmt.bindLong(9, __dateConverter.toTimestamp(value.getLastConsumptionDataUpdate()));
        stmt.bindLong(10, value.getShouldUpdateConsumptionData() ? 1L : 0L);
        final Integer _tmp_37 = value.getHasStorageProfile() == null ? null : (value.getHasStorageProfile() ? 1 : 0);
        if (_tmp_37 == null) { stmt.bindNull(11); } else { stmt.bindLong(11, _tmp_37); }
        stmt.bindLong(12, value.getHasCamera() ? 1L : 0L);
      }
    };
    this.__updateAdapterOfShoppingList = new EntityDeletionOrUpdateAdapter<ShoppingList>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice, once in SET and once in WHERE: placeholder 13 selects the row and
        // placeholder 1 writes the same id back, so this update cannot move a list to another id.
        return "UPDATE OR ABORT `shopping_lists` SET `id` = ?,`hash_version` = ?,`last_sync_version` = ?,`sort_order` = ?,`name` = ?,`last_selected` = ?,`share_url` = ?,`mark_as_delete` = ?,`last_consumption_data_update` = ?,`should_update_consumption_data` = ?,`has_storage_profile` = ?,`has_camera` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingList value) {
        final String _tmp_38 = __uUIDConverter.toString(value.getId());
        if (_tmp_38 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_38); }
        stmt.bindLong(2, value.getHashVersion());
        if (value.getLastSyncVersion() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getLastSyncVersion()); }
        stmt.bindLong(4, __shoppingListSortOrderConverter.toInt(value.getSortOrder()));
        if (value.getName() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getName()); }
        stmt.bindLong(6, __dateConverter.toTimestamp(value.getLastSelected()));
        if (value.getShareUrl() == null) { stmt.bindNull(7); } else { stmt.bindString(7, value.getShareUrl()); }
        stmt.bindLong(8, value.getMarkAsDelete() ? 1L : 0L);
        stmt.bindLong(9, __dateConverter.toTimestamp(value.getLastConsumptionDataUpdate()));
        stmt.bindLong(10, value.getShouldUpdateConsumptionData() ? 1L : 0L);
        final Integer _tmp_39 = value.getHasStorageProfile() == null ? null : (value.getHasStorageProfile() ? 1 : 0);
        if (_tmp_39 == null) { stmt.bindNull(11); } else { stmt.bindLong(11, _tmp_39); }
        stmt.bindLong(12, value.getHasCamera() ? 1L : 0L);
        // Placeholder 13 is the WHERE id, bound from the same list's id as placeholder 1.
        final String _tmp_40 = __uUIDConverter.toString(value.getId());
        if (_tmp_40 == null) { stmt.bindNull(13); } else { stmt.bindString(13, _tmp_40); }
      }
    };
    this.__insertionAdapterOfShoppingListItem = new EntityInsertionAdapter<ShoppingListItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `shopping_list_items` (`name`,`is_bought`,`product_id`,`list_id`,`category_id`,`icon`,`last_modified`,`note`,`quantity`,`unit`,`item_index`,`synonymId`,`boughtUserId`,`addUserId`,`is_category_ever_updated`,`note_id`,`added_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListItem value) {
        // The name and icon columns take getInternalDatabaseName and getInternalDatabaseIconName;
        // the row converter passes those column values straight to the ShoppingListItem
        // constructor.
        if (value.getInternalDatabaseName() == null) { stmt.bindNull(1); } else { stmt.bindString(1, value.getInternalDatabaseName()); }
        stmt.bindLong(2, value.isBought() ? 1L : 0L);
        final String _tmp_41 = __uUIDConverter.toString(value.getProductId());
        if (_tmp_41 == null) { stmt.bindNull(3); } else { stmt.bindString(3, _tmp_41); }
        final String _tmp_42 = __uUIDConverter.toString(value.getListId());
        if (_tmp_42 == null) { stmt.bindNull(4); } else { stmt.bindString(4, _tmp_42); }
        final String _tmp_43 = __uUIDConverter.toString(value.getCategoryId());
        if (_tmp_43 == null) { stmt.bindNull(5); } else { stmt.bindString(5, _tmp_43); }
        if (value.getInternalDatabaseIconName() == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.getInternalDatabaseIconName()); }
        stmt.bindLong(7, __dateConverter.toTimestamp(value.getLastModified()));
        if (value.getNote() == null) { stmt.bindNull(8); } else { stmt.bindString(8, value.getNote()); }
        // Quantity is a primitive double and is always bound; added_date at 17 is a nullable
        // double and becomes NULL when absent.
        stmt.bindDouble(9, value.getQuantity());
        final String _tmp_44 = __quantityUnitConverter.toString(value.getQuantityUnit());
        if (_tmp_44 == null) { stmt.bindNull(10); } else { stmt.bindString(10, _tmp_44); }
        // item_index orders items inside a list; nextBoughtItemIndex and nextActiveItemIndex read
        // its maximum for one list.
        stmt.bindLong(11, value.getIndex());
        final String _tmp_45 = __uUIDConverter.toString(value.getSynonymId());
        if (_tmp_45 == null) { stmt.bindNull(12); } else { stmt.bindString(12, _tmp_45); }
        final String _tmp_46 = __uUIDConverter.toString(value.getBoughtUserId());
        if (_tmp_46 == null) { stmt.bindNull(13); } else { stmt.bindString(13, _tmp_46); }
        final String _tmp_47 = __uUIDConverter.toString(value.getAddUserId());
        if (_tmp_47 == null) { stmt.bindNull(14); } else { stmt.bindString(14, _tmp_47); }
        stmt.bindLong(15, value.isCategoryEverUpdated() ? 1L : 0L);
        if (value.getNoteId() == null) { stmt.bindNull(16); } else { stmt.bindString(16, value.getNoteId()); }
        if (value.getAddedDate() == null) { stmt.bindNull(17); } else { stmt.bindDouble(17, value.getAddedDate()); }
      }
    };
    this.__deletionAdapterOfShoppingListItem = new EntityDeletionOrUpdateAdapter<ShoppingListItem>(__db) {
      @Override
      public String createQuery() {
        // Each key part is compared with =, which is never true against NULL, so all four parts
        // must be non-null for a row to match and be deleted.
        return "DELETE FROM `shopping_list_items` WHERE `name` = ? AND `list_id` = ? AND `product_id` = ? AND `note_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListItem value) {
        if (value.getInternalDatabaseName() == null) { stmt.bindNull(1); } else { stmt.bindString(1, value.getInternalDatabaseName()); }
        final String _tmp_48 = __uUIDConverter.toString(value.getListId());
        if (_tmp_48 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp_48); }
        final String _tmp_49 = __uUIDConverter.toString(value.getProductId());
        if (_tmp_49 == null) { stmt.bindNull(3); } else { stmt.bindString(3, _tmp_49); }
        if (value.getNoteId() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getNoteId()); }
      }
    };
    this.__updateAdapterOfShoppingListItem = new EntityDeletionOrUpdateAdapter<ShoppingListItem>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 17 set the columns and 18 to 21 find the row; both groups are bound
        // from the same item, so this rewrites an item in place but cannot give it a new key.
        return "UPDATE OR ABORT `shopping_list_items` SET `name` = ?,`is_bought` = ?,`product_id` = ?,`list_id` = ?,`category_id` = ?,`icon` = ?,`last_modified` = ?,`note` = ?,`quantity` = ?,`unit` = ?,`item_index` = ?,`synonymId` = ?,`boughtUserId` = ?,`addUserId` = ?,`is_category_ever_updated` = ?,`note_id` = ?,`added_date` = ? WHERE `name` = ? AND `list_id` = ? AND `product_id` = ? AND `note_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListItem value) {
        if (value.getInternalDatabaseName() == null) { stmt.bindNull(1); } else { stmt.bindString(1, value.getInternalDatabaseName()); }
        stmt.bindLong(2, value.isBought() ? 1L : 0L);
        final String _tmp_50 = __uUIDConverter.toString(value.getProductId());
        if (_tmp_50 == null) { stmt.bindNull(3); } else { stmt.bindString(3, _tmp_50); }
        final String _tmp_51 = __uUIDConverter.toString(value.getListId());
        if (_tmp_51 == null) { stmt.bindNull(4); } else { stmt.bindString(4, _tmp_51); }
        final String _tmp_52 = __uUIDConverter.toString(value.getCategoryId());
        if (_tmp_52 == null) { stmt.bindNull(5); } else { stmt.bindString(5, _tmp_52); }
        if (value.getInternalDatabaseIconName() == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.getInternalDatabaseIconName()); }
        stmt.bindLong(7, __dateConverter.toTimestamp(value.getLastModified()));
        if (value.getNote() == null) { stmt.bindNull(8); } else { stmt.bindString(8, value.getNote()); }
        stmt.bindDouble(9, value.getQuantity());
        final String _tmp_53 = __quantityUnitConverter.toString(value.getQuantityUnit());
        if (_tmp_53 == null) { stmt.bindNull(10); } else { stmt.bindString(10, _tmp_53); }
        stmt.bindLong(11, value.getIndex());
        final String _tmp_54 = __uUIDConverter.toString(value.getSynonymId());
        if (_tmp_54 == null) { stmt.bindNull(12); } else { stmt.bindString(12, _tmp_54); }
        final String _tmp_55 = __uUIDConverter.toString(value.getBoughtUserId());
        if (_tmp_55 == null) { stmt.bindNull(13); } else { stmt.bindString(13, _tmp_55); }
        final String _tmp_56 = __uUIDConverter.toString(value.getAddUserId());
        if (_tmp_56 == null) { stmt.bindNull(14); } else { stmt.bindString(14, _tmp_56); }
        stmt.bindLong(15, value.isCategoryEverUpdated() ? 1L : 0L);
        if (value.getNoteId() == null) { stmt.bindNull(16); } else { stmt.bindString(16, value.getNoteId()); }
        if (value.getAddedDate() == null) { stmt.bindNull(17); } else { stmt.bindDouble(17, value.getAddedDate()); }
        // The WHERE key follows the 17 SET values and is bound from the same item's name, list id,
        // product id and note id.
        if (value.getInternalDatabaseName() == null) { stmt.bindNull(18); } else { stmt.bindString(18, value.getInternalDatabaseName()); }
        final String _tmp_57 = __uUIDConverter.toString(value.getListId());
        if (_tmp_57 == null) { stmt.bindNull(19); } else { stmt.bindString(19, _tmp_57); }
        final String _tmp_58 = __uUIDConverter.toString(value.getProductId());
        if (_tmp_58 == null) { stmt.bindNull(20); } else { stmt.bindString(20, _tmp_58); }
        if (value.getNoteId() == null) { stmt.bindNull(21); } else { stmt.bindString(21, value.getNoteId()); }
      }
    };
    this.__insertionAdapterOfShoppingListUser = new EntityInsertionAdapter<ShoppingListUser>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `shopping_list_users` (`list_id`,`user_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListUser value) {
        final String _tmp_59 = __uUIDConverter.toString(value.getListId());
        if (_tmp_59 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_59); }
        final String _tmp_60 = __uUIDConverter.toString(value.getUserId());
        if (_tmp_60 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp_60); }
      }
    };
    this.__deletionAdapterOfShoppingListUser = new EntityDeletionOrUpdateAdapter<ShoppingListUser>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `shopping_list_users` WHERE `list_id` = ? AND `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListUser value) {
        final String _tmp_61 = __uUIDConverter.toString(value.getListId());
        if (_tmp_61 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_61); }
        final String _tmp_62 = __uUIDConverter.toString(value.getUserId());
        if (_tmp_62 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp_62); }
      }
    };
    this.__insertionAdapterOfDbShoppingListDelta = new EntityInsertionAdapter<DbShoppingListDelta>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a delta that was never stored gets its key
        // from the database, while any other id is inserted as given and aborts on a clash.
        return "INSERT OR ABORT INTO `deltas` (`id`,`type`,`list_id`,`delta_id`,`note_id`,`name`,`note`,`quantity`,`unit`,`bought`,`position`,`category_id`,`locale`,`synonymId`,`boughtUserId`,`addUserId`,`tag`,`tagType`,`lat`,`lon`,`activeFilters`,`tags`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbShoppingListDelta value) {
        stmt.bindLong(1, value.getId());
        final String _tmp_63 = __shoppingListDeltaTypeConverter.toString(value.getType());
        if (_tmp_63 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp_63); }
        final String _tmp_64 = __uUIDConverter.toString(value.getListId());
        if (_tmp_64 == null) { stmt.bindNull(3); } else { stmt.bindString(3, _tmp_64); }
        final String _tmp_65 = __uUIDConverter.toString(value.getDeltaId());
        if (_tmp_65 == null) { stmt.bindNull(4); } else { stmt.bindString(4, _tmp_65); }
        if (value.getNoteId() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getNoteId()); }
        if (value.getName() == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.getName()); }
        if (value.getNote() == null) { stmt.bindNull(7); } else { stmt.bindString(7, value.getNote()); }
        if (value.getQuantity() == null) { stmt.bindNull(8); } else { stmt.bindDouble(8, value.getQuantity()); }
        final String _tmp_66 = __quantityUnitConverter.toString(value.getUnit());
        if (_tmp_66 == null) { stmt.bindNull(9); } else { stmt.bindString(9, _tmp_66); }
        // bought is a nullable Boolean: null stays NULL so a delta can leave the flag unset, true
        // is stored as 1 and false as 0.
        final Integer _tmp_67 = value.getBought() == null ? null : (value.getBought() ? 1 : 0);
        if (_tmp_67 == null) { stmt.bindNull(10); } else { stmt.bindLong(10, _tmp_67); }
        if (value.getPosition() == null) { stmt.bindNull(11); } else { stmt.bindLong(11, value.getPosition()); }
        final String _tmp_68 = __uUIDConverter.toString(value.getCategoryId());
        if (_tmp_68 == null) { stmt.bindNull(12); } else { stmt.bindString(12, _tmp_68); }
        if (value.getLocale() == null) { stmt.bindNull(13); } else { stmt.bindString(13, value.getLocale()); }
        final String _tmp_69 = __uUIDConverter.toString(value.getSynonymId());
        if (_tmp_69 == null) { stmt.bindNull(14); } else { stmt.bindString(14, _tmp_69); }
        final String _tmp_70 = __uUIDConverter.toString(value.getBoughtUserId());
        if (_tmp_70 == null) { stmt.bindNull(15); } else { stmt.bindString(15, _tmp_70); }
        final String _tmp_71 = __uUIDConverter.toString(value.getAddUserId());
        if (_tmp_71 == null) { stmt.bindNull(16); } else { stmt.bindString(16, _tmp_71); }
        if (value.getTag() == null) { stmt.bindNull(17); } else { stmt.bindString(17, value.getTag()); }
        // The null check comes first because __ProductTagType_enumToString switches on its
        // argument, and a switch on null throws.
        if (value.getTagType() == null) { stmt.bindNull(18); } else { stmt.bindString(18, __ProductTagType_enumToString(value.getTagType())); }
        if (value.getLat() == null) { stmt.bindNull(19); } else { stmt.bindDouble(19, value.getLat()); }
        if (value.getLon() == null) { stmt.bindNull(20); } else { stmt.bindDouble(20, value.getLon()); }
        final String _tmp_72 = __stringSetTypeConverter.toString(value.getActiveFilters());
        if (_tmp_72 == null) { stmt.bindNull(21); } else { stmt.bindString(21, _tmp_72); }
        final String _tmp_73 = __stringSetTypeConverter.toString(value.getTags());
        if (_tmp_73 == null) { stmt.bindNull(22); } else { stmt.bindString(22, _tmp_73); }
        // timestamp is a primitive double and is always bound; removeDelta later matches it with =
        // against exactly this stored value.
        stmt.bindDouble(23, value.getTimestamp());
      }
    };
    this.__deletionAdapterOfDbShoppingListDelta = new EntityDeletionOrUpdateAdapter<DbShoppingListDelta>(__db) {
      @Override
      public String createQuery() {
        // Only the id is compared, so removeDeltas needs deltas that carry their stored ids, such
        // as those read by getDeltas or observeDeltas.
        return "DELETE FROM `deltas` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbShoppingListDelta value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement touches only the shopping_lists row; the list's items, user links and
        // deltas are removed by their own statements.
        return "DELETE FROM shopping_lists WHERE id = ?";
      }
    };
    this.__preparedStmtOfMarkAsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the flag and keeps the row, so the list still shows up in every read of
        // shopping_lists; getListsIdsMarkedAsDelete reads these ids back.
        return "UPDATE shopping_lists SET mark_as_delete = 1 WHERE id = ?";
      }
    };
    // The item updates bind in the order of their *Callable class.
    this.__preparedStmtOfUpdateIndex = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders: last_modified, item_index, then the four-part item key name, list_id,
        // product_id, note_id.
        return "UPDATE shopping_list_items SET last_modified = ?, item_index = ? WHERE name = ? AND list_id = ? AND product_id = ? AND note_id = ?";
      }
    };
    this.__preparedStmtOfSetBought = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the bought flag together with a new index and modification time, so an item can
        // change state and position in one write; nextBoughtItemIndex yields an index past every
        // bought item of the list.
        return "UPDATE shopping_list_items SET is_bought = ?, last_modified = ?, item_index = ? WHERE name = ? AND list_id = ? AND product_id = ? AND note_id = ?";
      }
    };
    this.__preparedStmtOfUpdateQuantityUnit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Quantity and unit change together in one statement, so they are never written out of
        // step by this call.
        return "UPDATE shopping_list_items SET quantity = ?, unit = ? WHERE name = ? AND list_id = ? AND product_id = ? AND note_id = ?";
      }
    };
    this.__preparedStmtOfUpdateNote = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE shopping_list_items SET note = ? WHERE name = ? AND list_id = ? AND product_id = ? AND note_id = ?";
      }
    };
    this.__preparedStmtOfSetAddUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The key here is listed as list_id, product_id, name, note_id, unlike the name-first
        // order of the statements above; binds must follow this order.
        return "UPDATE shopping_list_items SET addUserId = ? WHERE list_id = ? AND product_id = ? AND name = ? AND note_id = ?";
      }
    };
    this.__preparedStmtOfSetBoughtUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE shopping_list_items SET boughtUserId = ? WHERE list_id = ? AND product_id = ? AND name = ? AND note_id = ?";
      }
    };
    this.__preparedStmtOfRemoveAllItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every item of one list; the list row, its user links and its deltas stay.
        return "DELETE FROM shopping_list_items WHERE list_id = ?";
      }
    };
    // Unknown items are the ones getUnknownProducts returns, those with an empty name.
    this.__preparedStmtOfUpdateUnknownProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: if the new name gives a row the same key as a stored item, that stored row
        // is deleted first and the updated row takes its place. Example: an unknown row for
        // product P in list L renamed to Milk, while a Milk row for P, L and the same note id
        // exists, leaves one Milk row, the renamed one.
        return "UPDATE OR REPLACE shopping_list_items SET name = ?, icon = ?, category_id = ? WHERE list_id = ? AND product_id = ? AND name = ''";
      }
    };
    this.__preparedStmtOfUpdateItemCategoryCustom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No list filter: every list's items with this name and note id get the new category, and
        // is_category_ever_updated is left as it is.
        return "UPDATE shopping_list_items SET category_id = ? WHERE name = ? AND note_id = ?";
      }
    };
    this.__preparedStmtOfUpdateItemCategoryManaged = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No list filter: every list's items with this product and note id get the new category;
        // is_category_ever_updated is left as it is.
        return "UPDATE shopping_list_items SET category_id = ? WHERE product_id = ? AND note_id = ?";
      }
    };
    this.__preparedStmtOfUpdateItemName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // note_id is not in the WHERE, so the item is renamed under every note id; OR REPLACE
        // deletes a stored row whose key the rename would duplicate.
        return "UPDATE OR REPLACE shopping_list_items SET name = ? WHERE name = ? AND list_id = ? AND product_id = ?";
      }
    };
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE shopping_lists SET name = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateLastSyncVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both values are written by one statement, so a list's sync version and hash version
        // change together.
        return "UPDATE shopping_lists SET last_sync_version = ?, hash_version = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfChangeItemSynonym = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE shopping_list_items SET synonymId = ? WHERE list_id = ? AND product_id = ? AND name = ? AND note_id = ?";
      }
    };
    // A changed category also marks the item, so a product data update keeps it.
    this.__preparedStmtOfChangeItemCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The category is placeholder 1; the key follows as name, product_id, list_id, note_id.
        return "UPDATE shopping_list_items SET category_id = ?, is_category_ever_updated = 1 WHERE name = ? AND product_id = ? AND list_id = ? AND note_id = ?";
      }
    };
    this.__preparedStmtOfClearShoppingListUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This and the next three statements empty whole tables with no filter; each is run by the
        // clear method of the same name.
        return "DELETE FROM shopping_list_users";
      }
    };
    this.__preparedStmtOfClearShoppingLists = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM shopping_lists";
      }
    };
    this.__preparedStmtOfClearShoppingListItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM shopping_list_items";
      }
    };
    this.__preparedStmtOfClearDeltas = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM deltas";
      }
    };
    this.__preparedStmtOfRemoveAllDeltas = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every pending delta of one list and leaves other lists' deltas.
        return "DELETE FROM deltas WHERE list_id = ?";
      }
    };
    // IS matches NULL with NULL, so a delta whose optional fields are unset is found too.
    this.__preparedStmtOfRemoveDelta = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // type, list_id and timestamp use =, so they must be non-null to match. note_id, tag,
        // tagType, lat, lon, activeFilters and tags are not compared at all, so deltas that differ
        // only in those columns are all removed together.
        return "DELETE FROM deltas WHERE type = ? AND list_id = ? AND delta_id IS ? AND name IS ? AND note IS ? AND quantity IS ? AND unit IS ? AND bought IS ? AND position IS ? AND category_id IS ? AND locale IS ? AND synonymId IS ? AND boughtUserId IS ? AND addUserId IS ? AND timestamp = ?";
      }
    };
    this.__preparedStmtOfUpdateLastSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A newer date moves the list to the front of every ORDER BY last_selected DESC read in
        // this class.
        return "UPDATE shopping_lists SET last_selected = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfUpdateSortOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The value is the converter's integer for the sort order, or NULL as bound by
        // updateSortOrder.
        return "UPDATE shopping_lists SET sort_order = ? WHERE id = ?";
      }
    };
  }

  // Maps the two known ProductTagType constants to their stored text; any other constant throws
  // IllegalArgumentException, which makes the delta insert fail and its transaction roll back.
  private String __ProductTagType_enumToString(final ProductTagType _value) {
    switch (_value) {
      case Store: return "Store";
      case Unknown: return "Unknown";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of __ProductTagType_enumToString for delta reads. The match is exact and
  // case-sensitive, and stored text other than the two known names throws, so one such row makes
  // getDeltas or observeDeltas fail for the whole table.
  private ProductTagType __ProductTagType_stringToEnum(final String _value) {
    switch (_value) {
      case "Store": return ProductTagType.Store;
      case "Unknown": return ProductTagType.Unknown;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Runs the base class's executeInTransaction inside Room's withTransaction, so the DAO calls
  // made by the function share one transaction; if the function throws, withTransaction rolls all
  // of them back and rethrows.
  @Override
  public Object executeInTransaction(final Function2<? super ShoppingListDao, ? super Continuation<? super Unit>, ?> function, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ShoppingListDao_Impl.super.executeInTransaction(function, __cont), $completion);
  }

  // A list counts as synced once its last sync version is no longer the one of a new, empty list.
  @Override
  public Object getSyncedShoppingListIds(final Continuation<? super List<UUID>> $completion) {
    // Rows whose last_sync_version is NULL are left out as well, because NULL != x is never true
    // in SQL.
    final String _sql = "SELECT id FROM shopping_lists WHERE last_sync_version != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, ShoppingList.Companion.getEmptyList());
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UUID>>() {
      @Override
      public List<UUID> call() throws Exception {
        // The statement is released in finally after this single run; the Flow reads further down
        // keep theirs until finalize because they query again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The cursor's row count sizes the list; an empty table gives an empty list, never null.
          final List<UUID> _result = new ArrayList<UUID>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result.add(__uUIDConverter.toUUID(_tmp));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getListsIds(final Continuation<? super List<UUID>> $completion) {
    // Every list id, including lists flagged by markAsDeleted.
    final String _sql = "SELECT id FROM shopping_lists";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UUID>>() {
      @Override
      public List<UUID> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<UUID> _result = new ArrayList<UUID>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result.add(__uUIDConverter.toUUID(_tmp));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getListsIdsMarkedAsDelete(final Continuation<? super List<UUID>> $completion) {
    // Lists flagged by markAsDeleted; their rows stay until deleteList removes them.
    final String _sql = "SELECT id FROM shopping_lists WHERE mark_as_delete = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UUID>>() {
      @Override
      public List<UUID> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<UUID> _result = new ArrayList<UUID>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result.add(__uUIDConverter.toUUID(_tmp));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLists(final Continuation<? super List<ShoppingList>> $completion) {
    // ShoppingListsCallable receives the statement and this DAO and does the row mapping; execute
    // runs it off the caller's thread without a transaction.
    final String _sql = "SELECT * FROM shopping_lists";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final ShoppingListsCallable _callable = new ShoppingListsCallable();
    _callable._statement = _statement;
    _callable._this = this;
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), _callable, $completion);
  }

  @Override
  public Object getList(final UUID listId, final Continuation<? super ShoppingList> $completion) {
    // Only the first row is used, mapped through __entityCursorConverter_ShoppingList; an unknown
    // id gives null.
    final String _sql = "SELECT * FROM shopping_lists WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_6 = __uUIDConverter.toString(listId);
    if (_tmp_6 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_6); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ShoppingList>() {
      @Override
      public ShoppingList call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ShoppingList _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ShoppingList(_cursor);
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

  @Override
  public Flow<ShoppingList> observeShoppingList(final UUID listId) {
    // Emits again whenever any write touches shopping_lists, even one that changed another list; a
    // missing list is emitted as null.
    final String _sql = "SELECT * FROM shopping_lists WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_7 = __uUIDConverter.toString(listId);
    if (_tmp_7 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_7); }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"shopping_lists"}, new Callable<ShoppingList>() {
      @Override
      public ShoppingList call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ShoppingList _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ShoppingList(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every query of this Flow reuses the same bound statement, so it is released only when the
      // Callable is finalized, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ShoppingListSimple getSimplifiedList(final UUID listId) {
    // activeItemsCount counts the list's items with is_bought = 0 and membersCount counts its link
    // rows: a list with 3 items, 1 bought, and 2 linked users gives (id, name, 2, 2).
    final String _sql = "SELECT shopping_lists.id, shopping_lists.name, (SELECT COUNT(*) FROM shopping_list_items WHERE shopping_list_items.list_id = shopping_lists.id AND shopping_list_items.is_bought = 0) AS activeItemsCount, (SELECT COUNT(*) FROM shopping_list_users WHERE shopping_list_users.list_id = shopping_lists.id) AS membersCount FROM shopping_lists WHERE shopping_lists.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_8 = __uUIDConverter.toString(listId);
    if (_tmp_8 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_8); }
    // Blocking read on the caller's thread: Room's check throws if it is reached from a coroutine
    // context inherited from a suspending transaction while not on that transaction's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ShoppingListSimple _result;
      if (_cursor.moveToFirst()) {
        // The converter reads the columns by position 0 to 3, matching the SELECT list above, so
        // reordering that list changes which values land in which fields.
        _result = __entityCursorConverter_ShoppingListSimple(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<ShoppingListSimple>> getListsSimplifiedObservable() {
    // Same counts as getSimplifiedList for every list, newest last_selected first.
    final String _sql = "SELECT shopping_lists.id, shopping_lists.name, (SELECT COUNT(*) FROM shopping_list_items WHERE shopping_list_items.list_id = shopping_lists.id AND shopping_list_items.is_bought = 0) AS activeItemsCount, (SELECT COUNT(*) FROM shopping_list_users WHERE shopping_list_users.list_id = shopping_lists.id) AS membersCount FROM shopping_lists ORDER BY shopping_lists.last_selected DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // All three tables are watched because the counts change with items and user links, not only
    // with the list rows.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"shopping_lists","shopping_list_items","shopping_list_users"}, new Callable<List<ShoppingListSimple>>() {
      @Override
      public List<ShoppingListSimple> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ShoppingListSimple> _result = new ArrayList<ShoppingListSimple>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ShoppingListSimple(_cursor));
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
    });
  }

  @Override
  public Object addList(final ShoppingList list, final Continuation<? super Unit> $completion) {
    // The true argument runs the write on Room's transaction context; the explicit begin/end makes
    // the insert one transaction that rolls back if it throws before setTransactionSuccessful.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfShoppingList.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateList(final ShoppingList list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle finds the row by id; a list with no stored row changes nothing and raises no
          // error.
          __updateAdapterOfShoppingList.handle(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteList(final UUID listId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction begins and released in
        // finally, so a failed delete still returns it for reuse.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteList.acquire();
        final String _tmp_9 = __uUIDConverter.toString(listId);
        if (_tmp_9 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _tmp_9); }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteList.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object markAsDeleted(final UUID listId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsDeleted.acquire();
        final String _tmp_10 = __uUIDConverter.toString(listId);
        if (_tmp_10 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _tmp_10); }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfMarkAsDeleted.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object addItem(final ShoppingListItem item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // With the adapter's OR REPLACE, a clash with a stored item's key replaces that item
          // instead of failing.
          __insertionAdapterOfShoppingListItem.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // ShoppingListWithItemsCallable reads id, name, sort order, last sync version, hash version and
  // share url by position.
  @Override
  public Object getListWithItems(final UUID listId, final Continuation<? super ShoppingListWithItems> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, name, sort_order, last_sync_version, hash_version, share_url FROM shopping_lists WHERE id = ?", 1);
    final String _tmp_74 = __uUIDConverter.toString(listId);
    if (_tmp_74 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_74); }
    // Only the first element of the callable's result is used; see __firstListWithItems.
    return __firstListWithItems(_statement, $completion);
  }

  // The most recently selected list.
  @Override
  public Object getLastSelectedListWithItems(final Continuation<? super ShoppingListWithItems> $completion) {
    // LIMIT 1 keeps one row; with no lists stored the result is null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id, name, sort_order, last_sync_version, hash_version, share_url FROM shopping_lists ORDER BY last_selected DESC LIMIT 1", 0);
    return __firstListWithItems(_statement, $completion);
  }

  @Override
  public Object getListsByDateWithItems(final Continuation<? super List<ShoppingListWithItems>> $completion) {
    final ShoppingListWithItemsCallable _callable = new ShoppingListWithItemsCallable();
    // All lists, newest last_selected first, run on the transaction context like the single-list
    // reads.
    _callable._statement = RoomSQLiteQuery.acquire("SELECT id, name, sort_order, last_sync_version, hash_version, share_url FROM shopping_lists ORDER BY last_selected DESC", 0);
    _callable._this = this;
    return CoroutinesRoom.execute(__db, true, DBUtil.createCancellationSignal(), _callable, $completion);
  }

  // Shared by the single-list reads: runs ShoppingListWithItemsCallable on the transaction context
  // and returns element 0, or null when the statement matched no list.
  private Object __firstListWithItems(final RoomSQLiteQuery _statement, final Continuation<? super ShoppingListWithItems> $completion) {
    final ShoppingListWithItemsCallable _callable = new ShoppingListWithItemsCallable();
    _callable._statement = _statement;
    _callable._this = this;
    return CoroutinesRoom.execute(__db, true, DBUtil.createCancellationSignal(), new Callable<ShoppingListWithItems>() {
      @Override
      public ShoppingListWithItems call() throws Exception {
        final List<ShoppingListWithItems> _list = _callable.call();
        // Example: an unknown listId yields an empty list from the callable, so the result is
        // null.
        return _list.isEmpty() ? null : _list.get(0);
      }
    }, $completion);
  }

  @Override
  public Object getAllItems(final Continuation<? super List<ShoppingListItem>> $completion) {
    // Every item of every list, mapped by ShoppingListItemsCallable.
    final String _sql = "SELECT * FROM shopping_list_items";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final ShoppingListItemsCallable _callable = new ShoppingListItemsCallable();
    _callable._statement = _statement;
    _callable._this = this;
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), _callable, $completion);
  }

  @Override
  public Flow<List<ShoppingListItem>> observeShoppingListItems(final UUID listId) {
    final String _sql = "SELECT * FROM shopping_list_items WHERE list_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_1 = __uUIDConverter.toString(listId);
    if (_tmp_1 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_1); }
    final ShoppingListItemsCallable _callable = new ShoppingListItemsCallable();
    _callable._statement = _statement;
    _callable._this = this;
    // Queries again whenever shopping_list_items changes, even for another list, though only this
    // list's rows are emitted.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"shopping_list_items"}, _callable);
  }

  @Override
  public Object getManagedItem(final UUID productId, final UUID listId, final String noteId, final Continuation<? super ShoppingListItem> $completion) {
    // Placeholders bind product, list and note id in that order; a null noteId matches nothing
    // because of =.
    final String _sql = "SELECT * FROM shopping_list_items WHERE product_id = ? AND list_id = ? AND note_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    final String _tmp_2 = __uUIDConverter.toString(productId);
    if (_tmp_2 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_2); }
    final String _tmp_3 = __uUIDConverter.toString(listId);
    if (_tmp_3 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _tmp_3); }
    if (noteId == null) { _statement.bindNull(3); } else { _statement.bindString(3, noteId); }
    final ShoppingListItemCallable _callable = new ShoppingListItemCallable();
    _callable._statement = _statement;
    _callable._this = this;
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), _callable, $completion);
  }

  // Custom products are stored with the empty product id, the default of the last argument.
  @Override
  public Object getCustomItem(final String name, final UUID listId, final String noteId, final UUID productId, final Continuation<? super ShoppingListItem> $completion) {
    // All four key parts must match; the productId given is bound last as placeholder 4, and a
    // null name or noteId matches nothing.
    final String _sql = "SELECT * FROM shopping_list_items WHERE name = ? AND list_id = ? AND note_id = ? AND product_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (name == null) { _statement.bindNull(1); } else { _statement.bindString(1, name); }
    final String _tmp_4 = __uUIDConverter.toString(listId);
    if (_tmp_4 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _tmp_4); }
    if (noteId == null) { _statement.bindNull(3); } else { _statement.bindString(3, noteId); }
    final String _tmp_5 = __uUIDConverter.toString(productId);
    if (_tmp_5 == null) { _statement.bindNull(4); } else { _statement.bindString(4, _tmp_5); }
    final ShoppingListItemSecondCallable _callable = new ShoppingListItemSecondCallable();
    _callable._statement = _statement;
    _callable._this = this;
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), _callable, $completion);
  }

  @Override
  public Object getItemWithSynonym(final String name, final UUID productId, final UUID listId, final Continuation<? super ShoppingListItemWithSynonym> $completion) {
    // No note_id filter, so items that differ only by note id all match this query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM shopping_list_items WHERE name = ? AND product_id = ? AND list_id = ?", 3);
    if (name == null) { _statement.bindNull(1); } else { _statement.bindString(1, name); }
    final String _tmp_75 = __uUIDConverter.toString(productId);
    if (_tmp_75 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _tmp_75); }
    final String _tmp_76 = __uUIDConverter.toString(listId);
    if (_tmp_76 == null) { _statement.bindNull(3); } else { _statement.bindString(3, _tmp_76); }
    return __itemWithSynonym(_statement, $completion);
  }

  @Override
  public Object getItemWithSynonym(final String name, final UUID productId, final UUID listId, final String noteId, final Continuation<? super ShoppingListItemWithSynonym> $completion) {
    // Adds the note id, so the filter covers the full four-part item key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM shopping_list_items WHERE name = ? AND product_id = ? AND list_id = ? AND note_id = ?", 4);
    if (name == null) { _statement.bindNull(1); } else { _statement.bindString(1, name); }
    final String _tmp_77 = __uUIDConverter.toString(productId);
    if (_tmp_77 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _tmp_77); }
    final String _tmp_78 = __uUIDConverter.toString(listId);
    if (_tmp_78 == null) { _statement.bindNull(3); } else { _statement.bindString(3, _tmp_78); }
    if (noteId == null) { _statement.bindNull(4); } else { _statement.bindString(4, noteId); }
    return __itemWithSynonym(_statement, $completion);
  }

  // Reads the first matching item and the synonym its synonymId names; null when no item matches.
  private Object __itemWithSynonym(final RoomSQLiteQuery _statement, final Continuation<? super ShoppingListItemWithSynonym> $completion) {
    final ShoppingListItemCallable _callable = new ShoppingListItemCallable();
    _callable._statement = _statement;
    _callable._this = this;
    return CoroutinesRoom.execute(__db, true, DBUtil.createCancellationSignal(), new Callable<ShoppingListItemWithSynonym>() {
      @Override
      public ShoppingListItemWithSynonym call() throws Exception {
        // The item read and the synonym read run in one transaction, so they see the same rows.
        __db.beginTransaction();
        try {
          final ShoppingListItem _item = _callable.call();
          ShoppingListItemWithSynonym _result = null;
          if (_item != null) {
            // A one-entry map keyed by the synonym id's string form;
            // __fetchRelationshipsynonymsAsSynonym fills the value, and an id with no stored
            // synonym leaves it null.
            final ArrayMap<String, Synonym> _collectionSynonym = new ArrayMap<String, Synonym>();
            final String _tmpKey = __uUIDConverter.toString(_item.getSynonymId());
            // Items without a synonym id skip the synonym query and are returned with a null
            // synonym.
            if (_tmpKey != null) {
              _collectionSynonym.put(_tmpKey, null);
              __fetchRelationshipsynonymsAsSynonym(_collectionSynonym);
            }
            _result = new ShoppingListItemWithSynonym(_item, _tmpKey == null ? null : _collectionSynonym.get(_tmpKey));
          }
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateIndex(final String name, final UUID listId, final UUID productId, final String noteId, final Date date, final long index, final Continuation<? super Unit> $completion) {
    // The arguments are copied into the callable's fields, with date stored as lastModified, and
    // the callable runs on the transaction context.
    final UpdateIndexCallable _callable = new UpdateIndexCallable();
    _callable.name = name;
    _callable.listId = listId;
    _callable.productId = productId;
    _callable.noteId = noteId;
    _callable.lastModified = date;
    _callable.index = index;
    _callable.dao = this;
    return CoroutinesRoom.execute(__db, true, _callable, $completion);
  }

  @Override
  public Object setBought(final String name, final UUID listId, final UUID productId, final String noteId, final boolean bought, final Date date, final long index, final Continuation<? super Unit> $completion) {
    // Same pattern as updateIndex with the bought flag added; __preparedStmtOfSetBought sets
    // is_bought, last_modified and item_index in that order.
    final SetBoughtCallable _callable = new SetBoughtCallable();
    _callable.name = name;
    _callable.listId = listId;
    _callable.productId = productId;
    _callable.noteId = noteId;
    _callable.bought = bought;
    _callable.lastModified = date;
    _callable.index = index;
    _callable.dao = this;
    return CoroutinesRoom.execute(__db, true, _callable, $completion);
  }

  @Override
  public Object updateQuantityUnit(final String name, final UUID listId, final UUID productId, final String noteId, final double quantity, final QuantityUnit quantityUnit, final Continuation<? super Unit> $completion) {
    // quantityUnit goes into the callable's unit field.
    final UpdateQuantityUnitCallable _callable = new UpdateQuantityUnitCallable();
    _callable.name = name;
    _callable.listId = listId;
    _callable.productId = productId;
    _callable.noteId = noteId;
    _callable.quantity = quantity;
    _callable.unit = quantityUnit;
    _callable.dao = this;
    return CoroutinesRoom.execute(__db, true, _callable, $completion);
  }

  @Override
  public Object updateNote(final String name, final UUID listId, final UUID productId, final String noteId, final String note, final Continuation<? super Unit> $completion) {
    // The new note goes into the callable's note field; only the note column changes, and the note
    // id that is part of the item key stays as it is.
    final UpdateNoteCallable _callable = new UpdateNoteCallable();
    _callable.name = name;
    _callable.listId = listId;
    _callable.productId = productId;
    _callable.noteId = noteId;
    _callable.note = note;
    _callable.dao = this;
    return CoroutinesRoom.execute(__db, true, _callable, $completion);
  }

  @Override
  public Object setAddUserId(final UUID userId, final UUID listId, final UUID productId, final String name, final String noteId, final Continuation<? super Unit> $completion) {
    // Argument and field names differ: userId goes to newUserId, listId to shoppingListId and name
    // to itemName.
    final SetAddUserIdCallable _callable = new SetAddUserIdCallable();
    _callable.newUserId = userId;
    _callable.shoppingListId = listId;
    _callable.productId = productId;
    _callable.itemName = name;
    _callable.noteId = noteId;
    _callable.dao = this;
    return CoroutinesRoom.execute(__db, true, _callable, $completion);
  }

  @Override
  public Object setBoughtUserId(final UUID userId, final UUID listId, final UUID productId, final String name, final String noteId, final Continuation<? super Unit> $completion) {
    // Same field mapping as setAddUserId, for the boughtUserId column.
    final SetBoughtUserIdCallable _callable = new SetBoughtUserIdCallable();
    _callable.newUserId = userId;
    _callable.shoppingListId = listId;
    _callable.productId = productId;
    _callable.itemName = name;
    _callable.noteId = noteId;
    _callable.dao = this;
    return CoroutinesRoom.execute(__db, true, _callable, $completion);
  }

  @Override
  public Object nextBoughtItemIndex(final UUID listId, final Continuation<? super Long> $completion) {
    // Highest index among the list's bought items, plus one: bought indexes 0, 3 and 5 give 6.
    final String _sql = "SELECT item_index + 1 FROM shopping_list_items WHERE list_id = ? AND is_bought = 1 ORDER BY item_index DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_11 = __uUIDConverter.toString(listId);
    if (_tmp_11 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_11); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // With no bought items the query returns no row, so the result is null and the caller
          // has to choose a first index itself.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getLong(0);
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

  @Override
  public Object nextActiveItemIndex(final UUID listId, final Continuation<? super Long> $completion) {
    // Same as nextBoughtItemIndex for items not bought: active indexes 2 and 7 give 8, and none
    // gives null.
    final String _sql = "SELECT item_index + 1 FROM shopping_list_items WHERE list_id = ? AND is_bought = 0 ORDER BY item_index DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_12 = __uUIDConverter.toString(listId);
    if (_tmp_12 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_12); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getLong(0);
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

  @Override
  public Object removeAllItems(final UUID listId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllItems.acquire();
        final String _tmp_13 = __uUIDConverter.toString(listId);
        // A null list id is bound as NULL and, through =, deletes nothing.
        if (_tmp_13 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _tmp_13); }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveAllItems.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object remove(final ShoppingListItem item, final Continuation<? super Unit> $completion) {
    // A single item goes through the list-based ItemsDeleteCallable, wrapped in an immutable
    // one-element list.
    final ItemsDeleteCallable _callable = new ItemsDeleteCallable();
    _callable.items = Collections.singletonList(item);
    _callable._this = this;
    return CoroutinesRoom.execute(__db, true, _callable, $completion);
  }

  @Override
  public Object removeList(final UUID listId, final Continuation<? super Unit> $completion) {
    // Runs the base class's removeList inside withTransaction, so whatever it writes commits
    // together or is rolled back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ShoppingListDao_Impl.super.removeList(listId, __cont), $completion);
  }

  @Override
  public Object getShoppingListsInfo(final Continuation<? super List<ShoppingListInfo>> $completion) {
    final String _sql = "SELECT * FROM shopping_lists";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag runs the read on the transaction context, to go with the explicit transaction
    // below.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ShoppingListInfo>>() {
      @Override
      public List<ShoppingListInfo> call() throws Exception {
        // One transaction keeps the list rows, their items and the synonyms consistent across the
        // three queries.
        __db.beginTransaction();
        try {
          // The true flag lets Room copy the cursor into memory before __readShoppingListInfos
          // walks it twice.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<ShoppingListInfo> _list = __readShoppingListInfos(_cursor);
            __db.setTransactionSuccessful();
            return _list;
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

  @Override
  public Flow<List<ShoppingListInfo>> getShoppingListInfoByDateObservable() {
    final String _sql = "SELECT * FROM shopping_lists ORDER BY last_selected DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches synonyms and items as well as lists, since each info carries items with their
    // synonyms; shopping_list_users is not watched.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"synonyms","shopping_list_items","shopping_lists"}, new Callable<List<ShoppingListInfo>>() {
      @Override
      public List<ShoppingListInfo> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<ShoppingListInfo> _list = __readShoppingListInfos(_cursor);
            __db.setTransactionSuccessful();
            return _list;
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

  @Override
  public List<ShoppingListItem> getUnknownProducts() {
    final ShoppingListItemsCallable _callable = new ShoppingListItemsCallable();
    // Blocking read: the callable runs on the caller's thread right after the transaction check.
    _callable._statement = RoomSQLiteQuery.acquire("SELECT * FROM shopping_list_items WHERE name = ''", 0);
    _callable._this = this;
    __db.assertNotSuspendingTransaction();
    return _callable.call();
  }

  @Override
  public Object updateUnknownProduct(final UUID listId, final UUID productId, final String name, final String icon, final UUID categoryId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnknownProduct.acquire();
        // The SET values come first (name, icon, category), then list and product for the WHERE.
        if (name == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, name); }
        if (icon == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, icon); }
        final String _tmp_14 = __uUIDConverter.toString(categoryId);
        if (_tmp_14 == null) { _stmt.bindNull(3); } else { _stmt.bindString(3, _tmp_14); }
        final String _tmp_15 = __uUIDConverter.toString(listId);
        if (_tmp_15 == null) { _stmt.bindNull(4); } else { _stmt.bindString(4, _tmp_15); }
        final String _tmp_16 = __uUIDConverter.toString(productId);
        if (_tmp_16 == null) { _stmt.bindNull(5); } else { _stmt.bindString(5, _tmp_16); }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateUnknownProduct.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateItemCategoryCustom(final String name, final String noteId, final UUID newCategory, final Continuation<? super Unit> $completion) {
    // The callable's productName holds the item name, and with noteId it selects rows in every
    // list.
    final UpdateItemCategoryCustomCallable _callable = new UpdateItemCategoryCustomCallable();
    _callable.productName = name;
    _callable.noteId = noteId;
    _callable.newCategory = newCategory;
    _callable.dao = this;
    return CoroutinesRoom.execute(__db, true, _callable, $completion);
  }

  @Override
  public Object updateItemCategoryManaged(final UUID productId, final String noteId, final UUID newCategory, final Continuation<? super Unit> $completion) {
    // productId and noteId select rows in every list; the callable holds the new category in
    // newCategory.
    final UpdateItemCategoryManagedCallable _callable = new UpdateItemCategoryManagedCallable();
    _callable.productId = productId;
    _callable.noteId = noteId;
    _callable.newCategory = newCategory;
    _callable.dao = this;
    return CoroutinesRoom.execute(__db, true, _callable, $completion);
  }

  @Override
  public Object updateItemName(final String name, final UUID listId, final UUID productId, final String newName, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemName.acquire();
        // The new name fills the SET placeholder and the old name the WHERE, so binding order
        // differs from argument order.
        if (newName == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, newName); }
        if (name == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, name); }
        final String _tmp_17 = __uUIDConverter.toString(listId);
        if (_tmp_17 == null) { _stmt.bindNull(3); } else { _stmt.bindString(3, _tmp_17); }
        final String _tmp_18 = __uUIDConverter.toString(productId);
        if (_tmp_18 == null) { _stmt.bindNull(4); } else { _stmt.bindString(4, _tmp_18); }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateItemName.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateName(final String name, final UUID listId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
        if (name == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, name); }
        final String _tmp_19 = __uUIDConverter.toString(listId);
        if (_tmp_19 == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, _tmp_19); }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateName.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateLastSyncVersion(final String lastSyncVersion, final int hashVersion, final UUID listId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastSyncVersion.acquire();
        // A null lastSyncVersion is stored as NULL, which getSyncedShoppingListIds leaves out.
        if (lastSyncVersion == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, lastSyncVersion); }
        _stmt.bindLong(2, hashVersion);
        final String _tmp_20 = __uUIDConverter.toString(listId);
        if (_tmp_20 == null) { _stmt.bindNull(3); } else { _stmt.bindString(3, _tmp_20); }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateLastSyncVersion.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object changeItemSynonym(final UUID listId, final UUID productId, final UUID synonymId, final String name, final String noteId, final Continuation<? super Unit> $completion) {
    final ChangeItemSynonymCallable _callable = new ChangeItemSynonymCallable();
    // Argument and field names differ: synonymId becomes newSynonymId, listId shoppingListId and
    // name itemName.
    _callable.newSynonymId = synonymId;
    _callable.shoppingListId = listId;
    _callable.productId = productId;
    _callable.itemName = name;
    _callable.noteId = noteId;
    _callable.dao = this;
    return CoroutinesRoom.execute(__db, true, _callable, $completion);
  }

  @Override
  public Object changeItemCategory(final UUID categoryId, final String name, final UUID productId, final String noteId, final UUID listId, final Continuation<? super Unit> $completion) {
    final ChangeItemCategoryCallable _callable = new ChangeItemCategoryCallable();
    // categoryId becomes newCategory and listId shoppingListId; the statement also sets
    // is_category_ever_updated.
    _callable.newCategory = categoryId;
    _callable.name = name;
    _callable.productId = productId;
    _callable.shoppingListId = listId;
    _callable.noteId = noteId;
    _callable.dao = this;
    return CoroutinesRoom.execute(__db, true, _callable, $completion);
  }

  @Override
  public Object addUserToList(final ShoppingListUser user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // OR ABORT: a key clash throws and the transaction rolls back.
          __insertionAdapterOfShoppingListUser.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Member>> getAllUsersWithList() {
    // Inner join: a user linked to two lists yields two Members, one per list_id, and users with
    // no link are left out.
    final String _sql = "SELECT users.*, shopping_list_users.list_id FROM users INNER JOIN shopping_list_users ON users.id = shopping_list_users.user_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits again on any change to users or to links.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"users","shopping_list_users"}, new Callable<List<Member>>() {
      @Override
      public List<Member> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Member> _result = new ArrayList<Member>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Member(_cursor));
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
    });
  }

  @Override
  public Object getUsers(final UUID listId, final Continuation<? super List<ShoppingListUser>> $completion) {
    // Returns the link rows, not user details; getUsersFromList joins in the users.
    final String _sql = "SELECT * FROM shopping_list_users WHERE list_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_21 = __uUIDConverter.toString(listId);
    if (_tmp_21 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_21); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShoppingListUser>>() {
      @Override
      public List<ShoppingListUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ShoppingListUser> _result = new ArrayList<ShoppingListUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ShoppingListUser(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearShoppingListUsers(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearShoppingListUsers.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearShoppingListUsers.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object removeUserFromList(final ShoppingListUser user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Matches list and user id with =, so a null id matches no row and nothing is removed.
          __deletionAdapterOfShoppingListUser.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<Member>> getUsersFromList(final UUID listId) {
    // Same join as getAllUsersWithList, narrowed to one list.
    final String _sql = "SELECT u.*, s.list_id FROM users u INNER JOIN shopping_list_users s ON u.id = s.user_id WHERE s.list_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_22 = __uUIDConverter.toString(listId);
    if (_tmp_22 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_22); }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"users","shopping_list_users"}, new Callable<List<Member>>() {
      @Override
      public List<Member> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Member> _result = new ArrayList<Member>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Member(_cursor));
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
    });
  }

  @Override
  public Object clearShoppingLists(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Empties shopping_lists without touching items, links or deltas; clear in the base class
        // runs inside withTransaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearShoppingLists.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearShoppingLists.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearShoppingListItems(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearShoppingListItems.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearShoppingListItems.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearDeltas(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDeltas.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearDeltas.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    // Runs the base class's clear inside withTransaction, so whatever it writes commits together
    // or is rolled back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ShoppingListDao_Impl.super.clear(__cont), $completion);
  }

  // The most recently selected list.
  @Override
  public Flow<ShoppingList> getMostRecentListObservable() {
    final String _sql = "SELECT * FROM shopping_lists ORDER BY last_selected DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"shopping_lists"}, new Callable<ShoppingList>() {
      @Override
      public ShoppingList call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ShoppingList _result;
          // No lists stored gives null.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ShoppingList(_cursor);
          } else {
            _result = null;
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
    });
  }

  @Override
  public Flow<List<DbShoppingListDelta>> observeDeltas() {
    final String _sql = "SELECT * FROM deltas";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the whole deltas table again on every write to it.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"deltas"}, new Callable<List<DbShoppingListDelta>>() {
      @Override
      public List<DbShoppingListDelta> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DbShoppingListDelta> _result = new ArrayList<DbShoppingListDelta>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DbShoppingListDelta(_cursor));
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
    });
  }

  @Override
  public Object getDeltas(final Continuation<? super List<DbShoppingListDelta>> $completion) {
    final String _sql = "SELECT * FROM deltas";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbShoppingListDelta>>() {
      @Override
      public List<DbShoppingListDelta> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DbShoppingListDelta> _result = new ArrayList<DbShoppingListDelta>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DbShoppingListDelta(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDeltas(final UUID listId, final Continuation<? super List<DbShoppingListDelta>> $completion) {
    // Only one list's deltas; rows with a NULL list_id are never returned, since = NULL is never
    // true.
    final String _sql = "SELECT * FROM deltas WHERE list_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_23 = __uUIDConverter.toString(listId);
    if (_tmp_23 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_23); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbShoppingListDelta>>() {
      @Override
      public List<DbShoppingListDelta> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DbShoppingListDelta> _result = new ArrayList<DbShoppingListDelta>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DbShoppingListDelta(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object addDeltas(final List<DbShoppingListDelta> deltas, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter inserts each delta in turn; if one fails, setTransactionSuccessful is
          // skipped and every delta of the call is rolled back.
          __insertionAdapterOfDbShoppingListDelta.insert(deltas);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object removeAllDeltas(final UUID listId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllDeltas.acquire();
        final String _tmp_24 = __uUIDConverter.toString(listId);
        if (_tmp_24 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _tmp_24); }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveAllDeltas.release(_stmt);
        }
      }
    }, $completion);
  }

  // The arguments are a delta's columns in the order of the deltas table, after its id.
  @Override
  public Object removeDelta(final ShoppingListDeltaType type, final UUID listId, final UUID deltaId, final String name, final String note, final Double quantity, final QuantityUnit unit, final Boolean bought, final Integer position, final UUID categoryId, final String locale, final UUID synonymId, final UUID boughtUserId, final UUID addUserId, final double timestamp, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveDelta.acquire();
        // The type is bound through the converter that wrote it, so the compared text matches what
        // was stored.
        final String _tmp_25 = __shoppingListDeltaTypeConverter.toString(type);
        if (_tmp_25 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _tmp_25); }
        final String _tmp_26 = __uUIDConverter.toString(listId);
        if (_tmp_26 == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, _tmp_26); }
        final String _tmp_27 = __uUIDConverter.toString(deltaId);
        if (_tmp_27 == null) { _stmt.bindNull(3); } else { _stmt.bindString(3, _tmp_27); }
        if (name == null) { _stmt.bindNull(4); } else { _stmt.bindString(4, name); }
        if (note == null) { _stmt.bindNull(5); } else { _stmt.bindString(5, note); }
        if (quantity == null) { _stmt.bindNull(6); } else { _stmt.bindDouble(6, quantity); }
        final String _tmp_28 = __quantityUnitConverter.toString(unit);
        if (_tmp_28 == null) { _stmt.bindNull(7); } else { _stmt.bindString(7, _tmp_28); }
        final Integer _tmp_29 = bought == null ? null : (bought ? 1 : 0);
        if (_tmp_29 == null) { _stmt.bindNull(8); } else { _stmt.bindLong(8, _tmp_29); }
        if (position == null) { _stmt.bindNull(9); } else { _stmt.bindLong(9, position); }
        final String _tmp_30 = __uUIDConverter.toString(categoryId);
        if (_tmp_30 == null) { _stmt.bindNull(10); } else { _stmt.bindString(10, _tmp_30); }
        if (locale == null) { _stmt.bindNull(11); } else { _stmt.bindString(11, locale); }
        final String _tmp_31 = __uUIDConverter.toString(synonymId);
        if (_tmp_31 == null) { _stmt.bindNull(12); } else { _stmt.bindString(12, _tmp_31); }
        final String _tmp_32 = __uUIDConverter.toString(boughtUserId);
        if (_tmp_32 == null) { _stmt.bindNull(13); } else { _stmt.bindString(13, _tmp_32); }
        final String _tmp_33 = __uUIDConverter.toString(addUserId);
        if (_tmp_33 == null) { _stmt.bindNull(14); } else { _stmt.bindString(14, _tmp_33); }
        // Exact double comparison: the timestamp must be the very value that was stored.
        _stmt.bindDouble(15, timestamp);
        __db.beginTransaction();
        try {
          // Returns the number of deleted rows: 0 when nothing matched, more than 1 when several
          // deltas share every compared column.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveDelta.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object removeDeltas(final List<DbShoppingListDelta> deltas, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes each delta by id in one transaction; ids with no row are skipped without
          // error.
          __deletionAdapterOfDbShoppingListDelta.handleMultiple(deltas);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateLastSelected(final Date date, final UUID listId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastSelected.acquire();
        // Binds the converter's long timestamp; a later date sorts this list first in the
        // last_selected DESC reads.
        _stmt.bindLong(1, __dateConverter.toTimestamp(date));
        final String _tmp_34 = __uUIDConverter.toString(listId);
        if (_tmp_34 == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, _tmp_34); }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateLastSelected.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSortOrder(final ShoppingListSortOrder sortOrder, final UUID listId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSortOrder.acquire();
        // A null sort order is bound as NULL instead of going through the converter.
        if (sortOrder == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindLong(1, __shoppingListSortOrderConverter.toInt(sortOrder));
        }
        final String _tmp_79 = __uUIDConverter.toString(listId);
        if (_tmp_79 == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, _tmp_79); }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSortOrder.release(_stmt);
        }
      }
    }, $completion);
  }

  // NULL when the list's profile state is unknown or the list does not exist.
  @Override
  public Object getHasStorageProfile(final UUID listId, final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT has_storage_profile FROM shopping_lists WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_35 = __uUIDConverter.toString(listId);
    if (_tmp_35 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_35); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            // Any non-zero stored value reads as true.
            _result = _cursor.getInt(0) != 0;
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

  // Maps shopping_lists rows and attaches each list's items with their synonyms.
  private List<ShoppingListInfo> __readShoppingListInfos(final Cursor _cursor) {
    // The id column index is found once and used in both passes over the cursor.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final ArrayMap<String, ArrayList<ShoppingListItem>> _collectionItems = new ArrayMap<String, ArrayList<ShoppingListItem>>();
    // First pass: one empty item list per distinct list id, so the fetch below has a bucket for
    // every list.
    while (_cursor.moveToNext()) {
      final String _tmpKey = _cursor.getString(_cursorIndexOfId);
      if (!_collectionItems.containsKey(_tmpKey)) {
        _collectionItems.put(_tmpKey, new ArrayList<ShoppingListItem>());
      }
    }
    // Rewinds to before the first row so the second while loop starts from the top.
    _cursor.moveToPosition(-1);
    // Fills each bucket with that list's items through one or more IN queries.
    __fetchRelationshipshoppingListItemsAscomBriratiaHauFoodFeatureShoppinglistRepositoryShoppingListItem(_collectionItems);
    final ArrayMap<String, Synonym> _collectionSynonym = new ArrayMap<String, Synonym>();
    // Collects every distinct synonym id across all items; the map's keys remove duplicates, so
    // three items sharing one synonym need one lookup.
    for (ArrayList<ShoppingListItem> _items : _collectionItems.values()) {
      for (ShoppingListItem _item : _items) {
        if (_item.getSynonymId() != null) {
          _collectionSynonym.put(__uUIDConverter.toString(_item.getSynonymId()), null);
        }
      }
    }
    __fetchRelationshipsynonymsAsSynonym(_collectionSynonym);
    final List<ShoppingListInfo> _result = new ArrayList<ShoppingListInfo>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final ShoppingList _tmpShoppingList = __entityCursorConverter_ShoppingList(_cursor);
      final List<ShoppingListItemWithSynonym> _tmpItems = new ArrayList<ShoppingListItemWithSynonym>();
      // Each row's items come from its bucket by id; each synonym is looked up by its id string
      // and stays null if no synonym row was found.
      for (ShoppingListItem _item : _collectionItems.get(_cursor.getString(_cursorIndexOfId))) {
        final Synonym _tmpSynonym = _item.getSynonymId() == null ? null : _collectionSynonym.get(__uUIDConverter.toString(_item.getSynonymId()));
        _tmpItems.add(new ShoppingListItemWithSynonym(_item, _tmpSynonym));
      }
      // The category list is always empty here.
      _result.add(new ShoppingListInfo(_tmpShoppingList, _tmpItems, Collections.<ProductCategory>emptyList()));
    }
    return _result;
  }

  // Fills the ArrayList values of _map with the items whose list_id equals the key; a key with no
  // items keeps its empty list.
  void __fetchRelationshipshoppingListItemsAscomBriratiaHauFoodFeatureShoppinglistRepositoryShoppingListItem(final ArrayMap<String, ArrayList<ShoppingListItem>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // A query takes at most MAX_BIND_PARAMETER_CNT placeholders, so larger key sets are split:
    // with a cap of 999, 2100 keys run as 999, 999 and 102. The chunk maps hold the same ArrayList
    // objects as _map, so filling them fills _map with nothing to copy back.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ShoppingListItem>> _tmpInnerMap = new ArrayMap<String, ArrayList<ShoppingListItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      for (int _mapIndex = 0; _mapIndex < _map.size(); _mapIndex++) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipshoppingListItemsAscomBriratiaHauFoodFeatureShoppinglistRepositoryShoppingListItem(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ShoppingListItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // The last, partial chunk, if any.
      if (_tmpIndex > 0) {
        __fetchRelationshipshoppingListItemsAscomBriratiaHauFoodFeatureShoppinglistRepositoryShoppingListItem(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One placeholder per key in the IN list; the column list covers everything
    // __entityCursorConverter_ShoppingListItem asks for by name.
    _stringBuilder.append("SELECT `name`,`is_bought`,`product_id`,`list_id`,`category_id`,`icon`,`last_modified`,`note`,`quantity`,`unit`,`item_index`,`synonymId`,`boughtUserId`,`addUserId`,`is_category_ever_updated`,`note_id`,`added_date` FROM `shopping_list_items` WHERE `list_id` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "list_id");
      // Without a list_id column no row can be placed, so the buckets stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<ShoppingListItem> _tmpRelation = _map.get(_tmpKey);
        // Rows whose list_id is not a key of this chunk are ignored.
        if (_tmpRelation != null) {
          _tmpRelation.add(__entityCursorConverter_ShoppingListItem(_cursor));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Replaces each key's null value with the synonym whose id is the key; ids with no synonym row
  // keep null.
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
          // Synonym results are new objects put into the chunk map, not filled into shared lists,
          // so each chunk is copied back into _map with putAll.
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
        // Only requested keys are written, so the map never gains entries it did not ask for.
        if (_map.containsKey(_tmpKey)) {
          _map.put(_tmpKey, __entityCursorConverter_Synonym(_cursor));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Looks every column up by name, so the cursor must hold all shopping_lists columns; a missing
  // one makes getColumnIndexOrThrow throw IllegalArgumentException.
  private ShoppingList __entityCursorConverter_ShoppingList(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfHashVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_version");
    final int _cursorIndexOfLastSyncVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_version");
    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfLastSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "last_selected");
    final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
    final int _cursorIndexOfMarkAsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_as_delete");
    final int _cursorIndexOfLastConsumptionDataUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_consumption_data_update");
    final int _cursorIndexOfShouldUpdateConsumptionData = CursorUtil.getColumnIndexOrThrow(_cursor, "should_update_consumption_data");
    final int _cursorIndexOfHasStorageProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "has_storage_profile");
    final int _cursorIndexOfHasCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "has_camera");
    final UUID _tmpId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
    final int _tmpHashVersion = _cursor.getInt(_cursorIndexOfHashVersion);
    final String _tmpLastSyncVersion = _cursor.isNull(_cursorIndexOfLastSyncVersion) ? null : _cursor.getString(_cursorIndexOfLastSyncVersion);
    final ShoppingListSortOrder _tmpSortOrder = __shoppingListSortOrderConverter.toSortOrder(_cursor.getInt(_cursorIndexOfSortOrder));
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final Date _tmpLastSelected = __dateConverter.toDate(_cursor.getLong(_cursorIndexOfLastSelected));
    final String _tmpShareUrl = _cursor.isNull(_cursorIndexOfShareUrl) ? null : _cursor.getString(_cursorIndexOfShareUrl);
    final boolean _tmpMarkAsDelete = _cursor.getInt(_cursorIndexOfMarkAsDelete) != 0;
    final Date _tmpLastConsumptionDataUpdate = __dateConverter.toDate(_cursor.getLong(_cursorIndexOfLastConsumptionDataUpdate));
    final boolean _tmpShouldUpdateConsumptionData = _cursor.getInt(_cursorIndexOfShouldUpdateConsumptionData) != 0;
    // NULL stays null and any other value reads as non-zero is true, matching how the adapters
    // bind it.
    final Boolean _tmpHasStorageProfile = _cursor.isNull(_cursorIndexOfHasStorageProfile) ? null : _cursor.getInt(_cursorIndexOfHasStorageProfile) != 0;
    final boolean _tmpHasCamera = _cursor.getInt(_cursorIndexOfHasCamera) != 0;
    // The constructor takes id, hash version and last sync version; the other fields are set
    // afterwards through setters.
    final ShoppingList _item = new ShoppingList(_tmpId,_tmpHashVersion,_tmpLastSyncVersion);
    _item.setSortOrder(_tmpSortOrder);
    _item.setName(_tmpName);
    _item.setLastSelected(_tmpLastSelected);
    _item.setShareUrl(_tmpShareUrl);
    _item.setMarkAsDelete(_tmpMarkAsDelete);
    _item.setLastConsumptionDataUpdate(_tmpLastConsumptionDataUpdate);
    _item.setShouldUpdateConsumptionData(_tmpShouldUpdateConsumptionData);
    _item.setHasStorageProfile(_tmpHasStorageProfile);
    _item.setHasCamera(_tmpHasCamera);
    return _item;
  }

  // Reads all 17 item columns by name, so both SELECT * and the relationship fetch's explicit
  // column list work.
  private ShoppingListItem __entityCursorConverter_ShoppingListItem(final Cursor _cursor) {
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfIsBought = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bought");
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
    final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "list_id");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
    final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
    final int _cursorIndexOfItemIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "item_index");
    final int _cursorIndexOfSynonymId = CursorUtil.getColumnIndexOrThrow(_cursor, "synonymId");
    final int _cursorIndexOfBoughtUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "boughtUserId");
    final int _cursorIndexOfAddUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "addUserId");
    final int _cursorIndexOfIsCategoryEverUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_category_ever_updated");
    final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
    final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "added_date");
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    // Booleans are stored as 0 or 1; any non-zero value reads as true.
    final boolean _tmpIsBought = _cursor.getInt(_cursorIndexOfIsBought) != 0;
    final UUID _tmpProductId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfProductId) ? null : _cursor.getString(_cursorIndexOfProductId));
    final UUID _tmpListId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfListId) ? null : _cursor.getString(_cursorIndexOfListId));
    final UUID _tmpCategoryId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId));
    final String _tmpIcon = _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon);
    final Date _tmpLastModified = __dateConverter.toDate(_cursor.getLong(_cursorIndexOfLastModified));
    final String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
    final double _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
    final QuantityUnit _tmpUnit = __quantityUnitConverter.toQuantity(_cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit));
    final long _tmpItemIndex = _cursor.getLong(_cursorIndexOfItemIndex);
    final UUID _tmpSynonymId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfSynonymId) ? null : _cursor.getString(_cursorIndexOfSynonymId));
    final UUID _tmpBoughtUserId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfBoughtUserId) ? null : _cursor.getString(_cursorIndexOfBoughtUserId));
    final UUID _tmpAddUserId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfAddUserId) ? null : _cursor.getString(_cursorIndexOfAddUserId));
    final boolean _tmpIsCategoryEverUpdated = _cursor.getInt(_cursorIndexOfIsCategoryEverUpdated) != 0;
    final String _tmpNoteId = _cursor.isNull(_cursorIndexOfNoteId) ? null : _cursor.getString(_cursorIndexOfNoteId);
    // added_date stays null for a NULL column, while quantity above is read as a plain double.
    final Double _tmpAddedDate = _cursor.isNull(_cursorIndexOfAddedDate) ? null : _cursor.getDouble(_cursorIndexOfAddedDate);
    return new ShoppingListItem(_tmpName,_tmpIsBought,_tmpProductId,_tmpListId,_tmpCategoryId,_tmpIcon,_tmpLastModified,_tmpNote,_tmpQuantity,_tmpUnit,_tmpItemIndex,_tmpSynonymId,_tmpBoughtUserId,_tmpAddUserId,_tmpIsCategoryEverUpdated,_tmpNoteId,_tmpAddedDate);
  }

  private ShoppingListUser __entityCursorConverter_ShoppingListUser(final Cursor _cursor) {
    final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "list_id");
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
    final UUID _tmpListId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfListId) ? null : _cursor.getString(_cursorIndexOfListId));
    final UUID _tmpUserId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
    return new ShoppingListUser(_tmpListId,_tmpUserId);
  }

  // Reads all 23 delta columns by name; tagType goes through __ProductTagType_stringToEnum only
  // when the column is not NULL, and the two string sets go through the set converter.
  private DbShoppingListDelta __entityCursorConverter_DbShoppingListDelta(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "list_id");
    final int _cursorIndexOfDeltaId = CursorUtil.getColumnIndexOrThrow(_cursor, "delta_id");
    final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
    final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
    final int _cursorIndexOfBought = CursorUtil.getColumnIndexOrThrow(_cursor, "bought");
    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
    final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
    final int _cursorIndexOfSynonymId = CursorUtil.getColumnIndexOrThrow(_cursor, "synonymId");
    final int _cursorIndexOfBoughtUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "boughtUserId");
    final int _cursorIndexOfAddUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "addUserId");
    final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
    final int _cursorIndexOfTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "tagType");
    final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
    final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
    final int _cursorIndexOfActiveFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFilters");
    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final long _tmpId = _cursor.getLong(_cursorIndexOfId);
    final ShoppingListDeltaType _tmpType = __shoppingListDeltaTypeConverter.toDeltaType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
    final UUID _tmpListId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfListId) ? null : _cursor.getString(_cursorIndexOfListId));
    final UUID _tmpDeltaId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfDeltaId) ? null : _cursor.getString(_cursorIndexOfDeltaId));
    final String _tmpNoteId = _cursor.isNull(_cursorIndexOfNoteId) ? null : _cursor.getString(_cursorIndexOfNoteId);
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpNote = _cursor.isNull(_cursorIndexOfNote) ? null : _cursor.getString(_cursorIndexOfNote);
    final Double _tmpQuantity = _cursor.isNull(_cursorIndexOfQuantity) ? null : _cursor.getDouble(_cursorIndexOfQuantity);
    final QuantityUnit _tmpUnit = __quantityUnitConverter.toQuantity(_cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit));
    final Boolean _tmpBought = _cursor.isNull(_cursorIndexOfBought) ? null : _cursor.getInt(_cursorIndexOfBought) != 0;
    final Integer _tmpPosition = _cursor.isNull(_cursorIndexOfPosition) ? null : _cursor.getInt(_cursorIndexOfPosition);
    final UUID _tmpCategoryId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId));
    final String _tmpLocale = _cursor.isNull(_cursorIndexOfLocale) ? null : _cursor.getString(_cursorIndexOfLocale);
    final UUID _tmpSynonymId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfSynonymId) ? null : _cursor.getString(_cursorIndexOfSynonymId));
    final UUID _tmpBoughtUserId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfBoughtUserId) ? null : _cursor.getString(_cursorIndexOfBoughtUserId));
    final UUID _tmpAddUserId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfAddUserId) ? null : _cursor.getString(_cursorIndexOfAddUserId));
    final String _tmpTag = _cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag);
    final ProductTagType _tmpTagType = _cursor.isNull(_cursorIndexOfTagType) ? null : __ProductTagType_stringToEnum(_cursor.getString(_cursorIndexOfTagType));
    final Double _tmpLat = _cursor.isNull(_cursorIndexOfLat) ? null : _cursor.getDouble(_cursorIndexOfLat);
    final Double _tmpLon = _cursor.isNull(_cursorIndexOfLon) ? null : _cursor.getDouble(_cursorIndexOfLon);
    final Set<String> _tmpActiveFilters = __stringSetTypeConverter.toSet(_cursor.isNull(_cursorIndexOfActiveFilters) ? null : _cursor.getString(_cursorIndexOfActiveFilters));
    final Set<String> _tmpTags = __stringSetTypeConverter.toSet(_cursor.isNull(_cursorIndexOfTags) ? null : _cursor.getString(_cursorIndexOfTags));
    // timestamp is not a constructor argument, so it is set after construction.
    final double _tmpTimestamp = _cursor.getDouble(_cursorIndexOfTimestamp);
    final DbShoppingListDelta _item = new DbShoppingListDelta(_tmpId,_tmpType,_tmpListId,_tmpDeltaId,_tmpNoteId,_tmpName,_tmpNote,_tmpQuantity,_tmpUnit,_tmpBought,_tmpPosition,_tmpCategoryId,_tmpLocale,_tmpSynonymId,_tmpBoughtUserId,_tmpAddUserId,_tmpTag,_tmpTagType,_tmpLat,_tmpLon,_tmpActiveFilters,_tmpTags);
    _item.setTimestamp(_tmpTimestamp);
    return _item;
  }

  // Maps the four synonyms columns that the synonym fetch selects.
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

  // Reads a users row by column name; the Member join queries use it through
  // __entityCursorConverter_Member.
  private User __entityCursorConverter_User(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
    final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
    final UUID _tmpId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final EmailAddress _tmpEmail = __emailConverter.toEmailAddress(_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail));
    final String _tmpPictureUrl = _cursor.isNull(_cursorIndexOfPictureUrl) ? null : _cursor.getString(_cursorIndexOfPictureUrl);
    return new User(_tmpId,_tmpName,_tmpEmail,_tmpPictureUrl);
  }

  // Reads by position because the simplified queries compute their count columns; the order is id,
  // name, activeItemsCount, membersCount.
  private ShoppingListSimple __entityCursorConverter_ShoppingListSimple(final Cursor _cursor) {
    final UUID _tmpId = __uUIDConverter.toUUID(_cursor.isNull(0) ? null : _cursor.getString(0));
    final String _tmpName = _cursor.isNull(1) ? null : _cursor.getString(1);
    return new ShoppingListSimple(_tmpId, _tmpName, _cursor.getInt(2), _cursor.getInt(3));
  }

  // Reads the joined list_id and the user columns from the same row.
  private Member __entityCursorConverter_Member(final Cursor _cursor) {
    final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "list_id");
    final UUID _tmpListId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfListId) ? null : _cursor.getString(_cursorIndexOfListId));
    return new Member(__entityCursorConverter_User(_cursor), _tmpListId);
  }

  // Empty because every converter this class uses is created in its own fields, so none has to be
  // supplied to the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
