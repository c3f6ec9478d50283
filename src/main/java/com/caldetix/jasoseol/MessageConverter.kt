/*
 * Turns a JSON object into a Message using Gson set for snake_case field names, Realm field
 * exclusion and a fixed date pattern. It then reads the nested target message with the same Gson
 * and sets it on the result.
 */
package com.caldetix.jasoseol

import com.caldetix.jasoseol.core.db.entity.Message
import com.caldetix.jasoseol.core.db.entity.TargetMessage
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class MessageConverter : JsonDeserializer<Message?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Message {
        // Realm 타입 필드는 제외하고, 날짜는 지정된 형식으로 읽는다.
        val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setExclusionStrategies(RealmExclusionStrategy())
            .setDateFormat("""yyyy-MM-dd'T'HH:mm:ss""",)
            .create()

        val message = gson.fromJson(json, Message::class.java)

        // target_message 는 따로 역직렬화해 설정한다.
        val target = gson.fromJson(json.asJsonObject.get("target_message"), TargetMessage::class.java)
        // If "target_message" is absent, get returns null, fromJson yields null, and targetMessage
        // ends up null.
        message.targetMessage = target

        return message
    }
}
