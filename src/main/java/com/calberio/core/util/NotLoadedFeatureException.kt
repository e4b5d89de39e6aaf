/*
 * Exception whose message names a feature reported as not loaded.
 */
package com.calberio.core.util

class NotLoadedFeatureException(feature: Feature.FeatureInfo) : Exception("Feature ${feature.name} is not loaded")
