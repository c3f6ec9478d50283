package com.caldetix.jasoseol.common.provider

import android.content.Context
import api.BannerRepository
import com.caldetix.jasoseol.core.model.model.AdIdentifier
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import logging.Logger
import kotlin.coroutines.resume

class AdvertisementIdProvider @Inject constructor(
    private val applicationContext: Context,
    adRepository: BannerRepository,
    dispatcher: CoroutineDispatcher
) {

    /**
     * 1. 파이어베이스 앱 인스턴스 ID를 얻는다.
     * 2. 해당 아이디로 애드 식별자를 조회한다.
     * 3. 2번에서 실패 시 빈 값을 보낸다.
     * 4. 광고 ID와 앱 인스턴스 ID로, 2번 결과가 빈 값인지에 따라 서로 다른 요청을 한다.
     * 발생한 오류는 로그로 남긴다.
     */
    val adIdFlow: Flow<Any> = flow<String> {
        emit(fetchAppInstanceId())
    }.flatMapLatest { appInstanceId ->
        adRepository.getAdIdentifier(appInstanceId)
            .catch {
                // Fall back to an empty identifier when the lookup fails
                emit(AdIdentifier.EMPTY)
            }
    }.flatMapLatest { adIdentifier ->
        val adId = fetchAdvertisingId()
        // The instance ID from the first step is not in scope here, so it is fetched a second
        // time.
        val appId = fetchAppInstanceId()
        // A failed lookup also emits EMPTY, so lookup errors take this same branch as an empty
        // identifier.
        if (adIdentifier == AdIdentifier.EMPTY) {
            adRepository.createAdIdentifier(adId, appId)
        } else {
            adRepository.updateAdIdentifier(adId, appId)
        }
    }.flowOn(dispatcher).catch {
        // This catch sits after flowOn, so it runs in the collector's context; an error ends the
        // flow with nothing further emitted.
        Logger.error(it)
    }

    /**
     * getAdvertisingIdInfo must not run on the main thread; flowOn moves this onto the given
     * dispatcher.
     */
    private suspend fun fetchAdvertisingId(): String? = suspendCancellableCoroutine {
        val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
        it.resume(advertisingIdInfo.id.orEmpty())
    }

    private suspend fun fetchAppInstanceId(): String {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
        return firebaseAnalytics.appInstanceId.await().toString()
    }

}
