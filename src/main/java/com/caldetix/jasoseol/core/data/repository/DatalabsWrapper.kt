/*
 * Wraps a mapped Datalab list into Datalabs for the flatMap step of
 * DatalabRepositoryImpl.getDatalabs.
 */
package com.caldetix.jasoseol.core.data.repository

import io.reactivex.rxjava3.core.Single
import com.caldetix.jasoseol.core.domain.model.Datalab
import com.caldetix.jasoseol.core.domain.model.Datalabs

object DatalabsWrapper {
  /**
   * Single.just succeeds at once, even for an empty list.
   */
  fun wrapDatalabs(datalabs: List<Datalab>): Single<Datalabs> = Single.just(Datalabs(datalabs))
}
