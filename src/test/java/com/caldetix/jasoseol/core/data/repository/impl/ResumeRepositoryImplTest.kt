package com.caldetix.jasoseol.core.data.repository.impl

import com.caldetix.jasoseol.core.db.entity.QnA
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * Opening a resume keeps the QnA answers edited on the device after the server copy: they are sent
 * up first, and what comes back from the server is cached.
 */
class ResumeRepositoryImplTest : BackendRepositoryTest() {
    private val resumes = ResumeRepositoryImpl(api)

    @Before fun setUp() {
        Realm.init(context)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build())
        resumes.transact { it.delete(QnA::class.java) }
        SignRepositoryImpl(api, pref).signUpWithEmail("resume.user@example.com", "secret-pass").blockingGet()
    }

    private fun localCopy(of: QnA, answer: String, updatedAt: Date) = QnA().apply {
        id = of.id
        resumeId = of.resumeId
        question = of.question
        this.answer = answer
        this.updatedAt = updatedAt
    }

    @Test fun answersEditedLaterOnTheDeviceAreSentUpAndOlderOnesGiveWayToTheServer() {
        val resumeId = resumes.getResumeByTitle("Backend developer").blockingGet().id
        // A new resume comes with its first question; a second one is added.
        val first = resumes.getResumeDetail(resumeId).blockingGet().qnas.single()
        val second = resumes.getResumeQnA(resumeId).blockingGet()
        val fromServer = resumes.getResumeDetail(resumeId).blockingGet().qnas.associateBy { it.id }

        val hour = 3_600_000L
        resumes.insertQna(localCopy(fromServer.getValue(first.id), "edited offline", Date(fromServer.getValue(first.id).updatedAt!!.time + hour)))
        resumes.insertQna(localCopy(fromServer.getValue(second.id), "stale draft", Date(fromServer.getValue(second.id).updatedAt!!.time - hour)))

        val opened = resumes.getResumeDetail(resumeId).blockingGet().qnas.associateBy({ it.id }, { it.answer })
        assertEquals(mapOf(first.id to "edited offline", second.id to ""), opened)
        assertEquals(listOf("edited offline", ""), resumes.findQnasByIds(listOf(first.id, second.id)).map { it.answer })
    }

}
