/*
 * Sends an edited QnA to the server and saves the outcome locally, marking which path was taken.
 * update wraps the server call in a Single that succeeds either way: Right with the server's
 * returned QnA, or Left with the original QnA after the error is logged. stampAndSave then takes
 * that Either, stamps a failed entry with a time and stores it through insertQna. Server
 * subscriptions live in disposables; an update started after dispose has its server subscription
 * disposed as soon as it is added.
 */
package com.caldetix.jasoseol.newer.utils

import api.ResumeService
import app.tuple.Either
import com.caldetix.jasoseol.core.db.entity.QnA
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Date
import logging.Logger

class QnaUpdater(private val resumeRepository: ResumeService) {

    private val disposables = CompositeDisposable()

    private fun updateQna(qnaId: Int, qnaQuestion: String, qnaAnswer: String): Single<QnA> {
        return resumeRepository.updateQnA(qnaId, qnaQuestion, qnaAnswer)
    }

    fun dispose() {
        disposables.dispose()
    }

    /**
     * Left marks a failed server update: its updatedAt is set to now by mutating the same object.
     * Right keeps the server's value. Single.just takes an already computed value, so insertQna
     * runs when this method is called, not on subscribe.
     */
    fun stampAndSave(now: Date, result: Either<QnA, QnA>): Single<Either<QnA, QnA>> = when (result) {
        is Either.Left -> {
            // apply changes the caller's own QnA instance, so the Either passed in carries the new
            // timestamp too.
            result.value.apply {
                updatedAt = now
            }.let {
                Single.just(
                    Either.Left(
                        resumeRepository.insertQna(it)
                    )
                )
            }
        }
        is Either.Right -> {
            result.value.let {
                Single.just(
                    Either.Right(
                        resumeRepository.insertQna(it)
                    )
                )
            }
        }
    }

    fun update(qna: QnA): Single<Either<QnA, QnA>> {
        // Single.create runs runUpdate for each subscription, so each subscribe sends its own
        // server request.
        return Single.create {
            runUpdate(this, qna, it)
        }
    }

    companion object {

        private fun runUpdate(updater: QnaUpdater, qna: QnA, emitter: SingleEmitter<Either<QnA, QnA>>) {
            updater
                .updateQna(qna.id, qna.question, qna.answer)
                .subscribeBy(
                    onError = { onUpdateError(emitter, qna, it) },
                    onSuccess = { onUpdateSuccess(emitter, it) }
                ).addTo(updater.disposables)
        }

        /**
         * Turns the failure into a success carrying Left, so downstream only handles onSuccess;
         * the error itself is only logged.
         */
        private fun onUpdateError(emitter: SingleEmitter<Either<QnA, QnA>>, qna: QnA, throwable: Throwable) {
            Logger.logException(throwable)

            // 에러가 발생해도 로컬 업데이트는 필요
            emitter.onSuccess(Either.Left(qna))
        }

        /**
         * Emits the QnA the server returned, not the one that was sent.
         */
        private fun onUpdateSuccess(emitter: SingleEmitter<Either<QnA, QnA>>, modifiedQna: QnA) {
            emitter.onSuccess(Either.Right(modifiedQna))
        }
    }
}
