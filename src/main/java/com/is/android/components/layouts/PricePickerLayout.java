/*
 * A minus/plus stepper for a price held as an int in hundredths of a currency unit and shown
 * through the default locale's currency format. setRoadInfos loads the bounds, the starting value
 * and the step, shows the recommended price, and hides the arrows when there is nothing to choose.
 * Each click moves the value by one step, clamps it to the bounds, refreshes the text and hides
 * the arrow at the bound reached. disablePicker and enablePicker detach and reattach the click
 * handling and change the text colour. Only the AttributeSet constructor exists, so the view is
 * built by inflation.
 */
package com.is.android.components.layouts;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calberio.instantbase.model.trip.results.pathinfo.RoadInfos;
import com.is.android.R;

import java.text.NumberFormat;

public class PricePickerLayout extends LinearLayout implements View.OnClickListener
{

	private Context mContext;

	/**
	 * These ints are all in hundredths; valueStep starts at 0, so clicks change nothing until a
	 * step is set.
	 */
	private int valueMin;
	private int valueMax;
	private int currentValue;
	private int valueStep;

	private View mConvertView;
	private TextView valueNumber;
	private TextView recommendedPrice;
	private ImageButton iconMinus;
	private ImageButton iconPlus;
	private RoadInfos roadInfos;

	public PricePickerLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mContext = context;

		// When given a root, inflate attaches the layout and returns that root, so mConvertView is
		// this view.
		mConvertView = LayoutInflater.from(context).inflate(R.layout.price_picker_view, this);
		valueNumber = (TextView) mConvertView.findViewById(R.id.value);
		recommendedPrice = (TextView) mConvertView.findViewById(R.id.priceRecommanded);

		iconMinus = (ImageButton) findViewById(R.id.ic_minus);
		iconMinus.setOnClickListener(this);
		iconMinus.setBackgroundColor(Color.TRANSPARENT);

		iconPlus = (ImageButton) findViewById(R.id.ic_plus);
		iconPlus.setOnClickListener(this);
		iconPlus.setBackgroundColor(Color.TRANSPARENT);

		// Starts at zero and shows a formatted zero price.
		initValue();
	}

	public void disablePicker()
	{
		int colorId = mContext.getResources().getColor(R.color.grey_dark_light);
		valueNumber.setTextColor(colorId);
		// Clicks do nothing after this, but the arrow icons stay visible.
		this.iconPlus.setOnClickListener(null);
		this.iconMinus.setOnClickListener(null);
	}

	public void enablePicker()
	{
		int colorId = Color.BLACK;
		valueNumber.setTextColor(colorId);
		this.iconPlus.setOnClickListener(this);
		this.iconMinus.setOnClickListener(this);
	}

	/**
	 * This and the other setters below do not update the display; call refreshText afterwards.
	 */
	public void setValueMax(int valueMax)
	{
		this.valueMax = valueMax;
	}

	public void setValueMin(int valueMin)
	{
		this.valueMin = valueMin;
	}

	public int getCurrentValue()
	{
		return currentValue;
	}

	public void setCurrentValue(int currentValue)
	{
		this.currentValue = currentValue;
	}

	public void setValueStep(int valueStep)
	{
		this.valueStep = valueStep;
	}

	public void setRoadInfos(RoadInfos roadInfos)
	{
		this.roadInfos = roadInfos;
		this.valueMin = roadInfos.getRsmincost();
		this.valueMax = roadInfos.getRsmaxcost();
		this.currentValue = roadInfos.getRscost();
		this.valueStep = roadInfos.getRscoststep();

		updateTextView();

		// When min equals max there is nothing to choose, so both arrows are hidden.
		if (valueMax == valueMin)
		{
			iconMinus.setVisibility(View.INVISIBLE);
			iconPlus.setVisibility(View.INVISIBLE);
		}
		else
		{
			changeArrowPosition();
		}

		if (recommendedPrice != null)
		{
			// The recommended price is the starting cost, e.g. 1250 shows as 12.50 in the default
			// currency; the string resource needs one %s placeholder.
			recommendedPrice.setText(String.format(getContext().getResources().getString(R.string.priceRecommended), NumberFormat.getCurrencyInstance().format(currentValue / 100.0f)));
			
		}

	}

	private void initValue()
	{
		this.valueMax = 0;
		this.valueMin = 0;
		this.currentValue = 0;
		updateTextView();
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.ic_minus)
		{
			valueBefore();
		}
		else if (id == R.id.ic_plus)
		{
			valueAfter();
		}

	}

	private void valueBefore()
	{
		// E.g. current 500, step 200 and min 400 give 300, which is clamped to 400, and the minus
		// arrow is then hidden.
		currentValue -= valueStep;
		if (currentValue < valueMin)
		{
			currentValue = valueMin;
		}
		updateTextView();
		changeArrowPosition();

	}

	private void changeArrowPosition()
	{
		iconMinus.setVisibility(View.VISIBLE);
		iconPlus.setVisibility(View.VISIBLE);

		// Both arrows are shown first, then only the one at the bound reached is hidden.
		if (currentValue == valueMin)
		{
			iconMinus.setVisibility(View.INVISIBLE);
		}
		else if (currentValue == valueMax)
		{
			iconPlus.setVisibility(View.INVISIBLE);
		}
	}

	private void valueAfter()
	{
		// E.g. current 900, step 200 and max 1000 give 1100, which is clamped to 1000.
		currentValue += valueStep;
		if (currentValue > valueMax)
		{
			currentValue = valueMax;
		}
		updateTextView();
		changeArrowPosition();
	}

	private void updateTextView()
	{
		// Divides by 100 before formatting, e.g. 1250 becomes 12.5.
		valueNumber.setText(NumberFormat.getCurrencyInstance().format(currentValue / 100.0f));
	}

	/**
	 * Brings the text and arrows back in line after the setters have changed the values.
	 */
	public void refreshText()
	{
		updateTextView();
		changeArrowPosition();
	}

	public boolean hasPrice()
	{
		// True only once setRoadInfos has been given a value.
		return roadInfos != null;

	}
}
