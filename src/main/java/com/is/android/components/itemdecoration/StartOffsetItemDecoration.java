/*
 * Reserves space before the first adapter item and can paint a drawable at the start edge of the
 * list. getItemOffsets picks the size from the pixel value or from the drawable's intrinsic size,
 * and it also stores the layout orientation. onDraw later reads that stored orientation to choose
 * which edge to paint. Painting therefore follows from a layout pass having run getItemOffsets.
 * Each constructor sets only one source, so either the pixel value or the drawable applies.
 */
package com.is.android.components.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This itemDecoration adds an offset before the first item of the recyclerView
 * (left when horizontal, top when vertical), sized by offsetPx or by the Drawable,
 * which is then drawn in that space.
 */
public class StartOffsetItemDecoration extends RecyclerView.ItemDecoration
{

	/**
	 * Null when built with a pixel offset, and onDraw then paints nothing.
	 */
	@Nullable private Drawable mOffsetDrawable;
	/**
	 * Written in getItemOffsets; until then it holds 0, which equals HORIZONTAL.
	 */
	private int mOrientation;
	/**
	 * Stays 0 when built with a drawable, so the drawable's size is used instead.
	 */
	private int mOffsetPx;

	public StartOffsetItemDecoration(int offsetPx)
	{
		mOffsetPx = offsetPx;
	}

	public StartOffsetItemDecoration(@Nullable Drawable offsetDrawable)
	{
		mOffsetDrawable = offsetDrawable;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
	{
		super.getItemOffsets(outRect, view, parent, state);
		// Only the first adapter position keeps going; other items keep the rect left by super.
		if (parent.getChildAdapterPosition(view) > 0) return;

		// The cast needs a LinearLayoutManager; any other layout manager throws ClassCastException
		// here.
		mOrientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();

		if (mOrientation == DividerItemDecoration.HORIZONTAL)
		{
			// A positive pixel offset takes priority, e.g. 24 gives a 24px left gap; otherwise the
			// drawable's width is used.
			if (mOffsetPx > 0)
			{
				outRect.left = mOffsetPx;
			}
			else if (mOffsetDrawable != null)
			{
				outRect.left = mOffsetDrawable.getIntrinsicWidth();
			}
		}
		else if (mOrientation == DividerItemDecoration.VERTICAL)
		{
			if (mOffsetPx > 0)
			{
				outRect.top = mOffsetPx;
			}
			else if (mOffsetDrawable != null)
			{
				outRect.top = mOffsetDrawable.getIntrinsicHeight();
			}
		}
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
	{
		super.onDraw(c, parent, state);
		// With only a pixel offset there is nothing to paint, just the empty gap.
		if (mOffsetDrawable == null) return;

		if (mOrientation == DividerItemDecoration.HORIZONTAL)
		{
			drawOffsetHorizontal(c, parent);
		}
		else if (mOrientation == DividerItemDecoration.VERTICAL)
		{
			drawOffsetVertical(c, parent);
		}
	}

	/**
	 * Bounds come from the parent's padding, not from the first child. The strip stays at the left
	 * edge while the list scrolls, at full padded height and the drawable's own width.
	 */
	private void drawOffsetHorizontal(Canvas c, RecyclerView parent)
	{
		final int top = parent.getPaddingTop();
		final int bottom = parent.getHeight() - parent.getPaddingBottom();

		final int left = parent.getPaddingLeft();
		final int right = left + mOffsetDrawable.getIntrinsicWidth();

		mOffsetDrawable.setBounds(left, top, right, bottom);
		mOffsetDrawable.draw(c);
	}

	/**
	 * Same as the horizontal case on the other axis: full padded width, the drawable's height,
	 * fixed at the top padding.
	 */
	private void drawOffsetVertical(Canvas c, RecyclerView parent)
	{
		final int left = parent.getPaddingLeft();
		final int right = parent.getWidth() - parent.getPaddingRight();

		final int top = parent.getPaddingTop();
		final int bottom = top + mOffsetDrawable.getIntrinsicHeight();

		mOffsetDrawable.setBounds(left, top, right, bottom);
		mOffsetDrawable.draw(c);
	}
}
