/*
 * Checks the rules CheckMomentUseCase applies before GetToKnowPreferences records a storage moment
 * as experienced. A sign-up timestamp must exist, and StorageSetup must come before StorageAha.
 * The second argument for StorageAha must also reach the threshold: 4 is refused and 5 is
 * accepted.
 */
package com.briratia.hau.food.feature.moments

import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.moments.model.Moment
import com.briratia.hau.food.feature.moments.usecase.CheckMomentUseCase
import com.briratia.hau.food.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

class MomentsTest : AppTest() {

    private val prefs get() = GlobalContext.get().get<GetToKnowPreferences>()
    private val check get() = GlobalContext.get().get<CheckMomentUseCase>()
    /**
     * Lists the moments in enum order, which is why the expected lists run StorageSetup, then
     * StorageAha.
     */
    private fun experienced() = Moment.entries.filter { prefs.isMomentExperienced(it) }

    @Test
    fun storageMomentsNeedASignUpTheirOrderAndTheirThreshold() {
        check(Moment.StorageSetup)
        assertEquals(emptyList<Moment>(), experienced()) // no sign-up yet: outside every window

        prefs.setSignUpTimestamp()
        check(Moment.StorageAha, 5)
        assertEquals(emptyList<Moment>(), experienced()) // aha before setup
        check(Moment.StorageSetup)
        check(Moment.StorageAha, 4)
        assertEquals(listOf(Moment.StorageSetup), experienced()) // below the configured threshold of 5
        check(Moment.StorageAha, 5)
        assertEquals(listOf(Moment.StorageSetup, Moment.StorageAha), experienced())
    }
}
