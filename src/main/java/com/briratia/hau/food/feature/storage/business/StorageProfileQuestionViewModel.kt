/*
 * Runs a step-by-step storage setup questionnaire and turns its yes/no answers into compartment
 * changes for the current household. The mediator forwards answer and back-tap actions, which
 * record an answer for the current question and move the question LiveData forward or back. After
 * the last question, saveStorageProfile builds enable/disable changes and applies them. One view
 * state LiveData carries progress, error, household name, the invalid-setup dialog and selection
 * validation. Saving and validation both take the household id from the first value of the current
 * shopping list flow.
 */
package com.briratia.hau.food.feature.storage.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.extensions.isNullOrEmpty
import com.briratia.hau.food.feature.camera.usecase.PrepareCameraPromoScreenUseCase
import com.briratia.hau.food.feature.household.model.HouseholdName
import com.briratia.hau.food.feature.moments.model.Moment
import com.briratia.hau.food.feature.moments.usecase.CheckMomentUseCase
import com.briratia.hau.food.feature.shoppinglist.business.ObserveCurrentShoppingListUseCase
import com.briratia.hau.food.feature.storage.business.analytics.StorageAnalyticsEvent
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.repository.StorageRepository
import com.briratia.hau.food.feature.storage.repository.StorageResult
import com.briratia.hau.food.feature.storage.usecase.delta.ChangeStorageUseCase
import com.briratia.hau.food.feature.storage.usecase.delta.StorageChange
import com.briratia.hau.food.feature.storage.view.profile.StorageProfileQuestionMediator
import com.briratia.hau.food.feature.storage.view.profile.StorageProfileQuestionRouter

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StorageProfileQuestionViewModel(
    private val observeCurrentShoppingListUseCase: ObserveCurrentShoppingListUseCase,
    private val changeStorageUseCase: ChangeStorageUseCase,
    private val prepareCameraPromoScreenUseCase: PrepareCameraPromoScreenUseCase,
    private val checkMomentUseCase: CheckMomentUseCase,
    private val storagePreferences: StoragePreferences,
    private val router: StorageProfileQuestionRouter,
    private val analytics: Analytics,
    private val storageRepository: StorageRepository,
) : ViewModel() {

    private var mediator: StorageProfileQuestionMediator? = null
    /**
     * The questionnaire always starts at the first enum constant.
     */
    private val questionLiveData: MutableLiveData<StorageProfileQuestion> = MutableLiveData(StorageProfileQuestion.values().first())
    val question: LiveData<StorageProfileQuestion> = questionLiveData

    private val viewState: MutableLiveData<StorageProfileQuestionViewState> = MutableLiveData(
        StorageProfileQuestionViewState(isProgressIndicatorShown = false, isErrorShown = false, householdName = HouseholdName(""))
    )

    /**
     * Keyed by question; a missing key means the question was never answered, which is different
     * from an explicit false.
     */
    val storageProfileAnswers = HashMap<StorageProfileQuestion, Boolean>()

    /**
     * An unanswered question yields null, so the mapNotNull in saveStorageProfile leaves that
     * compartment untouched instead of disabling it.
     */
    private fun createChange(question: StorageProfileQuestion, uuid: UUID): StorageChange? = when {
        storageProfileAnswers[question] == true -> StorageChange.EnableCompartment(uuid, question.toCompartmentType())
        storageProfileAnswers[question] == false -> StorageChange.DisableCompartment(uuid, question.toCompartmentType())
        else -> null
    }

    private fun enterErrorState() {
        viewState.updateNow { it.copy(isProgressIndicatorShown = false, isErrorShown = true) }
    }

    /**
     * Stores the answer before moving on, so going back later preselects it through
     * getPreselectedOption. postValue is asynchronous, so question.value still shows the old
     * question right after this call.
     */
    private fun goToNextScreen(isInStorageSelected: Boolean) {
        questionLiveData.value?.let { currentQuestion ->
            storageProfileAnswers[currentQuestion] = isInStorageSelected
            if (currentQuestion.isLast) saveStorageProfile() else questionLiveData.postValue(currentQuestion.next)
        }
    }

    /**
     * Going back from the first question leaves the questionnaire for the storage creation screen;
     * it does not clear any recorded answers.
     */
    private fun goToPreviousScreen() {
        questionLiveData.value?.let { currentQuestion ->
            if (currentQuestion.isFirst) router.presentStorageCreationScreen() else questionLiveData.postValue(currentQuestion.previous)
        }
    }

    /**
     * The when has no else branch, so adding a question constant fails to compile until it is
     * mapped here.
     */
    private fun StorageProfileQuestion.toCompartmentType(): StorageCompartmentType = when (this) {
        StorageProfileQuestion.FRIDGE -> StorageCompartmentType.Fridge
        StorageProfileQuestion.ZERO_DEGREE -> StorageCompartmentType.ZeroDegree
        StorageProfileQuestion.FREEZER -> StorageCompartmentType.Freezer
        StorageProfileQuestion.DRY_STOCK -> StorageCompartmentType.Pantry
    }

    /**
     * Each call starts another collection in viewModelScope. A null shopping list is skipped, so
     * the last known name (initially empty) stays shown.
     */
    private fun observeHouseholdName() {
        observeCurrentShoppingListUseCase()
            .onEach { shoppingList ->
                shoppingList ?: return@onEach
                viewState.updateNow { it.copy(householdName = HouseholdName(shoppingList.name)) }
            }
            .launchIn(viewModelScope)
    }

    fun cancelInvalidSetupDialog() {
        viewState.updateNow { it.copy(showInvalidSetup = false) }
    }

    /**
     * Returns null both when no question is current and when the current one is unanswered.
     */
    fun getPreselectedOption(): Boolean? = questionLiveData.value?.let { storageProfileAnswers[it] }

    fun getStorageProfileQuestion(): StorageProfileQuestion? = questionLiveData.value

    fun bindUI(): LiveData<StorageProfileQuestionViewState> {
        observeHouseholdName()
        return viewState
    }

    /**
     * Same as the other bindUI, but it also wires the mediator's actions to navigation and keeps
     * the mediator so onCleared can stop it.
     */
    fun bindUI(mediator: StorageProfileQuestionMediator): LiveData<StorageProfileQuestionViewState> {
        observeHouseholdName()
        this.mediator = mediator.also { mediator ->
            mediator.actionCallback = { action ->
                when (action) {
                    is StorageProfileQuestionMediator.Action.OnAvailabilitySelected -> goToNextScreen(action.hasCompartment)
                    is StorageProfileQuestionMediator.Action.OnBackTapped -> goToPreviousScreen()
                }
            }
        }
        return viewState
    }

    override fun onCleared() {
        super.onCleared()
        mediator?.stop()
    }

    fun onErrorNoticeDismissed() {
        router.presentStorageScreen()
    }

    /**
     * The order of checks matters. If no answer is true, only the invalid-setup dialog is shown,
     * with no progress indicator. Example: FRIDGE=false and the rest unanswered gives [false,
     * null, null, null], so the dialog is shown. An empty household id is checked only after the
     * progress indicator turns on, so enterErrorState then hides it.
     */
    internal fun saveStorageProfile() {
        viewModelScope.launch {
            val shoppingList = observeCurrentShoppingListUseCase().first()
            val householdUuid = shoppingList?.id ?: emptyUUID
            val compartmentTypes = StorageProfileQuestion.values().map { storageProfileAnswers[it] }

            if (compartmentTypes.none { it == true }) {
                viewState.updateNow { it.copy(showInvalidSetup = true) }
                return@launch
            }

            viewState.updateNow { it.copy(isProgressIndicatorShown = true, isErrorShown = false) }

            if (householdUuid.isNullOrEmpty()) {
                enterErrorState()
                return@launch
            }

            val changes = StorageProfileQuestion.values()
                .mapNotNull { createChange(it, householdUuid) }
            when (changeStorageUseCase(changes)) {
                // The side effects run in a fixed order on the main dispatcher, and navigation to
                // the storage screen comes last.
                ChangeStorageUseCase.StorageChangeResult.Success -> {
                    withContext(Dispatchers.Main) {
                        prepareCameraPromoScreenUseCase(true)
                        checkMomentUseCase(Moment.StorageSetup)
                        storagePreferences.setStorageSetupType(StorageAnalyticsEvent.FirstTimeInStorage.StorageSetupType.SetUpByUser)
                        analytics.logEvent(StorageAnalyticsEvent.StorageSetupFinished)
                        router.presentStorageScreen()
                    }
                }
                is ChangeStorageUseCase.StorageChangeResult.Failure -> {
                    enterErrorState()
                }
            }
        }
    }

    /**
     * Overwrites only these three answers and leaves any ZERO_DEGREE answer as it was, so an
     * earlier yes or no for it still becomes a change. With three answers set to true, the save
     * always passes its none-true check.
     */
    fun setupDefaultCompartments() {
        // Fridge, Pantry and Freezer will be enabled by default.
        storageProfileAnswers[StorageProfileQuestion.FREEZER] = true
        storageProfileAnswers[StorageProfileQuestion.FRIDGE] = true
        storageProfileAnswers[StorageProfileQuestion.DRY_STOCK] = true
        viewState.updateNow { it.copy(showInvalidSetup = false) }
        saveStorageProfile()
    }

    // Disabling is invalid when exactly one compartment (ignoring default and supply closet) is still enabled.
    fun validateSelection(compartmentTypeChange: StorageCompartmentType, isEnabled: Boolean) {
        // Enabling a compartment can never leave zero enabled, so it is valid without loading the
        // profile.
        if (isEnabled) {
            viewState.updateNow { it.copy(selectionValidationResult = ValidationSelectionResult.Valid) }
            return
        }

        viewModelScope.launch {
            val shoppingList = observeCurrentShoppingListUseCase().first()
            val householdUuid = shoppingList?.id ?: emptyUUID
            val storageResult = storageRepository.getStorageProfile(householdUuid)

            // If the profile can't be loaded, the selection is reported as valid and validation
            // stops. The also block runs its update on null and then passes null on to the return.
            val compartments = (storageResult as? StorageResult.Success)?.value?.compartments
                ?: null.also { viewState.updateNow { it.copy(selectionValidationResult = ValidationSelectionResult.Valid) } }
                ?: return@launch

            // Counts the compartments that are stored as enabled now, leaving out Default and
            // SupplyCloset. Example: Fridge and Freezer enabled gives 2, which is Valid; only
            // Fridge enabled gives 1, so disabling it is Invalid.
            val countUpdatedCompartments = compartments.filter { itCompartmentConfig ->
                !listOf(
                    StorageCompartmentType.Default,
                    StorageCompartmentType.SupplyCloset
                ).contains(itCompartmentConfig.compartmentType)
            }.count { itCompartmentConfig ->
                (itCompartmentConfig.compartmentType == compartmentTypeChange && itCompartmentConfig.isEnabled) || itCompartmentConfig.isEnabled
            }

            if (countUpdatedCompartments == 1) {
                viewState.updateNow { it.copy(selectionValidationResult = ValidationSelectionResult.Invalid) }
            } else {
                viewState.updateNow { it.copy(selectionValidationResult = ValidationSelectionResult.Valid) }
            }
        }
    }
}
