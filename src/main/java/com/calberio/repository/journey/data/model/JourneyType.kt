/*
 * Two kinds of journey entry, favorite or recent, which tag JourneyItem records.
 */
package com.calberio.repository.journey.data.model

enum class JourneyType { FAVORITE, RECENT; }
