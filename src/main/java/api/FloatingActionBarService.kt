package api

import com.caldetix.jasoseol.core.model.model.serverdriven.FloatingActionBarUi
import s9.t_2

interface FloatingActionBarService {
    /**
     * Returns a list of server-driven models rather than a single bar.
     */
    fun getFloatingActionBarUi(): t_2<List<FloatingActionBarUi>>
}
