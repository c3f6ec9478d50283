package app.outcomes

import com.onesignal.V0_2

abstract class BaseOutcomeSender(private val client: V0_2) : OutcomeSender {
    fun getClient(): V0_2 {
        return this.client
    }
}
