/*
 * Maps avoided lines and stops to the eviction entries of a journey request.
 */
@file:JvmName("JourneyRequestKt")

package com.calberio.model.core.data.journey

fun AvoidLine.toJourneyRequestEvictLine() = JourneyRequest.EvictLine(id, name, mode)

fun AvoidStop.toJourneyRequestEvictStop() = JourneyRequest.EvictStop(id)
