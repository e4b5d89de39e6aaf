/*
 * Keeps the app's disruption data in memory and answers lookups on it. updateMainDisruptions
 * replaces the main list of time-sorted groups, and most queries then scan that list: a group with
 * a line matches a line id through that line, while a group without a line matches through each
 * disruption's own lines. A second path fetches disruptions over Retrofit and stores successful
 * responses, per line in a map or for favourites in a field, which the getSpecific methods read.
 * Those readers return empty results or null until a matching fetch has succeeded, so the fetch
 * has to come first.
 */
package com.is.android.domain.disruptions;

import android.content.Context;
import android.text.TextUtils;

import com.calberio.instantbase.model.disruptions.Disruption;
import com.calberio.instantbase.model.disruptions.DisruptionExtKt;
import com.calberio.instantbase.model.line.Line;
import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.Parameters;
import com.is.android.domain.LineTimeSortedLinesDisruptionsResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LinesDisruptionManager {

	private Context context;

	/**
	 * The same list instance is cleared and refilled on each update rather than replaced.
	 */
	private List<TimeSortedLinesDisruptions> mainTimeSortedLinesDisruptions;
	private LineTimeSortedLinesDisruptionsResponse favoritesLinesTimeSortedLinesDisruptions;

	/**
	 * Successful per-line responses keyed by the line id passed to
	 * fetchSpecificLineSortedDisruptions; a later success for the same id overwrites the entry.
	 */
	private HashMap<String, LineTimeSortedLinesDisruptionsResponse> specificLinesTimeSortedLinesDisruptions;

	private String lastMainTimestamp;

	public LinesDisruptionManager(Context context) {
		mainTimeSortedLinesDisruptions = new ArrayList<>();
		specificLinesTimeSortedLinesDisruptions = new HashMap<>();

		this.context = context;
	}

	public void updateMainDisruptions(List<TimeSortedLinesDisruptions> timeSortedLinesDisruptions) {
		// A null input is logged and ignored, leaving the previous main data in place.
		if (timeSortedLinesDisruptions == null) {
			Timber.w(new Exception("setLinesDisruptions : lines null!"));
			return;
		}

		if (mainTimeSortedLinesDisruptions != null) {
			mainTimeSortedLinesDisruptions.clear();
		} else {
			mainTimeSortedLinesDisruptions = new ArrayList<>();
		}

		// Stamps every disruption, current and future, with its group's line as main line, which
		// lets LinesDisruption.containsLineId match it; a group without a line sets it to null.
		for(TimeSortedLinesDisruptions timeSortedLinesDisruption : timeSortedLinesDisruptions) {
			for(LinesDisruption linesDisruption : timeSortedLinesDisruption.getAllDisruptions()) {
				linesDisruption.setMainLine(timeSortedLinesDisruption.getLine());
			}
		}

		// The caller's group objects are stored by reference, so later changes to them show up
		// here.
		mainTimeSortedLinesDisruptions.addAll(timeSortedLinesDisruptions);
	}

	public String getLastMainTimestamp() {
		return lastMainTimestamp;
	}

	/**
	 * True as soon as any group has a non-empty future list; null lists count as empty.
	 */
	public boolean hasMainFutureDisruptions() {
		for(TimeSortedLinesDisruptions timeSortedLinesDisruption : mainTimeSortedLinesDisruptions) {
			if (timeSortedLinesDisruption.getFutureDisruptions() != null && !timeSortedLinesDisruption.getFutureDisruptions().isEmpty())
				return true;
		}
		return false;
	}

	/**
	 * Only current disruptions of line-less groups are searched; a group with a line matches
	 * through its own line id alone.
	 */
	public boolean containsLineId(String id) {
		for (TimeSortedLinesDisruptions timeSortedLinesDisruption : mainTimeSortedLinesDisruptions) {
			if (timeSortedLinesDisruption.getLine() != null && timeSortedLinesDisruption.getLine().getId().equals(id))
				return true;

			List<LinesDisruption> disruptions = timeSortedLinesDisruption.getCurrentDisruptions();
			if (timeSortedLinesDisruption.getLine() == null && disruptions != null) {
				for (LinesDisruption d : disruptions) {
					List<Line> lines = d.getLines();
					if (lines == null)
						continue;
					for (Line l : lines) {
						if (l != null && l.getId().equals(id))
							return true;
					}
				}

			}
		}

		return false;
	}

	/**
	 * isCurrent picks which list of each group is scanned. A disruption is added once per matching
	 * entry in its lines, so one that lists the same id twice appears twice in the result.
	 */
	public List<LinesDisruption> getDisruptionByLineId(String lineId, boolean isCurrent) {
		List<LinesDisruption> disruptions = new ArrayList<>();
		for (TimeSortedLinesDisruptions timeSortedLinesDisruption : mainTimeSortedLinesDisruptions) {
			List<LinesDisruption> currentLinesDisruptions;
			if(isCurrent)
				currentLinesDisruptions = timeSortedLinesDisruption.getCurrentDisruptions();
			else
				currentLinesDisruptions = timeSortedLinesDisruption.getFutureDisruptions();

			if (timeSortedLinesDisruption.getLine() != null && timeSortedLinesDisruption.getLine().getId().equals(lineId)) {
				disruptions.addAll(currentLinesDisruptions);
			} else if (timeSortedLinesDisruption.getLine() == null && currentLinesDisruptions != null) {
				for (LinesDisruption d : currentLinesDisruptions) {
					List<Line> lines = d.getLines();
					if (lines == null)
						continue;

					for (Line l : lines) {
						if (l != null && l.getId().equals(lineId)) {
							disruptions.add(d);
						}
					}
				}

			}
		}
		return disruptions;
	}

	/**
	 * Same lookup as the two-argument form with isCurrent true, always using current disruptions.
	 */
	public List<LinesDisruption> getDisruptionByLineId(String lineId) {
		List<LinesDisruption> disruptions = new ArrayList<>();
		for (TimeSortedLinesDisruptions timeSortedLinesDisruption : mainTimeSortedLinesDisruptions) {
			List<LinesDisruption> currentLinesDisruptions = timeSortedLinesDisruption.getCurrentDisruptions();

			if (timeSortedLinesDisruption.getLine() != null && timeSortedLinesDisruption.getLine().getId().equals(lineId)) {
				disruptions.addAll(currentLinesDisruptions);
			} else if (timeSortedLinesDisruption.getLine() == null && currentLinesDisruptions != null) {
				for (LinesDisruption d : currentLinesDisruptions) {
					List<Line> lines = d.getLines();
					if (lines == null)
						continue;

					for (Line l : lines) {
						if (l != null && l.getId().equals(lineId)) {
							disruptions.add(d);
						}
					}
				}

			}
		}
		return disruptions;
	}

	public Disruption getHighestPriorityDisruptionByLineId(String lineId) {
		return getHighestPriorityDisruption(getDisruptionByLineId(lineId));
	}
	/**
	 * Keeps the first disruption with the strictly highest priority, so ties go to the earliest
	 * one: priorities 2, 5, 5 yield the first 5. An empty list yields null.
	 */
	public Disruption getHighestPriorityDisruption(List<LinesDisruption> linesDisruptions){
		Disruption highest = null;
		for (LinesDisruption disruption : linesDisruptions) {
			if (highest == null || DisruptionExtKt.getPriority(highest) < DisruptionExtKt.getPriority(disruption))
				highest = disruption;
		}
		return highest;
	}

	/**
	 * Within each group, current disruptions come before future ones, following the group order of
	 * the last update.
	 */
	public List<LinesDisruption> getAll() {
		List<LinesDisruption> disruptions = new ArrayList<>();

		for (TimeSortedLinesDisruptions timeSortedLinesDisruption : mainTimeSortedLinesDisruptions) {
			disruptions.addAll(timeSortedLinesDisruption.getAllDisruptions());
		}

		return disruptions;
	}

	public List<LinesDisruption> getDisruptions(boolean isCurrent) {
		List<LinesDisruption> disruptions = new ArrayList<>();
		for (TimeSortedLinesDisruptions timeSortedLinesDisruption : mainTimeSortedLinesDisruptions) {

			List<LinesDisruption> lineDisruptions;
			if(isCurrent)
				lineDisruptions = timeSortedLinesDisruption.getCurrentDisruptions();
			else
				lineDisruptions = timeSortedLinesDisruption.getFutureDisruptions();

			if(lineDisruptions != null)
				disruptions.addAll(lineDisruptions);
		}
		return disruptions;
	}

	/**
	 * Resolves each group's line through the app's line manager, skipping groups without a line,
	 * ids it doesn't know and lines already added, compared with equals.
	 */
	public List<Line> getLines() {
		List<Line> lines = new ArrayList<>();

		for (TimeSortedLinesDisruptions timeSortedLinesDisruption : mainTimeSortedLinesDisruptions) {
			if (timeSortedLinesDisruption.getLine() != null) {
				Line line = Contents.get().getLineManager().getLineById(timeSortedLinesDisruption.getLine().getId());
				if(line != null && !lines.contains(line))
					lines.add(line);
			}
		}

		return lines;
	}

	/**
	 * Returns the first disruption with the given id across all groups, current before future
	 * within a group, or null when none matches.
	 */
	public LinesDisruption getDisruption(String disruptionId) {
		for (TimeSortedLinesDisruptions timeSortedLinesDisruption : mainTimeSortedLinesDisruptions) {
			for (LinesDisruption disruption : timeSortedLinesDisruption.getAllDisruptions()) {
				if (disruption.getId().equals(disruptionId))
					return disruption;
			}
		}

		return null;
	}

	/**
	 * The request is enqueued, so this returns at once. onResponse writes the cache before calling
	 * the caller's callback, so the callback can already read getSpecificDisruptionsByLineId;
	 * unsuccessful responses and null bodies still reach the callback but leave the cache
	 * untouched.
	 */
	public void fetchSpecificLineSortedDisruptions(final String lineId, final Callback<LineTimeSortedLinesDisruptionsResponse> callback) {
		Call<LineTimeSortedLinesDisruptionsResponse> orderedLinesDisruptionCall;
		orderedLinesDisruptionCall = Contents.get().getInstantServicev3().getLineSortedLinesDisruptions(Parameters.getNetwork(this.context), lineId);
		orderedLinesDisruptionCall.enqueue(new Callback<LineTimeSortedLinesDisruptionsResponse>() {
			@Override
			public void onResponse(Call<LineTimeSortedLinesDisruptionsResponse> call, Response<LineTimeSortedLinesDisruptionsResponse> response) {
				LineTimeSortedLinesDisruptionsResponse timeSortedLinesDisruptionsResponse = response.body();
				if (response.isSuccessful() && timeSortedLinesDisruptionsResponse != null)
					specificLinesTimeSortedLinesDisruptions.put(lineId, timeSortedLinesDisruptionsResponse);
				if (callback != null)
					callback.onResponse(call, response);
			}

			@Override
			public void onFailure(Call<LineTimeSortedLinesDisruptionsResponse> call, Throwable t) {
				if (callback != null)
					callback.onFailure(call, t);
			}
		});
	}

	/**
	 * With no cached response or no entries this is a new empty list; otherwise it is the cached
	 * entry's own list, not a copy.
	 */
	public List<LinesDisruption> getSpecificDisruptionsByLineId(String lineId, boolean isCurrent) {
		List<LinesDisruption> linesDisruptions = new ArrayList<>();

		LineTimeSortedLinesDisruptionsResponse lineTimeSortedLinesDisruptions = specificLinesTimeSortedLinesDisruptions.get(lineId);
		if(lineTimeSortedLinesDisruptions == null)
			return linesDisruptions;

		List<LineTimeSortedLinesDisruptions> sortedDisruptions = lineTimeSortedLinesDisruptions.getDisruptions();
		if(lineTimeSortedLinesDisruptions.getDisruptions() == null)
			return linesDisruptions;

		// Each entry replaces the previous one, so the last entry's list is returned
		for(LineTimeSortedLinesDisruptions sortedDisruption : sortedDisruptions) {
			if(isCurrent)
				linesDisruptions = sortedDisruption.getCurrentDisruptions();
			else
				linesDisruptions = sortedDisruption.getFutureDisruptions();
		}

		return linesDisruptions;
	}

	/**
	 * Favourite line ids are joined with | into one request parameter; for ids a and b the
	 * parameter is a|b.
	 */
	public LineTimeSortedLinesDisruptionsResponse getSpecificLinesDisruptions(final Callback<LineTimeSortedLinesDisruptionsResponse> callback, List<String> favoritesLinesIds) {
		String linesIds = TextUtils.join("|", favoritesLinesIds);
		Call<LineTimeSortedLinesDisruptionsResponse> orderedLinesDisruptionCall;
		orderedLinesDisruptionCall = Contents.get().getInstantServicev3().getSpecificDisruptions(Parameters.getNetwork(this.context),
				linesIds);
		orderedLinesDisruptionCall.enqueue(new Callback<LineTimeSortedLinesDisruptionsResponse>() {
			@Override
			public void onResponse(Call<LineTimeSortedLinesDisruptionsResponse> call, Response<LineTimeSortedLinesDisruptionsResponse> response) {
				LineTimeSortedLinesDisruptionsResponse timeSortedLinesDisruptionsResponse = response.body();
				if (response.isSuccessful() && timeSortedLinesDisruptionsResponse != null)
					favoritesLinesTimeSortedLinesDisruptions = timeSortedLinesDisruptionsResponse;
				// Unlike the per-line fetch, the callback is called without a null check, so it
				// must be non-null.
				callback.onResponse(call, response);
			}

			@Override
			public void onFailure(Call<LineTimeSortedLinesDisruptionsResponse> call, Throwable t) {
				callback.onFailure(call, t);
			}
		});
		// The request runs asynchronously, so this returns the favourites held before this call,
		// which is null until an earlier request has succeeded.
		return favoritesLinesTimeSortedLinesDisruptions;
	}

	/**
	 * Uses the same first-strictly-highest rule as getHighestPriorityDisruption over the cached
	 * response for the line; it returns null when that line was never fetched successfully or has
	 * no disruptions.
	 */
	public Disruption getSpecificHighestPriorityDisruptionByLineId(String lineId) {

		LineTimeSortedLinesDisruptionsResponse lineTimeSortedLinesDisruptions = specificLinesTimeSortedLinesDisruptions.get(lineId);
		if(lineTimeSortedLinesDisruptions == null)
			return null;

		Disruption highest = null;
		for (LinesDisruption disruption : lineTimeSortedLinesDisruptions.getAllDisruptions()) {
			if (highest == null || DisruptionExtKt.getPriority(highest) < DisruptionExtKt.getPriority(disruption))
				highest = disruption;
		}
		return highest;
	}

}
