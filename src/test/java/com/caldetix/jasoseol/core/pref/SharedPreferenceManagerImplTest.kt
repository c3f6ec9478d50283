/*
 * Exercises SharedPreferenceManagerImpl on Robolectric's application context and checks results
 * through the manager and in its raw preferences file. It covers a read of the wrong type, what
 * clearAll keeps, the removal of older versioned keys and badge counting.
 */
package com.caldetix.jasoseol.core.pref

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPreferenceManagerImplTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val store = SharedPreferenceManagerImpl(context)
    /**
     * Opens the same file the manager writes to, so the tests can see which raw keys remain.
     */
    private val main = context.getSharedPreferences(SharedPreferenceManagerImpl.JSS_PREF_NAMESPACE, Context.MODE_PRIVATE)

    @Test fun readOfAnotherTypeDropsTheValueAndGivesTheDefault() {
        // A String stored under user_id is read as Int: the read gives the default 0 and also
        // deletes the key.
        store.putValue("user_id", "not a number")
        assertEquals(0, store.getValue<Int>("user_id", 0))
        assertFalse(main.contains("user_id"))

        // commitValue returns true once the write has finished, so the read right after sees 42.
        assertTrue(store.commitValue("user_id", 42))
        assertEquals(42, store.getValue<Int>("user_id", 0))
    }

    @Test fun clearAllKeepsTheSocialProviderAndLifecycleValues() {
        store.putValue(PreferenceKeys[PreferenceKeys.AUTHENTICITY_TOKEN], "token")
        store.setSocialProvider("kakao")
        store.putLifecycleValue("installed", true)

        // The token is cleared, while the social provider and the lifecycle value survive
        // clearAll.
        assertTrue(store.clearAll())

        assertEquals("", store.getValue(PreferenceKeys[PreferenceKeys.AUTHENTICITY_TOKEN], ""))
        assertEquals("kakao", store.getSocialProvider())
        assertTrue(store.getLifecycleValue("installed", false))
    }

    @Test fun removeVersionedValuesDropsOnlyOlderVersions() {
        (1..4).forEach { store.putValue("notice_$it", true) }
        // With current version "4", notice_1 to notice_3 are removed and notice_4 stays; a version
        // that is not a number, such as "x", removes nothing.
        store.removeVersionedValues("notice", "4")
        assertEquals(listOf("notice_4"), main.all.keys.filter { it.startsWith("notice_") })

        store.removeVersionedValues("notice", "x")
        assertTrue(main.contains("notice_4"))
    }

    @Test fun badgeCountGoesUpByOneWithoutACountAndIsSetWithOne() {
        val key = PreferenceKeys[PreferenceKeys.BADGE_COUNT]
        // Starting from 3, a null count adds one, so the stored count becomes 4.
        store.updateBadgeCount(context, 3)
        store.updateBadgeCount(context, null)
        assertEquals(4, store.getValue<Int>(key, 0))
    }
}
