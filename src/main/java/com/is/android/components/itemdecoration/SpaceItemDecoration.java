package com.is.android.components.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration
{

	private final int spaceDim;
	private boolean mShowLastDivider = false;


	public SpaceItemDecoration(int space)
	{
		this.spaceDim = space;
	}

	public SpaceItemDecoration(int space, boolean showLastDivider)
	{
		this.spaceDim = space;
		mShowLastDivider = showLastDivider;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
	{
		int size = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
		if (!mShowLastDivider && parent.getChildAdapterPosition(view) == size - 1)
		{
			// Don't add margin or padding for view with last position in list adapter
			return;
		}

		if (getOrientation(parent) == DividerItemDecoration.VERTICAL)
		{
			outRect.bottom = spaceDim;
		}
		else
		{
			outRect.right = spaceDim;
		}
	}

	/**
	 * Checks that the layout manager is a LinearLayoutManager, so the possible values could be Horizontal or Vertical.
	 */
	private int getOrientation(RecyclerView parent)
	{
		if (parent.getLayoutManager() instanceof LinearLayoutManager)
		{
			LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
			return layoutManager.getOrientation();
		}
		throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
	}

}
