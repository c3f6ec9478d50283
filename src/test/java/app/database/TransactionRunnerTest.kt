/*
 * Checks the app's Realm access on Robolectric: writes go through transact and reads through read,
 * on a default configuration that setUp installs and empties before each test. It covers managed
 * reads, rollback of a throwing transaction, a refused duplicate key, and live sorted results
 * whose listeners fire after the main looper runs.
 */
package app.database

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.caldetix.jasoseol.core.db.entity.Channel
import com.caldetix.jasoseol.core.db.entity.ChatMessage
import com.caldetix.jasoseol.core.db.entity.User
import io.realm.ObjectChangeSet
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import io.realm.Sort
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's Realm access (TransactionRunner and the Realm entities) against the io.realm stand-in. */
@RunWith(RobolectricTestRunner::class)
class TransactionRunnerTest {
    /**
     * An anonymous TransactionRunner that overrides nothing, so the tests exercise the interface's
     * own transact and read.
     */
    private val runner = object : TransactionRunner {}

    @Before
    fun setUp() {
        Realm.init(ApplicationProvider.getApplicationContext())
        // All tests share this default configuration; deleteRealmIfMigrationNeeded lets a schema
        // change drop the stored data instead of failing to open.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().schemaVersion(38005355L).build())
        // Emptying the three entity tables here keeps rows from one test out of the next.
        runner.transact { realm ->
            realm.delete(User::class.java)
            realm.delete(Channel::class.java)
            realm.delete(ChatMessage::class.java)
        }
    }

    @Test
    fun storedUserIsReadBackAndManagedChangesPersist() {
        runner.transact { realm -> realm.copyToRealm(User().apply { id = 7; email = "a@example.com" }) }

        val user = runner.read { realm -> realm.where(User::class.java).findFirst() }!!
        assertEquals("a@example.com", user.email)
        // The read hands back an object still managed by the store, not a detached copy.
        assertTrue(user.isManaged)

        runner.transact { realm -> realm.where(User::class.java).equalTo("id", 7).findFirst()!!.name = "Kim" }
        assertEquals("Kim", runner.read { realm -> realm.where(User::class.java).findFirst()!!.name })
    }

    @Test
    fun failedTransactionLeavesNothingBehind() {
        runner.transact { realm -> realm.copyToRealm(User().apply { id = 1; name = "before" }) }

        // The block edits a stored user, adds a second one, then throws; transact must pass the
        // exception on and roll back both writes.
        assertThrows(IllegalStateException::class.java) {
            runner.transact { realm ->
                realm.where(User::class.java).findFirst()!!.name = "after"
                realm.copyToRealm(User().apply { id = 2 })
                error("fails after writing")
            }
        }

        val users = runner.read { realm -> realm.where(User::class.java).findAll() }
        // Only user 1 is left, with its old name, so neither the insert nor the edit survived.
        assertEquals(listOf(1), users.map { it.id })
        assertEquals("before", users[0].name)
        // The same primary key twice is refused without update, and the store is left as it was.
        assertThrows(IllegalArgumentException::class.java) { runner.transact { realm -> realm.copyToRealm(User().apply { id = 1 }) } }
        assertEquals(1, runner.read { realm -> realm.where(User::class.java).findAll().size })
    }

    @Test
    fun myChannelsAreLiveSortedAndNotifyTheirListeners() {
        fun channel(id: Int, mine: Boolean, updated: Long) = Channel().apply {
            this.id = id
            myChannel = mine
            lastMessageUpdatedAt = Date(updated)
            lastMessages = RealmList<ChatMessage>().apply { add(ChatMessage().apply { this.id = id * 10; message = "hi $id" }) }
        }
        // Channels 1 and 3 are mine, updated at 100 and 200; channel 2 is not.
        runner.transact { realm -> realm.copyToRealmOrUpdate(listOf(channel(1, true, 100), channel(2, false, 300), channel(3, true, 200))) }

        // ChatRepositoryImpl.getChannelsRealmResults' query
        val mine = runner.read { realm ->
            realm.where(Channel::class.java).equalTo(Channel::myChannel.name, true).sort(Channel::lastMessageUpdatedAt.name, Sort.DESCENDING).findAll()
        }
        // Descending by update time, 3 (200) comes before 1 (100).
        assertEquals(listOf(3, 1), mine.map { it.id })
        assertEquals("hi 3", mine[0].lastMessages!![0].message)

        val first = mine[1]
        val changes = mutableListOf<ObjectChangeSet?>()
        first.addChangeListener { _: Channel, changeSet: ObjectChangeSet? -> changes += changeSet }

        // Only gotNewMessage changes here, which gives the first change set.
        runner.transact { realm -> realm.where(Channel::class.java).equalTo("id", 1).findFirst()!!.gotNewMessage = true }
        // fetchChannelById's update of the cached row by primary key, and a new joined channel
        runner.transact { realm ->
            realm.copyToRealmOrUpdate(channel(1, true, 400).apply { title = "renamed"; gotNewMessage = true })
            realm.copyToRealm(channel(4, true, 50))
        }
        // Change listeners and the live results update only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()

        // Re-sorted after channel 1 moves to 400 and channel 4 joins at 50: 1 (400), 3 (200), 4
        // (50).
        assertEquals(listOf(1, 3, 4), mine.map { it.id })
        // The live results return the same object the listener sits on.
        assertSame(first, mine[0])
        assertEquals("renamed", first.title)
        assertEquals(listOf("gotNewMessage"), changes[0]!!.changedFields.toList())
        assertTrue(changes[1]!!.isFieldChanged("title"))
        // gotNewMessage was already true before the update, so writing it again does not count as
        // a change.
        assertFalse(changes[1]!!.isFieldChanged("gotNewMessage"))

        runner.transact { realm -> realm.where(Channel::class.java).equalTo("id", 1).findFirst()!!.deleteFromRealm() }
        shadowOf(Looper.getMainLooper()).idle()
        // The deletion arrives as the third change set, and the held object turns invalid.
        assertTrue(changes[2]!!.isDeleted)
        assertFalse(first.isValid)
        assertNull(runner.read { realm -> realm.where(Channel::class.java).equalTo("id", 1).findFirst() })
    }
}
