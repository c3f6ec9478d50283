/*
 * Declares an empty final class in this package with no members.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiduty;

public final class AIDutyPlaceholder {
}
