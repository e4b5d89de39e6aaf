/*
 * Shows a cycling route's elevation profile: a text with the positive elevation, a line chart of
 * elevation against distance, and a distance legend. Construction inflates the layout and sets up
 * a static, non-touch chart with custom axis labels. Callers must call setElevationData and then
 * update, which fills the texts, builds one line data set from the elevation details and redraws.
 * The x-axis formatter reads elevationData each time it labels an axis, so the data must stay set
 * for as long as the chart draws.
 */
package com.is.android.components.layouts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.calberio.instantbase.model.trip.results.pathinfo.ElevationDetails;
import com.calberio.instantbase.model.trip.results.pathinfo.PathBikeElevation;
import com.is.android.R;
import com.is.android.tools.Tools;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ElevationBikeChartLayout extends RelativeLayout
{
	private TextView positiveElevation;
	private LineChart chart;
	private TextView distanceLegend;
	private int chartHeight;

	/**
	 * Must be non-null before update runs; setData and the x-axis formatter both read it without
	 * guarding.
	 */
	private PathBikeElevation elevationData;

	public ElevationBikeChartLayout(Context context)
	{
		super(context);
		init();

	}

	public ElevationBikeChartLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public ElevationBikeChartLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}


	private void init()
	{
		// Inflating with this as root attaches the views, so the ids below must exist in that
		// layout.
		inflate(getContext(), R.layout.elevation_bike_chart_view, this);

		positiveElevation = (TextView) findViewById(R.id.positiveElevation);
		chart = (LineChart) findViewById(R.id.lineChart);
		distanceLegend = (TextView) findViewById(R.id.xAxisLegend);
		configureChart();

	}

	private void configureChart()
	{
		// The chart is display-only: no touch, drag, scale or pinch zoom.
		chart.setTouchEnabled(false);
		chart.setDragEnabled(false);
		chart.setScaleEnabled(false);
		chart.setPinchZoom(false);
		chart.setDrawGridBackground(false);
		chart.setDescription(null);

		XAxis x = chart.getXAxis();
		x.setEnabled(true);
		x.setDrawGridLines(true);
		x.setAxisLineColor(Color.BLACK);
		x.setPosition(XAxis.XAxisPosition.BOTTOM);

		// X labels switch between metres and kilometres based on the route length; see the
		// formatter below.
		x.setValueFormatter(new MyXAxisValueFormatter());

		chart.getAxisRight().setEnabled(false);
		YAxis y = chart.getAxisLeft();
		y.setTypeface(Typeface.SANS_SERIF);
		y.setTextColor(Color.BLACK);
		y.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
		y.setDrawGridLines(true);

		y.setValueFormatter(new MyYAxisValueFormatter());

		y.setAxisLineColor(Color.BLACK);
		y.setDrawZeroLine(false);

		// Asks for about four y labels without forcing that exact count.
		y.setLabelCount(4, false);

		chart.getLegend().setEnabled(false);
	}


	public void update()
	{
		setData();
		chart.invalidate();   // refresh
	}

	private void setData()
	{
		positiveElevation.setText(Tools.formatMeters(elevationData.getPositiveelevation()));

		if (elevationData != null && elevationData.getDetails().size() > 1)
		{


			// The last detail's distance is taken as the route length.
			int distanceMax = elevationData.getDetails().get(elevationData.getDetails().size() - 1).getDistance();

			// Integer division adds a tenth of the length as empty space after the last point,
			// e.g. 2350 gives 235.
			chart.getXAxis().setSpaceMax(distanceMax / 10);

			// Routes up to 1000 get the short-distance legend text, longer ones the other.
			if (distanceMax <= 1000)
			{
				distanceLegend.setText(R.string.roadmap_bike_chart_xaxis_legend_shortdistances);
			}
			else
			{
				distanceLegend.setText(R.string.roadmap_bike_chart_xaxis_legend);
			}
		}

		ArrayList<Entry> yVals = new ArrayList<>();

		// Each detail becomes one point, with x the distance and y the elevation.
		for (ElevationDetails el : elevationData.getDetails())
		{
			yVals.add(new Entry(el.getDistance(), el.getElevation()));
		}

		// create a dataset
		LineDataSet set1 = new LineDataSet(yVals, "");

		// A plain 2.5-wide line with no point markers and no horizontal highlight line.
		set1.setDrawCircles(false);
		set1.setLineWidth(2.5f);
		set1.setColor(getContext().getResources().getColor(R.color.bike_chart_line_color));
		set1.setDrawHorizontalHighlightIndicator(false);


		LineData data = new LineData(set1);
		// Hides the numeric labels on each point.
		data.setDrawValues(false);

		// Leaves 10 units of headroom above the highest point, e.g. a max of 120 puts the axis top
		// at 130.
		chart.getAxisLeft().setAxisMaximum(elevationData.getMax() + 10);
		chart.setData(data);

	}


	public void setElevationData(PathBikeElevation bikeInfos)
	{
		this.elevationData = bikeInfos;
	}


	/**
	 * An inner class, so it can read the enclosing layout's elevationData when formatting.
	 */
	public class MyXAxisValueFormatter implements IAxisValueFormatter
	{

		private DecimalFormat mFormat;

		public MyXAxisValueFormatter()
		{
			//TODO : getLocale;
			mFormat = new DecimalFormat("###,###,##0.#");
		}

		@Override
		public String getFormattedValue(float value, AxisBase axis)
		{
			ArrayList<ElevationDetails> elevationDetails = elevationData.getDetails();
			// Worked out again for each label from the last detail.
			int distanceMax = elevationDetails.get(elevationDetails.size() - 1).getDistance();

			// E.g. with a route of 800, the value 400 prints as "400"; with a route of 5000, the
			// value 2500 prints as "2.5", using the default locale's separators.
			if (distanceMax < 1000)
			{
				return "" + (int) value;
			}
			else
			{
				return mFormat.format(value / 1000) + "";
			}

		}

		/** this is only needed if numbers are returned, else return 0 */
		@Override
		public int getDecimalDigits()
		{
			return 0;
		}
	}

	public class MyYAxisValueFormatter implements IAxisValueFormatter
	{

		@Override
		public String getFormattedValue(float value, AxisBase axis)
		{
			// The cast truncates toward zero, e.g. 123.9 prints as "123".
			return "" + (int) value;
		}

		/** this is only needed if numbers are returned, else return 0 */
		@Override
		public int getDecimalDigits()
		{
			return 0;
		}
	}
}
