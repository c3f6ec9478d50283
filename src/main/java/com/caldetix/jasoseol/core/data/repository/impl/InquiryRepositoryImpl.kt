/*
 * Sends a support inquiry as one multipart upload. Category, reply address and content become text
 * parts, and video and image URIs become file parts, all through an InquiryApi created from the
 * injected ApiProvider.
 */
package com.caldetix.jasoseol.core.data.repository.impl

import android.net.Uri
import api.InquiryService
import com.caldetix.jasoseol.core.network.ApiProvider
import com.caldetix.jasoseol.core.network.api.InquiryApi
import okhttp3.ResponseBody
import io.reactivex.rxjava3.core.Single

class InquiryRepositoryImpl(
	private val api: ApiProvider
) : InquiryService, ApiProvider by api {

	private val inquiryApi = api.createService(InquiryApi::class.java)

	override fun sendInquiry(
		category: String,
		ecId: Int?,
		fromMail: String,
		content: String,
		videos: List<Uri>,
		images: List<Uri>
	): Single<ResponseBody> = inquiryApi.uploadInquiry(
		// 파일을 제외한 텍스트 데이터 준비
		partMap = hashMapOf<String, Any>(
			"category" to category,
			"from_mail" to fromMail,
			"content" to content,
		).apply {
			// The employment company id is optional, so a null ecId adds no additional_data part
			// at all.
			if (ecId != null) {
				put("additional_data[employment_company_id]", ecId)
			}
		}.toFieldBodies(),
		files = toMultipartParts(videos) + toFileParts(images)
	).applySingle()
}
