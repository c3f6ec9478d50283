package network

import kotlinx.coroutines.flow.Flow

/** Tells whether the device has a usable network, now and on every change. */
interface NetworkProvider {
    fun networkState(): Flow<Boolean>
}
