/*
 * Implements the resume service over resumeApi and a local Realm store of QnAs. Simple operations
 * build a request body from a key map, call resumeApi, pass the result through the client's handle
 * step and convert it with one of the stateless mappers. Suspending endpoints are wrapped in cold
 * flows and adapted by the Flow mapper classes. syncResume ties both sides together: it fetches a
 * resume, merges its QnAs with local copies through mergeQnas, and only when a local copy is newer
 * pushes the merged QnAs back, refetches and replaces the local rows.
 */
package com.caldetix.jasoseol.core.data.repository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import com.caldetix.jasoseol.core.db.entity.QnA
import com.caldetix.jasoseol.core.domain.model.VeltaRo
import com.caldetix.jasoseol.core.domain.model.ElvaTro
import com.caldetix.jasoseol.core.domain.model.Resume
import com.caldetix.jasoseol.core.domain.model.ResumeCorrection
import com.caldetix.jasoseol.core.domain.model.ResumeFilter
import com.caldetix.jasoseol.core.domain.model.ResumeGetReceiver
import com.caldetix.jasoseol.core.network.NetworkClient
import com.caldetix.jasoseol.core.network.api.ResumeApi
import com.caldetix.jasoseol.core.network.dto.ExistingResumeInfo
import database.RealmProvider
import io.realm.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import api.ResumeService
import tuple.Tuple2
import tuple.extend
import tuple.tupleOf

/**
 * NetworkClient members that are not overridden here are forwarded to apiProvider through
 * delegation.
 */
internal class ResumeRepositoryImpl(apiProvider: NetworkClient) : ResumeService, NetworkClient by apiProvider, RealmProvider {
    /**
     * Created once at construction from the same client, so every call below shares one API
     * instance.
     */
    private val resumeApi: ResumeApi = apiProvider.createApi(ResumeApi::class.java)

    /**
     * Correction calls convert after handleSingle, whereas the resume and filter calls map before
     * it; keep each order when editing, because the handle step sees a different type in the two
     * cases.
     */
    override fun makeResumeCorrection(resumeId: Int): Single<ResumeCorrection> {
        return resumeApi
            .makeResumeCorrection(
                toRequestBody(
                    mapOf(
                        "resume_id" to resumeId,
                    )
                )
            )
            .handleSingle()
            .map(CorrectionInfoMapper)
    }

    /**
     * Sends both resume_id and access; the Completable carries no payload, only success or error.
     */
    override fun setAccessCorrection(
        resumeId: Int,
        access: Boolean
    ): Completable {
        return resumeApi
            .setAccessCorrection(
                toRequestBody(
                    mapOf(
                        "resume_id" to resumeId,
                        "access" to access,
                    )
                )
            )
            .handleCompletable()
    }

    override fun getCorrection(resumeId: Int): Single<ResumeCorrection> {
        return resumeApi
            .getCorrection(
                toRequestBody(
                    mapOf(
                        "resume_id" to resumeId
                    )
                )
            )
            .handleSingle()
            .map(CorrectionMapper)
    }

    override fun getResumeList(
        categories: List<Int>,
        page: Int?,
        perPage: Int?,
        search: String?,
        orderByCreatedAt: String?,
        orderByUpdatedAt: String?,
        orderByEndTime: String?,
        withoutVeltaRo: Boolean
    ): Single<List<Resume>> {
        // Arguments are passed positionally, so their order must match the ResumeApi method;
        // nullable parameters are forwarded as null when absent.
        return resumeApi
            .getResumeList(
                categories,
                page,
                perPage,
                search,
                orderByCreatedAt,
                orderByUpdatedAt,
                orderByEndTime,
                withoutVeltaRo,
            )
            .map(ResumeListMapper)
            .handleSingle()
    }

    override fun createNewResume(title: String): Single<Resume> {
        return resumeApi
            .createNewResume(
                toRequestBody(
                    mapOf(
                        "title" to title
                    )
                )
            )
            .map(ResumeMapper)
            .handleSingle()
    }

    // Walks the server QnAs and keeps the local copy wherever it was updated later, flagging that a sync is needed.
    private tailrec fun mergeQnas(
        qnasFromServer: List<QnA>,
        qnasFromLocal: List<QnA>,
        acc: List<QnA> = emptyList(),
        needUpdate: Boolean = false
    ): Tuple2<Boolean, List<QnA>> {
        // Base case: every server QnA has been visited, so the accumulated list and flag are the
        // result.
        if (qnasFromServer.isEmpty()) {
            return tupleOf(needUpdate, acc)
        }

        // The local list is never shortened during recursion, so this only fires on the first call
        // when no local copies exist; the server list is then returned as is with the flag still
        // false.
        if (qnasFromLocal.isEmpty()) {
            return tupleOf(needUpdate, qnasFromServer)
        }

        val qnaFromServer = qnasFromServer.first()
        // Matches by id with a linear scan; if several local rows share an id, the first one wins.
        val qnaFromLocal = qnasFromLocal.firstOrNull { it.id == qnaFromServer.id }

        return if (qnaFromLocal != null) {
            // If either side lacks updatedAt, the server copy is kept and the flag is left
            // unchanged.
            if (qnaFromServer.updatedAt != null &&
                qnaFromLocal.updatedAt != null
            ) {
                // The comparison is strict, so equal timestamps keep the server copy. Example:
                // server updatedAt t5 and local t7 append the local copy and set needUpdate true;
                // server t7 and local t5 keep the server copy.
                if (qnaFromServer.updatedAt?.before(qnaFromLocal.updatedAt) == true) {
                    mergeQnas(qnasFromServer.drop(1), qnasFromLocal, acc + qnaFromLocal, true)
                } else {
                    mergeQnas(qnasFromServer.drop(1), qnasFromLocal, acc + qnaFromServer, needUpdate)
                }
            } else {
                mergeQnas(qnasFromServer.drop(1), qnasFromLocal, acc + qnaFromServer, needUpdate)
            }
        } else {
            // QnAs with no local counterpart are taken from the server. Each step drops one server
            // element, so the recursion depth equals the server list size, and tailrec turns it
            // into a loop.
            mergeQnas(qnasFromServer.drop(1), qnasFromLocal, acc + qnaFromServer, needUpdate)
        }
    }

    override fun modifyQnA(
        qnaId: Int,
        question: String,
        answer: String
    ): Single<QnA> {
        // Sends question and answer for the given id; syncResume calls this once per merged QnA
        // when pushing local changes.
        return resumeApi
            .modifyQnA(
                qnaId,
                toRequestBody(
                    mapOf(
                        "answer" to answer,
                        "question" to question,
                    )
                )
            )
            .handleSingle()
            .map(QnaResponseMapper)
    }

    override fun addQna(resumeId: Int): Single<QnA> {
        return resumeApi
            .addQna(
                toRequestBody(
                    mapOf(
                        "resume_id" to resumeId
                    )
                )
            )
            .handleSingle()
            .map(QnaMapper)
    }

    override fun getResumeFilters(): Single<ResumeFilter> {
        return resumeApi
            .getResumeFilters()
            .map(ResumeFilterInfoMapper)
            .handleSingle()
    }

    override fun updateResumeFilters(
        resumeFilterId: Int,
        content: List<Int>
    ): Single<ResumeFilter> {
        return resumeApi
            .updateResumeFilters(
                resumeFilterId,
                toRequestBody(
                    mapOf(
                        "content" to content
                    )
                )
            )
            .map(ResumeFilterUpdateMapper)
            .handleSingle()
    }

    override fun getElvaTro(dutyGroupId: Int): Flow<List<ElvaTro>> {
        // The flow is cold: the suspending API call runs each time the result is collected, and
        // handleFlow is applied before the ElvaTroFlowMapper conversion.
        return flow {
            val dutyGroupStrengths = resumeApi.getElvaTro(dutyGroupId)
            emit(dutyGroupStrengths)
        }.handleFlow().let(::ElvaTroFlowMapper)
    }

    override fun createVeltaRo(
        industry: String,
        elvaTroIds: List<Int>,
        dutyGroupId: Int,
        additionalInfo: String
    ): Flow<VeltaRo> {
        return flow {
            // Map keys are the request field names; elvaTroIds goes out as
            // duty_group_strength_ids.
            val request = toRequestBody(
                mapOf(
                    "industry" to industry,
                    "duty_group_strength_ids" to elvaTroIds,
                    "duty_group_id" to dutyGroupId,
                    "additional_info" to additionalInfo,
                )
            )
            emit(resumeApi.createVeltaRo(request))
        }.handleFlow().let(::VeltaRoFlowMapper)
    }

    override fun getAIResumes(date: String?): Flow<List<VeltaRo>> {
        return flow {
            // Only entries whose status equals the exact string completed are emitted, and the
            // rest are dropped before conversion, so an all-pending response yields an empty list.
            emit(
                resumeApi
                    .getAIResumes(date)
                    .filter { it.status == "completed" }
            )
        }.handleFlow().let(::AIResumesFlowMapper)
    }

    override fun removeResumeById(resumeId: Int): Single<Resume> {
        return resumeApi
            .removeResumeById(
                resumeId
            )
            .map(ResumeRemoveMapper)
            .handleSingle()
    }

    override fun fetchNewEmploymentResume(id: Int): Flow<Resume> {
        return flow {
            // Posts employment_id and emits the single response; like the other flows, it runs
            // again on every collection.
            val resume = resumeApi.newEmploymentResume(
                toRequestBody(
                    mapOf(
                        "employment_id" to id
                    )
                )
            )
            emit(resume)
        }.handleFlow().let(::NewEmploymentResumeFlowMapper)
    }

    override fun updateResume(
        resumeId: Int,
        title: String,
        category: Int
    ): Single<Resume> {
        return resumeApi
            .updateResume(
                resumeId,
                toRequestBody(
                    mapOf(
                        "title" to title,
                        "category" to category
                    )
                )
            )
            .map(ResumeUpdateMapper)
            .handleSingle()
    }

    override fun createResumeFilter(): Single<ResumeFilter> {
        return resumeApi
            .createResumeFilter()
            .map(ResumeFilterCreateMapper)
            .handleSingle()
    }

    override fun getExistingResume(id: Int): Flow<ExistingResumeInfo> {
        return flow {
            // Same shape as fetchNewEmploymentResume, but the response is converted to
            // ExistingResumeInfo.
            val response = resumeApi.existingResumes(
                toRequestBody(
                    mapOf(
                        "employment_id" to id
                    )
                )
            )

            emit(response)
        }.handleFlow().let(::ExistingResumeFlowMapper)
    }


    /**
     * Yields the first fetched receiver when no local QnA is newer, and otherwise the receiver
     * fetched after the changes are pushed. Local rows are only rewritten in the second case.
     */
    override fun syncResume(resumeId: Int): Single<ResumeGetReceiver> {
        return fetchResume(resumeId)
            .map { resumeGetReceiver: ResumeGetReceiver ->
                val qnas = resumeGetReceiver.qnas
                // Loads local QnAs with the fetched ids and merges them; the identity map copies
                // the live RealmResults into a plain List before merging.
                val (needUpdate, mergedQnas) = mergeQnas(
                    qnas,
                    queryQnas(
                        qnas
                            .map { qna ->
                                qna
                                    .id
                            }
                    )
                        .map { qna ->
                            qna
                        },
                )
                // Packs the receiver, the flag and the merged list into a three-part tuple that
                // the next step destructures as (resumeGetReceiver, needUpdate, qnas).
                extend(tupleOf(resumeGetReceiver, needUpdate), mergedQnas)
            }
            .flatMap { (resumeGetReceiver, needUpdate, qnas) ->
                if (needUpdate) {
                    // Every merged QnA is pushed, not only the newer ones. flatMapSingle runs the
                    // updates without keeping their order, and toList waits for all of them. One
                    // failed update fails the whole Single before anything local changes.
                    Observable
                        .fromIterable(qnas)
                        .flatMapSingle { qna ->
                            modifyQnA(
                                qnaId = qna.id,
                                question = qna.question,
                                answer = qna.answer,
                            )
                        }
                        .toList()
                        .flatMap {
                            // Refetches only after all updates have completed, so the local store
                            // is refilled from that later response.
                            fetchResume(
                                resumeId
                            )
                        }
                        .map { updatedReceiver: ResumeGetReceiver ->
                            val qnaIds: List<Int> =
                                queryQnas(
                                    resumeGetReceiver
                                        .qnas
                                        .map(
                                            QnA::id
                                        )
                                )
                                    .map { qna ->
                                        qna
                                    }
                                    .map(QnA::id)

                            // Ids come from the first fetch's QnAs; the matching local rows are
                            // looked up again and deleted before the refreshed server QnAs are
                            // saved.
                            deleteQnas(qnaIds)

                            val updatedQnas = updatedReceiver.qnas
                            // Upserts the refreshed list after the delete, so rows with the same
                            // ids are rewritten from the server response.
                            saveQnas(updatedQnas)

                            updatedReceiver
                        }
                } else {
                    // Nothing local was newer, so no update is sent and the local store stays as
                    // it is.
                    Single.just(
                        resumeGetReceiver
                    )
                }
            }
    }
    
    /**
     * Deletes the local QnAs with the given ids in one transaction; it returns false when findAll
     * yields null or matches nothing.
     */
    fun deleteQnas(ids: List<Int>): Boolean {
        return transaction { realm ->
            realm
                .where(QnA::class.java)
                .`in`("id", ids.toTypedArray())
                .findAll()
                ?.deleteAllFromRealm() == true
        }
    }

    /**
     * Posts resume_id and converts the handled response into ResumeGetReceiver; syncResume calls
     * it twice, before and after pushing updates.
     */
    fun fetchResume(id: Int): Single<ResumeGetReceiver>{

        val result = resumeApi
            .getResume(
                toRequestBody(
                    mapOf(
                        "resume_id" to id
                    )
                )
            )
            .handleSingle()
            .map(ResumeGetReceiverMapper)
        return result
    }

    /**
     * Returns managed Realm results for the ids, read through query rather than through a write
     * transaction.
     */
    fun queryQnas(
        ids: List<Int>
    ): RealmResults<QnA> {
        return query { realm ->
            realm
                .where(QnA::class.java)
                .`in`("id", ids.toTypedArray())
                .findAll()
        }
    }

    /**
     * Inserts the QnA, or updates it when its primary key already exists, and returns the managed
     * copy.
     */
    override fun saveQna(qna: QnA): QnA {
        return transaction { realm ->
            realm.copyToRealmOrUpdate(qna)
        }
    }

    /**
     * List form of the same upsert, run in a single transaction.
     */
    fun saveQnas(qnas: List<QnA>): List<QnA> {
        return transaction { realm ->
            realm.copyToRealmOrUpdate(qnas)
        }
    }
}
