package com.caldetix.jasoseol.core.data.repository

import c9.t_2
import com.caldetix.jasoseol.core.domain.model.Datalab
import com.caldetix.jasoseol.core.domain.model.Datalabs

object DatalabsWrapper {
  /**
   * A Datalabs value is built even from an empty list.
   */
  fun wrapDatalabs(datalabs: List<Datalab>): t_2<Datalabs> = t_2.v(Datalabs(datalabs))
}
