/*
 * Converts network response objects into the app's model objects and database entities, with one
 * extension function for each source type and list helpers that pass each element through the
 * single-item converter. Converters call each other for nested data. For example, a MivaVio
 * response pulls in toRecruitField, toChannel, toAdvertise and toCompanyGroup, and a channel pulls
 * in its last chat messages. Many converters replace null response fields with fixed defaults such
 * as "", 0, -1, false or a hex color, so the resulting objects carry fewer nulls than the
 * responses. Entities and MivaVio are created empty and filled inside apply, while other models
 * are built from constructor arguments or by copying an EMPTY instance. The functions keep no
 * shared state and can be called in any order.
 */
package app.mapper

import com.caldetix.jasoseol.core.constant.InquiryType
import com.caldetix.jasoseol.core.db.entity.Channel
import com.caldetix.jasoseol.core.db.entity.ChatMessage
import com.caldetix.jasoseol.core.db.entity.ChatUser
import com.caldetix.jasoseol.core.db.entity.ChatUserInfo
import com.caldetix.jasoseol.core.db.entity.Message
import com.caldetix.jasoseol.core.db.entity.MessageReaction
import com.caldetix.jasoseol.core.db.entity.QnA
import com.caldetix.jasoseol.core.db.entity.TargetMessage
import com.caldetix.jasoseol.core.model.model.VeltaRo
import com.caldetix.jasoseol.core.model.model.VeltaRoQnA
import com.caldetix.jasoseol.core.model.model.AdIdentifier
import com.caldetix.jasoseol.core.model.model.Advertise
import com.caldetix.jasoseol.core.model.model.AdvertiseReceiver
import com.caldetix.jasoseol.core.model.model.AlarmSetting
import com.caldetix.jasoseol.core.model.model.Average
import com.caldetix.jasoseol.core.model.model.Banner
import com.caldetix.jasoseol.core.model.model.BannerImage
import com.caldetix.jasoseol.core.model.model.BurningChat
import com.caldetix.jasoseol.core.model.model.Certificate
import com.caldetix.jasoseol.core.model.model.ChannelTopic
import com.caldetix.jasoseol.core.model.model.ChatAlarm
import com.caldetix.jasoseol.core.model.model.CompanyCompetitor
import com.caldetix.jasoseol.core.model.model.CompanyCuration
import com.caldetix.jasoseol.core.model.model.CompanyCurations
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.model.model.CompanyGroupCount
import com.caldetix.jasoseol.core.model.model.CompanyInformation
import com.caldetix.jasoseol.core.model.model.CompanyInsight
import com.caldetix.jasoseol.core.model.model.CompanyStory
import com.caldetix.jasoseol.core.model.model.CompanyStoryCategory
import com.caldetix.jasoseol.core.model.model.Content
import com.caldetix.jasoseol.core.model.model.Datalab
import com.caldetix.jasoseol.core.model.model.ElvaTro
import com.caldetix.jasoseol.core.model.model.DutyGroupWithChannel
import com.caldetix.jasoseol.core.model.model.EducationSurveyResult
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.model.model.EmploymentNotice
import com.caldetix.jasoseol.core.model.model.EmploymentQuestion
import com.caldetix.jasoseol.core.model.model.ExistingResumeInfo
import com.caldetix.jasoseol.core.model.model.FaqItem
import com.caldetix.jasoseol.core.model.model.HRManagersChats
import com.caldetix.jasoseol.core.model.model.Identity
import com.caldetix.jasoseol.core.model.model.LanguageExam
import com.caldetix.jasoseol.core.model.model.MarketingSubscribe
import com.caldetix.jasoseol.core.model.model.MySchedules
import com.caldetix.jasoseol.core.model.model.PopularEmploymentsChannels
import com.caldetix.jasoseol.core.model.model.Premium
import com.caldetix.jasoseol.core.model.model.RecentlyActiveChannels
import com.caldetix.jasoseol.core.model.model.RecommendedAd
import com.caldetix.jasoseol.core.model.model.RecommendedAdContent
import com.caldetix.jasoseol.core.model.model.RecommendedEmploymentReceiver
import com.caldetix.jasoseol.core.model.model.RecruitField
import com.caldetix.jasoseol.core.model.model.Resume
import com.caldetix.jasoseol.core.model.model.ResumeCorrection
import com.caldetix.jasoseol.core.model.model.ResumeFilter
import com.caldetix.jasoseol.core.model.model.ResumeGetReceiver
import com.caldetix.jasoseol.core.model.model.RetReceiver
import com.caldetix.jasoseol.core.model.model.Schedule
import com.caldetix.jasoseol.core.model.model.ScheduleReceiver
import com.caldetix.jasoseol.core.model.model.SectionRecommendedEmployment
import com.caldetix.jasoseol.core.model.model.SettingMenu
import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.model.model.SurveyType
import com.caldetix.jasoseol.core.model.model.TemporaryEvent
import com.caldetix.jasoseol.core.model.model.TextCountType
import com.caldetix.jasoseol.core.model.model.TopDutyAd
import com.caldetix.jasoseol.core.model.model.TopDutyAdContent
import com.caldetix.jasoseol.core.model.model.TopDutyEmployment
import com.caldetix.jasoseol.core.model.model.TrainingBanner
import com.caldetix.jasoseol.core.model.model.UserAgreement
import com.caldetix.jasoseol.core.model.model.UserAllPreferences
import com.caldetix.jasoseol.core.model.model.UserDetail
import com.caldetix.jasoseol.core.model.model.UserDutyGroup
import com.caldetix.jasoseol.core.model.model.UserIdentity
import com.caldetix.jasoseol.core.model.model.UserNotification
import com.caldetix.jasoseol.core.model.model.UserNotifications
import com.caldetix.jasoseol.core.model.model.UserPreferences
import com.caldetix.jasoseol.core.model.model.UserSpec
import com.caldetix.jasoseol.core.model.model.UserToken
import com.caldetix.jasoseol.core.model.model.VerificationCode
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup
import com.caldetix.jasoseol.core.model.model.serverdriven.Action
import com.caldetix.jasoseol.core.model.model.serverdriven.ButtonUi
import com.caldetix.jasoseol.core.model.model.serverdriven.FloatingActionBarUi
import com.caldetix.jasoseol.core.model.model.serverdriven.IconUi
import com.caldetix.jasoseol.core.model.model.serverdriven.TextUi
import com.caldetix.jasoseol.core.network.dto.ResponseVeltaRo
import com.caldetix.jasoseol.core.network.dto.ResponseVeltaRoQnA
import com.caldetix.jasoseol.core.network.dto.ResponseAdIdentifier
import com.caldetix.jasoseol.core.network.dto.ResponseAdvertise
import com.caldetix.jasoseol.core.network.dto.ResponseAdvertiseReceiver
import com.caldetix.jasoseol.core.network.dto.ResponseAlarmSetting
import com.caldetix.jasoseol.core.network.dto.ResponseBanner
import com.caldetix.jasoseol.core.network.dto.ResponseBannerImage
import com.caldetix.jasoseol.core.network.dto.ResponseBurningChat
import com.caldetix.jasoseol.core.network.dto.ResponseCertificate
import com.caldetix.jasoseol.core.network.dto.ResponseChannel
import com.caldetix.jasoseol.core.network.dto.ResponseChannelTopic
import com.caldetix.jasoseol.core.network.dto.ResponseChatAlarm
import com.caldetix.jasoseol.core.network.dto.ResponseChatMessage
import com.caldetix.jasoseol.core.network.dto.ResponseChatUser
import com.caldetix.jasoseol.core.network.dto.ResponseChatUserInfo
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyCompetitor
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyCuration
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyGroup
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyGroupCount
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyInformation
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyInsight
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyStory
import com.caldetix.jasoseol.core.network.dto.ResponseCompanyStoryCategory
import com.caldetix.jasoseol.core.network.dto.ResponseContent
import com.caldetix.jasoseol.core.network.dto.ResponseCorrectionInfo
import com.caldetix.jasoseol.core.network.dto.ResponseDatalab
import com.caldetix.jasoseol.core.network.dto.ResponseDutyGroup
import com.caldetix.jasoseol.core.network.dto.ResponseElvaTro
import com.caldetix.jasoseol.core.network.dto.ResponseDutyGroupWithChannel
import com.caldetix.jasoseol.core.network.dto.ResponseEducationSurveyResult
import com.caldetix.jasoseol.core.network.dto.ResponseMivaVio
import com.caldetix.jasoseol.core.network.dto.ResponseEmploymentNotice
import com.caldetix.jasoseol.core.network.dto.ResponseEmploymentQuestion
import com.caldetix.jasoseol.core.network.dto.ResponseEmploymentQuestions
import com.caldetix.jasoseol.core.network.dto.ResponseExistingResumeInfo
import com.caldetix.jasoseol.core.network.dto.ResponseFaqItem
import com.caldetix.jasoseol.core.network.dto.ResponseHRManagersChats
import com.caldetix.jasoseol.core.network.dto.ResponseIdentity
import com.caldetix.jasoseol.core.network.dto.ResponseLanguageExam
import com.caldetix.jasoseol.core.network.dto.ResponseMarketingSubscribe
import com.caldetix.jasoseol.core.network.dto.ResponseMessage
import com.caldetix.jasoseol.core.network.dto.ResponseMessageReaction
import com.caldetix.jasoseol.core.network.dto.ResponseMySchedules
import com.caldetix.jasoseol.core.network.dto.ResponseNewEmploymentResume
import com.caldetix.jasoseol.core.network.dto.ResponsePopularEmploymentsChannels
import com.caldetix.jasoseol.core.network.dto.ResponseQnA
import com.caldetix.jasoseol.core.network.dto.ResponseQnaInfo
import com.caldetix.jasoseol.core.network.dto.ResponseRecentlyActiveChannels
import com.caldetix.jasoseol.core.network.dto.ResponseRecommendedAd
import com.caldetix.jasoseol.core.network.dto.ResponseRecommendedAdContent
import com.caldetix.jasoseol.core.network.dto.ResponseRecommendedEmploymentReceiver
import com.caldetix.jasoseol.core.network.dto.ResponseRecruitField
import com.caldetix.jasoseol.core.network.dto.ResponseResume
import com.caldetix.jasoseol.core.network.dto.ResponseResumeFilter
import com.caldetix.jasoseol.core.network.dto.ResponseResumeGetReceiver
import com.caldetix.jasoseol.core.network.dto.ResponseRetReceiver
import com.caldetix.jasoseol.core.network.dto.ResponseReturnMessage
import com.caldetix.jasoseol.core.network.dto.ResponseSchedule
import com.caldetix.jasoseol.core.network.dto.ResponseScheduleReceiver
import com.caldetix.jasoseol.core.network.dto.ResponseSectionRecommendedEmployment
import com.caldetix.jasoseol.core.network.dto.ResponseSettingMenu
import com.caldetix.jasoseol.core.network.dto.ResponseSpec
import com.caldetix.jasoseol.core.network.dto.ResponseTargetMessage
import com.caldetix.jasoseol.core.network.dto.ResponseTemporaryEvent
import com.caldetix.jasoseol.core.network.dto.ResponseTopDutyAd
import com.caldetix.jasoseol.core.network.dto.ResponseTopDutyAdContent
import com.caldetix.jasoseol.core.network.dto.ResponseTopDutyEmployment
import com.caldetix.jasoseol.core.network.dto.ResponseTrainingBanner
import com.caldetix.jasoseol.core.network.dto.ResponseUserAgreement
import com.caldetix.jasoseol.core.network.dto.ResponseUserAllPreferences
import com.caldetix.jasoseol.core.network.dto.ResponseUserDetail
import com.caldetix.jasoseol.core.network.dto.ResponseUserDutyGroup
import com.caldetix.jasoseol.core.network.dto.ResponseUserIdentity
import com.caldetix.jasoseol.core.network.dto.ResponseUserNotification
import com.caldetix.jasoseol.core.network.dto.ResponseUserNotifications
import com.caldetix.jasoseol.core.network.dto.ResponseUserPreferences
import com.caldetix.jasoseol.core.network.dto.ResponseUserSpec
import com.caldetix.jasoseol.core.network.dto.ResponseUserToken
import com.caldetix.jasoseol.core.network.dto.ResponseVerificationCode
import com.caldetix.jasoseol.core.network.dto.ReturnMessage
import com.caldetix.jasoseol.core.network.dto.ui.ResponseAction
import com.caldetix.jasoseol.core.network.dto.ui.ResponseButtonUi
import com.caldetix.jasoseol.core.network.dto.ui.ResponseFloatingActionBarUi
import com.caldetix.jasoseol.core.network.dto.ui.ResponseIconUi
import com.caldetix.jasoseol.core.network.dto.ui.ResponseTextUi

import io.realm.RealmList

import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale

/**
 * Maps each response through toSpec and keeps the order; an empty list gives an empty list.
 */
fun List<ResponseSpec>.toSpecs(): List<Spec> = map { it.toSpec() }

/**
 * Keeps the title and converts every channel through toChannels, which builds each Channel entity
 * with toChannel.
 */
fun ResponseRecentlyActiveChannels.toRecentlyActiveChannels(): RecentlyActiveChannels {
    return RecentlyActiveChannels(title, channels.toChannels())
}

/**
 * Maps each response through toTemporaryEvent.
 */
fun List<ResponseTemporaryEvent>.toTemporaryEvents(): List<TemporaryEvent> = map { it.toTemporaryEvent() }

/**
 * content is always converted, while employment becomes a MivaVio only when it is present and
 * stays null otherwise. Start and end times and the display fields are copied as they are.
 */
fun ResponseRecommendedAd.toRecommendedAd(): RecommendedAd {
    return RecommendedAd(
        areaNumber = this.areaNumber,
        id = this.id,
        imageUrl = this.imageUrl,
        linkUrl = this.linkUrl,
        tag = this.tag,
        content = this.content.toRecommendedAdContent(),
        employment = this.employment?.toMivaVio(),
        startTime = this.startTime,
        endTime = this.endTime
    )
}

/**
 * Maps each response through toTopDutyAd.
 */
fun List<ResponseTopDutyAd>.toTopDutyAds(): List<TopDutyAd> = map { it.toTopDutyAd() }

/**
 * Copies mivaVioId and message as they are.
 */
fun ResponseRecommendedAdContent.toRecommendedAdContent(): RecommendedAdContent {
    return RecommendedAdContent(
        mivaVioId = this.mivaVioId,
        message = this.message
    )
}

/**
 * Maps each response through toTopDutyEmployment, which in turn maps every employment company
 * through toMivaVio.
 */
fun List<ResponseTopDutyEmployment>.toTopDutyEmployments(): List<TopDutyEmployment> = map { it.toTopDutyEmployment() }

/**
 * Both nested parts are optional: a missing mivaVio or advertise stays null and is not replaced by
 * an empty object.
 */
fun ResponseRecommendedEmploymentReceiver.toRecommendedEmploymentReceiver(): RecommendedEmploymentReceiver {
    return RecommendedEmploymentReceiver(
        id = this.id,
        date = this.date,
        mivaVio = this.mivaVio?.toMivaVio(),
        advertise = this.advertise?.toAdvertiseReceiver()
    )
}

/**
 * Maps each response through toTrainingBanner.
 */
fun List<ResponseTrainingBanner>.toTrainingBanners(): List<TrainingBanner> = map { it.toTrainingBanner() }

/**
 * Copies the recruit field as it is, including the duty group id list and the resume counters.
 * toMivaVio applies this to each entry of its employments list.
 */
fun ResponseRecruitField.toRecruitField(): RecruitField {
    return RecruitField(
        id = this.id,
        field = this.field,
        dutyGroupIds = this.dutyGroupIds,
        division = this.division,
        hasResume = this.hasResume,
        resumesCount = this.resumesCount,
        apply = this.apply,
    )
}

/**
 * Maps each agreement through toUserAgreement, so a single entry with an unknown policy name
 * throws, and no list is returned at all.
 */
fun List<ResponseUserAgreement>.toUserAgreements(): List<UserAgreement> = map { it.toUserAgreement() }

/**
 * Unwraps the nested resume and converts it with toResume, so the epoch fallback for a missing
 * endTime applies here as well.
 */
fun ResponseNewEmploymentResume.toEmploymentResume(): Resume {
    return this.resume.toResume()
}

/**
 * Maps each response through toUserDutyGroup.
 */
fun List<ResponseUserDutyGroup>.toUserDutyGroups(): List<UserDutyGroup> = map { it.toUserDutyGroup() }

/**
 * Starting from Resume.EMPTY leaves every field not listed here at its EMPTY value. A missing
 * endTime becomes the epoch, so endTime is never null and such resumes sort as the oldest.
 * Inside apply the receiver is the new Resume, so displayCategory copies the category that was
 * just set. It is assigned after copy and is not among the copy arguments.
 */
fun ResponseResume.toResume(): Resume {
    return Resume.EMPTY.copy(
        id = this.id,
        category = this.category,
        mivaVioId = this.mivaVioId,
        title = this.title,
        endTime = this.endTime ?: Date.from(Instant.EPOCH),
        recruitType = this.recruitType,
    ).apply { displayCategory = this.category }
}

/**
 * Flattens a Message entity into a ChatMessage entity. The sender fields come from the optional
 * chatUser. With no sender, chatUserId is -1, chatName is "" and color is "#000000". A null
 * content becomes "".
 */
fun Message.toChatMessageEntity(): ChatMessage {
    return ChatMessage().apply {
        id = this@toChatMessageEntity.id
        channelId = this@toChatMessageEntity.channelId
        chatUserId = this@toChatMessageEntity.chatUser?.id ?: -1
        message = this@toChatMessageEntity.content ?: ""
        chatName = this@toChatMessageEntity.chatUser?.name ?: ""
        color = this@toChatMessageEntity.chatUser?.color ?: "#000000"
        // The date is written as text with the pattern year-month-day and 24-hour
        // hour:minute:second, using the device's default locale and default time zone; a null
        // createdAt becomes "". A new formatter is built on every call, so no SimpleDateFormat
        // instance is shared between calls.
        createdAt = this@toChatMessageEntity.createdAt?.let {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(it)
        } ?: ""
    }
}

/**
 * Starts from ResumeCorrection.EMPTY, so only url and access are set. access is false when either
 * correction or its access flag is null, and url is "" when fullLink is null.
 */
fun ResponseCorrectionInfo.toResumeCorrection(): ResumeCorrection {
    return ResumeCorrection.EMPTY.copy(
        url = this.fullLink ?: "",
        access = this.correction?.access ?: false,
    )
}

/**
 * Builds a Channel entity one field at a time. A null imageUrl becomes "". lastMessages stays null
 * when the response has none; otherwise it becomes a RealmList through toChatMessageList. The
 * remaining counters, timestamps and type fields are copied.
 */
fun ResponseChannel.toChannel(): Channel {
    return Channel().apply {
        id = this@toChannel.id
        title = this@toChannel.title
        description = this@toChannel.description
        imageUrl = this@toChannel.imageUrl ?: ""
        lastMessages = this@toChannel.lastMessages?.toChatMessageList()
        nowChatting = this@toChannel.nowChatting
        onlineCount = this@toChannel.onlineCount
        createdAt = this@toChannel.createdAt
        typeNumber = this@toChannel.typeNumber
        typeId = this@toChannel.typeId
    }
}

/**
 * Copies onto ResumeFilter.EMPTY, so any ResumeFilter property not listed here keeps its EMPTY
 * value.
 */
fun ResponseResumeFilter.toResumeFilter(): ResumeFilter {
    return ResumeFilter.EMPTY.copy(
        id = this.id,
        userId = this.userId,
        categoriesOnCount = this.categoriesOnCount,
        content = this.content,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt
    )
}

/**
 * Unlike toChatMessageEntity, chatUserId and createdAt are copied directly with no fallback. Only
 * message, chatName and color get defaults, which are "", "" and "#000000".
 */
fun ResponseChatMessage.toChatMessage(): ChatMessage {
    return ChatMessage().apply {
        id = this@toChatMessage.id
        channelId = this@toChatMessage.channelId
        chatUserId = this@toChatMessage.chatUserId
        message = this@toChatMessage.message ?: ""
        chatName = this@toChatMessage.chatName ?: ""
        color = this@toChatMessage.color ?: "#000000"
        createdAt = this@toChatMessage.createdAt
    }
}

/**
 * Each qna becomes a QnA entity through toQnA, and resume goes through toResume. employmentNotice
 * is converted only when it is present, and veltaRoId is copied as it is.
 */
fun ResponseResumeGetReceiver.toResumeGetReceiver(): ResumeGetReceiver {
    return ResumeGetReceiver(
        qnas = this.qnas.map { it.toQnA() },
        resume = this.resume.toResume(),
        employmentNotice = this.employmentNotice?.toEmploymentNotice(),
        veltaRoId = this.veltaRoId
    )
}

/**
 * Null fields fall back to userId 0, name "", color "#000000", block false and mode 0. id and
 * channelId are copied as they are.
 */
fun ResponseChatUser.toChatUser(): ChatUser {
    return ChatUser().apply {
        id = this@toChatUser.id
        channelId = this@toChatUser.channelId
        userId = this@toChatUser.userId ?: 0
        name = this@toChatUser.name ?: ""
        color = this@toChatUser.color ?: "#000000"
        block = this@toChatUser.block ?: false
        mode = this@toChatUser.mode ?: 0
    }
}

/**
 * The response field ret is renamed to isRet.
 */
fun ResponseRetReceiver.toRetReceiver(): RetReceiver {
    return RetReceiver(
        isRet = this.ret,
    )
}

/**
 * Copies all five fields into a ChatUserInfo entity without any null fallback.
 */
fun ResponseChatUserInfo.toChatUserInfo(): ChatUserInfo {
    return ChatUserInfo().apply {
        id = this@toChatUserInfo.id
        name = this@toChatUserInfo.name
        color = this@toChatUserInfo.color
        isUserConfirmed = this@toChatUserInfo.isUserConfirmed
        isChatNameConfirmed = this@toChatUserInfo.isChatNameConfirmed
    }
}

/**
 * Copies every schedule field as it is, isSameDate included; no field gets a default.
 */
fun ResponseSchedule.toSchedule(): Schedule {
    return Schedule(
        id = this.id,
        name = this.name,
        startTime = this.startTime,
        endTime = this.endTime,
        content = this.content,
        mivaVioId = this.mivaVioId,
        recruitType = this.recruitType,
        scheduleType = this.scheduleType,
        isSameDate = this.isSameDate
    )
}

/**
 * Builds a Message entity. chatUser goes through toChatUser and targetMessage through
 * toTargetMessage, each only when it is present. toChatMessageEntity reads chatUser from such a
 * Message to fill in the sender fields.
 */
fun ResponseMessage.toMessage(): Message {
    return Message().apply {
        id = this@toMessage.id
        content = this@toMessage.content
        channelId = this@toMessage.channelId
        likeCount = this@toMessage.likeCount
        chatUser = this@toMessage.chatUser?.toChatUser()
        targetMessage = this@toMessage.targetMessage?.toTargetMessage()
        createdAt = this@toMessage.createdAt
        updatedAt = this@toMessage.updatedAt
    }
}

/**
 * ret is copied, and schedule stays null when the response carries none.
 */
fun ResponseScheduleReceiver.toScheduleReceiver(): ScheduleReceiver {
    return ScheduleReceiver(
        ret = this.ret,
        schedule = this.schedule?.toSchedule()
    )
}

/**
 * Copies every field into a MessageReaction entity, token included, with no defaults.
 */
fun ResponseMessageReaction.toMessageReaction(): MessageReaction {
    return MessageReaction().apply {
        id = this@toMessageReaction.id
        messageId = this@toMessageReaction.messageId
        chatUserId = this@toMessageReaction.chatUserId
        channelId = this@toMessageReaction.channelId
        reaction = this@toMessageReaction.reaction
        createdAt = this@toMessageReaction.createdAt
        updatedAt = this@toMessageReaction.updatedAt
        token = this@toMessageReaction.token
    }
}

/**
 * Each recommended employment goes through toRecommendedEmploymentReceiver, so its mivaVio and
 * advertise stay optional. key and from are copied.
 */
fun ResponseSectionRecommendedEmployment.toSectionRecommendedEmployment(): SectionRecommendedEmployment {
    return SectionRecommendedEmployment(
        key = this.key,
        from = this.from,
        recommendedEmployments = this.recommendedEmployments.map { it.toRecommendedEmploymentReceiver() }
    )
}

/**
 * A null question or answer becomes "", and the count settings and timestamps are copied as they
 * are. toQnaFromInfo repeats this mapping for the nested qna of a ResponseQnaInfo, so a change
 * here usually needs the same change there.
 */
fun ResponseQnA.toQnA(): QnA {
    return QnA().apply {
        id = this@toQnA.id
        resumeId = this@toQnA.resumeId
        question = this@toQnA.question ?: ""
        answer = this@toQnA.answer ?: ""
        includeSpace = this@toQnA.includeSpace
        totalCount = this@toQnA.totalCount
        countMode = this@toQnA.countMode
        createdAt = this@toQnA.createdAt
        updatedAt = this@toQnA.updatedAt
    }
}

/**
 * shouldAnimate defaults to false when it is absent; the text and both colors are copied as they
 * are.
 */
fun ResponseSettingMenu.ResponseSettingMenuTag.toSettingMenuTag(): SettingMenu.SettingMenuTag {
    return SettingMenu.SettingMenuTag(
        text = this.text,
        textColor = this.textColor,
        backgroundColor = this.backgroundColor,
        shouldAnimate = this.shouldAnimate ?: false
    )
}

/**
 * Uses the same field mapping and defaults as toQnA, but reads every field from the nested qna
 * object of the info response.
 */
fun ResponseQnaInfo.toQnaFromInfo(): QnA {
    return QnA().apply {
        id = this@toQnaFromInfo.qna.id
        resumeId = this@toQnaFromInfo.qna.resumeId
        question = this@toQnaFromInfo.qna.question ?: ""
        answer = this@toQnaFromInfo.qna.answer ?: ""
        includeSpace = this@toQnaFromInfo.qna.includeSpace
        totalCount = this@toQnaFromInfo.qna.totalCount
        countMode = this@toQnaFromInfo.qna.countMode
        createdAt = this@toQnaFromInfo.qna.createdAt
        updatedAt = this@toQnaFromInfo.qna.updatedAt
    }
}

/**
 * menuType and actionType are looked up with getOrNull on their enums and passed on with no
 * fallback, so an unmatched code is not replaced here. Only title gets a default, which is "". The
 * tag is converted only when it is present.
 */
fun ResponseSettingMenu.toSettingMenu(): SettingMenu {
    return SettingMenu(
        menuType = SettingMenu.SettingMenuType.getOrNull(this.menuType),
        title = this.title ?: "",
        description = this.description,
        icon = this.icon,
        tag = this.tag?.toSettingMenuTag(),
        actionType = SettingMenu.ActionType.getOrNull(this.actionType),
        actionValue = this.actionValue,
        dividerColor = this.dividerColor
    )
}

/**
 * Works like toMessage but has no targetMessage of its own, so the target of a reply is converted
 * one level deep and no further.
 */
fun ResponseTargetMessage.toTargetMessage(): TargetMessage {
    return TargetMessage().apply {
        id = this@toTargetMessage.id
        content = this@toTargetMessage.content
        channelId = this@toTargetMessage.channelId
        likeCount = this@toTargetMessage.likeCount
        chatUser = this@toTargetMessage.chatUser?.toChatUser()
        createdAt = this@toTargetMessage.createdAt
        updatedAt = this@toTargetMessage.updatedAt
    }
}

/**
 * content defaults to "". id, category, contentId and number are copied.
 */
fun ResponseSpec.toSpec(): Spec {
    return Spec(
        id = this.id,
        category = this.category,
        content = this.content ?: "",
        contentId = this.contentId,
        number = this.number
    )
}

/**
 * Reads every field through the implicit receiver. additionalInfo and industry default to "". Each
 * aiQnA goes through toVeltaRoQnA, dutyGroup goes through toDutyGroup, and each strength goes
 * through toElvaTro.
 */
fun ResponseVeltaRo.toVeltaRo(): VeltaRo {
    return VeltaRo(
        id = id,
        additionalInfo = additionalInfo ?: "",
        aiQnAs = aiQnAs.map { it.toVeltaRoQnA() },
        aiTopicId = aiTopicId,
        dutyGroup = dutyGroup.toDutyGroup(),
        dutyGroupStrengths = dutyGroupStrengths.map { it.toElvaTro() },
        industry = industry ?: ""
    )
}

/**
 * Copies id, state and updatedAt as they are.
 */
fun ResponseTemporaryEvent.toTemporaryEvent(): TemporaryEvent {
    return TemporaryEvent(
        id = this.id,
        state = this.state,
        updatedAt = this.updatedAt
    )
}

/**
 * Null text fields become "" and a null qnaId becomes 0. veltaRoId and dutyGroupId are copied.
 */
fun ResponseVeltaRoQnA.toVeltaRoQnA(): VeltaRoQnA {
    return VeltaRoQnA(
        id = id,
        veltaRoId = veltaRoId,
        dutyGroupId = dutyGroupId,
        additionalInfo = additionalInfo ?: "",
        answer = answer ?: "",
        industry = industry ?: "",
        qnaId = qnaId ?: 0,
        question = question ?: ""
    )
}

/**
 * Unlike toRecommendedAd, content is optional here. data becomes a MivaVio when it is present and
 * stays null otherwise.
 */
fun ResponseTopDutyAd.toTopDutyAd(): TopDutyAd {
    return TopDutyAd(
        areaNumber = this.areaNumber,
        id = this.id,
        imageUrl = this.imageUrl,
        linkUrl = this.linkUrl,
        tag = this.tag,
        content = this.content?.toTopDutyAdContent(),
        data = this.data?.toMivaVio()
    )
}

/**
 * The response field adIdentifier is renamed to adId; appInstanceId and userId keep their names.
 */
fun ResponseAdIdentifier.toAdIdentifier(): AdIdentifier {
    return AdIdentifier(
        appInstanceId = this.appInstanceId,
        adId = this.adIdentifier,
        userId = this.userId
    )
}

/**
 * Copies employmentId and dutyGroupId.
 */
fun ResponseTopDutyAdContent.toTopDutyAdContent(): TopDutyAdContent {
    return TopDutyAdContent(
        employmentId = this.employmentId,
        dutyGroupId = this.dutyGroupId
    )
}

/**
 * Only the id is carried over to Advertise.
 */
fun ResponseAdvertise.toAdvertise(): Advertise {
    return Advertise(
        id = this.id
    )
}

/**
 * Each employment company goes through toMivaVio. dutyGroupName, target and active are copied.
 */
fun ResponseTopDutyEmployment.toTopDutyEmployment(): TopDutyEmployment {
    return TopDutyEmployment(
        dutyGroupName = this.dutyGroupName,
        target = this.target,
        active = this.active,
        employmentCompanies = this.employmentCompanies.map { it.toMivaVio() }
    )
}

/**
 * A null tags list becomes an empty list, so callers can iterate over it without a null check.
 */
fun ResponseAdvertiseReceiver.toAdvertiseReceiver(): AdvertiseReceiver {
    return AdvertiseReceiver(
        id = this.id,
        tags = this.tags ?: emptyList(),
        linkUrl = this.linkUrl,
    )
}

/**
 * Copies every banner field as it is.
 */
fun ResponseTrainingBanner.toTrainingBanner(): TrainingBanner {
    return TrainingBanner(
        id = this.id,
        imageUrl = this.imageUrl,
        linkPath = this.linkPath,
        visible = this.visible,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt
    )
}

/**
 * Copies the five alarm flags one to one.
 */
fun ResponseAlarmSetting.toAlarmSetting(): AlarmSetting {
    return AlarmSetting(
        noti = this.noti,
        recommend = this.recommend,
        fitRecruit = this.fitRecruit,
        schedule = this.schedule,
        chat = this.chat,
    )
}

/**
 * getOrNull resolves the policy from policyName. When it returns null, error throws an
 * IllegalStateException with the message "No Policy Value", so an unrecognized policy stops the
 * conversion instead of producing an agreement without a policy.
 */
fun ResponseUserAgreement.toUserAgreement(): UserAgreement {
    return UserAgreement(
        id = this.id,
        userId = this.userId,
        policy = UserAgreement.UserAgreementPolicy.getOrNull(this.policyName)
            ?: error("No Policy Value"),
        createdAt = this.createdAt,
        updatedAt = this.updatedAt
    )

}

/**
 * content is converted through toContent only when it is present; the times and display fields are
 * copied.
 */
fun ResponseBanner.toBanner(): Banner {
    return Banner(
        startTime = this.startTime,
        endTime = this.endTime,
        content = this.content?.toContent(),
        areaNumber = this.areaNumber,
        id = this.id,
        imageUrl = this.imageUrl,
        linkUrl = this.linkUrl,
        tag = this.tag,
    )
}

/**
 * Wraps the converted userPreferences in a UserAllPreferences.
 */
fun ResponseUserAllPreferences.toUserAllPreferences(): UserAllPreferences {
    return UserAllPreferences(
        userPreferences = this.userPreferences.toUserPreferences()
    )
}

/**
 * linkUrl and tag default to "", while imageUrl is copied with no fallback.
 */
fun ResponseBannerImage.toBannerImage(): BannerImage {
    return BannerImage(
        id = this.id,
        areaNumber = this.areaNumber,
        imageUrl = this.imageUrl,
        linkUrl = this.linkUrl ?: "",
        tag = this.tag ?: "",
    )

}

/**
 * name defaults to "", while email and phoneNumber are copied as they are. Every identity goes
 * through toIdentity.
 */
fun ResponseUserDetail.toUserDetail(): UserDetail {
    return UserDetail(
        id = this.id,
        email = this.email,
        name = this.name ?: "",
        phoneNumber = this.phoneNumber,
        createdAt = this.createdAt,
        needUserInfo = this.needUserInfo,
        needPasswordUpdate = this.needPasswordUpdate,
        identities = this.identities.map { it.toIdentity() }
    )
}

/**
 * lastMessages becomes a plain List through toChatMessage, unlike toChannel, which wraps its
 * messages in a RealmList.
 */
fun ResponseBurningChat.toBurningChat(): BurningChat {
    return BurningChat(
        id = this.id,
        title = this.title,
        description = this.description,
        lastMessages = this.lastMessages.map { it.toChatMessage() },
        onlineCount = this.onlineCount
    )
}

/**
 * Copies id and dutyGroupId.
 */
fun ResponseUserDutyGroup.toUserDutyGroup(): UserDutyGroup {
    return UserDutyGroup(
        id = this.id,
        dutyGroupId = this.dutyGroupId,
    )
}

/**
 * Maps each ResponseVeltaRo through toVeltaRo.
 */
fun List<ResponseVeltaRo>.toAIResumes(): List<VeltaRo> = map { it.toVeltaRo() }

/**
 * Only the name is kept.
 */
fun ResponseCertificate.toCertificate(): Certificate {
    return Certificate(
        name = this.name,
    )
}

/**
 * identities are converted with toIdentity, the same way as in toUserDetail.
 */
fun ResponseUserIdentity.toUserIdentity(): UserIdentity {
    return UserIdentity(
        id = this.id,
        createdAt = this.createdAt,
        identities = this.identities.map { it.toIdentity() }
    )
}

/**
 * Maps each response through toBanner.
 */
fun List<ResponseBanner>.toBanners(): List<Banner> = map { it.toBanner() }

/**
 * Copies id, name and isVisibleOnlyMenu.
 */
fun ResponseChannelTopic.toChannelTopic(): ChannelTopic {
    return ChannelTopic(
        id = this.id,
        name = this.name,
        isVisibleOnlyMenu = this.isVisibleOnlyMenu
    )
}

/**
 * category and contentType fall back to -1 when they are null. tag, description and title become
 * "" when they are null or blank, so a whitespace-only value such as "  " is also emptied. The
 * isNullOrBlank contract lets the else branch use the value as non-null. content, readAt and
 * createdAt are copied.
 */
fun ResponseUserNotification.toUserNotification(): UserNotification {
    return UserNotification(
        id = this.id,
        category = this.category ?: -1,
        tag = if (this.tag.isNullOrBlank()) "" else this.tag,
        description = if (this.description.isNullOrBlank()) "" else this.description,
        title = if (this.title.isNullOrBlank()) "" else this.title,
        contentType = this.contentType ?: -1,
        content = this.content,
        readAt = this.readAt,
        createdAt = this.createdAt,
    )
}

/**
 * Maps each response through toBurningChat.
 */
fun List<ResponseBurningChat>.toBurningChats(): List<BurningChat> = map { it.toBurningChat() }

/**
 * Carries only messageAlarm.
 */
fun ResponseChatAlarm.toChatAlarm(): ChatAlarm {
    return ChatAlarm(
        messageAlarm = this.messageAlarm,
    )
}

/**
 * Converts every entry with toUserNotification and wraps the result.
 */
fun ResponseUserNotifications.toUserNotifications(): UserNotifications {
    return UserNotifications(
        userNotifications = this.userNotifications.map { it.toUserNotification() }
    )
}

/**
 * Maps each response through toCertificate.
 */
fun List<ResponseCertificate>.toCertificates(): List<Certificate> = map { it.toCertificate() }

/**
 * Produces a CompanyCompetitor whose businessSize holds a Korean display label instead of the
 * response code, and whose companyGroupId comes from the response id.
 */
fun ResponseCompanyCompetitor.toCompanyCompetitor(): CompanyCompetitor {
    // businessSize wins whenever it is non-null; businessType is read only when businessSize is
    // null. Either value goes through the same table: "big_business", "middle_market" and
    // "public_institution" each get their own label, and any other value gets the fallback label.
    // For example, a null businessSize with businessType "middle_market" gives the middle_market
    // label.
    val convertBusinessType = when {
        this.businessSize != null -> when (this.businessSize) {
            "big_business" -> "대기업"
            "middle_market" -> "중견기업"
            "public_institution" -> "공공기관"
            else -> "기타기업"
        }

        else -> when (this.businessType) {
            "big_business" -> "대기업"
            "middle_market" -> "중견기업"
            "public_institution" -> "공공기관"
            else -> "기타기업"
        }
    }
    // The industry comes from the first company report only. An empty report list, or a null
    // businessTypeName, gives "".
    val industry = this.companyReports.firstOrNull()?.businessTypeName ?: ""
    return CompanyCompetitor(
        companyGroupId = this.id,
        imageUrl = this.imageUrl,
        name = this.name,
        businessSize = convertBusinessType,
        industry = industry,
    )
}

/**
 * Copies the preference fields, including isExcludedClosedRecruit.
 */
fun ResponseUserPreferences.toUserPreferences(): UserPreferences {
    return UserPreferences(
        division = this.division,
        duty = this.duty,
        business = this.business,
        schedule = this.schedule,
        isExcludedClosedRecruit = this.isExcludedClosedRecruit
    )
}

/**
 * Maps each response through toChannel.
 */
fun List<ResponseChannel>.toChannels(): List<Channel> = map { it.toChannel() }

/**
 * companyGroup is converted through toCompanyGroup only when it is present. description, logoUrl
 * and symbolUrl default to "".
 */
fun ResponseCompanyCuration.toCompanyCuration(): CompanyCuration {
    return CompanyCuration(
        id = this.id,
        companyGroup = this.companyGroup?.toCompanyGroup(),
        title = this.title,
        description = this.description ?: "",
        logoUrl = this.logoUrl ?: "",
        symbolUrl = this.symbolUrl ?: "",
        color = this.color
    )
}

/**
 * Each spec goes through toSpec.
 */
fun ResponseUserSpec.toUserSpec(): UserSpec {
    return UserSpec(
        specs = this.specs.map { it.toSpec() }
    )
}

/**
 * Maps each response through toChannelTopic.
 */
fun List<ResponseChannelTopic>.toChannelTopics(): List<ChannelTopic> = map { it.toChannelTopic() }

/**
 * A Premium is always built, even when premiums is empty; in that case isPicked is false and
 * hrComment is "". isPicked is true only when the type equals the fixed type string exactly.
 * description defaults to "".
 */
fun ResponseCompanyGroup.toCompanyGroup(): CompanyGroup {
    // Only the first premium is read, and any later entries are ignored.
    val premiumEntity = this.premiums.firstOrNull()
    return CompanyGroup(
        id = this.id,
        companyName = this.companyName,
        alternateNames = this.alternateNames,
        imageUrl = this.imageUrl,
        businessSize = this.businessSize,
        businessType = this.businessType,
        description = this.description ?: "",
        premium = Premium(
            isPicked = premiumEntity?.type == "JASOSEOL_PICK",
            hrComment = premiumEntity?.properties?.hrComment ?: ""
        ),
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
    )
}

/**
 * Carries only the token.
 */
fun ResponseUserToken.toUserToken(): UserToken {
    return UserToken(
        token = this.token,
    )
}

/**
 * Maps each response through toCompanyCompetitor.
 */
fun List<ResponseCompanyCompetitor>.toCompanyCompetitors(): List<CompanyCompetitor> =
    map { it.toCompanyCompetitor() }

/**
 * Copies companyGroupId and count.
 */
fun ResponseCompanyGroupCount.toCompanyGroupCount(): CompanyGroupCount {
    return CompanyGroupCount(
        companyGroupId = this.companyGroupId,
        count = this.count
    )
}

/**
 * Copies the verification record, its retry count and all of its timestamps, with no defaults.
 */
fun ResponseVerificationCode.toVerificationCode(): VerificationCode {
    return VerificationCode(
        id = this.id,
        userId = this.userId,
        target = this.target,
        requestType = this.requestType,
        codeType = this.codeType,
        retryCount = this.retryCount,
        expiredAt = this.expiredAt,
        verifiedAt = this.verifiedAt,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt
    )
}

/**
 * Wraps the converted list in a CompanyCurations holder; an empty input gives a holder with an
 * empty list.
 */
fun List<ResponseCompanyCuration>.toCompanyCurations(): CompanyCurations {
    return CompanyCurations(
        companyCurations = this.map { it.toCompanyCuration() }
    )
}

/**
 * Ids fall back to -1, text fields to "", and the employee count, salaries and sales to 0L.
 * businessTypeName becomes industry, establishDate becomes establishedDate and homepageUrl becomes
 * url.
 */
fun ResponseCompanyInformation.toCompanyInformation(): CompanyInformation {
    // This table differs from the one in toCompanyCompetitor. When businessSize is non-null, only
    // "big_business" and "middle_market" get labels, and any other value, "public_institution"
    // included, gives "". When businessSize is null, any non-null businessType gives the public
    // institution label whatever its value, and when both are null the result is the fallback
    // label.
    val convertBusinessType = when {
        this.businessSize != null -> when (this.businessSize) {
            "big_business" -> "대기업"
            "middle_market" -> "중견기업"
            else -> ""
        }

        this.businessType != null -> "공공기관"
        else -> "기타기업"
    }
    return CompanyInformation(
        companyInformationId = this.companyInformationId ?: -1,
        companyGroupId = this.companyGroupId ?: -1,
        ceoName = this.ceoName ?: "",
        industry = this.businessTypeName ?: "",
        businessClassification = convertBusinessType,
        establishedDate = this.establishDate ?: "",
        address = this.address ?: "",
        url = this.homepageUrl ?: "",
        totalEmployees = this.employmentCount ?: 0L,
        startingSalary = this.startingSalary ?: 0L,
        averageSalary = this.averageSalary ?: 0L,
        totalSales = this.salesAmount ?: 0L
    )
}

/**
 * Copies id, name, groupId and category into the filter DutyGroup.
 */
fun ResponseDutyGroup.toDutyGroup(): DutyGroup {
    return DutyGroup(
        id = this.id,
        name = this.name,
        groupId = this.groupId,
        category = this.category,
    )
}

/**
 * Maps each response through toCompanyGroup.
 */
fun List<ResponseCompanyGroup>.toCompanyGroups(): List<CompanyGroup> = map { it.toCompanyGroup() }

/**
 * Copies id, name, description and keywords.
 */
fun ResponseCompanyInsight.toCompanyInsight(): CompanyInsight {
    return CompanyInsight(
        id = this.id,
        name = this.name,
        description = this.description,
        keywords = this.keywords
    )
}

/**
 * Copies the screen, link, requireResult flag and extras as they are.
 */
fun ResponseAction.toAction(): Action {
    return Action(
        screen = this.screen,
        link = this.link,
        requireResult = this.requireResult,
        extras = this.extras
    )
}

/**
 * Maps each response through toCompanyGroupCount.
 */
fun List<ResponseCompanyGroupCount>.toCompanyGroupCounts(): List<CompanyGroupCount> = map { it.toCompanyGroupCount() }

/**
 * info, thumbnail and image are copied, and advertise is converted only when it is present.
 */
fun ResponseCompanyStory.toCompanyStory(): CompanyStory {
    return CompanyStory(
        id = this.id,
        name = this.name,
        title = this.title,
        url = this.url,
        type = when (this.type) {
            // A when used as an expression must cover every ResponseCompanyStoryCategory case, so
            // adding a case there will not compile until it is mapped here.
            ResponseCompanyStoryCategory.NA -> CompanyStoryCategory.NA
            ResponseCompanyStoryCategory.COMPANY_STORY_VIDEO -> CompanyStoryCategory.COMPANY_STORY_VIDEO
            ResponseCompanyStoryCategory.COMPANY_STORY_ARTICLE -> CompanyStoryCategory.COMPANY_STORY_ARTICLE
        },
        info = this.info,
        advertise = this.advertise?.toAdvertise(),
        thumbnail = this.thumbnail,
        image = this.image
    )
}

/**
 * Missing colors fall back to "#FFFFFF" for the text and "#FF6813" for the button. action is
 * converted only when it is present.
 */
fun ResponseButtonUi.toButtonUi(): ButtonUi {
    return ButtonUi(
        text = this.text,
        textColor = this.textColor ?: "#FFFFFF",
        buttonColor = this.buttonColor ?: "#FF6813",
        action = this.action?.toAction()
    )
}

/**
 * Maps each response through toCompanyInformation.
 */
fun List<ResponseCompanyInformation>.toCompanyInformations(): List<CompanyInformation> =
    map { it.toCompanyInformation() }

/**
 * Copies header, body, background and border.
 */
fun ResponseContent.toContent(): Content {
    return Content(
        header = this.header,
        body = this.body,
        background = this.background,
        border = this.border
    )
}

/**
 * icon, text and button are each converted only when present, so a bar can lack any of them.
 * backgroundColor and closeButtonEnabled are copied.
 */
fun ResponseFloatingActionBarUi.toFloatingActionBarUi(): FloatingActionBarUi {
    return FloatingActionBarUi(
        icon = this.icon?.toIconUi(),
        text = this.text?.toTextUi(),
        button = this.button?.toButtonUi(),
        backgroundColor = this.backgroundColor,
        closeButtonEnabled = this.closeButtonEnabled
    )
}

/**
 * Maps each response through toCompanyInsight.
 */
fun List<ResponseCompanyInsight>.toCompanyInsights(): List<CompanyInsight> = map { it.toCompanyInsight() }

/**
 * The nested average is read without a null check, and its five values are copied into a new
 * Average. The ids and resumesCount are copied.
 */
fun ResponseDatalab.toDatalab(): Datalab {
    return Datalab(
        companyGroupName = this.companyGroupName,
        companyLogoImageUrl = this.companyLogoImageUrl,
        resumesCount = this.resumesCount,
        average = Average(
            maleAge = this.average.maleAge,
            femaleAge = this.average.femaleAge,
            grade = this.average.grade,
            toeic = this.average.toeic,
            toeicSpeaking = this.average.toeicSpeaking
        ),
        companyGroupId = this.companyGroupId,
        mivaVioId = this.mivaVioId,
        employmentId = this.employmentId,
        resultSpecId = this.resultSpecId
    )
}

/**
 * Copies iconUrl.
 */
fun ResponseIconUi.toIconUi(): IconUi {
    return IconUi(
        iconUrl = this.iconUrl
    )
}

/**
 * Maps each response through toCompanyStory.
 */
fun List<ResponseCompanyStory>.toCompanyStories(): List<CompanyStory> = map { it.toCompanyStory() }

/**
 * description defaults to "". id, dutyGroupId and name are copied.
 */
fun ResponseElvaTro.toElvaTro(): ElvaTro {
    return ElvaTro(
        id = this.id,
        description = this.description ?: "",
        dutyGroupId = this.dutyGroupId,
        name = this.name
    )
}

/**
 * A missing textColor falls back to "#333333".
 */
fun ResponseTextUi.toTextUi(): TextUi {
    return TextUi(
        text = this.text,
        textColor = this.textColor ?: "#333333"
    )
}

/**
 * Maps each response through toDatalab.
 */
fun List<ResponseDatalab>.toDatalabs(): List<Datalab> = map { it.toDatalab() }

/**
 * Channels go through toChannels, so each one becomes a Channel entity whose last messages form a
 * RealmList.
 */
fun ResponseDutyGroupWithChannel.toDutyGroupWithChannel(): DutyGroupWithChannel {
    return DutyGroupWithChannel(
        id = this.id,
        name = this.name,
        channels = this.channels.toChannels(),
        active = this.active
    )
}

/**
 * Returns the network-layer ReturnMessage type, copying ret and message.
 */
fun ResponseReturnMessage.toReturnMessage(): ReturnMessage {
    return ReturnMessage(
        ret = this.ret,
        message = this.message
    )
}

/**
 * Maps each response through toDutyGroup.
 */
fun List<ResponseDutyGroup>.toDutyGroups(): List<DutyGroup> = map { it.toDutyGroup() }

/**
 * An applicationStatus of "submitted" or "pending" maps to the matching SurveyType, and any other
 * value, null included, maps to NOT_YET. eligible defaults to false, and ineligibleReasons is
 * copied.
 */
fun ResponseEducationSurveyResult.toEducationSurveyResult(): EducationSurveyResult {
    return EducationSurveyResult(
        type = when (this.applicationStatus) {
            "submitted" -> SurveyType.SUBMITTED
            "pending" -> SurveyType.PENDING
            else -> SurveyType.NOT_YET
        },
        isEligible = this.eligible ?: false,
        ineligibleReasons = this.ineligibleReasons
    )
}

/**
 * Returns a RealmList because toChannel assigns the result to lastMessages. Each item is converted
 * with toChatMessage and added in its original order.
 */
fun List<ResponseChatMessage>.toChatMessageList(): RealmList<ChatMessage> {
    return RealmList<ChatMessage>().apply {
        addAll(this@toChatMessageList.map { it.toChatMessage() })
    }
}

/**
 * Gives the same result as mapping toElvaTro over the list.
 */
fun List<ResponseElvaTro>.toDutyGroupStrengths(): List<ElvaTro> =
    map { it.toElvaTro() }

/**
 * Builds a MivaVio with apply, assigning every field. Nested parts are converted only when
 * present: employments through toRecruitField, channel through toChannel, advertise through
 * toAdvertise and companyGroup through toCompanyGroup.
 */
fun ResponseMivaVio.toMivaVio(): MivaVio {
    return MivaVio().apply {
        this.id = this@toMivaVio.id
        this.name = this@toMivaVio.name
        this.title = this@toMivaVio.title
        this.startTime = this@toMivaVio.startTime
        this.endTime = this@toMivaVio.endTime
        this.recruitType = this@toMivaVio.recruitType
        this.imageUrl = this@toMivaVio.imageUrl
        this.content = this@toMivaVio.content
        this.homepageUrl = this@toMivaVio.homepageUrl
        // A null employments list stays null and does not become an empty list.
        this.employments = this@toMivaVio.employments?.map { it.toRecruitField() }
        this.viewCount = this@toMivaVio.viewCount
        this.resumesCount = this@toMivaVio.resumesCount
        this.favoriteCount = this@toMivaVio.favoriteCount
        this.favorite = this@toMivaVio.favorite
        this.read = this@toMivaVio.read
        this.channel = this@toMivaVio.channel?.toChannel()
        this.advertise = this@toMivaVio.advertise?.toAdvertise()
        this.companyGroup = this@toMivaVio.companyGroup?.toCompanyGroup()
        this.companyGroupId = this@toMivaVio.companyGroupId
        this.openedAt = this@toMivaVio.openedAt
        this.apply = this@toMivaVio.apply
        this.trainingLeadFormId = this@toMivaVio.trainingLeadFormId
    }
}

/**
 * Unwraps the employmentQuestion list and converts each entry.
 */
fun ResponseEmploymentQuestions.toEmploymentQuestions(): List<EmploymentQuestion> {
    return this.employmentQuestion.map { it.toEmploymentQuestion() }
}

/**
 * Maps each response through toDutyGroupWithChannel.
 */
fun List<ResponseDutyGroupWithChannel>.toDutyGroupWithChannels(): List<DutyGroupWithChannel> =
    map { it.toDutyGroupWithChannel() }

/**
 * Copies id, title, content and updatedAt.
 */
fun ResponseEmploymentNotice.toEmploymentNotice(): EmploymentNotice {
    return EmploymentNotice(
        id = this.id,
        title = this.title,
        content = this.content,
        updatedAt = this.updatedAt
    )
}

/**
 * Maps each response through toMivaVio.
 */
fun List<ResponseMivaVio>.toEmploymentCompanies(): List<MivaVio> =
    map { it.toMivaVio() }

/**
 * countType is derived from the counts. A totalCount of 0 gives NO_LIMIT whatever countMode is;
 * otherwise convertCountType receives countMode, or 0 when countMode is null. For example,
 * totalCount 500 with a null countMode calls convertCountType(0).
 */
fun ResponseEmploymentQuestion.toEmploymentQuestion(): EmploymentQuestion {
    return EmploymentQuestion(
        id = this.id,
        employmentResumeId = this.employmentResumeId,
        subject = this.subject,
        question = this.question,
        number = this.number,
        isCharacter = this.isCharacter,
        totalCount = this.totalCount,
        countType = if (this.totalCount == 0) {
            TextCountType.NO_LIMIT
        } else {
            EmploymentQuestion.convertCountType(this.countMode ?: 0)
        }
    )
}

/**
 * Maps each response through toFloatingActionBarUi.
 */
fun List<ResponseFloatingActionBarUi>.toFloatingActionBarUis(): List<FloatingActionBarUi> =
    map { it.toFloatingActionBarUi() }

/**
 * Copies onto ExistingResumeInfo.EMPTY. A null title becomes "" and a null resumeId becomes 0.
 */
fun ResponseExistingResumeInfo.toExistingResumeInfo(): ExistingResumeInfo {
    return ExistingResumeInfo.EMPTY.copy(
        isResult = this.isResult,
        title = this.title ?: "",
        resumeId = this.resumeId ?: 0,
        count = this.count,
    )
}

/**
 * Maps each response through toLanguageExam.
 */
fun List<ResponseLanguageExam>.toLanguageExams(): List<LanguageExam> = map { it.toLanguageExam() }

/**
 * fromCategory resolves the type, and when it returns null the item falls back to InquiryType.NA.
 */
fun ResponseFaqItem.toFaqItem(): FaqItem {
    return FaqItem(
        type = InquiryType.fromCategory(type) ?: InquiryType.NA,
        text = text,
    )
}

/**
 * Maps each response through toMessage.
 */
fun List<ResponseMessage>.toMessages(): List<Message> = map { it.toMessage() }

/**
 * Channels are converted through toChannels, and the title is copied.
 */
fun ResponseHRManagersChats.toHRManagersChats(): HRManagersChats {
    return HRManagersChats(
        title = this.title,
        channels = channels.toChannels()
    )
}

/**
 * Maps each response through toMessageReaction.
 */
fun List<ResponseMessageReaction>.toMessageReactions(): List<MessageReaction> =
    map { it.toMessageReaction() }

/**
 * provider, uid and loginEmail default to "". id and createdAt are copied.
 */
fun ResponseIdentity.toIdentity(): Identity {
    return Identity(
        id = this.id,
        provider = this.provider ?: "",
        uid = this.uid ?: "",
        loginEmail = this.loginEmail ?: "",
        createdAt = this.createdAt,
    )
}

/**
 * Maps each response through toRecommendedAd.
 */
fun List<ResponseRecommendedAd>.toRecommendedAds(): List<RecommendedAd> = map { it.toRecommendedAd() }

/**
 * acquisitionDate is always "" here; the response does not carry it.
 */
fun ResponseLanguageExam.toLanguageExam(): LanguageExam {
    return LanguageExam(
        name = name,
        language = language,
        hasScore = hasScore,
        grades = grades,
        acquisitionDate = "",
    )

}

/**
 * Maps each response through toRecommendedEmploymentReceiver.
 */
fun List<ResponseRecommendedEmploymentReceiver>.toRecommendedEmploymentReceivers(): List<RecommendedEmploymentReceiver> =
    map { it.toRecommendedEmploymentReceiver() }

/**
 * Copies subscribed and updatedAt.
 */
fun ResponseMarketingSubscribe.toMarketingSubscribe(): MarketingSubscribe {
    return MarketingSubscribe(
        subscribed = this.subscribed,
        updatedAt = this.updatedAt
    )
}

/**
 * toMySchedules uses this for both of its lists.
 */
fun List<ResponseSchedule>.toSchedules(): List<Schedule> = map { it.toSchedule() }

/**
 * Each list stays null when it is absent rather than becoming empty; present lists go through
 * toSchedules.
 */
fun ResponseMySchedules.toMySchedules(): MySchedules {
    return MySchedules(
        employments = this.employments?.toSchedules(),
        schedules = this.schedules?.toSchedules()
    )
}

/**
 * Maps each response through toSectionRecommendedEmployment.
 */
fun List<ResponseSectionRecommendedEmployment>.toSectionRecommendedEmployments(): List<SectionRecommendedEmployment> =
    map { it.toSectionRecommendedEmployment() }

/**
 * Duty groups go through toDutyGroupWithChannels, which also converts the channels of each group.
 */
fun ResponsePopularEmploymentsChannels.toPopularEmploymentsChannels(): PopularEmploymentsChannels {
    return PopularEmploymentsChannels(
        title = this.title,
        dutyGroupsWithChannels = this.dutyGroupsWithChannels.toDutyGroupWithChannels(),
    )
}
