/*
 * Backs the shopping list detail screen, where users create a new list, rename and save an
 * existing one, leave it, manage its members and see its share link and cameras. When a list is
 * passed in, the observables stream its share URL, members and cameras from the repository. When
 * it is null, only creation, default names and name suggestions do useful work, and saveList
 * throws inside its coroutine. Create and save results go out through a single-event observable,
 * and navigation always goes through router. Members marked for deletion build up locally and
 * reach the save use case only when saveList runs.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.briratia.hau.food.application.core.extensions.update
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.livedata.Event
import com.briratia.hau.food.core.livedata.SingleLiveEvent
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.usecase.CheckCameraAvailabilityUseCase
import com.briratia.hau.food.feature.camera.usecase.DownloadMultipleShoppingListCamerasUseCase
import com.briratia.hau.food.feature.camera.usecase.ObserveCamerasOfShoppingListUseCase
import com.briratia.hau.food.feature.household.business.analytics.HouseholdAnalytics
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.loginteaser.business.LoginTeaserAction
import com.briratia.hau.food.feature.shoppinglist.business.analytics.ShoppingListAnalytics
import com.briratia.hau.food.feature.shoppinglist.business.extensions.validateList
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.shoppinglist.router.ShoppingListDetailRouter
import com.briratia.hau.food.feature.shoppinglist.usecases.LoadShoppingListNamesUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.SaveShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.ShoppingListUseCaseFactory
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ShoppingListChange
import com.briratia.hau.food.feature.shoppinglist.view.MemberPresentable
import com.briratia.hau.food.feature.users.repository.Member
import com.briratia.hau.food.feature.users.repository.User

import java.util.UUID

import kotlin.Pair
import kotlin.properties.Delegates

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions")
class ShoppingListDetailViewModel(
    private val shoppingList: ShoppingList?,
    private val listRepository: ShoppingListRepositoryInterface,
    private val analytics: Analytics,
    private val loginRepository: LoginRepository,
    private val observeCamerasOfShoppingListUseCase: ObserveCamerasOfShoppingListUseCase,
    private val loadShoppingListNamesUseCase: LoadShoppingListNamesUseCase,
    private val changeShoppingListUseCase: ChangeShoppingListUseCase,
    private val downloadCameraUseCase: DownloadMultipleShoppingListCamerasUseCase,
    private val developmentSettings: DevelopmentSettings,
    private val checkCameraAvailabilityUseCase: CheckCameraAvailabilityUseCase,
    val router: ShoppingListDetailRouter,
    runtimeBehavior: RuntimeBehavior,
    shoppingListUseCaseFactory: ShoppingListUseCaseFactory
) : ViewModel() {

    /**
     * Assigned on the first refreshCameras call that passes its checks and never cleared here, so
     * camera download and observation start at most once per view model.
     */
    private var observeCameraDetailsJob: Job? = null

    private val saveShoppingListUseCase: SaveShoppingListUseCase =
        shoppingListUseCaseFactory.createSaveShoppingListUseCase()

    /**
     * A notNull delegate, so reading it before any assignment throws IllegalStateException.
     */
    internal var reservedNameLength by Delegates.notNull<Int>()

    /**
     * Changed only through the update extension with copy, so the camera list and the card flag
     * can change independently.
     */
    val cameraViewState = MutableLiveData(
        ShoppingListDetailCameraViewState(
            cameras = emptyList(),
            shouldShowAvailabilityCard = false,
        )
    )

    /**
     * The block runs only while the LiveData is observed. With no list it emits nothing, so
     * observers never get a value. A blank shareUrl emits null, so an empty or whitespace URL
     * counts as no link.
     */
    val shareLink = liveData {
        shoppingList?.id?.let { listId ->
            listRepository.observeShoppingList(listId).collect { list ->
                emit(list?.shareUrl?.takeIf { it.isNotBlank() })
            }
        }
    }

    /**
     * Receives one result per createList or saveList attempt and is exposed read-only through
     * getAddListResultObservable.
     */
    private val saveListResultLiveData = SingleLiveEvent<ShoppingListSaveListResult>()
    /**
     * A list, so marking the same id twice stores it twice; nothing in this class clears it after
     * saveList.
     */
    private val membersToDelete = mutableListOf<UUID>()

    /**
     * Built on first access from loginRepository and reused after that.
     */
    private val currentUser: User by lazy {
        User(
            id = loginRepository.userId,
            pictureUrl = loginRepository.userProfile.picture,
        )
    }

    /**
     * Read once at construction, so later flag changes do not affect this instance.
     */
    internal val isCameraEnabled: Boolean =
        runtimeBehavior.isFeatureEnabled(Feature.Camera)
    internal var isNewList = true

    companion object
    fun dismissAvailabilityCard() {
        cameraViewState.update { it.copy(shouldShowAvailabilityCard = false) }
    }

    /**
     * Checks run in order. Anonymous users always get the install flow, even with skipCheck.
     * Signed-in users see the availability card while the camera is not launched, unless skipCheck
     * is true. Otherwise onboarding opens only when a list exists; with no list the call just
     * logs.
     */
    fun addCamera(skipCheck: Boolean = false) {
        if (loginRepository.isAnonymousUser()) {
            router.presentStartInstallCamera()
        } else if (!checkCameraAvailabilityUseCase.isLaunched(true) && skipCheck.not()) {
            cameraViewState.update { it.copy(shouldShowAvailabilityCard = true) }
        } else {
            Log.i("Add camera for list $shoppingList")
            shoppingList?.let { router.presentCameraOnboarding(it.id) }
        }
    }

    /**
     * Starts camera loading as a side effect; repeated binds do not restart it because of the job
     * guard.
     */
    fun bindCameraViewState(): LiveData<ShoppingListDetailCameraViewState> {
        refreshCameras()
        return cameraViewState
    }

    /**
     * The name is checked against all existing lists before anything is written. On an error, only
     * the error result is emitted and no change or analytics follows.
     */
    fun createList(name: String, surpriseMeCounter: Int) {
        Log.d("createList $name")
        // A default ShoppingList with only the name replaced; the same object feeds both changes
        // below.
        val list = ShoppingList().copy(name = name)
        viewModelScope.launch {
            val allLists = listRepository.getLists()
            val error = allLists.validateList(name, null)

            if (error != ShoppingListError.NONE) {
                Log.i("Error creating shopping list - $error")
                saveListResultLiveData.value = ShoppingListSaveListResult.Error(error)
                return@launch
            }

            changeShoppingListUseCase(
                listOf(
                    ShoppingListChange.ChangeName(list),
                    ShoppingListChange.SetLocale(list),
                )
            )
            Log.i("Created shopping list")

            analytics.logEvent(HouseholdAnalytics.CreationSurpriseMeClicked(surpriseMeCounter))
            analytics.logEvent(HouseholdAnalytics.CreationClickNext)
            analytics.logEvent(ShoppingListAnalytics.ListAdd)
            // allLists was fetched before the change, so isAuto is true only when this is the
            // user's first list.
            router.presentHouseholdConfirmationScreen(isAuto = allLists.isEmpty())
        }
    }

    fun getAddListResultObservable(): LiveData<ShoppingListSaveListResult> = saveListResultLiveData


    /**
     * Appends a counter starting at 2 until the name is unused. For example, with "Home" and "Home
     * 2" taken, it tries "Home 2" and then returns "Home 3". The callback runs in viewModelScope
     * after the lists load, not before this method returns.
     */
    fun getDefaultName(defaultName: String, callback: (String) -> Unit) {
        viewModelScope.launch {
            val allNames = listRepository.getLists().map { it.name }
            var counter = 2
            var newName = defaultName
            while (newName in allNames) {
                newName = "$defaultName ${counter++}"
            }
            callback(newName)
        }
    }

    /**
     * With a list id, it re-emits on every repository change. The current user is always first,
     * and repository entries with the same user id are dropped, so that user never appears twice.
     * Without a list, it is a fixed one-item list.
     */
    fun getMembersObservable(): LiveData<List<MemberPresentable>> =
        shoppingList?.id
            ?.let { shoppingListId ->
                liveData {
                    listRepository.observeUsersFromList(shoppingListId).collect { members ->
                        val mappedMembers = mutableListOf<MemberPresentable>(
                            MemberPresentable.CurrentUser(Member(currentUser))
                        )
                        mappedMembers += members
                            .filter { it.user.id != loginRepository.userId }
                            .map { MemberPresentable.OtherUser(it) }
                        emit(mappedMembers.toList())
                    }
                }
            }
            ?: MutableLiveData(listOf(MemberPresentable.CurrentUser(Member(currentUser))))

    /**
     * Null events from the repository are skipped, so observers only get real removals.
     */
    fun getRemovedFromListObservable(): LiveData<Event<Pair<UUID, String?>>> = liveData {
        listRepository.observeRemovedFromList().collect { event ->
            event?.let {
                emit(it)
            }
        }
    }


    /**
     * The posted value is a closure. Each call picks a random known name that is not already a
     * list name and not yet suggested. It returns null when no names are left to pick. For
     * example, with known names A and B, two calls give both in some order, the set then clears,
     * and a third call may repeat either.
     */
    fun getShoppingListNameSuggestionProvider(): LiveData<() -> String?> {
        Log.d("getShoppingListNameSuggestionProvider")
        val suggestionProvider = MutableLiveData<() -> String?>()
        viewModelScope.launch {
            // Computed once when the coroutine runs, so lists created later are not removed from
            // the suggestions.
            var knownNames = loadShoppingListNamesUseCase() - listRepository.getLists().map { it.name }
            val namesInUse = mutableSetOf<String>()
            suggestionProvider.postValue {
                val newSuggestion = (knownNames - namesInUse).randomOrNull()
                newSuggestion?.let { namesInUse.add(it) }
                // start over once every name has been suggested
                if (namesInUse.size == knownNames.size) {
                    namesInUse.clear()
                }
                newSuggestion
            }
        }
        return suggestionProvider
    }

    fun isAnonymousUser(): Boolean {
        return loginRepository.isAnonymousUser()
    }

    fun leaveList() {
        // While fair mode is on, leaving does nothing at all.
        if (developmentSettings.isFairModeEnabled) return
        Log.d("leaveList $shoppingList")
        if (shoppingList != null) {
            viewModelScope.launch {
                changeShoppingListUseCase(
                    ShoppingListChange.RemoveUser(shoppingList.id)
                )
                Log.d("Left list")
                // Lists are reloaded after removal, so leaving the last list sends the user to
                // household creation with isAuto set.
                val lists = listRepository.getLists()
                if (lists.isNotEmpty()) {
                    router.goBackAfterSaving()
                } else {
                    router.presentCreateHouseholdScreen(isAuto = true)
                }
            }
        }
    }

    fun logHouseholdNameChange(name: String) {
        analytics.logEvent(HouseholdAnalytics.CreationNameEdited(name))
    }

    /**
     * Only records the id; nothing is removed until saveList passes the list to the save use case.
     */
    fun markMemberAsDeleted(userId: UUID) {
        membersToDelete.add(userId)
    }

    fun onLinkShared() {
        analytics.logEvent(ShoppingListAnalytics.ListShareLink)
    }

    fun presentCameraDetailMode(cameraId: CameraId) {
        Log.i("Present details for $cameraId")
        router.presentCameraDetails(cameraId)
    }

    /**
     * Opens the teaser right away and returns the handler for its result. The handler always goes
     * back first, and only GoToLogin then opens the upgrade flow.
     */
    fun presentLoginTeaser(): (LoginTeaserAction) -> Unit {
        router.presentLoginTeaser()
        return { action: LoginTeaserAction ->
            router.goBack()
            if (action == LoginTeaserAction.GoToLogin) {
                router.presentUserUpgrade()
            }
        }
    }

    fun refreshCameras() {
        // Both conditions come from constructor values, so a view model that fails them never
        // loads cameras.
        if (!isCameraEnabled || shoppingList == null) return
        if (observeCameraDetailsJob == null) {
            // The download runs in its own coroutine, so observation starts without waiting for
            // it.
            viewModelScope.launch {
                downloadCameraUseCase(
                    listOf(shoppingList.id)
                )
            }
            observeCameraDetailsJob = viewModelScope.launch {
                observeCamerasOfShoppingListUseCase(shoppingList.id).collect { cameras ->
                    cameraViewState.update { it.copy(cameras = cameras) }
                }
            }
        }
    }

    /**
     * A null list throws inside the launched coroutine, not at the call site.
     */
    fun saveList(name: String) {
        Log.d("saveList $name")
        viewModelScope.launch {
            val list =
                (shoppingList ?: throw IllegalStateException("Shopping list should not be null"))
            val result = saveShoppingListUseCase.execute(list, name, membersToDelete)
            when (result) {
                ShoppingListError.NONE -> {
                    Log.i("Saved shopping list")
                    saveListResultLiveData.value = ShoppingListSaveListResult.Success(name)
                    // Compares the stored name with the requested one. Saving "Home" as "Home"
                    // passes false and takes the plain goBack path.
                    navigateBack(list.name != name)
                }

                else -> {
                    Log.i("Error saving shopping list - $result")
                    saveListResultLiveData.value = ShoppingListSaveListResult.Error(result)
                }
            }
        }
    }

    /**
     * Checks run in priority order. If no lists remain, the list screen opens. Otherwise a changed
     * name uses goBackAfterSaving, and an unchanged name uses goBack.
     */
    private suspend fun navigateBack(nameChanged: Boolean) {
        Log.d("navigateBack, nameChanged: $nameChanged")
        if (listRepository.getLists().isEmpty()) {
            router.presentShoppingListScreen()
        } else if (nameChanged) {
            router.goBackAfterSaving()
        } else {
            router.goBack()
        }
    }
}
