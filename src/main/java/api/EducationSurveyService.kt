/*
 * Declares two calls, one updating name and phone, each emitting an EducationSurveyResult through
 * a Flow.
 */
package api

import com.caldetix.jasoseol.core.model.model.EducationSurveyResult
import kotlinx.coroutines.flow.Flow

interface EducationSurveyService {


    fun updateUserNameAndPhoneNumber(name: String, phone: String): Flow<EducationSurveyResult>

    fun getEducationSurveyResult(): Flow<EducationSurveyResult>
}
