/*
 * Draws the given divider drawable over the RecyclerView's visible children once they are drawn,
 * and skips the under-item drawing of DividerItemDecoration. In vertical mode each child gets a
 * full-width strip at its top, and one more strip goes below the last child. In horizontal mode
 * each child gets a strip just right of its right margin, running from the top padding down to the
 * last child's bottom. Bounds are worked out again for each child on every frame, from the
 * children's current positions.
 */
package com.is.android.components.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class DividerGridLayoutItemDecoration extends DividerItemDecoration
{
	/**
	 * This drawable, not the base class's own, is the one onDrawOver paints.
	 */
	private Drawable divider;
	private int orientation;

	public DividerGridLayoutItemDecoration(Context context, Drawable divider, int orientation)
	{
		super(context, orientation);
		this.divider = divider;
		this.orientation = orientation;
	}

	/**
	 * Left empty so that the base class does not also paint a divider under the items.
	 */
	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
	{
		// Do nothing
	}

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state)
	{
		// Exclusion.
		// - divider is not set
		// - there is no child to draw
		if (divider == null || parent.getChildAt(parent.getChildCount() - 1) == null)
		{
			// getChildAt(-1) returns null when the list has no children, so this branch also
			// covers an empty list; nothing of this class is drawn then.
			super.onDrawOver(c, parent, state);
			return;
		}

		// One divider per attached child, plus the trailing one drawn after the loop.
		int totalDivider = parent.getChildCount();

		int dividerHeight = 0;
		int dividerWidth = 0;
		int dividerLeft = 0;
		int dividerRight = 0;
		int dividerTop = 0;
		int dividerBottom = 0;

		if (orientation == DividerItemDecoration.VERTICAL)
		{
			// Vertical strips take the drawable's height as thickness and span the padded width,
			// e.g. width 1080 with 16px side padding gives left 16, right 1064.
			dividerHeight = divider.getIntrinsicHeight();
			dividerLeft = parent.getPaddingLeft();
			dividerRight = parent.getWidth() - parent.getPaddingRight();
		}
		else
		{
			dividerWidth = divider.getIntrinsicWidth();
			dividerTop = parent.getPaddingTop();
			// Horizontal strips all end at the bottom of the last attached child.
			dividerBottom = parent.getChildAt(totalDivider - 1).getBottom();
		}

		for (int i = 0; i < totalDivider; i++)
		{
			View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			if (orientation == DividerItemDecoration.VERTICAL)
			{
				if (i == 0)
				{
					dividerTop = child.getTop();
				}
				else
				{
					// Children after the first get a strip in the gap above them, e.g. top 200 and
					// height 2 give 198..200; the first child's strip sits inside its own top
					// edge.
					dividerTop = child.getTop() - dividerHeight;
				}
				dividerBottom = dividerTop + dividerHeight;
			}
			else
			{
				// The strip starts past the child's right margin and is as wide as the drawable.
				dividerLeft = child.getRight() + params.rightMargin;
				dividerRight = dividerLeft + dividerWidth;
			}

			divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
			divider.draw(c);
		}

		View child = parent.getChildAt(totalDivider - 1);
		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

		if (orientation == DividerItemDecoration.VERTICAL)
		{
			// The trailing vertical strip goes below the last child's bottom margin.
			dividerTop = child.getBottom() + params.bottomMargin;
			dividerBottom = dividerTop + dividerHeight;
		}

		divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
		divider.draw(c);
	}
}
