/*
 * Pairs a name with its float ratio, for the university and major lists.
 */
package app.applicant

data class RatioInformation(val name: String, val ratio: Float)
