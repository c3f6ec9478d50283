/*
 * Builds applicant analytics for a company group from two chained requests. The first response
 * gives the last listed employment company and up to eight reviews. That company's id drives the
 * second request, which supplies averages, applicant count and top universities and majors. The
 * name and reviews are carried between the steps as a tuple.
 */
package com.caldetix.jasoseol.core.domain.usecase

import app.applicant.ApplicantInformation
import app.applicant.RatioInformation
import com.caldetix.jasoseol.core.model.model.CompanyFinalReview
import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import api.CompanyRepository
import api.DatalabsRepository
import app.tuple.extendToTuple3
import app.tuple.toTuple2
import java.time.OffsetDateTime
import java.util.Date
import javax.inject.Inject

class GetApplicantAnalyticsUseCase @Inject constructor(
	private val datalabRepository: DatalabsRepository,
	private val companyRepository: CompanyRepository,
	private val gson: Gson,
) {
	operator fun invoke(companyGroupId: Int): Flow<ApplicantInformation> {
		return datalabRepository.getCompanyApplicantAnalytics(companyGroupId)
			.transform { it ->
				val responseJson = gson.fromJson(it.string(), JsonElement::class.java).asJsonObject
				val result = responseJson.getAsJsonObject("result")
				// The most recent employment company is the last entry
				val lastCompany = result.getAsJsonArray("employment_companies").run { get(size() - 1).asJsonObject }
				val companyName = lastCompany["title"].asString
				// The first eight reviews in response order are kept, then re-sorted newest first;
				// a JSON null user_spec becomes a Kotlin null.
				val reviews = result.getAsJsonArray("reviews").take(8).map { it.asJsonObject }.map { review ->
					CompanyFinalReview(
						createdAt = Date.from(OffsetDateTime.parse(review["created_at"].asString).toInstant()),
						employmentInfo = review["employment_info"].asString,
						userSpec = if (!review["user_spec"].isJsonNull) review["user_spec"].asString else null,
						userInfo = review["user_info"].asString,
						content = review["content"].asString
					)
				}.sortedWith(compareByDescending { it.createdAt })
				val companyId = lastCompany["employment_company_id"].asInt
				// Emitting (id, name, reviews) lets flatMapConcat destructure it and pass name and
				// reviews through to the final step.
				emit(companyId.toTuple2(companyName).extendToTuple3(reviews))
			}
			.flatMapConcat { (companyId, companyName, reviews) ->
				companyRepository.getMivaVioApplicantAnalytics(companyId)
					.map { it.toTuple2(companyName).extendToTuple3(reviews) }
			}
			.transform { (responseBody, companyName, reviews) ->
				val responseJson = gson.fromJson(responseBody.string(), JsonElement::class.java).asJsonObject
				val info = responseJson.getAsJsonObject("info")
				val universityAndMajor = info.getAsJsonObject("info")
				val universities = universityAndMajor.getAsJsonObject("univ")
				val majors = universityAndMajor.getAsJsonObject("major")
				val average = info.getAsJsonObject("average")
				val averageGPA = average["grade"].asFloat
				val averageToeic = average["toeic"].asFloat
				// The applicant count sits in a nested "info" field inside "user_count".
				val totalUserCount = info.getAsJsonObject("user_count")["info"].asInt
				// Gson's JsonObject keeps insertion order, so the "top" three are simply the first
				// three keys as sent, not sorted by ratio.
				val topUniversities = universities.entrySet().take(3).map {
					RatioInformation(it.key, it.value.asFloat)
				}
				val topMajors = majors.entrySet().take(3).map {
					RatioInformation(it.key, it.value.asFloat)
				}
				emit(
					ApplicantInformation(
						title = companyName,
						totalApplicant = totalUserCount,
						averageGradeScore = averageGPA,
						averageToeicScore = averageToeic,
						universities = topUniversities,
						majors = topMajors,
						reviews = reviews
					)
				)
			}
	}

	companion object
}
