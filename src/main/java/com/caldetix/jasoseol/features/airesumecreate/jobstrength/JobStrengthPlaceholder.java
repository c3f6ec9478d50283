/*
 * Declares an empty final class in this package with no members.
 */
package com.caldetix.jasoseol.features.airesumecreate.jobstrength;

public final class JobStrengthPlaceholder {
}
