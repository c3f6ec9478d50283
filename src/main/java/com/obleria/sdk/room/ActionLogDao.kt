package com.obleria.sdk.room

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

/**
 * Note: The non-suspending functions here run on the calling thread. They must be called
 * from a background thread, e.g. launch(IO) {}
 */
@Dao
internal interface ActionLogDao {
    /**
     * Inserts or updates by id; being suspending, Room runs it off the caller's thread.
     */
    @Upsert
    suspend fun upsert(actionLog: ActionLog): Long

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM `action-log` WHERE id = :id")
    fun getActionLogById(id: Long): ActionLog?

    @Query("SELECT * FROM `action-log` WHERE state = :state")
    fun getActionLogsByState(state: ActionLogState): List<ActionLog>?

    @Query("DELETE FROM `action-log` WHERE id = :id")
    fun deleteById(id: Long)

    /**
     * Removes every log whatever its state.
     */
    @Query("DELETE FROM `action-log`")
    fun deleteAll()
}
