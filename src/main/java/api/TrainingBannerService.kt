package api

import com.caldetix.jasoseol.core.model.model.TrainingBanner
import io.reactivex.rxjava3.core.Single

/**
 * Declares one call emitting the TrainingBanner list through an RxJava Single.
 */
interface TrainingBannerService {
    fun getTrainingBanners(): Single<List<TrainingBanner>>
}
