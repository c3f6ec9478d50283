/*
 * Report categories, with NOTHING meaning none chosen; get throws NoSuchElementException for an
 * unknown name.
 */
package com.caldetix.jasoseol.features.channel.dialog.model

enum class ReportType {
  DISCOMFORT,
  DISSEMINATION,
  DISTURBANCE,
  UNFIT,
  ETC,
  NOTHING;
  companion object {
    fun get(value: String): ReportType {
      return values().first {
        it.name == value
      }
    }
  }
}
