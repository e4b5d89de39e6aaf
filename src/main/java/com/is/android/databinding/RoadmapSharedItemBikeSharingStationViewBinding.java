/*
 * Wraps the bike sharing station item layout the same way the bike park binding wraps its own. The
 * ConstraintLayout root is also exposed as layoutBikeSharingStation, alongside typed references to
 * its buttons, operator views, guidelines, barrier, progress bar and flow of blocks, plus a nested
 * RoadmapNoteListBinding for the notes list. Callers either inflate, which creates the hierarchy
 * and passes it to bind, or call bind on a view they already hold. Both fail with an exception
 * naming the first required id that is not found. The one differing child is seeMap, looked up
 * where the bike park binding looks up searchView.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

import org.apmem.tools.layouts.FlowLayout;

public final class RoadmapSharedItemBikeSharingStationViewBinding implements ViewBinding {

	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final MaterialButton buttonSecondaryAction;

	@NonNull
	public final Guideline endGuideline;

	@NonNull
	public final FlowLayout flowLayoutBlocks;

	@NonNull
	public final ImageView imageOperator;

	/**
	 * Set from the root in bind, so it is the same object getRoot returns.
	 */
	@NonNull
	public final ConstraintLayout layoutBikeSharingStation;

	@NonNull
	public final ImageView moreInfoButton;

	@NonNull
	public final View moreInfoClickZone;

	/**
	 * Holds the wrapper for the notes RecyclerView; reach the list itself through
	 * notes.notesRecycler.
	 */
	@NonNull
	public final RoadmapNoteListBinding notes;

	@NonNull
	public final Barrier operatorBarrier;

	@NonNull
	public final MaterialButton primaryButton;

	@NonNull
	public final ProgressBar primaryProgress;

	@NonNull
	public final ImageView seeMap;

	@NonNull
	public final Guideline startGuideline;

	@NonNull
	public final TextView textMode;

	@NonNull
	public final TextView textOperator;

	private RoadmapSharedItemBikeSharingStationViewBinding(@NonNull ConstraintLayout rootView,
			@NonNull MaterialButton buttonSecondaryAction, @NonNull Guideline endGuideline,
			@NonNull FlowLayout flowLayoutBlocks, @NonNull ImageView imageOperator,
			@NonNull ConstraintLayout layoutBikeSharingStation, @NonNull ImageView moreInfoButton,
			@NonNull View moreInfoClickZone, @NonNull RoadmapNoteListBinding notes,
			@NonNull Barrier operatorBarrier, @NonNull MaterialButton primaryButton,
			@NonNull ProgressBar primaryProgress, @NonNull ImageView seeMap,
			@NonNull Guideline startGuideline, @NonNull TextView textMode,
			@NonNull TextView textOperator) {
		this.rootView = rootView;
		this.buttonSecondaryAction = buttonSecondaryAction;
		this.endGuideline = endGuideline;
		this.flowLayoutBlocks = flowLayoutBlocks;
		this.imageOperator = imageOperator;
		this.layoutBikeSharingStation = layoutBikeSharingStation;
		this.moreInfoButton = moreInfoButton;
		this.moreInfoClickZone = moreInfoClickZone;
		this.notes = notes;
		this.operatorBarrier = operatorBarrier;
		this.primaryButton = primaryButton;
		this.primaryProgress = primaryProgress;
		this.seeMap = seeMap;
		this.startGuideline = startGuideline;
		this.textMode = textMode;
		this.textOperator = textOperator;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static RoadmapSharedItemBikeSharingStationViewBinding inflate(
			@NonNull LayoutInflater inflater) {
		// No parent means no parent-derived layout params and no attachment.
		return inflate(inflater, null, false);
	}

	/** Inflate a new view hierarchy from the specified xml resource. */
	@NonNull
	public static RoadmapSharedItemBikeSharingStationViewBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing attach false keeps attachment in this method's hands, so the root is added only
		// when asked. A null parent with attachToParent true throws at addView.
		View root = inflater.inflate(R.layout.roadmap_shared_item_bike_sharing_station_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/** Bind an already-inflated view hierarchy to its corresponding binding class. */
	@NonNull
	public static RoadmapSharedItemBikeSharingStationViewBinding bind(@NonNull View rootView) {
		// Each lookup writes its id here first, so on any failed check the throw below reports the
		// id of that failed lookup.
		int id;
		missingId: {
			id = R.id.button_secondary_action;
			// A view with the matching id but another class is cast on assignment and throws a
			// ClassCastException instead of taking the missing-id path.
			MaterialButton buttonSecondaryAction = ViewBindings.findChildViewById(rootView, id);
			if (buttonSecondaryAction == null) {
				break missingId;
			}

			id = R.id.endGuideline;
			Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
			if (endGuideline == null) {
				break missingId;
			}

			id = R.id.flowLayoutBlocks;
			FlowLayout flowLayoutBlocks = ViewBindings.findChildViewById(rootView, id);
			if (flowLayoutBlocks == null) {
				break missingId;
			}

			id = R.id.image_operator;
			ImageView imageOperator = ViewBindings.findChildViewById(rootView, id);
			if (imageOperator == null) {
				break missingId;
			}

			// Taken directly from the root, so nothing can be missing here and id is left
			// untouched.
			ConstraintLayout layoutBikeSharingStation = (ConstraintLayout) rootView;

			id = R.id.moreInfoButton;
			ImageView moreInfoButton = ViewBindings.findChildViewById(rootView, id);
			if (moreInfoButton == null) {
				break missingId;
			}

			id = R.id.moreInfoClickZone;
			// Declared as plain View, so any view class satisfies this lookup.
			View moreInfoClickZone = ViewBindings.findChildViewById(rootView, id);
			if (moreInfoClickZone == null) {
				break missingId;
			}

			id = R.id.notes;
			View notes = ViewBindings.findChildViewById(rootView, id);
			if (notes == null) {
				break missingId;
			}
			// The nested bind runs only after the notes view is found. Its only checks are a null
			// test and the cast to RecyclerView.
			RoadmapNoteListBinding binding_notes = RoadmapNoteListBinding.bind(notes);

			id = R.id.operatorBarrier;
			Barrier operatorBarrier = ViewBindings.findChildViewById(rootView, id);
			if (operatorBarrier == null) {
				break missingId;
			}

			id = R.id.primary_button;
			MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
			if (primaryButton == null) {
				break missingId;
			}

			id = R.id.primary_progress;
			ProgressBar primaryProgress = ViewBindings.findChildViewById(rootView, id);
			if (primaryProgress == null) {
				break missingId;
			}

			id = R.id.seeMap;
			// The lookup order decides which id is reported. Example: if both seeMap and text_mode
			// are absent, the error names seeMap, because it is checked first.
			ImageView seeMap = ViewBindings.findChildViewById(rootView, id);
			if (seeMap == null) {
				break missingId;
			}

			id = R.id.startGuideline;
			Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
			if (startGuideline == null) {
				break missingId;
			}

			id = R.id.text_mode;
			TextView textMode = ViewBindings.findChildViewById(rootView, id);
			if (textMode == null) {
				break missingId;
			}

			id = R.id.text_operator;
			TextView textOperator = ViewBindings.findChildViewById(rootView, id);
			if (textOperator == null) {
				break missingId;
			}

			// Reached only after all 14 lookups pass. The same root object fills both rootView and
			// layoutBikeSharingStation.
			return new RoadmapSharedItemBikeSharingStationViewBinding((ConstraintLayout) rootView,
					buttonSecondaryAction, endGuideline, flowLayoutBlocks, imageOperator,
					layoutBikeSharingStation, moreInfoButton, moreInfoClickZone, binding_notes,
					operatorBarrier, primaryButton, primaryProgress, seeMap, startGuideline, textMode,
					textOperator);
		}
		// The resource name, not the raw integer, goes into the NullPointerException message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
