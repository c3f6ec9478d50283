/*
 * Boots the real application class from the manifest under Robolectric and checks what its startup
 * leaves behind. That means a dependency graph sharing the app's preference store, an analytics
 * manager, an Android injector, the recorded app version and a default Realm.
 */
package com.caldetix.jasoseol

import androidx.test.core.app.ApplicationProvider
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CaldetixApplicationTest {
    @Test
    fun startsFromItsManifestWithTheGraphRealmAndTheRecordedVersion() {
        val app = ApplicationProvider.getApplicationContext<CaldetixApplication>()

        // assertSame: the component must hand out the very preference object the app holds, not a
        // second one.
        assertSame(app.pref, app.appComponent.getPreferenceStore())
        assertNotNull(app.appComponent.getAnalyticsManager())
        assertNotNull(app.androidInjector())
        // The default 0 makes a missing version record fail.
        assertEquals(38005355, app.pref.getValue<Int>(PreferenceKeys[PreferenceKeys.APP_VERSION], 0))
        assertNotNull(Realm.getDefaultInstance())
    }
}
