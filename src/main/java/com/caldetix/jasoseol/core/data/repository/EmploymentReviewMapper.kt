/*
 * Maps a posting's review responses as the Single.map step of
 * DatalabRepositoryImpl.getEmploymentReviews.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.EmploymentReview
import com.caldetix.jasoseol.core.network.dto.ResponseEmploymentReview
import mapper.ResponseMapper

object EmploymentReviewMapper {
  fun mapEmploymentReviews(responses: List<ResponseEmploymentReview>): List<EmploymentReview> {
    // Returns ResponseMapper's result unchanged.
    return ResponseMapper.toEmploymentReviews(responses)
  }
}
