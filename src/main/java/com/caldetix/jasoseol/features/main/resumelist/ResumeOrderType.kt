/*
 * Lists the three resume orderings, each carrying its display label.
 */
package com.caldetix.jasoseol.features.main.resumelist

enum class ResumeOrderType(val value: String) {
    UPDATE("수정일순"),
    END("마감순"),
    CREATE("생성순")
}
