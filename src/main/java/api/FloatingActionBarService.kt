/*
 * Declares one call emitting a list of FloatingActionBarUi entries as a Single.
 */
package api

import com.caldetix.jasoseol.core.model.model.serverdriven.FloatingActionBarUi
import io.reactivex.rxjava3.core.Single

interface FloatingActionBarService {
    fun getFloatingActionBarUi(): Single<List<FloatingActionBarUi>>
}
