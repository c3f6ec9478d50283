/*
 * Room row recording one ad request for later sending: the request, response, placement, timeout
 * and URL may each be null, and state starts as NOT_SENT.
 */
package com.obleria.sdk.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The hyphenated names must be quoted with backticks in SQL, and an id of 0 lets Room generate the
 * key.
 */
@Entity(tableName = "action-log")
internal data class ActionLog(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "ad-request")
    val adRequest: String? = null,
    @ColumnInfo(name = "ad-response")
    val adResponse: String? = null,
    @ColumnInfo(name = "placement-code")
    val placementCode: String? = null,
    @ColumnInfo(name = "timeout-value")
    val timeoutValue: Int? = null,
    @ColumnInfo(name = "request-url")
    val requestUrl: String? = null,
    val state: ActionLogState = ActionLogState.NOT_SENT
)
