package com.obleria.sdk.room

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActionLogDatabaseTest {
    private val dao = ActionLogDatabase.getInstance(ApplicationProvider.getApplicationContext())!!.actionLogDao()

    @Test fun upsertInsertsThenUpdatesAndStateQueriesSeeTheChange() = runBlocking(Dispatchers.IO) {
        val id = dao.upsert(ActionLog(adRequest = "req", adResponse = null, placementCode = "home", timeoutValue = 3))
        assertEquals(listOf(id), dao.getActionLogsByState(ActionLogState.NOT_SENT)!!.map { it.id })

        dao.upsert(dao.getActionLogById(id)!!.copy(state = ActionLogState.SENT, requestUrl = "http://127.0.0.1/ad"))
        val sent = dao.getActionLogsByState(ActionLogState.SENT)!!.single()
        assertEquals(ActionLog(id, "req", null, "home", 3, "http://127.0.0.1/ad", ActionLogState.SENT), sent)
        assertEquals(emptyList<ActionLog>(), dao.getActionLogsByState(ActionLogState.NOT_SENT))

        dao.deleteById(id)
        assertNull(dao.getActionLogById(id))
    }
}
