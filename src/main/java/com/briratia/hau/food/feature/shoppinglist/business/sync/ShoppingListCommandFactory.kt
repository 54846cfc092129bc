/*
 * Turns shopping-list sync work into deferred Executable units that the caller runs later.
 * createApplyDeltaCommands maps one ShoppingListDelta to the command for its subtype, and
 * createExecutable does the same for the broader SyncServiceCommand steps: upload, download,
 * apply, save-and-apply, clean-up, upload results, tags and images. Each command is built inside
 * its Executable lambda, so nothing is constructed or run until the unit executes, and every run
 * gets a fresh command instance. The apply and save-and-apply steps hand the factory itself to
 * ApplyShoppingListDeltasCommand, together with the DAO and the widget-changed use case.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.sync.Executable
import com.briratia.hau.food.feature.notification.business.NotificationHandler
import com.briratia.hau.food.feature.productimages.repository.ProductImageRepository
import com.briratia.hau.food.feature.productimages.usecase.DeleteProductImageFromDiskUseCase
import com.briratia.hau.food.feature.productimages.usecase.MigrateProductImagesUseCase
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.SyncServiceCommand
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.SyncServiceResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.usecase.AddToInventoryUseCase
import com.briratia.hau.food.feature.shoppinglist.business.sync.usecase.RemoveFromInventoryUseCase
import com.briratia.hau.food.feature.shoppinglist.business.sync.usecase.ShowUserNotificationUseCase
import com.briratia.hau.food.feature.shoppinglist.repository.UpdateHouseholdsManager
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListWebService
import com.briratia.hau.food.feature.suggestions.database.ProductUsageDao
import com.briratia.hau.food.feature.suggestions.usecase.IncrementAddCountUseCase
import com.briratia.hau.food.feature.tags.repository.ProductTagRepository
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetCurrentListSwitchedUseCase
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetListChangedUseCase
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetListDeletedUseCase

/**
 * Holds no state of its own beyond the injected collaborators. Each one is only forwarded to the
 * commands that need it, so adding a command means adding its dependencies here and in whatever
 * constructs this factory.
 */
class ShoppingListCommandFactory(
    private val webService: ShoppingListWebService,
    private val shoppingListDao: ShoppingListDao,
    private val updateHouseholdsManager: UpdateHouseholdsManager,
    private val productRepository: ProductRepository,
    private val shoppingListPreferences: ShoppingListPreferences,
    private val applicationPreferences: ApplicationPreferences,
    private val analytics: Analytics,
    private val notificationHandler: NotificationHandler,
    private val removeFromInventoryUseCase: RemoveFromInventoryUseCase,
    private val addToInventoryUseCase: AddToInventoryUseCase,
    private val showUserNotificationUseCase: ShowUserNotificationUseCase,
    private val remoteConfig: RemoteConfig,
    private val incrementAddCountUseCase: IncrementAddCountUseCase,
    private val productUsageDao: ProductUsageDao,
    private val productTagRepository: ProductTagRepository,
    private val runtimeBehavior: RuntimeBehavior,
    private val updateWidgetListChangedUseCase: UpdateWidgetListChangedUseCase,
    private val updateWidgetListDeletedUseCase: UpdateWidgetListDeletedUseCase,
    private val updateWidgetCurrentListSwitchedUseCase: UpdateWidgetCurrentListSwitchedUseCase,
    private val productImageRepository: ProductImageRepository,
    private val migrateProductImagesUseCase: MigrateProductImagesUseCase,
    private val deleteProductImageFromDiskUseCase: DeleteProductImageFromDiskUseCase
) : ApplyShoppingListDeltaCommandFactory {
    /**
     * Always returns a list of exactly one Executable. The when is used as an expression with no
     * else branch, so it must cover every ShoppingListDelta subtype, and a new subtype fails to
     * compile until it gets a branch here.
     */
    override fun createApplyDeltaCommands(delta: ShoppingListDelta): List<Executable<SyncServiceResult>> {
        return listOf(
            when (delta) {
                is ShoppingListDelta.Clean -> Executable { CleanCommand(shoppingListDao)(delta) }
                is ShoppingListDelta.ChangeName -> Executable {
                    // Renaming also receives the widget current-list-switched use case, unlike the
                    // other list-level deltas such as AddUser.
                    ChangeNameCommand(shoppingListDao, updateWidgetCurrentListSwitchedUseCase)(
                        delta
                    )
                }

                is ShoppingListDelta.AddUser -> Executable { AddUserCommand(shoppingListDao)(delta) }
                is ShoppingListDelta.RemoveUser -> Executable {
                    // Removing a user gets the widget list-deleted use case, while adding a user
                    // needs only the DAO.
                    RemoveUserCommand(
                        shoppingListDao,
                        updateWidgetListDeletedUseCase
                    )(delta)
                }

                is ShoppingListDelta.Add -> Executable {
                    // Add has the widest set of collaborators among the item deltas: product
                    // lookup, preferences, removal from inventory and the add counter used for
                    // suggestions.
                    AddCommand(
                        productRepository,
                        shoppingListDao,
                        shoppingListPreferences,
                        removeFromInventoryUseCase,
                        incrementAddCountUseCase
                    )(delta)
                }

                is ShoppingListDelta.Buy -> Executable {
                    // Buy takes the add-to-inventory use case, the counterpart of the
                    // remove-from-inventory use case given to Add and Unbuy.
                    BuyCommand(
                        shoppingListDao,
                        addToInventoryUseCase
                    )(delta)
                }

                is ShoppingListDelta.ChangeNote -> Executable {
                    // Note changes also reach the product-usage DAO, not only the shopping-list
                    // DAO.
                    ChangeNoteCommand(
                        shoppingListDao,
                        productUsageDao
                    )(delta)
                }

                is ShoppingListDelta.ChangeQuantityUnit -> Executable {
                    ChangeQuantityUnitCommand(
                        shoppingListDao,
                        shoppingListPreferences
                    )(delta)
                }

                is ShoppingListDelta.Reorder -> Executable { ReorderCommand(shoppingListDao)(delta) }
                is ShoppingListDelta.Remove -> Executable { RemoveCommand(shoppingListDao)(delta) }
                is ShoppingListDelta.Unbuy -> Executable {
                    // On this path the second argument is always passed as null.
                    UnbuyCommand(
                        shoppingListDao,
                        removeFromInventoryUseCase,
                        incrementAddCountUseCase
                    )(delta, null)
                }

                is ShoppingListDelta.ChangeCategory -> Executable {
                    ChangeCategoryCommand(
                        shoppingListDao,
                        productRepository,
                        shoppingListPreferences
                    )(delta)
                }

                is ShoppingListDelta.SetLocale -> Executable {
                    // SetLocale has no command: it only logs the locale and reports success for
                    // the list id, so nothing is written for it here.
                    Log.i("Set locale ${delta.locale} for list ${delta.shoppingListId}")
                    ApplyResult.Success(delta.shoppingListId)
                }

                is ShoppingListDelta.ChangeSynonym -> Executable {
                    // Synonym changes need only the shopping-list DAO.
                    ChangeSynonymCommand(shoppingListDao)(delta)
                }

                is ShoppingListDelta.ChangeBoughtUser -> Executable {
                    ChangeBoughtUserCommand(
                        shoppingListDao
                    )(delta)
                }

                is ShoppingListDelta.ChangeAddUser -> Executable {
                    ChangeAddUserCommand(
                        shoppingListDao
                    )(delta)
                }

                is ShoppingListDelta.AddTag -> Executable {
                    // invoke is called explicitly, which behaves the same as the operator call
                    // form used in the other branches.
                    AddTagCommand(
                        productTagRepository,
                        shoppingListPreferences
                    ).invoke(delta)
                }

                is ShoppingListDelta.RemoveTag -> Executable {
                    RemoveTagCommand(
                        productTagRepository
                    ).invoke(delta)
                }
            }
        )
    }

    /**
     * Not part of ApplyShoppingListDeltaCommandFactory. Like the method above, it has no else
     * branch, so every SyncServiceCommand type must be matched.
     */
    fun createExecutable(command: SyncServiceCommand): Executable<SyncServiceResult> {
        return when (command) {
            is SyncServiceCommand.UploadDeltas ->
                Executable {
                    // Only the limitRetries flag from the command is forwarded; the web service,
                    // DAO and runtime behavior come from this factory.
                    UploadShoppingListDeltasCommand(
                        webService,
                        shoppingListDao,
                        runtimeBehavior,
                    )(command.limitRetries)
                }

            is SyncServiceCommand.DownloadDeltas ->
                Executable {
                    // Downloads for one list starting from its last sync version; both values come
                    // from the command, not from preferences.
                    DownloadShoppingListDataCommand(
                        webService,
                        shoppingListPreferences
                    )(command.shoppingListId, command.lastSyncVersion)
                }

            is SyncServiceCommand.ApplyDownloadedDeltas ->
                Executable {
                    // A fresh ApplyShoppingListDeltasCommand is built on each run and wrapped by
                    // the downloaded-deltas command. The deltas, hash data, delta source and
                    // updateLastSelected flag are forwarded in that order.
                    ApplyDownloadedShoppingListDeltasCommand(
                        ApplyShoppingListDeltasCommand(
                            shoppingListDao,
                            this,
                            updateWidgetListChangedUseCase
                        ),
                        shoppingListDao,
                        analytics,
                        showUserNotificationUseCase
                    )(command.deltas, command.hashData, command.deltaSource, command.updateLastSelected)
                }

            is SyncServiceCommand.SaveAndApplyDeltas -> Executable {
                // Local changes take the same inner ApplyShoppingListDeltasCommand as downloaded
                // ones, here together with application preferences instead of analytics and
                // notifications.
                SaveAndApplyShoppingListDeltasCommand(
                    shoppingListDao,
                    ApplyShoppingListDeltasCommand(
                        shoppingListDao,
                        this,
                        updateWidgetListChangedUseCase
                    ),
                    applicationPreferences
                )(command.deltas)
            }

            // Matched without is, by equality, because this case carries no data of its own.
            SyncServiceCommand.RemoveExpiredBoughtItems -> Executable {
                // lastBoughtItemsCleanUp is read inside the lambda, so its value is taken when the
                // Executable runs, not when it is created.
                RemoveExpiredBoughtItemsCommand(
                    shoppingListDao,
                    shoppingListPreferences.lastBoughtItemsCleanUp,
                    remoteConfig
                )()
            }

            is SyncServiceCommand.ProcessUploadResult ->
                Executable {
                    // The upload result produced by an earlier upload step arrives inside the
                    // command and is handed over together with the households manager and
                    // notification handler.
                    ProcessUploadResultsCommand(
                        shoppingListDao,
                        updateHouseholdsManager,
                        notificationHandler
                    ).invoke(command.uploadResult)
                }

            is SyncServiceCommand.ApplyProductTags ->
                Executable {
                    // Tag profiles are applied per list id; tag repository and list preferences
                    // are the only dependencies.
                    ApplyProductTagsCommand(
                        productTagRepository,
                        shoppingListPreferences
                    ).invoke(command.shoppingListId, command.tagProfile)
                }
            is SyncServiceCommand.ApplyProductImages ->
                Executable {
                    // Image metadata for one list goes to a command that can both migrate images
                    // and delete them from disk, alongside the image repository, DAO and
                    // preferences.
                    ApplyProductImagesCommand(
                        productImageRepository,
                        shoppingListDao,
                        shoppingListPreferences,
                        migrateProductImagesUseCase,
                        deleteProductImageFromDiskUseCase
                    ).invoke(command.shoppingListId, command.imageMetadata)
                }
        }
    }
}
