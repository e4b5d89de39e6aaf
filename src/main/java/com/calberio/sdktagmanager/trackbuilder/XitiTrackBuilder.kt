package com.calberio.sdktagmanager.trackbuilder

import android.util.Log

import com.calberio.sdktagmanager.SDKTagDelegate
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.tags.BaseTag
import com.calberio.sdktagmanager.tags.ISTag
import com.calberio.sdktagmanager.tags.RecursiveTag

/**
 * Builder collecting chapters, custom names and tags for a Xiti tracking event.
 */
class XitiTrackBuilder(var event: String, var tags: List<ISTag<*>>) {

	var type: String? = null

	var chapter1: String? = null
	var chapter2: String? = null
	var chapter3: String? = null

	var customNames: List<String>? = null

	/**
	 * Track with `click` as event type
	 */
	fun click() {
		type = XitiEvents.TYPE_EVENT.value
	}

	/**
	 * Track with `page` as event type
	 */
	fun page() {
		type = XitiEvents.TYPE_PAGE.value
	}

	var previousChapter: String? = null
	var previousLastChapter: String? = null
	var previousScreen: String? = null

	var isTicketing = true

	/**
	 * Executes tracking splitting the associated [xitiTicketingDelegate] and [xitiDelegate]
	 *
	 * @param xitiDelegate delegate to use to track if [chapter1] is not [XitiChapters.BILLETIQUE]
	 * @param xitiTicketingDelegate delegate to use to track if [chapter1] is [XitiChapters.BILLETIQUE]
	 */
	internal fun executeTracking(
		xitiDelegate: SDKTagDelegate,
		xitiTicketingDelegate: SDKTagDelegate? = null
	) {
		// Recorded before building tags, so these fields describe the current event once tracking
		// runs. With no chapter1 the screen prefix falls back to the home value.
		previousChapter = chapter1 ?: XitiEvents.HOME.value
		// A transverse-route chapter2 keeps the earlier previousLastChapter instead of replacing
		// it.
		if (chapter2 != XitiChapters.TRANSVERSE_ROUTE.value) {
			previousLastChapter = chapter2
		}
		previousScreen = "${previousChapter}_$event"

		// Tag order is fixed: chapters 1 to 3, then the custom group, then the caller's tags. Null
		// chapters add no tag.
		val allTags =
			emptyList<ISTag<*>>()
				.asSequence()
				.plus(
					chapter1?.let { listOf(BaseTag(XitiChapters.CHAPTER_1.value, it)) }.orEmpty()
				)
				.plus(
					chapter2?.let { listOf(BaseTag(XitiChapters.CHAPTER_2.value, it)) }.orEmpty()
				)
				.plus(
					chapter3?.let { listOf(BaseTag(XitiChapters.CHAPTER_3.value, it)) }.orEmpty()
				)
				.plus(
					customNamesToTags(customNames)
				)
				.plus(
					tags
				).toList()

		// Ticketing events go only to the ticketing delegate; if it is null they are not tracked
		// at all and are still logged below.
		if (chapter1 == XitiChapters.BILLETIQUE.value) {
			xitiTicketingDelegate?.track(event, type, allTags)
		} else {
			xitiDelegate.track(event, type, allTags)
		}

		Log.d("XitiTrackBuilder", "${type}: $event (${allTags.joinToString()})")
	}

	private fun customNamesToTags(customNames: List<String>?): List<ISTag<*>> {
		val customTag = mutableListOf<ISTag<String>>()

		if (customNames == null) return emptyList()

		// Keys are 1-based positions, so ["a", "b"] becomes tags "1"="a" and "2"="b" nested under
		// one custom tag.
		customNames.forEachIndexed { index, customName ->
			customTag.add(BaseTag("${index + 1}", customName))
		}
		return listOf(
			RecursiveTag(XitiChapters.CUSTOM.value, customTag)
		)
	}
}
