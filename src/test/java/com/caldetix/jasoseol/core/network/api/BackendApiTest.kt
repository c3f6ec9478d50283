/*
 * Runs the app's Retrofit interfaces against a BackendServer started once for the class, checking
 * round trips. Sign-up yields a token that later calls send, profile edits are read back, and
 * refused calls come back as HttpException with a JSON code. The chat test also connects a Pusher
 * client to the server's websocket port. It checks that a sent message and a reaction are both
 * pushed to the subscribed channel. The tests share one server, so each signs up with its own
 * email to keep accounts apart.
 */
package com.caldetix.jasoseol.core.network.api

import com.caldetix.jasoseol.core.network.ApiProvider
import com.caldetix.jasoseol.core.network.EnumNameConverterFactory
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import server.BackendServer

/**
 * The app's Retrofit interfaces against the backend stand-in (stubs/server): what one call writes,
 * a later call reads back; errors come back as the network layer expects them.
 */
class BackendApiTest {
    /**
     * The interceptor reads this on every request, so assigning it switches the identity of all
     * later calls; the empty string sends the header with no token.
     */
    private var userToken = ""

    // Built as RetrofitFactory builds it; the interceptor sends the stored token as its HeaderInterceptor does.
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.baseUrl)
        .addConverterFactory(GsonConverterFactory.create(appGson))
        .addConverterFactory(EnumNameConverterFactory())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().addHeader("User-Token", userToken).build())
        }.build())
        .build()
    /**
     * The four interfaces share one retrofit instance, and with it the token header.
     */
    private val signApi = retrofit.create(SignApi::class.java)
    private val userApi = retrofit.create(UserApi::class.java)
    private val chatApi = retrofit.create(ChatApi::class.java)
    private val employmentApi = retrofit.create(EmploymentApi::class.java)

    // As ApiProviderImpl.toJsonBody
    private fun body(vararg pairs: Pair<String, Any?>) = Gson().toJson(mapOf(*pairs)).toRequestBody(ApiProvider.jsonType)

    /**
     * A blocking call may throw the HttpException itself or wrap it as its cause; either way this
     * pairs the status with the body's code field, e.g. 400 to INVALID_PASSWORD. A failure that is
     * not HTTP makes the cast throw.
     */
    private fun errorCode(e: Throwable): Pair<Int, String> {
        val http = (e as? HttpException) ?: (e.cause as HttpException)
        return http.code() to JsonParser.parseString(http.response()!!.errorBody()!!.string()).asJsonObject["code"].asString
    }

    private fun signUp(email: String) {
        // Stores the returned token so the calls that follow act as this new user.
        userToken = signApi.signUpByEmail(body("email" to email, "password" to "secret-pass")).blockingGet().token
    }

    @Test
    fun signUpThenProfileUpdateIsReadBack() {
        signUp("new.user@example.com")
        userApi.updateUser(body("name" to "Minji", "phone_number" to "01098765432")).blockingAwait()

        val me = userApi.getCurrentUser().blockingGet()
        assertEquals("new.user@example.com", me.email)
        assertEquals("Minji", me.name)
        assertEquals("01098765432", me.phoneNumber)
        assertTrue(me.needUserInfo)

        // sign-in with the stored password; a wrong one, a taken email and no token are refused
        assertTrue(signApi.loginByEmail(body("email" to "new.user@example.com", "password" to "secret-pass")).blockingGet().token.isNotBlank())
        assertEquals(400 to "INVALID_PASSWORD", errorCode(runCatching { signApi.loginByEmail(body("email" to "new.user@example.com", "password" to "wrong")).blockingGet() }.exceptionOrNull()!!))
        assertEquals(409 to "ALREADY_SIGNED_UP", errorCode(runCatching { signApi.signUpByEmail(body("email" to "new.user@example.com", "password" to "secret-pass")).blockingGet() }.exceptionOrNull()!!))
        // Clearing the token makes the next call unauthenticated, which the server refuses with
        // 401 UNAUTHORIZED.
        userToken = ""
        assertEquals(401 to "UNAUTHORIZED", errorCode(runCatching { userApi.getCurrentUser().blockingGet() }.exceptionOrNull()!!))
    }

    @Test
    fun favoritePostingIsMarkedAndClosedOnesAreFilteredOut() {
        signUp("recruit.user@example.com")
        // Adding company 2 for this user is what makes getMivaVio(2, true) report favorite as true
        // below.
        userApi.addUserEmployment(body("employment_company_id" to 2)).blockingAwait()

        assertTrue(employmentApi.getMivaVio(2, true).blockingGet().favorite!!)
        // The ids are sorted before comparing, so the order in which the server lists postings
        // does not matter.
        val open = employmentApi.getAllEmployments(false, "2013-01-01").blockingGet()
        assertEquals(listOf(1, 2, 3, 1301, 1302, 1303, 1304), open.map { it.id }.sorted())
        // A suspend call, so it runs inside runBlocking; it returns the whole Response so the
        // Total-Page header can be read along with the body.
        val page = runBlocking { employmentApi.getEmploymentCompanies(1, 2, 1, "2013-01-01", "2100-01-01", "-start_time") }
        assertEquals("3", page.headers()["Total-Page"])
        assertEquals(listOf(1), page.body()!!.map { it.id })
        assertEquals(404 to "NOT_FOUND", errorCode(runCatching { employmentApi.getMivaVio(999, true).blockingGet() }.exceptionOrNull()!!))
    }

    @Test
    fun sentMessageIsStoredAndPushedToThePusherClient() {
        signUp("chat.user@example.com")
        val events = LinkedBlockingQueue<Pair<String, String>>()
        // The test waits on this latch until the connection reports CONNECTED, so the channel is
        // subscribed on a live socket.
        val connected = CountDownLatch(1)
        // ChatConnectionManager's client, pointed at the stand-in
        val pusher = Pusher("app-key", PusherOptions().setHost("127.0.0.1").setWsPort(server.pusherPort).setUseTLS(false))
        pusher.connect(object : ConnectionEventListener {
            override fun onConnectionStateChange(change: ConnectionStateChange) {
                if (change.currentState == ConnectionState.CONNECTED) connected.countDown()
            }

            override fun onError(message: String?, code: String?, e: Exception?) = Unit
        })
        try {
            assertTrue(connected.await(10, TimeUnit.SECONDS))
            val channel = pusher.subscribe("chat_2")
            channel.bind("v2/message") { events += it.eventName to it.data }
            channel.bind("v1/reaction") { events += it.eventName to it.data }
            // Gives the subscription time to register with the server before anything is sent, so
            // the pushes are not missed.
            Thread.sleep(300)

            // Sending before createOrUpdateChatUser fails with 403 NOT_JOINED, so joining the chat
            // has to come first.
            assertEquals(403 to "NOT_JOINED", errorCode(runCatching { chatApi.sendMessage(2, body("content" to "hello", "token" to "t1")).blockingGet() }.exceptionOrNull()!!))
            chatApi.createOrUpdateChatUser(2).blockingGet()
            // Gson() leaves null map entries out by default, so target_message_id is not sent at
            // all.
            val sent = chatApi.sendMessage(2, body("content" to "hello", "token" to "t1", "target_message_id" to null)).blockingGet()
            chatApi.likeMessage(sent.id, body("reaction" to "like", "token" to "t2")).blockingGet()

            // Events are taken in arrival order, the message push first and then the reaction;
            // each poll waits up to ten seconds and a missing event fails on !!.
            val (event, data) = events.poll(10, TimeUnit.SECONDS)!!
            assertEquals("v2/message", event)
            val pushed = JsonParser.parseString(data).asJsonObject
            assertEquals("message", pushed["type"].asString)
            assertEquals(sent.id, pushed["data"].asJsonObject["id"].asInt)
            assertEquals("reaction-create", JsonParser.parseString(events.poll(10, TimeUnit.SECONDS)!!.second).asJsonObject["type"].asString)

            // In desc order the newest message comes first; a likeCount of 1 shows the reaction
            // was stored as well as pushed.
            val stored = chatApi.getMessages(2, order = "desc").blockingGet()
            assertEquals("hello", stored.first().content)
            assertEquals(1, stored.first().likeCount)
            assertEquals(listOf(sent.id), chatApi.getMessageReactions(2, null, null, sent.id).blockingGet().map { it.messageId })
            // Exactly the two expected pushes arrived and nothing more.
            assertFalse(events.isNotEmpty())
        } finally {
            // Disconnecting in finally closes the websocket even when an assertion fails.
            pusher.disconnect()
        }
    }

    companion object {
        /**
         * Set in startServer before any test instance is built; the retrofit field reads
         * server.baseUrl when the instance is constructed.
         */
        private lateinit var server: BackendServer

        // The app's wire format: snake_case names and ISO times
        private val appGson: Gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            .create()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Both ports are given as 0; the test reads the ports in use back through
            // server.baseUrl and server.pusherPort.
            server = BackendServer.start(0, 0)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
