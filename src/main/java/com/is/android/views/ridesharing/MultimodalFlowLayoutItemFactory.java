/*
 * Turns a trip into the ordered list of MultimodalItem entries for a mode flow layout. For a
 * Journey, each shown path adds a mode, line and disruption item. Bike, personal bike and walk
 * paths then add an optional bike-sharing operator item and a distance text. Bike-sharing station
 * paths, ride-sharing ad paths and walk paths outside journey types 1 and 12 add no mode item. For
 * a UserJourney, each step with vehicle info adds a mode and line item, and ride-sharing ad steps
 * add one user item per request instead.
 */
package com.is.android.views.ridesharing;

import com.calberio.core.util.FormatTools;
import com.calberio.instantbase.model.disruptions.Disruption;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.ridesharing.Request;
import com.calberio.instantbase.model.ridesharing.RideSharingAdResult;
import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.calberio.instantbase.model.ridesharing.userjourney.step.JourneyStep;
import com.calberio.instantbase.model.trip.Journey;
import com.calberio.instantbase.model.trip.results.Path;
import com.calberio.instantbase.model.user.User;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.ISApp;
import com.is.android.components.layouts.modeline.MultimodalItem;
import com.is.android.domain.network.location.line.LineExtensions;

import java.util.ArrayList;
import java.util.List;

public class MultimodalFlowLayoutItemFactory {

	public List<MultimodalItem> getMultimodalItems(Journey journey) {

		final List<MultimodalItem> multimodalItems = new ArrayList<>();

		final List<Path> paths = journey.getPaths();
		for (final Path path : paths) {

			final Modes mode = Modes.Companion.fromEnum(path.getMode());
			boolean displayMode = true;
			boolean walkStepNotDisplayable = isWalkStepNotDisplayable(journey, path);

			// BIKESHARINGSTATION wins over the ride-sharing check; a hidden walk path adds nothing
			// at all.
			if (mode.equals(Modes.BIKESHARINGSTATION) || walkStepNotDisplayable) {
				displayMode = false;
			}
			else if (isRideSharingAdMode(mode)) {

				List<RideSharingAdResult> rideSharingAdResults = RideSharingAdResult.from(path);

				if (rideSharingAdResults != null && !rideSharingAdResults.isEmpty()) {

					// Only the first ad's user is shown; a null or empty result adds no item, and
					// the path is still kept off the mode list.
					RideSharingAdResult rideSharingAdResult = rideSharingAdResults.get(0);
					multimodalItems.add(new MultimodalItem.Builder().user(rideSharingAdResult.getAd().getUser()).build());
				}

				displayMode = false;
			}

			if (displayMode) {

				// A path without vehicle journey gives a null line to the builder.
				final Line line = path.getVehiclejourney() == null ? null : path.getVehiclejourney().getLine();
				final Disruption disruption = path.getMaximumPriorityDisruption();
				multimodalItems.add(new MultimodalItem.Builder().mode(mode).line(line).disruption(disruption).build());

				// WALK gets here only for journey types 1 and 12, since isWalkStepNotDisplayable
				// hides it for other types.
				if (mode.equals(Modes.BIKE) || mode.equals(Modes.PBIKE) || mode.equals(Modes.WALK)) {

					if (path.getBikeSharing() != null) {
						multimodalItems.add(new MultimodalItem.Builder().mode(mode).operatorId(path.getBikeSharing().getOperatorId()).build());
					}
					// Distance text is formatted with the application context, as no view context
					// is at hand.
					multimodalItems.add(new MultimodalItem.Builder().text(FormatTools.formatDistance(ISApp.applicationContext, path.getDistance())).build());
				}
			}
		}

		return multimodalItems;
	}

	public List<MultimodalItem> getMultimodalItems(UserJourney userJourney) {

		final List<MultimodalItem> multimodalItems = new ArrayList<>();

		final List<JourneyStep> steps = userJourney.getSteps();
		for (final JourneyStep step : steps) {

			final Modes mode = step.getMode();
			boolean displayMode = true;

			// Walk steps are always dropped here, whatever the journey type, unlike in the Journey
			// overload.
			if (mode.equals(Modes.BIKESHARINGSTATION) || mode.equals(Modes.WALK)) {
				displayMode = false;
			}
			else if (isRideSharingAdMode(mode)) {

				// Every request of the whole user journey is added for this step, so two
				// ride-sharing ad steps would add the list twice.
				List<Request> requests = userJourney.getRequests();
				for (Request request : requests) {

					final User otherUser = request.getOtherUser();
					multimodalItems.add(new MultimodalItem.Builder().user(otherUser).request(request).build());
				}

				displayMode = false;
			}

			// A step without vehicle info adds nothing; its line is built by
			// LineExtensions.createUnknownLine from that info.
			if (displayMode && step.getVehicleJourneyInfo() != null) {

				final Line line = LineExtensions.createUnknownLine(step.getVehicleJourneyInfo());
				multimodalItems.add(new MultimodalItem.Builder().mode(mode).line(line).build());
			}
		}

		return multimodalItems;
	}

	private boolean isRideSharingAdMode(Modes mode) {
		// Checks for null, while the callers compare a non-null mode with equals directly.
		return mode != null && mode.equals(Modes.RIDESHARINGAD);
	}

	/**
	 * Check step mode, if mode is walk and it is not really needed to be displayed.
	 */
	private boolean isWalkStepNotDisplayable(Journey journey, Path path) {

		// A null journey keeps every path displayable.
		if (journey == null) {
			return false;
		}

		final int journeyType = journey.getJourneyType();
		final Modes mode = Modes.Companion.fromEnum(path.getMode());

		// Walk steps stay displayable for journey types 1 and 12
		if (journeyType == 1 || journeyType == 12) {
			return false;
		}

		// For other types, only walk paths are hidden; for example a type 3 journey drops its walk
		// path.
		return mode.equals(Modes.WALK);
	}
}
