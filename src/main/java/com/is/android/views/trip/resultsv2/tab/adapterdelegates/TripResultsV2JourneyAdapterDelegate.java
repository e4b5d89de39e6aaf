/*
 * Renders each journey item of a trip-results list as one RecyclerView row through the
 * adapter-delegates library. The delegate claims journey items, inflates the row layout, computes
 * an optional title and hands the journey to the holder. The holder fills departure, arrival,
 * total and walking times, a bar of per-section percentages for bike or car paths, and a flow of
 * mode, line, operator and distance chips built by getModeLineItemsFromJourney. A network option
 * read in the constructor is kept in a static field that every holder reads while binding, so a
 * delegate must exist before any row is bound.
 */
package com.is.android.views.trip.resultsv2.tab.adapterdelegates;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.core.util.FormatTools;
import com.calberio.core.util.date.CoreFormatTools;
import com.calberio.instantbase.model.disruptions.Disruption;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.locations.parks.Park;
import com.calberio.instantbase.model.trip.Journey;
import com.calberio.instantbase.model.trip.results.ExtendedShape;
import com.calberio.instantbase.model.trip.results.Path;
import com.calberio.instantbase.model.trip.results.pathinfo.cyclability.Distances;
import com.calberio.instantbase.model.trip.results.pathinfo.cyclability.SectionInfo;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.components.layouts.modeline.ModeLineItem;
import com.is.android.components.layouts.modeline.ModesLinesFlowLayout;
import com.is.android.domain.network.NetworkIds;
import com.is.android.domain.trip.TripExtensionsKt;
import com.is.android.tools.date.DateTools;
import com.is.android.views.roadmapv2.timeline.view.steps.extendedinfo.ExtendedInfoThermometer;
import com.is.android.views.trip.resultsv2.tab.TripResultV2AdapterItem;

import java.util.ArrayList;
import java.util.List;

public class TripResultsV2JourneyAdapterDelegate extends AdapterDelegate<List<TripResultV2AdapterItem>> {
   /**
    * Static because the nested holder class is static and has no reference to the delegate. Every
    * constructor call overwrites it, so the last delegate built decides the value for all holders.
    */
   static private boolean isTripPlannerViaNavigo = false;
   private LayoutInflater inflater;
   private int tripResultsTabType;
   private View.OnClickListener onJourneyClickListener;

   public TripResultsV2JourneyAdapterDelegate(Activity activity, int tripResultsTabType, View.OnClickListener onJourneyClickListener) {
      this.inflater = activity.getLayoutInflater();
      this.onJourneyClickListener = onJourneyClickListener;
      this.tripResultsTabType = tripResultsTabType;
      isTripPlannerViaNavigo = Contents.get().getNetwork().hasOption("PT_TRIP_PLANNER", "VIANAVIGO");
   }

   @Override
   public boolean isForViewType(List<TripResultV2AdapterItem> items, int position) {
      // 4 is the journey item type
      return items.get(position).getTripResultV2AdapterItemType() == 4;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
      // attachToRoot is false because RecyclerView attaches the row itself, while the parent still
      // supplies layout params.
      return new TripResultsV2JourneyHolder(inflater.inflate(R.layout.trip_results_v2_item_journey, parent, false));
   }

   @Override
   public void onBindViewHolder(List<TripResultV2AdapterItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
      TripResultsV2JourneyHolder journeyHolder = (TripResultsV2JourneyHolder) holder;
      Journey journey = items.get(position).getJourney();

      // A null journey returns before binding, so a recycled holder keeps whatever the previous
      // row left in its views.
      if (journey == null) return;

      journeyHolder.bindView(journey, getTitleJourney(journey, inflater.getContext()), onJourneyClickListener);
   }

   private String getTitleJourney(Journey journey, Context context) {
      // A title is produced when NetworkIds.isStif() is true, when the journey is Navitia, or when
      // the tab type is anything but 1. For example, tab type 1 with a non-Navitia journey on
      // another network gives null, and bindView then hides the title view.
      boolean isDisplayedWithTitle = NetworkIds.isStif() || journey.isNavitia() || tripResultsTabType != 1;

      if (!isDisplayedWithTitle) {
         return null;
      } else if (journey.isJourneyPark()) {
         Park park = journey.getPathPark().getPark();
         return String.format(context.getString(R.string.viapark), park.getName());
      } else if (journey.isJourneyParkAndRide()) {
         Park parkandride = journey.getPathParkAndRide().getParkandride();
         return String.format(context.getString(R.string.viaparknride), parkandride.getName());
      } else {
         return getCriteriaToDisplay(journey.getCriterion());
      }
   }

   private String getCriteriaToDisplay(String criteria) {
      return TripExtensionsKt.getCriteriaToDisplay(criteria);
   }

   /**
    * Caches the row's child views once per inflation and rebinds them for each journey as rows are
    * recycled.
    */
   public static class TripResultsV2JourneyHolder extends RecyclerView.ViewHolder {
      private TextView titleText;
      private TextView departureText;
      private TextView arrivalText;
      private TextView durationText;
      private TextView walkingDurationText;
      private ModesLinesFlowLayout itineraryLayout;
      private View journeyOriginStivo;
      private ViewGroup extendedInfoContainer;
      private TextView extendedInfoPercent;
      private TextView extendedInfoText;
      private ExtendedInfoThermometer extendedInfoThermometer;


      public TripResultsV2JourneyHolder(final View itemView) {
         super(itemView);
         titleText = itemView.findViewById(R.id.trip_results_text_title);
         departureText = itemView.findViewById(R.id.trip_results_text_departure);
         arrivalText = itemView.findViewById(R.id.trip_results_text_arrival);
         durationText = itemView.findViewById(R.id.trip_results_text_duration);
         walkingDurationText = itemView.findViewById(R.id.trip_results_text_duration_walking);
         itineraryLayout = itemView.findViewById(R.id.trip_results_layout_itinerary);
         journeyOriginStivo = itemView.findViewById(R.id.trip_result_journey_origin_stivo);
         extendedInfoContainer = itemView.findViewById(R.id.extendedInfo);
         extendedInfoPercent = itemView.findViewById(R.id.extendedInfoPercent);
         extendedInfoText = itemView.findViewById(R.id.extendedInfoText);
         extendedInfoThermometer = itemView.findViewById(R.id.extendedInfoThermo);
      }

      public void bindView(Journey journey, String title, View.OnClickListener onJourneyClickListener) {
         Resources res = itemView.getResources();

         if (journey == null) {
            return;
         }

         titleText.setText(title);
         titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

         Path privatePath = journey.getPathPrivateBike();
         Path sharedPath = journey.getPathSharedBike();
         privatePath = privatePath == null ? sharedPath : privatePath;

         // After the line above, this is true exactly when a bike path exists. Bike paths
         // therefore take precedence over a car path for the extended-info bar.
         if (privatePath != null || sharedPath != null) {
            // Prefers the private bike path's shape and falls back to the shared bike path, the
            // same choice as privatePath.
            ExtendedShape extendedShape = (journey.getPathPrivateBike() != null
                  ?
                  journey.getPathPrivateBike()
                  : journey.getPathSharedBike()).getExtendedShape();

            //only show the bar if there's data to show
            if (extendedShape != null && extendedShape.getDistances().getTotal() > 0) {
               extendedInfoContainer.setVisibility(View.VISIBLE);
               Distances distances = extendedShape.getDistances();
               // Integer arithmetic truncates the percentage: 333 recommended out of 1000 total
               // gives 33. The total > 0 test above prevents division by zero.
               int cyclabilityPercentage = distances.getRecommendedRoads() * 100 / distances.getTotal();
               extendedInfoPercent.setText(itemView.getContext().getString(R.string.extended_info_percent, cyclabilityPercentage));
               extendedInfoPercent.setVisibility(View.VISIBLE);
               extendedInfoText.setText(itemView.getContext().getResources().getText(R.string.extended_info_cyclability_text));
               extendedInfoText.setVisibility(View.VISIBLE);
               List<SectionInfo> points = extendedShape.getSectionInfos();
               for (SectionInfo point : points) {
                  // Writes the percentage into each SectionInfo of the journey's own shape, not
                  // into a copy. For example, 250 out of 1000 gives 25, and the thermometer reads
                  // these values in initData.
                  point.setPercentage(point.getDistance() * 100 / distances.getTotal());
               }
               extendedInfoThermometer.initData(points);
            } else {
               extendedInfoContainer.setVisibility(View.GONE);
            }
         } else {
            if (journey.getPathCar() != null) {
               ExtendedShape extendedShape = journey.getPathCar().getExtendedShape();
               //only show the bar if there's data to show
               if (extendedShape != null) {
                  extendedInfoContainer.setVisibility(View.VISIBLE);
                  Distances distances = extendedShape.getDistances();
                  extendedInfoPercent.setVisibility(View.GONE);
                  extendedInfoText.setVisibility(View.GONE);
                  List<SectionInfo> points = extendedShape.getSectionInfos();
                  for (SectionInfo point : points) {
                     if (distances.getTotal() > 0) {
                        point.setPercentage(point.getDistance() * 100 / distances.getTotal());
                     }
                  }
                  extendedInfoThermometer.initData(points);
               } else {
                  extendedInfoContainer.setVisibility(View.GONE);
               }
            } else {
               extendedInfoContainer.setVisibility(View.GONE);
            }
         }

         // Both times are parsed as ISO 8601 strings and reduced to an hour string placed into
         // localized labels. Departure uses the real start time rather than a planned one.
         departureText.setText(String.format(res.getString(R.string.results_v2_departure_label), DateTools.getHours(DateTools.parseISO8601Date(journey.getRealstartdatetime()))));
         arrivalText.setText(String.format(res.getString(R.string.results_v2_arrival_label), DateTools.getHours(DateTools.parseISO8601Date(journey.getArrivaldatetime()))));

         durationText.setText(CoreFormatTools.formatDurationToDisplay(journey.getTotaltime(), res));
         // Appends a localized word to the visible duration so screen readers announce what the
         // number measures.
         durationText.setContentDescription(durationText.getText() + " " + itemView.getContext().getResources().getString(R.string.travel));
         // Walking time appears only when strictly positive; zero hides the view so recycled rows
         // drop an old value.
         if (journey.getTotaltimewalker() > 0) {
            walkingDurationText.setText(CoreFormatTools.formatDurationToDisplay(journey.getTotaltimewalker(), res));
            walkingDurationText.setVisibility(View.VISIBLE);
            walkingDurationText.setContentDescription(walkingDurationText.getText() + " " + itemView.getContext().getResources().getString(R.string.walking));
         } else {
            walkingDurationText.setVisibility(View.GONE);
         }

         // Clearing first means the recycled layout never mixes chips from the previous journey
         // with the new ones.
         itineraryLayout.clear();
         List<ModeLineItem> modeAndLines = getModeLineItemsFromJourney(journey);
         itineraryLayout.setItems(modeAndLines);
         String contentDescription = contentDescriptionForModeLineItems(modeAndLines, itemView.getContext());
         itineraryLayout.setContentDescription(contentDescription);

         // The origin icon needs both the static network flag and journey type 1.
         boolean showOriginStivoIcon = isTripPlannerViaNavigo && journey.getJourneyType() == 1;
         journeyOriginStivo.setVisibility(showOriginStivoIcon ? View.VISIBLE : View.GONE);

         itemView.setOnClickListener(onJourneyClickListener);
      }

      /**
       * Returns an empty list for journey types outside the allowed set. Each path is skipped if
       * it is a bike-sharing station, a free-floating vehicle, a walk step filtered by
       * isWalkStepNotDisplayable, or a mode with no drawable. Otherwise it yields a mode/line
       * chip. Bike, personal bike, walk, car, scooter and kick-scooter paths then add an operator
       * chip when bike sharing is present, followed by a distance chip. For example, a 300 m walk
       * in a type 12 journey yields two chips.
       */
      public static List<ModeLineItem> getModeLineItemsFromJourney(Journey journey) {
         if (!isJourneyDisplayable(journey)) {
            return new ArrayList<>();
         }

         List<ModeLineItem> modeAndLines = new ArrayList<>();
         for (Path path : journey.getPaths()) {
            Modes pathMode = Modes.Companion.fromEnum(path.getMode());
            boolean displayPath = true;
            boolean showWalkToDisplay = isWalkStepNotDisplayable(journey, path);
            if (pathMode.equals(Modes.BIKESHARINGSTATION) || pathMode.equals(Modes.FREEFLOATINGVEHICLEINFORMATION) ||
                  showWalkToDisplay) {
               displayPath = false;
            }

            if (ModesKt.getDrawable(pathMode) != null && displayPath) {

               Line line = path.getVehiclejourney() == null ? null : path.getVehiclejourney().getLine();
               if (line != null) {
                  // Overwrites the shared Line object's colors with the vehicle journey's, so
                  // later users of that line see these colors too.
                  line.setColor(path.getVehiclejourney().getColor());
                  line.setTextcolor(path.getVehiclejourney().getTextColor());
               }

               Disruption maximumPriorityDisruption = path.getMaximumPriorityDisruption();

               modeAndLines.add(new ModeLineItem(pathMode, line, maximumPriorityDisruption));

               if (pathMode.equals(Modes.BIKE) || pathMode.equals(Modes.PBIKE) || pathMode.equals(Modes.WALK) || pathMode.equals(Modes.CAR) || pathMode.equals(Modes.SCOOTER) || pathMode.equals(Modes.KICKSCOOTER)) {
                  if (path.getBikeSharing() != null) {
                     modeAndLines.add(new ModeLineItem(pathMode, path.getBikeSharing().getOperatorId()));
                  }

                  // The static method has no context parameter, so distance formatting uses the
                  // application context.
                  modeAndLines.add(new ModeLineItem(FormatTools.formatDistance(ISApp.applicationContext, path.getDistance())));
               }
            }
         }
         return modeAndLines;
      }

      /**
       * Builds the accessibility text as a localized prefix followed by each chip's mode label and
       * line short name, separated by spaces with a trailing space. Chips with neither mode nor
       * line, such as distance-only ones, add nothing.
       */
      public static String contentDescriptionForModeLineItems(List<ModeLineItem> modeLines, Context context) {
         StringBuilder description = new StringBuilder();

         description.append(context.getString(R.string.transports_use)).append(" ");

         for (ModeLineItem modeLine : modeLines) {
            if (modeLine.getMode() != null) {
               description.append(modeLine.getMode().getModeForAccessiblity()).append(" ");
            }

            if (modeLine.getLine() != null) {
               description.append(modeLine.getLine().getSname()).append(" ");
            }
         }
         return description.toString();
      }


      /**
       * A true result hides the path. For type 1, walk paths are hidden unless the journey has
       * exactly one path, so a lone walk stays visible while walks around a bus leg disappear. A
       * null path list counts as not single. Type 12 never hides anything, other types hide every
       * walk path, and a null journey hides nothing.
       */
      private static boolean isWalkStepNotDisplayable(Journey journey, Path path) {
         if (journey == null) return false;

         int journeyType = journey.getJourneyType();
         Modes pathMode = Modes.Companion.fromEnum(path.getMode());
         boolean isWalkStepCorrect;
         switch (journeyType) {
            case 1:
               List<Path> paths = journey.getPaths();
               isWalkStepCorrect = (paths == null || paths.size() != 1) && pathMode.equals(Modes.WALK);
               break;
            case 12:
               isWalkStepCorrect = false;
               break;
            default:
               isWalkStepCorrect = pathMode.equals(Modes.WALK);
               break;
         }
         return isWalkStepCorrect;
      }

      /**
       * Whitelist of twelve journey type values; any other value makes the itinerary flow empty
       * while times and durations still show.
       */
      private static boolean isJourneyDisplayable(Journey journey) {
         return journey.getJourneyType() == 1 || journey.getJourneyType() == 2 ||
               journey.getJourneyType() == 12 || journey.getJourneyType() == 3 ||
               journey.getJourneyType() == 10 || journey.getJourneyType() == 7 ||
               journey.getJourneyType() == 5 || journey.getJourneyType() == 6 ||
               journey.getJourneyType() == 4 || journey.getJourneyType() == 17 ||
               journey.getJourneyType() == 18 || journey.getJourneyType() == 19;
      }
   }
}
