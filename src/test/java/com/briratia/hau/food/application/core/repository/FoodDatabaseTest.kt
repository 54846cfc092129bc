/*
 * Exercises the Room database as FoodDatabase.build opens it in a Robolectric sandbox. It covers a
 * fresh database at its target version, migration of hand-written older schemas with their rows,
 * and round trips through each DAO. Each test instance gets its own lazily built database, with
 * Koin and the time-zone data started before it and everything torn down after. afterChange turns
 * a DAO's Flow into one awaited value by collecting it on a background thread while a change runs.
 * The migration tests either write an old file with raw SQL and reopen it through build, or run
 * single migrations by hand.
 */
package com.briratia.hau.food.application.core.repository

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import com.briratia.hau.food.application.core.repository.migration.MigrationFrom17To18
import com.briratia.hau.food.application.core.repository.migration.MigrationFrom18To19
import com.briratia.hau.food.core.network.repository.NetworkError
import com.jakewharton.threetenabp.AndroidThreeTen
import com.briratia.hau.food.feature.payment.business.persistence.DbEntitlement
import com.briratia.hau.food.feature.payment.business.persistence.DbPurchasedProduct
import com.briratia.hau.food.feature.payment.business.persistence.DbPurchasedProductEntitlement
import com.briratia.hau.food.feature.payment.business.persistence.DbPurchasedSubscription
import com.briratia.hau.food.feature.productimages.business.model.DbProductImage
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.products.customproducts.repository.CustomProduct
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategoryUsage
import com.briratia.hau.food.feature.sharing.business.model.DbKnownShareToken
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSortOrder
import com.briratia.hau.food.feature.shoppinglist.business.model.DbProductInfo
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListUser
import com.briratia.hau.food.feature.shoppinglist.repository.consumptiondata.ShoppingListProductConsumptionData
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.DbShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.ShoppingListDeltaType
import com.briratia.hau.food.feature.storage.business.model.DbStorageCompartmentConfiguration
import com.briratia.hau.food.feature.storage.business.model.DbStorageItem
import com.briratia.hau.food.feature.storage.business.model.DbStorageLocationInfo
import com.briratia.hau.food.feature.storage.business.model.DbStorageProfile
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentAutoRemoval
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageNoExpirationAutoRemoval
import com.briratia.hau.food.feature.suggestions.business.model.DbProductUsage
import com.briratia.hau.food.feature.synonym.repository.database.Synonym
import com.briratia.hau.food.feature.tags.database.DbGeneralStoreTag
import com.briratia.hau.food.feature.tags.database.DbProductTag
import com.briratia.hau.food.feature.tags.model.ProductTagType
import com.briratia.hau.food.feature.users.repository.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import com.briratia.hau.food.testing.AppTestRunner
import org.robolectric.annotation.Config
import java.util.Date
import java.util.UUID

/** The app's database as FoodDatabase.build opens it, and the DAO implementations on its schema. */
@RunWith(AppTestRunner::class) // same sandbox set-up as the app tests that share this JVM
@Config(application = Application::class)
class FoodDatabaseTest {

    /**
     * The database file lives under this context. That is why deleteDatabase in the migration test
     * removes the same file that build opens.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db by lazy { FoodDatabase.build(context) }
    /**
     * JUnit creates a new instance for each test, so every test gets its own random list id.
     */
    private val listId = UUID.randomUUID()

    @Before
    fun koin() {
        // As FoodApplication does: time zones from the app's assets (set once per class loader, before any use),
        // and the context through Koin for the unit converter.
        AndroidThreeTen.init(context)
        startKoin { androidContext(context) }
    }

    @After
    fun close() {
        // Closing releases the database file before the next test builds one with the same name.
        db.close()
        // startKoin throws while a global Koin context is already running, so it has to be stopped
        // after every test.
        stopKoin()
    }

    /**
     * Inserts the shared list with lastSelected fixed at Date(1000). The shopping-list round trip
     * later checks that this value survives an update.
     */
    private suspend fun addList(id: UUID = listId) =
        db.shoppingListDao().addList(ShoppingList(id, name = "Home", lastSelected = Date(1000)))

    /** Collects [flow] while [changes] runs; returns the first value after the change that meets [until]. */
    private fun <T> Flow<T>.afterChange(changes: suspend () -> Unit, until: (T) -> Boolean): T = runBlocking {
        // The channel is unlimited so the collector never suspends on send, even when the flow
        // emits several times before the test receives.
        val values = Channel<T>(Channel.UNLIMITED)
        // Collection runs on IO, which leaves the runBlocking thread free to run the changes and
        // receive values.
        val job = launch(Dispatchers.IO) { collect { values.send(it) } }
        try {
            // Bounds the whole wait to 10 seconds, so a flow that never emits a matching value
            // fails the test instead of hanging it.
            withTimeout(10_000) {
                // Discards the first emission, which is the state before the change. The returned
                // value must therefore come from a re-query that the change triggered.
                values.receive()
                changes()
                var value = values.receive()
                // Room can emit intermediate states, for example after a storage item insert but
                // before its location info upsert. Values are skipped until the predicate holds.
                while (!until(value)) value = values.receive()
                value
            }
        } finally {
            // Cancelling the collector is required: runBlocking waits for its child jobs and would
            // otherwise never return.
            job.cancel()
        }
    }

    @Test
    fun freshDatabaseOpensAtItsVersionAndClearsAllTables() = runBlocking {
        // A freshly created file must report the version that the database class declares as its
        // target.
        assertEquals(db.foodDatabaseTargetVersion, db.openHelper.writableDatabase.version)
        addList()
        // Room refuses to run clearAllTables on the main thread, so the call is moved to IO.
        withContext(Dispatchers.IO) { db.clearAllTables() }
        assertEquals(emptyList<ShoppingList>(), db.shoppingListDao().getLists())
    }

    @Test
    fun version22DatabaseMigratesWithItsRows() = runBlocking {
        // The version 22 shape, derived from today's schema by undoing migrations 22..32.
        db.openHelper.writableDatabase
        // Collects the DDL of every app table and index. The ORDER BY puts tables first, so each
        // index is created after the table it refers to.
        val statements = mutableListOf<String>()
        db.openHelper.writableDatabase.query(
            "SELECT sql FROM sqlite_master WHERE sql IS NOT NULL AND name NOT LIKE 'sqlite_%' " +
                "AND name NOT IN ('room_master_table', 'android_metadata') " +
                "ORDER BY CASE type WHEN 'table' THEN 0 WHEN 'index' THEN 1 ELSE 2 END"
        ).use { while (it.moveToNext()) statements += it.getString(0) }
        // The current database is closed and its file deleted so the old-shaped file can be
        // written under the same name.
        db.close()
        context.deleteDatabase("food_database")
        // Maps each table to the columns that the later migrations add. These are stripped from
        // the CREATE TABLE statements below.
        val dropped = mapOf(
            "cameras" to listOf("available_firmware", "current_firmware", "firmware_update_status",
                "firmware_update_timestamp", "hinge_position", "serial_number"),
            "deltas" to listOf("note_id", "tag", "tagType", "lat", "lon", "activeFilters", "tags"),
            "shopping_list_items" to listOf("added_date", "note_id"),
            "inventory_items" to listOf("note_id"),
            "managed_products" to listOf("seasonality_start", "seasonality_end"),
        )
        // Opened with the plain framework API rather than Room, so no validation or migration runs
        // while the old shape is written.
        val old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("food_database"), null)
        // Drops the statements for tables that do not exist at version 22, including their indexes
        // (matched by ON). shopping_list_consumption is recreated further down in its older form.
        statements.filterNot { Regex("(TABLE|ON) `(product_tags|general_store_tags|specific_store_tags|shopping_list_consumption)`").containsMatchIn(it) }.forEach { sql ->
            var s = sql
            // For each stripped column, the first replace removes its definition together with its
            // type, NOT NULL and quoted DEFAULT. The second replace removes it as the last entry
            // of a key list, so ", `note_id`)" becomes ")".
            dropped.forEach { (table, columns) ->
                if (s.startsWith("CREATE TABLE `$table`")) columns.forEach { c ->
                    s = s.replace(Regex(", `$c` [A-Z]+( NOT NULL)?( DEFAULT '[^']*')?"), "")
                        .replace(", `$c`)", ")")
                }
            }
            old.execSQL(s)
        }
        // The consumption table in its older three-column form. Its row must reach the current
        // table, which the lookup with an empty note key checks below.
        old.execSQL("CREATE TABLE shopping_list_consumption (list_id TEXT NOT NULL, product_id TEXT NOT NULL, consumption_days INTEGER NOT NULL, PRIMARY KEY(list_id, product_id))")
        // A table that the current schema lacks, so the migrations run on a file that contains it.
        old.execSQL("CREATE TABLE profiling_events (id INTEGER PRIMARY KEY)")
        // The values are positional, so they must follow the column order of the stripped
        // shopping_lists table.
        old.execSQL("INSERT INTO shopping_lists VALUES (?, 1, '', 0, 'Old', 5, '', 0, 0, 1, NULL, 0)", arrayOf(listId.toString()))
        val product = UUID.randomUUID()
        // Names its columns because the stripped item table still has others. The test expects
        // note "Fresh Milk" to come out as note id "fresh milk", with no added date.
        old.execSQL(
            "INSERT INTO shopping_list_items (name, is_bought, product_id, list_id, icon, last_modified, note, quantity, unit, item_index, is_category_ever_updated) VALUES ('Milk', 0, ?, ?, 'milk', 7, 'Fresh Milk', 1.0, '', 2, 0)",
            arrayOf(product.toString(), listId.toString())
        )
        old.execSQL("INSERT INTO shopping_list_consumption VALUES (?, ?, 4)", arrayOf(listId.toString(), product.toString()))
        // This user version is what makes Room treat the file as version 22 and run its migrations
        // when it is opened.
        old.version = 22
        old.close()

        // Goes through the app's build path, so every registered migration from 22 onwards runs
        // before Room checks the result against the current schema.
        val migrated = FoodDatabase.build(context)
        try {
            assertEquals(32, migrated.openHelper.writableDatabase.version)
            val item = migrated.shoppingListDao().getAllItems().single()
            // After migration the item's noteId is the lower-cased old note, and its addedDate is
            // null.
            assertEquals("fresh milk" to null, item.noteId to item.addedDate)
            assertEquals(4, migrated.shoppingListConsumptionDataDao().getConsumptionTime(listId, product.toString(), "")?.consumptionDays)
            assertEquals("Old", migrated.shoppingListDao().getList(listId)?.name)
        } finally {
            migrated.close()
        }
    }

    @Test
    fun version18StorageLocationInfoKeepsItsRowsOnMigrationTo19() {
        // A framework helper at version 18 with no-op callbacks and no file name. The database is
        // therefore in memory and has no schema until the tables are created by hand below.
        val v18 = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).callback(object : SupportSQLiteOpenHelper.Callback(18) {
                override fun onCreate(db: SupportSQLiteDatabase) = Unit
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
            }).build()
        ).writableDatabase
        // The version 18 tables as migration 17 -> 18 leaves them, from placeholder version 17 tables.
        listOf("cameras", "storage_items", "storage_location_info", "storage_compartments", "shopping_lists", "managed_products")
            .forEach { v18.execSQL("CREATE TABLE $it (id TEXT)") }
        // Turns the placeholder single-column tables into their version 18 shape, which the
        // inserts below rely on.
        MigrationFrom17To18.migrate(v18)
        v18.execSQL("INSERT INTO storage_items (id, shopping_list_id, storage_compartment_type, name, added_date, discard_timespan) VALUES ('cheese', ?, 'Fridge', 'Cheese', 12.5, 7)", arrayOf(listId.toString()))
        v18.execSQL("INSERT INTO storage_location_info VALUES ('cheese', 'Fridge', 3.0, 4.0)")
        // The location row has to survive this migration. Its last value, 4.0, is expected in
        // custom_expiration_time, with has_expiration null.
        MigrationFrom18To19.migrate(v18)
        // Reads each row as storage_item_id, custom_expiration_time and whether has_expiration is
        // null. Reading stops at the first failed moveToNext.
        val rows = v18.query("SELECT storage_item_id, custom_expiration_time, has_expiration FROM storage_location_info").use { c ->
            generateSequence { if (c.moveToNext()) listOf(c.getString(0), c.getDouble(1), c.isNull(2)) else null }.toList()
        }
        assertEquals(listOf(listOf("cheese", 4.0, true)), rows)
        v18.close()
    }

    @Test
    fun shoppingListDaoRoundTrips() = runBlocking {
        val dao = db.shoppingListDao()
        addList()
        assertEquals("Home", dao.getList(listId)?.name)
        // Changes several columns in one update. The check below also covers lastSelected, which
        // the copy leaves untouched.
        dao.updateList(dao.getList(listId)!!.copy(name = "Flat", shareUrl = "s", hasCamera = true, sortOrder = ShoppingListSortOrder.CATEGORY))
        val list = dao.getList(listId)!!
        assertEquals(listOf("Flat", "s", true, ShoppingListSortOrder.CATEGORY, Date(1000)),
            listOf(list.name, list.shareUrl, list.hasCamera, list.sortOrder, list.lastSelected))

        val product = UUID.randomUUID()
        // Most fields get distinct values, so the whole-row equality checks catch any column that
        // does not round trip.
        val item = ShoppingListItem("Milk", false, product, listId, UUID.randomUUID(), "milk", Date(5), "Fresh",
            2.5, QuantityUnit.LITER, 3, null, null, UUID.randomUUID(), true, addedDate = 9.5)
        // The observed items must equal the inserted one once the insert has re-triggered the
        // query.
        val emitted = dao.observeShoppingListItems(listId).afterChange({ dao.addItem(item) }) { it.isNotEmpty() }
        assertEquals(listOf(item), emitted)
        // The item is found by product, list and note key "fresh".
        assertEquals(item, dao.getManagedItem(product, listId, "fresh"))
        // Marking the item bought also sets its lastModified to Date(8) and its index to 11, as
        // the check below shows.
        dao.setBought("Milk", listId, product, "fresh", true, Date(8), 11)
        dao.updateNote("Milk", listId, product, "fresh", "Cold")
        val bought = dao.getListWithItems(listId)!!.items.single()
        assertEquals(listOf(true, 11L, "Cold", Date(8)), listOf(bought.isBought, bought.index, bought.note, bought.lastModified))
        // The only item is bought at index 11, so the next bought index is 12. With no active
        // item, the next active index is null.
        assertEquals(12L, dao.nextBoughtItemIndex(listId))
        assertNull(dao.nextActiveItemIndex(listId))

        val user = User(UUID.randomUUID(), "Ann")
        db.userDao().addUsers(listOf(user))
        dao.addUserToList(ShoppingListUser(listId, user.id))
        assertEquals(listOf(ShoppingListUser(listId, user.id)), dao.getUsers(listId))
        val simple = withContext(Dispatchers.IO) { dao.getSimplifiedList(listId)!! }
        // The one item is bought, so the active count is 0. The single linked user makes the
        // member count 1.
        assertEquals(0 to 1, simple.activeItemsCount to simple.membersCount)

        val delta = DbShoppingListDelta(type = ShoppingListDeltaType.Add, listId = listId, name = "Milk", noteId = "fresh",
            quantity = 2.0, unit = QuantityUnit.LITER, bought = false, position = 1, activeFilters = setOf("f"), tags = setOf("a", "b"))
        dao.addDeltas(listOf(delta))
        val stored = dao.getDeltas(listId).single()
        // The database assigns delta ids, so the stored delta is compared with its id reset to 0,
        // which is what the unsaved delta carries.
        assertEquals(delta, stored.copy(id = 0))
        dao.removeDeltas(listOf(stored))
        // Called without a list id, getDeltas returns deltas of any list, which shows that none
        // remain.
        assertEquals(emptyList<DbShoppingListDelta>(), dao.getDeltas())

        // Marking only flags the list and keeps its row. removeList then deletes the list and, as
        // the last check shows, its items as well.
        dao.markAsDeleted(listId)
        assertEquals(listOf(listId), dao.getListsIdsMarkedAsDelete())
        dao.removeList(listId)
        assertNull(dao.getList(listId))
        assertEquals(emptyList<ShoppingListItem>(), dao.getAllItems())
    }

    @Test
    fun storageDaoRoundTrips() = runBlocking {
        val dao = db.storageDao()
        addList()
        val item = DbStorageItem(UUID.randomUUID(), listId, StorageCompartmentType.Fridge, null, null, "Cheese", 1.0,
            QuantityUnit.EMPTY, "old", null, 12.5, null, StorageCompartmentType.Freezer, 7)
        val info = DbStorageLocationInfo(item.id, StorageCompartmentType.Fridge, 3.0, null, true)
        // The item and its location info are written in two steps. The predicate therefore waits
        // for an emission holding exactly this item, not just the first non-empty one.
        val observed = dao.observeStorageItems(listId).afterChange({
            dao.insertStorageItem(item)
            dao.upsertStorageLocationInfo(info)
        }) { it.isNotEmpty() && it.single().dbItem == item }
        assertEquals(item, observed.single().dbItem)
        // Upserting again for the same item id replaces the row, so one info with expiration 4.0
        // remains.
        dao.upsertStorageLocationInfo(info.copy(customExpirationTime = 4.0))
        assertEquals(listOf(info.copy(customExpirationTime = 4.0)), dao.getStorageLocationInfo(listId))
        // Searching for "hee" finds the item named "Cheese".
        assertEquals(listOf(item), dao.getStorageItems("hee", listId))
        dao.updateStorageItem(item.copy(note = "new"))
        assertEquals("new", dao.getItemWithSynonym(item.id)?.dbItem?.note)

        val profile = DbStorageProfile(UUID.randomUUID(), listId, StorageNoExpirationAutoRemoval.SixMonthAfterAdd)
        dao.insertStorageProfile(profile)
        val config = DbStorageCompartmentConfiguration(UUID.randomUUID(), profile.id, StorageCompartmentType.Pantry, true,
            StorageCompartmentAutoRemoval.OnExpirationDay)
        dao.insertStorageCompartmentConfigurations(listOf(config))
        assertEquals(profile, dao.getStorageProfile(listId))
        assertEquals(config, dao.getCompartmentConfiguration(listId, StorageCompartmentType.Pantry))
        // Deleting the profile by list id also removes its compartment configurations.
        dao.deleteStorageProfile(listId)
        assertEquals(emptyList<DbStorageCompartmentConfiguration>(), dao.getCompartmentConfigurations(listId))

        dao.deleteStorageItem(item)
        assertNull(dao.getStorageItem(item.id))
    }

    @Test
    fun productDaosRoundTrip() = runBlocking {
        addList()
        val managed = db.managedProductDao()
        val category = ProductCategory(UUID.randomUUID(), "Dairy", "dairy", "banner", "game", 2)
        managed.addCategories(listOf(category))
        val product = ManagedProduct(UUID.randomUUID(), "Milk", "milk", "milk", QuantityUnit.LITER, category.id, 1, 5,
            null, null, null, 10L, 20L)
        managed.addProducts(listOf(product))
        assertEquals(product, managed.getProduct(product.id))
        assertEquals(category, managed.getCategoryByString("Dairy"))
        val synonym = Synonym(UUID.randomUUID(), "Moo", "moo", product.id)
        db.synonymDao().insert(listOf(synonym))
        // Looking up the synonym's lower-case name returns the product the synonym points to.
        assertEquals(product, managed.findByLowercaseName("moo"))
        assertEquals(product, managed.getProductBySynonymId(synonym.id))
        // At 15, which lies between the product's 10 and 20, the product counts as seasonal.
        assertEquals(listOf(product), managed.getSeasonalProducts(15L))

        managed.insertCategoryUsage(ProductCategoryUsage(category.id, listId, 1))
        val usage = managed.getShoppingListCategoryUsageObservable(listId)
            .afterChange({ managed.incrementCategoryUsage(listId, category.id) }) { it.single().productCategoryUsage.counter == 2 }
        assertEquals(listOf("Dairy", "dairy"), listOf(usage.single().name, usage.single().icon))
        managed.decrementUsage(listId, category.id)
        assertEquals(listOf(1), managed.getShoppingListCategoryUsageObservable(listId).first().map { it.productCategoryUsage.counter })

        val custom = db.customProductDao()
        val own = CustomProduct(UUID.randomUUID(), "Tofu", "tofu", addCount = 3, lastUsedTime = Date(4), categoryId = category.id)
        custom.addProduct(own)
        assertEquals(own, custom.find("tofu"))
        // The merged view lists managed and custom products together, here as milk followed by
        // tofu.
        assertEquals(listOf("milk", "tofu"), db.mergedProductDao().getAllProducts().map { it.normalizedName })
        db.shoppingListDao().addItem(ShoppingListItem("Milk", false, product.id, listId))
        // An empty query returns every product except those already on the list (milk was just
        // added as an item). For another list, names passed in the exclusion list are left out
        // instead.
        assertEquals(listOf("tofu"), db.mergedProductDao().search("", listId, 10, emptyList()).map { it.normalizedName })
        assertEquals(listOf("tofu"), db.mergedProductDao().search("", UUID.randomUUID(), 10, listOf("milk")).map { it.normalizedName })

        val usages = db.productUsageDao()
        usages.insertProductUsage(DbProductUsage(product.id.toString(), listId, "fresh", 1))
        usages.incrementAddCount(product.id.toString(), listId)
        usages.updateProductUsageNote(product.id.toString(), listId, "organic")
        // The add count goes from 1 to 2 and the note changes to "organic", which the whole-row
        // comparison confirms.
        assertEquals(DbProductUsage(product.id.toString(), listId, "organic", 2), usages.getProductUsage(product.id.toString(), listId))
        // Note search finds "org" within "organic" and returns the usage's product name.
        assertEquals(listOf("Milk"), usages.searchNotes("org", listId, 5, emptyList()).map { it.name })

        val info = DbProductInfo(listId, "Milk", product.id, "fresh", category.id)
        db.productInfoDao().insertProductInfo(info)
        assertEquals(listOf(info), db.productInfoDao().getProductInfoListForCustomProducts(product.id.toString()))

        val tags = db.tagDao()
        val store = DbGeneralStoreTag(UUID.randomUUID(), "market")
        tags.insertGeneralStores(listOf(store))
        // A store tag refers to its general store by the store id as a string.
        val tag = DbProductTag(listId, "Milk", product.id, "fresh", store.id.toString(), ProductTagType.Store)
        val forList = tags.observeStoreTagsForList(listId).afterChange({ tags.insertProductTag(tag) }) { it.isNotEmpty() }
        assertEquals(tag, forList.single().product)
        assertEquals(store, forList.single().generalStoreTag)
        tags.deleteProductTag(tag)
        assertEquals(0, tags.getStoreTagsForList(listId).size)
    }

    @Test
    fun smallDaosRoundTrip() = runBlocking {
        addList()
        val user = User(UUID.randomUUID(), "Ann", pictureUrl = "p")
        db.userDao().addUsers(listOf(user))
        assertEquals(user, db.userDao().getUser(user.id))

        val payment = db.paymentDao()
        val bought = DbPurchasedProduct("sku", 1, 2, null, null, null, 3, 12)
        val entitlement = DbPurchasedProductEntitlement(UUID.randomUUID(), "sku", 4, true)
        val subscriptions = payment.observeSubscriptions()
            .afterChange({ payment.insertSubscriptions(listOf(DbPurchasedSubscription(bought, listOf(entitlement)))) }) { it.isNotEmpty() }
        assertEquals(listOf(DbPurchasedSubscription(bought, listOf(entitlement))), subscriptions)
        val entitlements = payment.observeEntitlements()
            .afterChange({ payment.insertEntitlements(listOf(DbEntitlement(4, true))) }) { it.isNotEmpty() }
        assertEquals(listOf(DbEntitlement(4, true)), entitlements)

        val tokens = db.knownShareTokenDao()
        val older = DbKnownShareToken(shoppingListId = listId, type = 1, token = "a", timestamp = 1.0)
        val newer = DbKnownShareToken(type = 1, token = "b", timestamp = 2.0, joined = true)
        tokens.insertKnownShareTokens(listOf(older, newer))
        // Tokens of one type come back newest first: timestamp 2.0 before 1.0.
        assertEquals(listOf(newer, older), tokens.getShareTokensForType(1))
        tokens.deleteKnownShareTokens(listOf(newer))
        assertEquals(listOf(older), tokens.getShareTokensForType(1))

        val images = db.productImageDao()
        val image = DbProductImage(UUID.randomUUID(), listId, "Milk", UUID.randomUUID(), 1, "fresh", false)
        images.insertProductImage(image)
        images.updateProductImage(image.copy(imageStateCode = 2, requiresAssign = true))
        // Only images flagged requiresAssign are returned. The updated state code 2 is also found
        // by the state lookup below.
        assertEquals(listOf(image.copy(imageStateCode = 2, requiresAssign = true)), images.getAssignRequiredProductImageList())
        assertEquals(image.imageId, images.getProductImageByState(2).single().imageId)
        images.deleteProductImage(image)
        assertEquals(0, images.getProductImagesOfShoppinglist(listId).size)

        val consumption = db.shoppingListConsumptionDataDao()
        val data = ShoppingListProductConsumptionData(listId, "p1", "fresh", 6)
        consumption.addConsumptionTimes(listOf(data))
        assertEquals(data, consumption.getConsumptionTime(listId, "p1", "fresh"))
        // Marked updated at Date(50), the list counts as updatable when checked at Date(51), but
        // not at Date(50).
        consumption.markConsumptionDataAsUpdated(listId, Date(50))
        assertEquals(listOf(listId), consumption.getUpdatableLists(Date(51))?.map { it.id })
        assertEquals(0, consumption.getUpdatableLists(Date(50))?.size)

        val error = NetworkError("/x", 1.5, countryCode = "de-DE")
        db.networkErrorDao().insert(error)
        assertEquals(listOf(error), db.networkErrorDao().getAllSortedByDate())
    }
}
