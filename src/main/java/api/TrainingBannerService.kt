package api

import com.caldetix.jasoseol.core.model.model.TrainingBanner
import s9.t_2

interface TrainingBannerService {
    /**
     * Takes no filtering parameters, so every caller gets the same list.
     */
    fun getTrainingBanners(): t_2<List<TrainingBanner>>
}
