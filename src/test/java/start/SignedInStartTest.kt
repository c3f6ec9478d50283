package start

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.caldetix.jasoseol.core.data.repository.impl.SignRepositoryImpl
import com.caldetix.jasoseol.core.network.ApiProviderImpl
import com.caldetix.jasoseol.core.network.RetrofitFactory
import com.caldetix.jasoseol.core.pref.SharedPreferenceManagerImpl
import com.caldetix.jasoseol.features.main.MainActivity
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import resource.ContextResourceProvider
import server.BackendServer

/** The app started from its manifest after the seed's account has signed in with the app's own repository. */
@RunWith(RobolectricTestRunner::class)
class SignedInStartTest {
    @Test
    fun signedInUserLandsOnTheMainScreenWithTheirHomeFeed() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val context: Application = ApplicationProvider.getApplicationContext()
            val pref = SharedPreferenceManagerImpl(context)
            val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()
            val api = ApiProviderImpl(RetrofitFactory.create(gson, server.baseUrl, pref), ContextResourceProvider(context), gson)
            var signedIn = false
            SignRepositoryImpl(api, pref).loginWithEmail("jisu@example.com", "password123").subscribe { _ -> signedIn = true }
            val end = System.currentTimeMillis() + 15_000
            while (!signedIn && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }

            val activity = AppStarter.launch()
            assertEquals(MainActivity::class.java, activity.javaClass)
            assertTrue(AppStarter.texts(activity).any { it.startsWith("Jisu Kim") })
        } finally {
            server.stop()
        }
    }
}
