/*
 * Draws a journey timeline in the left (or, for RTL, right) gutter of a RecyclerView as an item
 * decoration. Each onDraw first reads the Y positions that visible view holders implementing
 * TimelineStepDecoratable report, and stores them in maps keyed by adapter position. It then
 * paints, in order, the line segments between items (coloured and optionally dashed per step), the
 * intermediate stop circles, the mode icons that were queued while drawing walk lines, and finally
 * the main markers on top. The point maps, the reused rect, path and paints, and several bitmap
 * caches are shared by all the drawing methods within a frame.
 */
package com.is.android.views.roadmapv2.timeline.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calberio.core.data.transport.ModesKt;
import com.calberio.core.data.transport.TransportExtKt;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.trip.results.step.BikeStep;
import com.calberio.instantbase.model.trip.results.step.PrivateBikeStep;
import com.calberio.instantbase.model.trip.results.step.Step;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.domain.network.location.line.LineExtensionsKt;
import com.is.android.domain.trip.results.step.BikeSharingStationStep;
import com.is.android.domain.trip.results.step.CarStep;
import com.is.android.domain.trip.results.step.FreeFloatingVehicleInformationStep;
import com.is.android.domain.trip.results.step.PTStep;
import com.is.android.domain.trip.results.step.ParkStep;
import com.is.android.domain.trip.results.step.WalkStep;
import com.is.android.sharedextensions.CompatsKt;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.sharedextensions.ViewsKt;
import com.is.android.tools.MapTools;
import com.is.android.tools.Tools;
import com.is.android.views.roadmapv2.timeline.RoadMapV2TimelineAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class draw the roadmap line.
 * The roadmap line contains:
 * - a line itself
 * - composed of multiple segments
 * - STARTS from departure marker icon and bottom half of the current item, to arrival marker icon and bottom half of the next item.
 */
public class RoadmapV2TimelineDecoration extends RecyclerView.ItemDecoration {
	/**
	 * Pixels trimmed from every side of the end-of-step marker rectangle in drawLines, which
	 * shrinks the marker inward.
	 */
	private static final int PADDING_END_STEP = 5;
	/**
	 * Gap in pixels left between the next arrival point and the bottom of the end-of-step marker
	 * drawn above it.
	 */
	private static final int SEPARATE_LINE_AND_BITMAP = 30;
	private static final boolean FIXED_POINT = true;
	/**
	 * These are static, so they hold the values read by the most recently constructed decoration,
	 * which lets the static getColorForStep read timelineColoredForPT.
	 */
	private static boolean modeIconHiddenForPT;
	private static boolean timelineColoredForPT;

	/**
	 * Supplies the Step for each adapter position and the departure and arrival item indices used
	 * to bound the marker loops.
	 */
	private final RoadMapV2TimelineAdapter adapter;
	/**
	 * When true, initTimelineCenterXIfNeeded mirrors the timeline centre to the right edge of the
	 * parent.
	 */
	private final boolean isRTL;

	/**
	 * Adapter position to the Y of that item's main marker centre; refilled every frame, and
	 * missing keys are read as Integer.MIN_VALUE.
	 */
	private final SparseIntArray departurePointsMap;
	/**
	 * Adapter position to the Y of that item's end-of-step point, used as the end of PT and via
	 * segments and as the start of walk segments.
	 */
	private final SparseIntArray arrivalPointsMap;
	/**
	 * Adapter position to the Ys of intermediate stops; the visibility map below holds a matching
	 * float per stop at the same index.
	 */
	private final SparseArrayCompat<int[]> intermediatePointsMap;
	private final SparseArrayCompat<float[]> intermediatePointsVisibilityMap;

	/**
	 * Main marker bitmaps, keyed by drawable resource id or by transport hashCode in the same
	 * sparse array.
	 */
	private final SparseArrayCompat<Bitmap> departureResBitmapsCache;
	/**
	 * Intermediate stop marker bitmaps keyed by the ARGB colour they were tinted with, so each
	 * colour is built once.
	 */
	private final SparseArrayCompat<Bitmap> intermediateBitmaps;
	/**
	 * Mode icons queued by drawWalkLine; cleared at the start of each frame and drawn after lines
	 * and stops so they sit over the line gap.
	 */
	private final ArrayList<Pair<Bitmap, Rect>> toBeDrawnBitmaps;
	private final int timelineLineWidth;
	/**
	 * decoration total width from left border to right border
	 */
	private final int decorationWidth;
	/**
	 * timeline main marker bitmap size
	 */
	private final int departurePointsBitmapSize;
	/**
	 * timeline main marker margin
	 */
	private final int departurePointsMargin;
	/**
	 * half of the timeline main marker bitmap size + #departurePointsMargin
	 */
	private final int halfDepartureBitmapSizeAndMargin;
	/**
	 * Pixel size passed to MapTools.getColoredMarkerBitmap for end-of-step markers and for PT
	 * markers when mode icons are hidden.
	 */
	private final int lastStopIcon;
	/**
	 * stop point size in pixels
	 */
	private final int stopPointSize;
	/**
	 * border width of the stop point markers in pixels
	 */
	private final int stopDefaultBorderSize;
	/**
	 * Reused by every draw method to avoid allocations; each user sets it before drawing, so no
	 * value carries between calls.
	 */
	private final Rect rect;
	private final Path path;

	/**
	 * Stroke paint for segments, also used to draw bitmaps; configurePaintForStep resets its
	 * colour and path effect before each segment.
	 */
	private final Paint paintMain;
	/**
	 * Used for intermediate stops drawn as a circle with white inside.
	 */
	private final Paint paintFirstStop;

	/**
	 * Built lazily on the first dashed step because the dp conversion needs a Context; 8 dp dashes
	 * separated by 10 dp gaps.
	 */
	private DashPathEffect dashPathEffect;
	/**
	 * Zero means not computed yet; initTimelineCenterXIfNeeded sets it on the first frame that
	 * draws and keeps it afterwards.
	 */
	private int timelineCenterX;
	/**
	 * PT main marker bitmaps keyed by "lineId:shortName"; created lazily in getBitmap before
	 * getPTStepBitmap reads it.
	 */
	private HashMap<String, Bitmap> ptLinesBitmapsCache;

	/**
	 * Reads every resource boolean and dimension once and configures the two paints, so the draw
	 * path does no resource lookups for sizes.
	 */
	public RoadmapV2TimelineDecoration(Context context, RoadMapV2TimelineAdapter adapter) {
		this.adapter = adapter;
		isRTL = context.getResources().getBoolean(R.bool.is_rtl);
		modeIconHiddenForPT = context.getResources().getBoolean(R.bool.roadmap_mode_icon_hidden_for_pt);
		timelineColoredForPT = context.getResources().getBoolean(R.bool.roadmap_timeline_colored_for_pt);

		this.departurePointsMap = new SparseIntArray();
		this.arrivalPointsMap = new SparseIntArray();
		this.intermediatePointsMap = new SparseArrayCompat<>();
		this.intermediatePointsVisibilityMap = new SparseArrayCompat<>();

		this.departureResBitmapsCache = new SparseArrayCompat<>();
		this.intermediateBitmaps = new SparseArrayCompat<>();
		this.toBeDrawnBitmaps = new ArrayList<>();
		this.timelineLineWidth  = context.getResources().getDimensionPixelSize(R.dimen.roadmap_v2_timeline_line_width);
		this.decorationWidth = context.getResources().getDimensionPixelSize(R.dimen.roadmap_v2_timeline_margin_left);
		this.departurePointsBitmapSize = context.getResources().getDimensionPixelSize(R.dimen.roadmap_v2_timeline_main_marker_size);
		this.departurePointsMargin = context.getResources().getDimensionPixelSize(R.dimen.roadmap_v2_timeline_main_marker_margin);
		// For example a 24 px marker with a 4 px margin gives 12 + 4 = 16 px, the distance from a
		// marker centre to where a line may start or end.
		this.halfDepartureBitmapSizeAndMargin = (departurePointsBitmapSize / 2) + departurePointsMargin;
		this.lastStopIcon = context.getResources().getDimensionPixelSize(R.dimen.roadmap_last_stop_icon);
		this.stopPointSize = context.getResources().getDimensionPixelSize(R.dimen.roadmap_v2_timeline_small_marker_size);
		this.stopDefaultBorderSize = context.getResources().getDimensionPixelSize(R.dimen.roadmap_v2_marker_border_width);

		this.rect = new Rect();
		this.path = new Path();
		this.paintMain = new Paint();
		this.paintMain.setAntiAlias(true);
		this.paintMain.setFilterBitmap(true);
		this.paintMain.setStyle(Paint.Style.STROKE);
		this.paintMain.setStrokeWidth(timelineLineWidth);
		this.paintMain.setStrokeCap(Paint.Cap.ROUND);

		this.paintFirstStop = new Paint();
		this.paintFirstStop.setAntiAlias(true);
		this.paintFirstStop.setFilterBitmap(true);
		this.paintFirstStop.setStyle(Paint.Style.FILL);
		// This width only takes effect when drawIntermediatePoints switches the paint to STROKE to
		// draw a stop's coloured ring.
		this.paintFirstStop.setStrokeWidth(stopDefaultBorderSize);

		Paint paintBorder = new Paint();
		paintBorder.setColor(CompatsKt.getCompatColor(context, R.color.grey_100));
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDraw(c, parent, state);
		// The parent must use a LinearLayoutManager, since the visible-range lookups below rely on
		// it and the cast fails otherwise.
		LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
		if (layoutManager != null && layoutManager.getChildCount() > 0 && adapter != null) {
			// Points are collected only when clipToPadding is disabled or there is no top padding. Any
			// other setup throws before anything is drawn.
			if (!parent.getClipToPadding() || parent.getPaddingTop() <= 0) {
				getTimelinePoints(parent, layoutManager);
			} else {
				throw new RuntimeException("RoadmapV2TimelineDecoration can't work properly with a RecyclerView that sets clipToPadding to true");
			}

			// With no departure point among the visible children nothing is drawn at all,
			// intermediate stops included.
			boolean needDrawing = (departurePointsMap.size() != 0);
			if (!needDrawing) {
				return;
			}
			// Must be cleared before drawLines refills it, otherwise icons queued in a previous
			// frame would be drawn again at stale positions.
			toBeDrawnBitmaps.clear();

			initTimelineCenterXIfNeeded(parent);
			// Lines go first so stop circles, queued walk icons and main markers are painted over
			// them in that order.
			drawLines(c, parent, layoutManager);
			drawIntermediatePoints(c, parent, layoutManager);
			drawWaitingBitmaps(c);
			drawMainPoints(c, parent, layoutManager);
		}
	}

	/**
	 * Uses half the gutter width, for example 72 / 2 = 36 px; in RTL with a 1080 px wide parent
	 * the centre becomes 1080 - 36 = 1044.
	 */
	private void initTimelineCenterXIfNeeded(RecyclerView parent) {
		if (timelineCenterX == 0) {
			timelineCenterX = decorationWidth / 2;
			if (isRTL) {
				timelineCenterX = parent.getMeasuredWidth() - timelineCenterX;
			}
		}
	}

	/**
	 * For each visible position, computes where the segment starts and ends, optionally draws an
	 * end-of-step marker, and hands the span to drawLine.
	 */
	private void drawLines(Canvas c, RecyclerView parent, LinearLayoutManager layoutManager) {
		int firstVisible = layoutManager.findFirstVisibleItemPosition();
		int lastVisible = layoutManager.findLastVisibleItemPosition();

		for (int i = firstVisible; i <= lastVisible; i++) {
			int lineYFrom, lineYTo;

			Step step = adapter.getStepForAdapterPos(i);
			if (step == null) {
				continue;
			}

			// Walk items other than position 1 start at their own arrival point; if that item
			// reported none, the start is Integer.MIN_VALUE, far above the canvas.
			if (step instanceof WalkStep && i != 1) {
				lineYFrom = arrivalPointsMap.get(i, Integer.MIN_VALUE);
			} else {
				lineYFrom = getLineYFrom(i);
			}

			// A marker is drawn above the end point for PT steps, walk steps followed by waiting,
			// and via steps followed by walk; every other case ends at getLineYTo.
			if (step.getNextMode() != null) {
				if (Modes.Companion.isPT(step.getMode().getMode())) {
					lineYTo = arrivalPointsMap.get(i + 1, Integer.MIN_VALUE);
					// With centre 36 and halfDepartureBitmapSizeAndMargin 16, x spans 36 - 8 + 5 =
					// 33 to 36 + 8 - 5 = 39, and with lineYTo 500 y spans 459 to 465, a 6 px
					// square.
					rect.set(timelineCenterX - (halfDepartureBitmapSizeAndMargin/2) + PADDING_END_STEP,
							lineYTo - halfDepartureBitmapSizeAndMargin - SEPARATE_LINE_AND_BITMAP + PADDING_END_STEP,
							timelineCenterX + (halfDepartureBitmapSizeAndMargin/2) - PADDING_END_STEP,
							lineYTo - SEPARATE_LINE_AND_BITMAP - PADDING_END_STEP);
					int color = getColorForStep(parent.getContext(), step);
					c.drawBitmap(MapTools.getColoredMarkerBitmap(parent.getResources(), color, lastStopIcon), null, rect, paintMain);

					// With a 24 px marker the line now ends 44 px above the arrival point, which
					// is above the marker's bottom edge at 35 px.
					lineYTo -= departurePointsBitmapSize + 20;
				} else if (step.getMode() == Modes.WALK && step.getNextMode() == Modes.WAITING) {
					// Here the end is measured from the next item's departure via getLineYFrom,
					// which lies below that item's main marker.
					lineYTo = getLineYFrom(i+1);
					int color = parent.getContext().getResources().getColor(ModesKt.getColorRes(Modes.WAITING, R.color.black));
					rect.set(timelineCenterX - (halfDepartureBitmapSizeAndMargin/2) + PADDING_END_STEP,
							lineYTo - halfDepartureBitmapSizeAndMargin - SEPARATE_LINE_AND_BITMAP + PADDING_END_STEP,
							timelineCenterX + (halfDepartureBitmapSizeAndMargin/2) - PADDING_END_STEP,
							lineYTo - SEPARATE_LINE_AND_BITMAP - PADDING_END_STEP);
					c.drawBitmap(MapTools.getColoredMarkerBitmap(parent.getResources(), color, lastStopIcon), null, rect, paintMain);

					lineYTo -= departurePointsBitmapSize + 20;
				} else if (step.getMode() == Modes.VIASTEP && step.getNextMode() == Modes.WALK) {
					lineYTo = arrivalPointsMap.get(i + 1, Integer.MIN_VALUE);
					int color = parent.getContext().getResources().getColor(ModesKt.getColorRes(Modes.VIASTEP, R.color.black));
					rect.set(timelineCenterX - (halfDepartureBitmapSizeAndMargin/2) + PADDING_END_STEP,
							lineYTo - halfDepartureBitmapSizeAndMargin - SEPARATE_LINE_AND_BITMAP + PADDING_END_STEP,
							timelineCenterX + (halfDepartureBitmapSizeAndMargin/2) - PADDING_END_STEP,
							lineYTo - SEPARATE_LINE_AND_BITMAP - PADDING_END_STEP);
					Bitmap markerBitmap = MapTools.getColoredMarkerBitmap(parent.getResources(), color, lastStopIcon);
					c.drawBitmap(markerBitmap, null, rect, paintMain);

					lineYTo -= departurePointsBitmapSize + 20;
				} else {
					lineYTo = getLineYTo(parent, i);
				}
			} else {
				lineYTo = getLineYTo(parent, i);
			}
			// A segment whose start lies below its end is skipped rather than drawn upward.
			if (lineYFrom <= lineYTo) {
				drawLine(parent, c, step, i, lineYFrom, lineYTo);
			}
		}
	}

	/**
	 * Draws a dashed line split into two parts around the step's mode icon; the icon is only
	 * queued here and painted later by drawWaitingBitmaps.
	 */
	private void drawWalkLine(RecyclerView parent, Canvas canvas, Step step, int position, int lineYFrom, int lineYTo) {
		// The item at position 1 extends its start upward by one marker height.
		if (position == 1)
			lineYFrom -= departurePointsBitmapSize;

		int margin1h;
		int margin1w;
		Drawable drawable = TransportExtKt.getDrawableCircle(step.getTransport(), parent.getContext());
		if (drawable != null) {
			// The values are half-sizes of the icon box, each capped at 16 dp, so the icon
			// occupies at most 32 dp square.
			margin1h = Math.min(drawable.getIntrinsicHeight(), ViewsKt.dp2px(parent.getContext(), 16));
			margin1w = Math.min(drawable.getIntrinsicWidth(), ViewsKt.dp2px(parent.getContext(), 16));
		} else {
			margin1h = 0;
			margin1w = 0;
		}

		// The line is split in two parts, leaving a gap in the middle for the mode icon
		int halfLineYTo = Math.abs(lineYTo - lineYFrom) / 2 - margin1h + lineYFrom - 4;

		drawPath(lineYFrom, halfLineYTo, canvas);
		drawPath(2*margin1h + halfLineYTo + 4, lineYTo, canvas);
		if (drawable != null) {
			int centerY = (lineYTo + lineYFrom) / 2;
			// A new Rect is needed because the pair is stored until drawWaitingBitmaps; the shared
			// rect would be overwritten meanwhile.
			Rect bitmapRect = new Rect(rect);
			bitmapRect.set(timelineCenterX - margin1w, centerY - margin1h, timelineCenterX + margin1w, centerY + margin1h);

			// The drawable is converted to a bitmap on every frame; nothing caches it.
			Bitmap bitmap = ConvertersKt.toBitmap(drawable);
			toBeDrawnBitmaps.add(Pair.create(bitmap, bitmapRect));
		}
	}

	/**
	 * Chooses between a split walk line, a dashed path and a straight solid line for one segment.
	 */
	private void drawLine(RecyclerView parent, Canvas c, Step step, int position, int lineYFrom, int lineYTo) {
		configurePaintForStep(parent, step);

		boolean isManyPointsLineOrStepIsWaiting = shouldUseDashEffect(step);

		// The && binds tighter than ||, so this branch takes every walk step and every waiting
		// step whatever its class.
		if (isManyPointsLineOrStepIsWaiting && step instanceof WalkStep || step.getMode() == Modes.WAITING) {
			drawWalkLine(parent, c, step, position, lineYFrom, lineYTo);
		} else if (isManyPointsLineOrStepIsWaiting) {
			drawPath(lineYFrom, lineYTo, c);
		} else {
			c.drawLine(timelineCenterX, lineYFrom, timelineCenterX, lineYTo, paintMain);
		}
	}

	/**
	 * The second argument is the end Y of the path, not necessarily a half-way point.
	 */
	private void drawPath(int lineYFrom, int halfLineYTo, Canvas c) {
		path.reset();
		path.moveTo(timelineCenterX, lineYFrom);
		path.lineTo(timelineCenterX, halfLineYTo);
		c.drawPath(path, paintMain);
	}

	/**
	 * @return Y position where the line of the item starts
	 */
	private int getLineYFrom(int i) {
		// Line is starting below the main marker of the current item
		int lineYFrom = departurePointsMap.get(i, Integer.MIN_VALUE) + halfDepartureBitmapSizeAndMargin;
		// When the item has no departure point, MIN_VALUE + 16 stays hugely negative, so with a 24
		// px marker the start clamps to 24 + 16 = 40.
		if (lineYFrom < (departurePointsBitmapSize + halfDepartureBitmapSizeAndMargin)) {
			// Clamp to a minimum start position
			lineYFrom = departurePointsBitmapSize + halfDepartureBitmapSizeAndMargin;
		}
		return lineYFrom;
	}

	/**
	 * @return Y position of the bottom of line
	 */
	private int getLineYTo(RecyclerView parent, int i) {
		// Line is ending at the top of the next item
		int lineYTo = departurePointsMap.get(i + 1, Integer.MIN_VALUE);
		// Integer.MIN_VALUE means the next item reported no departure point or is not attached.
		if (lineYTo == Integer.MIN_VALUE) {
			// No next point: line is ending at the bottom of the list
			lineYTo = parent.getBottom();
		} else {
			// Stop above the main marker of the next item
			lineYTo -= halfDepartureBitmapSizeAndMargin;
		}
		return lineYTo;
	}

	/**
	 * Collects the departure, arrival and intermediate point positions reported by the visible view holders.
	 */
	private void getTimelinePoints(RecyclerView parent, LinearLayoutManager layoutManager) {
		// Maps are emptied first, so only items attached in this frame contribute points; each is
		// keyed by its adapter position.
		int childCount = layoutManager.getChildCount();
		departurePointsMap.clear();
		arrivalPointsMap.clear();
		intermediatePointsMap.clear();
		intermediatePointsVisibilityMap.clear();
		for (int i = 0; i < childCount; i++) {
			View view = layoutManager.getChildAt(i);
			RecyclerView.ViewHolder vh = parent.getChildViewHolder(view);
			int adapterPosition = parent.getChildAdapterPosition(view);
			if (vh instanceof TimelineStepDecoratable) {
				TimelineStepDecoratable timelineStepDecoratable = (TimelineStepDecoratable) vh;

				// arrival points
				int endStepPointY = timelineStepDecoratable.getEndStepPoint();
				// Integer.MIN_VALUE is the holder's way of saying it has no such point; null
				// arrays mean the same for intermediates.
				if (endStepPointY != Integer.MIN_VALUE) {
					arrivalPointsMap.put(adapterPosition, endStepPointY);
				}

				// departure points
				int departurePointY = timelineStepDecoratable.getDeparturePointY();
				if (departurePointY != Integer.MIN_VALUE) {
					departurePointsMap.put(adapterPosition, departurePointY);
				}

				// intermediate points
				int[] intermediatePointsY = timelineStepDecoratable.getIntermediatesPointsY();
				if (intermediatePointsY != null) {
					intermediatePointsMap.put(adapterPosition, intermediatePointsY);
				}
				float[] intermediatePointsYVisibility = timelineStepDecoratable.getIntermediatesPointsYVisibility();
				if (intermediatePointsYVisibility != null) {
					intermediatePointsVisibilityMap.put(adapterPosition, intermediatePointsYVisibility);
				}
			}
		}
	}

	/**
	 * Draws the main marker bitmaps from the first visible item up to one past the last visible,
	 * never beyond the arrival item.
	 */
	private void drawMainPoints(Canvas c, RecyclerView parent, LinearLayoutManager layoutManager) {
		int firstVisible = layoutManager.findFirstVisibleItemPosition();
		int lastVisible = layoutManager.findLastVisibleItemPosition() + 1; // Include the item after the last visible one

		for (int i = firstVisible; i <= lastVisible; i++) {
			int arrivalItemIndex = adapter.getArrivalItemIndex();
			if (i < 0 || i > arrivalItemIndex) {
				continue;
			}

			int departurePointY = departurePointsMap.get(i, Integer.MIN_VALUE);
			if (departurePointY != Integer.MIN_VALUE) {
				Bitmap bitmap = getBitmap(i, parent.getContext());
				if (bitmap != null) {
					// steps other than PT and walk steps use a bigger icon
					Step step = adapter.getStepForAdapterPos(i);
					// Default box is departurePointsBitmapSize tall by decorationWidth wide; other
					// non-walk steps get 32 by 30 dp and PT steps with hidden icons get 20 dp
					// height.
					int scale = departurePointsBitmapSize;
					int margin = decorationWidth;
					if (step != null && !(step instanceof PTStep) && !(step instanceof WalkStep)) {
						scale = ViewsKt.dp2px(parent.getContext(), 32);
						margin = ViewsKt.dp2px(parent.getContext(), 30);
					} else if (step instanceof PTStep && modeIconHiddenForPT) {
						scale = ViewsKt.dp2px(parent.getContext(), 20);
						margin = decorationWidth;
					}
					int height = bitmap.getHeight();
					int width = bitmap.getWidth();
					// Non-square bitmaps keep their aspect ratio. For a 24 px box and a 100 x 20
					// bitmap in a 72 px gutter with a 4 px margin, width becomes 68 and height 20
					// * 68 / 100, truncated to 13.
					if (width != height) {
						int maxBitmapHeight = scale;
						int maxBitmapWidth = margin;
						if (height > maxBitmapHeight) {
							width *= (float) maxBitmapHeight / (float) bitmap.getHeight();
							height = maxBitmapHeight;
						}
						if (width > maxBitmapWidth) {
							height *= (float) (maxBitmapWidth - (departurePointsMargin)) / (float) width;
							width = maxBitmapWidth - (departurePointsMargin);
						}

						scale = height;
						margin = width;
					} else {
						// square bitmaps are drawn as a square
						margin = scale;
					}
					int halfBitmapHeight = scale / 2;
					int halfBitmapWidth = margin / 2;
					int posY = departurePointY - halfBitmapHeight;

					// On a 24 px marker with a 4 px margin, posY -10 is pushed to 4, so the centre
					// moves to 16; a next point at 40 is then 24 px away, under 28, so posY moves
					// up 4 to 0.
					if (i == firstVisible && i < arrivalItemIndex) {
						// Force point on first item to always be visible
						int halfBitmapHeightMargin = posY + halfBitmapHeight;
						if (posY < departurePointsMargin) {
							halfBitmapHeightMargin += (departurePointsMargin - posY);
							posY = departurePointsMargin;
						}
						// MAX_VALUE stands in when the next item has no point, so no overlap
						// adjustment happens.
						int departurePointYNext = departurePointsMap.get(i + 1, Integer.MAX_VALUE) - halfBitmapHeightMargin;
						if (departurePointYNext < departurePointsBitmapSize + departurePointsMargin) {
							// Two items too close, adjust first departure point y position to avoid both points to overlap
							posY -= (departurePointsBitmapSize + departurePointsMargin) - departurePointYNext;
						}
					}
					int posX = timelineCenterX - halfBitmapWidth;
					rect.set(posX, posY, posX + margin, posY + scale);
					c.drawBitmap(bitmap, null, rect, paintMain);
				}
			}
		}
	}

	/**
	 * Paints the icons queued by drawWalkLine this frame; entries whose bitmap is null are
	 * skipped.
	 */
	private void drawWaitingBitmaps(Canvas c) {
		for (int i = 0; i < toBeDrawnBitmaps.size(); i++) {
			Pair<Bitmap, Rect> bitmapPairRect = toBeDrawnBitmaps.get(i);
			if (bitmapPairRect.first != null) {
				c.drawBitmap(bitmapPairRect.first, null, bitmapPairRect.second, paintMain);
			}
		}
	}

	/**
	 * draw the transit stations
	 */
	private void drawIntermediatePoints(Canvas c, RecyclerView parent, LinearLayoutManager layoutManager) {
		if (intermediatePointsMap == null || intermediatePointsMap.size() == 0) {
			return;
		}

		int firstVisible = layoutManager.findFirstVisibleItemPosition();
		int lastVisible = layoutManager.findLastVisibleItemPosition();

		for (int i = firstVisible; i <= lastVisible; i++) {
			// Unlike main markers, intermediate stops are never drawn for the arrival item itself.
			int arrivalItemIndex = adapter.getArrivalItemIndex();
			if (i < 0 || i >= arrivalItemIndex) {
				continue;
			}

			int[] intermediatePoints = intermediatePointsMap.get(i, null);
			if (intermediatePoints == null) {
				continue;
			}

			Step step = adapter.getStepForAdapterPos(i);
			int color = getColorForStep(parent.getContext(), step);
			Bitmap bitmap = intermediateBitmaps.get(color, null);
			if (bitmap == null) {
				bitmap = MapTools.getColoredMarkerBitmap(parent.getResources(), color);
				intermediateBitmaps.put(color, bitmap);
			}

			if (bitmap != null) {
				int halfStopPoint = stopPointSize / 2;
				// With a 24 px marker and 4 px margin, fadeLimit is 32 and fadeDistance works out
				// to 24, so stops with posY from 32 to 56 are faded.
				int fadeLimit = departurePointsBitmapSize + (departurePointsMargin * 2);
				int fadeDistance = (fadeLimit + departurePointsBitmapSize) - fadeLimit;

				for (int j = 0; j < intermediatePoints.length; j++) {
					int posY = intermediatePoints[j] - halfStopPoint;
					// Stops above the fade limit, where they would collide with a top marker, or
					// below the parent are not drawn.
					if (posY < fadeLimit || posY > parent.getBottom()) {
						continue;
					}

					rect.set(timelineCenterX - halfStopPoint, posY, timelineCenterX + halfStopPoint, posY + stopPointSize);

					// A holder reporting intermediate points must also report a visibility array
					// at least as long, or this lookup fails.
					float originalVisibility = intermediatePointsVisibilityMap.get(i)[j];
					if (originalVisibility == 1f && posY > fadeLimit + fadeDistance) {
						c.drawBitmap(bitmap, null, rect, paintMain);
					} else {
						float visibility = originalVisibility;
						// A visibility of 1 is replaced by the position in the fade zone; other
						// reported values are used as given, then inverted to a shrink factor.
						if (!(Math.abs(originalVisibility - 1f) > 1e-7f)) {
							visibility = (float) (posY - fadeLimit) / fadeDistance;
						}
						visibility = 1f - visibility;

						// With a 12 px stop, a 4 px line and posY 44: (44 - 32) / 24 = 0.5,
						// inverted 0.5, inset (8 * 0.5) / 2 = 2, giving an 8 px circle; at posY 32
						// it shrinks to the 4 px line width.
						int diffStrokeSize = (int) (((stopPointSize - timelineLineWidth) * visibility) / 2f);
						rect.inset(diffStrokeSize, diffStrokeSize);
						int radius = rect.width() / 2;
						// A white disc is filled first, then a coloured ring inset by half the
						// border width so the stroke stays inside the disc.
						paintFirstStop.setColor(Color.WHITE);
						paintFirstStop.setStyle(Paint.Style.FILL);
						c.drawCircle(rect.centerX(), rect.centerY(), radius, paintFirstStop);
						paintFirstStop.setColor(color);
						paintFirstStop.setStyle(Paint.Style.STROKE);
						c.drawCircle(rect.centerX(), rect.centerY(), radius - (stopDefaultBorderSize / 2), paintFirstStop);
					}
				}
			}
		}
	}

	/**
	 * Returns the main marker bitmap for an adapter position: none for walk and waiting steps, a
	 * PT bitmap, a transport circle, or a resource icon.
	 */
	private Bitmap getBitmap(int position, Context context) {
		int departureItemIndex = adapter.getDepartureItemIndex();
		int arrivalItemIndex = adapter.getArrivalItemIndex();
		boolean isDepartureStep = position == departureItemIndex;
		boolean isArrivalStep = position == arrivalItemIndex;

		Step step = adapter.getStepForAdapterPos(position);
		// The first branch is taken when the step is null or is neither a walk step nor a waiting
		// step.
		if (step == null || !(step instanceof WalkStep) && step.getMode() != Modes.WAITING) {
			if (step instanceof PTStep) {
				if(ptLinesBitmapsCache == null){
					ptLinesBitmapsCache = new HashMap<>();
				}
				return getPTStepBitmap(context, (PTStep) step);
			} else if (step != null && step.getTransport() != null) {
				Bitmap bitmap = null;
				LayerDrawable layerDrawable = TransportExtKt.getDrawableCircle(step.getTransport(), context);
				if (layerDrawable != null) {
					bitmap = ConvertersKt.toBitmap(layerDrawable);
					departureResBitmapsCache.put(step.getTransport().hashCode(), bitmap);
				}
				return bitmap;
			} else {
				Bitmap bitmapFromThemeResource = null;
				// A null step yields the start icon at the departure index, the end icon at the
				// arrival index, and no icon elsewhere.
				Integer resImage = getResImage(isDepartureStep, isArrivalStep, step);
				if (resImage != null) {
					bitmapFromThemeResource = departureResBitmapsCache.get(resImage);
				}

				// Resource id 0 is treated as no icon, and each id is converted to a bitmap only
				// once.
				if (bitmapFromThemeResource == null && resImage != null && resImage > 0) {
					bitmapFromThemeResource = ConvertersKt.bitmapFromVectorDrawable(context, resImage);
					departureResBitmapsCache.put(resImage, bitmapFromThemeResource);
				}

				return bitmapFromThemeResource;
			}
		} else {
			// No main point bitmap for waiting and walk steps
			return null;
		}
	}

	@Nullable
	private Bitmap getPTStepBitmap(Context context, PTStep step) {
		// PT bitmaps are shared by every step on the same line id and short name.
		Bitmap ptStepBitmap = ptLinesBitmapsCache.get(step.getLine().getId() + ":" + step.getLine().getSname());

		if(ptStepBitmap != null){
			return ptStepBitmap;
		}

		LayerDrawable layerDrawable = ModesKt.getDrawableCircle(step.getMode(), context);
		// When mode icons are hidden, a colored marker is built on every call and not put in the
		// cache.
		if (modeIconHiddenForPT) {
			int color = getColorForStep(context, step);
			return MapTools.getColoredMarkerBitmap(context.getResources(), color, lastStopIcon);
		}
		else if (layerDrawable != null) {
			Bitmap departureBitmap = ConvertersKt.toBitmap(layerDrawable);
			ptLinesBitmapsCache.put(step.getLine().getId() + ":" + step.getLine().getSname(), departureBitmap);
			return departureBitmap;
		}
		return null;
	}

	/**
	 * Picks a drawable resource id: legacy start or end pins for a null step, none for ridesharing
	 * check-in and check-out, otherwise the transport's drawable with fallbacks for bike sharing
	 * and free-floating steps.
	 */
	private Integer getResImage(boolean isDepartureStep, boolean isArrivalStep, Step step) {
		Integer resImage = null;
		if (step == null) {
			if (isDepartureStep) {
				resImage = R.drawable.ic_place_start_legacy;
			} else if (isArrivalStep) {
				resImage = R.drawable.ic_place_end_legacy;
			}
		} else if (!(step instanceof PTStep) && (step.getMode() == Modes.RIDESHARINGCHECKIN || step.getMode() == Modes.RIDESHARINGCHECKOUT)) {
			// No icon for ridesharing check-in and check-out steps
		} else {
			resImage = TransportExtKt.getDrawable(step.getTransport());
			// Bike sharing steps without a transport drawable use the start or end station icon
			// depending on the station flag.
			if ((resImage == null || resImage.equals(0)) && step instanceof BikeSharingStationStep) {
				resImage = ((BikeSharingStationStep) step).getBikeSharingStation().isBikeSharingStationStart() ? R.drawable.ic_bikestation_start : R.drawable.ic_bikestation_end;
			} else if ((resImage == null || resImage.equals(0)) && step instanceof FreeFloatingVehicleInformationStep) {
				resImage = ModesKt.getDrawable(Modes.Companion.fromEnum(((FreeFloatingVehicleInformationStep) step).getFreeFloatingVehicleInformation().getMode()));
			}
		}
		return resImage;
	}

	/**
	 * Decides dashed drawing for walk and park steps, both in configurePaintForStep and in
	 * drawLine.
	 */
	private static boolean shouldUseDashEffect(Step step) {
		// use dotted line for walk and park steps
		return step instanceof WalkStep || step instanceof ParkStep;
	}

	private void configurePaintForStep(RecyclerView parent, Step step) {
		int color = getColorForStep(parent.getContext(), step);
		// The effect is cleared first so a dashed step's effect does not carry over to the next
		// solid segment.
		paintMain.setPathEffect(null);
		if (shouldUseDashEffect(step)) {
			if (dashPathEffect == null) {
				dashPathEffect = new DashPathEffect(new float[]{Tools.convertDpToPixel(8.0F, parent.getContext()), Tools.convertDpToPixel(10.0F, parent.getContext())}, 0.0F);
			}
			paintMain.setPathEffect(dashPathEffect);
		}
		paintMain.setColor(color);
	}

	/**
	 * Colour priority: bike, car and park colours, then the PT line colour when enabled and its
	 * colour string is non-empty, then the transport's timeline colour, else black.
	 */
	private static int getColorForStep(Context context, Step step) {
		if (step instanceof PrivateBikeStep || step instanceof BikeStep) {
			return context.getResources().getColor(R.color.mode_bike_timeline);
		} else if (step instanceof CarStep || step instanceof ParkStep) {
			return context.getResources().getColor(R.color.mode_car);
		} else if (step instanceof PTStep && timelineColoredForPT) {
			Line line = ((PTStep) step).getLine();
			if (line != null && line.getColoururl() != null && !line.getColoururl().isEmpty()) {
				return LineExtensionsKt.getLineColor(line);
			}
		}
		if (step.getTransport() != null) {
			Integer roadmapTimelineColorRes = TransportExtKt.getRoadmapTimeLineColorRes(step.getTransport());
			if (roadmapTimelineColorRes != null) {
				return ContextCompat.getColor(context, roadmapTimelineColorRes);

			}
		}
		return Color.BLACK;
	}
}
