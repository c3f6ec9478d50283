/*
 * Feeds Single.error through ApiProviderImpl's applySingle transformer to see how failures are
 * reshaped. An HttpException with a readable JSON body becomes a status-specific exception
 * carrying the parsed detail. An empty body leaves the error as it was, and a CompositeException
 * is reduced to its first inner error. The io and main schedulers are swapped for trampoline
 * before each test and restored after, so the error arrives on the calling thread before subscribe
 * returns.
 */
package com.caldetix.jasoseol.core.network

import com.caldetix.jasoseol.core.logger.ResponseException404
import com.caldetix.jasoseol.core.logger.ResponseException422
import com.caldetix.jasoseol.core.logger.ResponseKnownException
import com.google.gson.Gson
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.ResourceProvider
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

// Robolectric: an unreadable error body is logged through android.util.Log.
@RunWith(RobolectricTestRunner::class)
class ApiProviderImplTest {

    /**
     * Only the Retrofit instance and Gson take part here; the ResourceProvider is a dynamic proxy
     * whose every call throws, so any path that reaches it fails the test.
     */
    private val api = ApiProviderImpl(
        Retrofit.Builder().baseUrl("http://127.0.0.1/").build(),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ResourceProvider::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as ResourceProvider,
        Gson(),
    )

    @Before
    fun runOnTheCallingThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Relies on trampoline scheduling: the error callback has run by the time subscribe returns,
     * otherwise received would still be null and the !! would throw.
     */
    private fun failure(error: Throwable): Throwable = with(api) {
        var received: Throwable? = null
        Single.error<String>(error).applySingle().subscribe({}, { received = it })
        received!!
    }

    /**
     * The body string becomes the error body of a failed response with the given status, which
     * ApiProviderImpl then parses.
     */
    private fun http(code: Int, body: String) =
        HttpException(Response.error<String>(code, body.toResponseBody()))

    @Test
    fun httpErrorsBecomeStatusExceptionsCarryingTheServerDetail() {
        // For 404 the detail code reads "404" although the body holds only a message, while for
        // 422 the code comes from the body.
        val notFound = failure(http(404, """{"message":"gone"}""")) as ResponseException404
        assertEquals("404", notFound.detail?.code)
        assertEquals("gone", notFound.detail?.message)

        val unprocessable = failure(http(422, """{"code":"E1"}""")) as ResponseException422
        assertEquals("E1", unprocessable.detail?.code)

        // A status with no class of its own, such as 418, still becomes a ResponseKnownException
        // with httpCode set.
        val teapot = failure(http(418, """{"code":"T"}"""))
        assertTrue(teapot is ResponseKnownException && teapot.httpCode == 418)
    }

    @Test
    fun unreadableOrMissingBodiesAndCompositeErrors() {
        // A non-JSON body still gives ResponseException404 but with a null detail; an empty 418
        // body leaves the very same HttpException instance.
        assertNull((failure(http(404, "not json")) as ResponseException404).detail)
        val bare = http(418, "")
        assertSame(bare, failure(bare))
        val first = IllegalStateException("first")
        // From CompositeException(first, second) the first inner error is emitted unchanged.
        assertSame(first, failure(CompositeException(first, IllegalArgumentException())))
    }
}
