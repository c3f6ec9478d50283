/*
 * Enum of incoming message event kinds with a tolerant name lookup.
 */
package com.caldetix.jasoseol.core.constant

enum class PusherMessageTypes {

    MESSAGE,
    REACTION_CREATE,
    REACTION_DELETE;

    companion object {
        fun fromName(name: String): PusherMessageTypes? {
            // For example, "reaction-create" becomes REACTION_CREATE; unmatched names give null.
            val preProcessedName = name.replace("-", "_").uppercase()

            return values().find { it.name == preProcessedName }
        }
    }
}
