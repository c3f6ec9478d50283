/*
 * Implements the resume service on top of the resume API and a Realm cache of QnA entries. Most
 * methods build a JSON body from a key map and call the API. The response then becomes a model in
 * one of two ways: a Function mapper object in an RxJava Single, or a map step on a one-shot
 * coroutine Flow. getResumeDetail is the only path that uses both sides. It fetches a resume,
 * merges its QnAs with cached ones, may push them back and refetch, and then rewrites the cache.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import api.ResumeService
import com.caldetix.jasoseol.core.db.entity.QnA
import com.caldetix.jasoseol.core.model.model.VeltaRo
import com.caldetix.jasoseol.core.model.model.ElvaTro
import com.caldetix.jasoseol.core.model.model.ExistingResumeInfo
import com.caldetix.jasoseol.core.model.model.Resume
import com.caldetix.jasoseol.core.model.model.ResumeCorrection
import com.caldetix.jasoseol.core.model.model.ResumeFilter
import com.caldetix.jasoseol.core.model.model.ResumeGetReceiver
import com.caldetix.jasoseol.core.network.ApiProvider
import com.caldetix.jasoseol.core.network.api.ResumeApi
import app.database.TransactionRunner
import io.realm.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.mapper.toVeltaRo
import app.mapper.toAIResumes
import app.mapper.toDutyGroupStrengths
import app.mapper.toEmploymentResume
import app.mapper.toExistingResumeInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.tuple.Tuple2
import app.tuple.extendToTuple3
import app.tuple.toTuple2

class ResumeRepositoryImpl(
    private val apiProvider: ApiProvider,
) : ResumeService, ApiProvider by apiProvider, TransactionRunner {
    /**
     * Created once per repository from the injected provider and shared by every API call below.
     */
    private val resumeApi: ResumeApi = apiProvider.createService(ResumeApi::class.java)

    // Walks the server QnAs in order and keeps the local copy wherever it was edited later than the server one.
    private tailrec fun mergeQnas(
        qnasFromServer: List<QnA>,
        qnasFromLocal: List<QnA>,
        acc: List<QnA> = emptyList(),
        needUpdate: Boolean = false,
    ): Tuple2<Boolean, List<QnA>> =
        if (qnasFromServer.isEmpty()) {
            // All server QnAs have been consumed, so the accumulated list keeps the server order
            // and has one entry per server QnA.
            needUpdate toTuple2 acc
        } else if (qnasFromLocal.isEmpty()) {
            // qnasFromLocal never shrinks across the recursion, so this branch fires only on the
            // first call with an empty cache, while acc is still empty; the server list comes back
            // unchanged with needUpdate false.
            needUpdate toTuple2 qnasFromServer
        } else {
            val targetQna = qnasFromServer.first()
            val matchedQna = qnasFromLocal.firstOrNull { it.id == targetQna.id }

            // The local copy wins only when both timestamps exist and the server one is strictly
            // earlier. With equal times, a missing time or no cached match, the server copy is
            // kept. Example: server 10:00 and local 10:05 keep the local QnA and set needUpdate.
            if (
                matchedQna != null
                &&
                targetQna.updatedAt != null
                &&
                matchedQna.updatedAt != null
                &&
                targetQna.updatedAt?.before(
                    matchedQna.updatedAt,
                ) == true
            ) {
                mergeQnas(qnasFromServer.drop(1), qnasFromLocal, acc + matchedQna, true)
            } else {
                mergeQnas(qnasFromServer.drop(1), qnasFromLocal, acc + targetQna, needUpdate)
            }
        }

    // Pushes locally newer QnAs to the server first, then reloads the resume and replaces the cached QnAs.
    override fun getResumeDetail(resumeId: Int): Single<ResumeGetReceiver> =
        fetchResume(resumeId)
            .map { receiver ->
                val qnas = receiver.qnas
                // The Realm results are copied into a plain list before merging.
                val localQnas = findQnasByIds(qnas.map { it.id }).map { it }
                // needUpdate is true if at least one local QnA was newer than its server copy.
                val (needUpdate, mergedQnas) = mergeQnas(qnas, localQnas)
                (receiver toTuple2 needUpdate).extendToTuple3(mergedQnas)
            }.flatMap { (receiver, needUpdate, mergedQnas) ->
                if (needUpdate) {
                    // Every merged QnA is sent, not only the locally newer ones. flatMapSingle may
                    // run these requests concurrently, and toList waits for all of them. If any
                    // request fails, the whole chain fails and the cache is left as it was.
                    Observable
                        .fromIterable(mergedQnas)
                        .flatMapSingle { qna -> updateQnA(qna.id, qna.question, qna.answer) }
                        .toList()
                        .flatMap { fetchResume(resumeId) }
                        .map { updatedReceiver ->
                            val cachedIds = findQnasByIds(receiver.qnas.map { it.id }).map { it }.map { it.id }
                            // Despite its name, this deletes the cached QnAs whose ids came from
                            // the first fetch, so entries dropped on the server do not survive the
                            // following save.
                            hasQnas(cachedIds)
                            saveQnaListInRealm(updatedReceiver.qnas)
                            // The refetched receiver is returned, not the first one, so callers
                            // see the server state after the push.
                            updatedReceiver
                        }
                } else {
                    // Nothing local was newer, so the first fetch is returned and the Realm cache
                    // is not touched.
                    Single.just(receiver)
                }
            }

    override fun updateQnA(
        qnaId: Int,
        question: String,
        answer: String,
    ): Single<QnA> =
        resumeApi.modifyQnA(qnaId, mapOf("answer" to answer, "question" to question).toJsonBody()).applySingle().map(ModifyQnaMapper)

    override fun updateResumeAccess(
        resumeId: Int,
        access: Boolean,
    ): Completable = resumeApi.setAccessCorrection(mapOf("resume_id" to resumeId, "access" to access).toJsonBody()).applyCompletable()

    override fun getResumeCorrection(resumeId: Int): Single<ResumeCorrection> =
        resumeApi.makeResumeCorrection(mapOf("resume_id" to resumeId).toJsonBody()).applySingle().map(MakeCorrectionMapper)

    override fun getResumeCorrectionHistory(resumeId: Int): Single<ResumeCorrection> =
        resumeApi.getCorrection(mapOf("resume_id" to resumeId).toJsonBody()).applySingle().map(GetCorrectionMapper)

    override fun getResumeByTitle(title: String): Single<Resume> =
        resumeApi.createNewResume(mapOf("title" to title).toJsonBody()).map(CreateResumeMapper).applySingle()

    override fun getResumeQnA(resumeId: Int): Single<QnA> =
        resumeApi.addQna(mapOf("resume_id" to resumeId).toJsonBody()).applySingle().map(QnaInfoMapper)

    override fun updateResumeFilter(
        resumeFilterId: Int,
        content: List<Int>,
    ): Single<ResumeFilter> =
        resumeApi
            .updateResumeFilters(resumeFilterId, mapOf("content" to content).toJsonBody())
            .map(UpdateResumeFilterMapper)
            .applySingle()

    override fun removeResumeById(resumeId: Int): Single<Resume> =
        resumeApi.removeResumeById(resumeId).map(RemoveResumeMapper).applySingle()

    /**
     * The flow emits exactly one API result and then completes.
     */
    override fun fetchNewEmploymentResume(id: Int): Flow<Resume> =
        flow { emit(resumeApi.newEmploymentResume(mapOf("employment_id" to id).toJsonBody())) }
            .useApi()
            .map { r -> r.toEmploymentResume() }

    /**
     * Only entries whose status is "completed" are kept, and this filter runs before mapping, so
     * pending results never reach callers.
     */
    override fun getAIResumes(date: String?): Flow<List<VeltaRo>> =
        flow { emit(resumeApi.getAIResumes(date).filter { it.status == "completed" }) }
            .useApi()
            .map { r -> r.toAIResumes() }

    override fun getExistingResume(id: Int): Flow<ExistingResumeInfo> =
        flow { emit(resumeApi.existingResumes(mapOf("employment_id" to id).toJsonBody())) }
            .useApi()
            .map { r -> r.toExistingResumeInfo() }

    override fun createVeltaRo(
        industry: String,
        elvaTroIds: List<Int>,
        dutyGroupId: Int,
        additionalInfo: String,
    ): Flow<VeltaRo> =
        flow {
            emit(
                resumeApi.createVeltaRo(
                    mapOf(
                        "industry" to industry,
                        "duty_group_strength_ids" to elvaTroIds,
                        "duty_group_id" to dutyGroupId,
                        "additional_info" to additionalInfo,
                    ).toJsonBody(),
                ),
            )
        }.useApi().map { r -> r.toVeltaRo() }

    override fun getElvaTro(dutyGroupId: Int): Flow<List<ElvaTro>> =
        flow { emit(resumeApi.getElvaTro(dutyGroupId)) }
            .useApi()
            .map { r -> r.toDutyGroupStrengths() }

    override fun createResumeFilter(): Single<ResumeFilter> =
        resumeApi.createResumeFilter().map(CreateResumeFilterMapper).applySingle()

    override fun getResumeFilters(): Single<ResumeFilter> =
        resumeApi.getResumeFilters().map(GetResumeFiltersMapper).applySingle()

    override fun updateResume(
        resumeId: Int,
        title: String,
        category: Int,
    ): Single<Resume> =
        resumeApi
            .updateResume(
                resumeId,
                mapOf(
                    "title" to title,
                    "category" to category,
                ).toJsonBody(),
            ).map(UpdateResumeMapper)
            .applySingle()

    override fun getResumeList(
        categories: List<Int>,
        page: Int?,
        perPage: Int?,
        search: String?,
        orderByCreatedAt: String?,
        orderByUpdatedAt: String?,
        orderByEndTime: String?,
        withoutVeltaRo: Boolean,
    ): Single<List<Resume>> =
        resumeApi
            .getResumeList(
                categories,
                page,
                perPage,
                search,
                orderByCreatedAt,
                orderByUpdatedAt,
                orderByEndTime,
                withoutVeltaRo,
            ).map(ResumeListMapper)
            .applySingle()

    /**
     * Called twice by getResumeDetail: once for the initial load and again after QnAs are pushed.
     */
    fun fetchResume(id: Int): Single<ResumeGetReceiver> =
        resumeApi
            .getResume(mapOf("resume_id" to id).toJsonBody())
            .applySingle()
            .map(ResumeReceiverMapper)

    /**
     * Runs inside a write transaction and deletes every cached QnA whose id is in the list. It
     * returns deleteAllFromRealm's result, or false when findAll yields null.
     */
    fun hasQnas(qnasIds: List<Int>): Boolean =
        transact { realm ->
            realm
                .where(QnA::class.java)
                .`in`(
                    "id",
                    qnasIds.toTypedArray(),
                ).findAll()
                ?.deleteAllFromRealm() ?: false
        }

    /**
     * Read-only query. The result holds only cached QnAs, so ids missing from the cache are simply
     * absent.
     */
    fun findQnasByIds(qnasIds: List<Int>): RealmResults<QnA> =
        read { realm ->
            realm
                .where(QnA::class.java)
                .`in`(
                    "id",
                    qnasIds.toTypedArray(),
                ).findAll()
        }

    /**
     * Inserts the QnA or overwrites the cached row with the same primary key.
     */
    override fun insertQna(qna: QnA): QnA = transact { realm -> realm.copyToRealmOrUpdate(qna) }

    /**
     * Same upsert as insertQna, applied to the whole list in one transaction.
     */
    fun saveQnaListInRealm(qnas: List<QnA>): List<QnA> = transact { realm -> realm.copyToRealmOrUpdate(qnas) }
}
