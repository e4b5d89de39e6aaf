/*
 * A button that switches the next-departure display between two formats. initView sets the
 * listener and the starting mode and then refreshes the button. Each click flips the mode, updates
 * the icon and content description, and then reports the new mode to the listener. Before initView
 * the mode is false and there is no listener.
 */
package com.is.android.components.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public class NextDepartureFormatLayout extends LinearLayout
{

	/**
	 * Receives the mode as it is after the flip.
	 */
	public interface NextDepartureFormatCallback
	{
		void onChangeFormatClicked(boolean displayInMinutes);
	}

	private MaterialButton formatButton;
	/**
	 * When true, the button shows the hourglass icon; when false, the schedule icon.
	 */
	private boolean displayInMinutes;
	private NextDepartureFormatCallback listener;

	public NextDepartureFormatLayout(Context context)
	{
		super(context);
		init(context);
	}

	public NextDepartureFormatLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	public NextDepartureFormatLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context)
	{
		inflate(context, R.layout.next_departure_format_layout, this);
		formatButton = (MaterialButton) findViewById(R.id.next_departure_format_button);
		formatButton.setOnClickListener((View v) -> {
			// Flipped first, so that updateFormat and the listener both see the new value.
			displayInMinutes = !displayInMinutes;
			updateFormat();
			// The listener is optional; it is null until initView is called.
			if (listener != null) listener.onChangeFormatClicked(displayInMinutes);
		});
	}

	public void initView(NextDepartureFormatCallback listener, boolean displayInMinutes)
	{
		this.listener = listener;
		this.displayInMinutes = displayInMinutes;
		this.updateFormat();
	}

	private void updateFormat()
	{
		// Drawables are loaded through the button's own context.
		Context context = formatButton.getContext();
		if (displayInMinutes)
		{
			formatButton.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_hourglass_empty_white_24dp));
			formatButton.setContentDescription(getResources().getString(R.string.show_hours_button));
		}
		else
		{
			formatButton.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_schedule_black_24dp));
			formatButton.setContentDescription(getResources().getString(R.string.show_time_button));
		}
	}

}
