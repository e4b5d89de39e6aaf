/*
 * Wraps an inflated spinner layout. start and stop switch the ProgressBar between VISIBLE and
 * GONE, and isStarted records which one was called last so callers can check it. Until start or
 * stop is called, the spinner shows whatever visibility the layout declares, while getStarted
 * reports false.
 */
package com.is.android.components.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.is.android.R;

public class LoaderLayout extends RelativeLayout
{
	private ProgressBar spinner;
	/**
	 * Boxed, but always set to true or false here, so never null.
	 */
	private Boolean isStarted = false;

	public LoaderLayout(Context context)
	{
		super(context);
		init(context);

	}

	public LoaderLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public LoaderLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context)
	{
		inflate(context, R.layout.spinner, this);
		spinner = (ProgressBar) findViewById(R.id.loader);

	}

	public void start()
	{
		spinner.setVisibility(View.VISIBLE);
		isStarted = true;
	}

	public void stop()
	{
		// GONE also frees the spinner's layout space, unlike INVISIBLE.
		spinner.setVisibility(View.GONE);
		isStarted = false;
	}

	public Boolean getStarted()
	{
		return isStarted;
	}
}
