/*
 * Wraps the bike park item layout: a ConstraintLayout root with buttons, operator text and image,
 * guidelines, a barrier, a progress bar, a flow of blocks and a nested notes list. inflate builds
 * the hierarchy and delegates to bind. bind looks up each required child by id and returns a
 * holder of typed final references, or throws an exception naming the first absent id. The notes
 * child is wrapped in its own RoadmapNoteListBinding, so callers reach its RecyclerView through
 * notes.notesRecycler.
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

public final class RoadmapSharedItemBikeParkViewBinding implements ViewBinding {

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
	 * Holds the same view as rootView; bind sets it from the root rather than looking it up.
	 */
	@NonNull
	public final ConstraintLayout layoutBikePark;

	@NonNull
	public final ImageView moreInfoButton;

	@NonNull
	public final View moreInfoClickZone;

	/**
	 * A nested binding rather than a view; its root must be a RecyclerView.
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
	public final ImageView searchView;

	@NonNull
	public final Guideline startGuideline;

	@NonNull
	public final TextView textMode;

	@NonNull
	public final TextView textOperator;

	private RoadmapSharedItemBikeParkViewBinding(@NonNull ConstraintLayout rootView,
			@NonNull MaterialButton buttonSecondaryAction, @NonNull Guideline endGuideline,
			@NonNull FlowLayout flowLayoutBlocks, @NonNull ImageView imageOperator,
			@NonNull ConstraintLayout layoutBikePark, @NonNull ImageView moreInfoButton,
			@NonNull View moreInfoClickZone, @NonNull RoadmapNoteListBinding notes,
			@NonNull Barrier operatorBarrier, @NonNull MaterialButton primaryButton,
			@NonNull ProgressBar primaryProgress, @NonNull ImageView searchView,
			@NonNull Guideline startGuideline, @NonNull TextView textMode,
			@NonNull TextView textOperator) {
		this.rootView = rootView;
		this.buttonSecondaryAction = buttonSecondaryAction;
		this.endGuideline = endGuideline;
		this.flowLayoutBlocks = flowLayoutBlocks;
		this.imageOperator = imageOperator;
		this.layoutBikePark = layoutBikePark;
		this.moreInfoButton = moreInfoButton;
		this.moreInfoClickZone = moreInfoClickZone;
		this.notes = notes;
		this.operatorBarrier = operatorBarrier;
		this.primaryButton = primaryButton;
		this.primaryProgress = primaryProgress;
		this.searchView = searchView;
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
	public static RoadmapSharedItemBikeParkViewBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes no parent, so the root gets no parent-derived layout params and is never
		// attached.
		return inflate(inflater, null, false);
	}

	/** Inflate a new view hierarchy from the specified xml resource. */
	@NonNull
	public static RoadmapSharedItemBikeParkViewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is given only so inflation can create layout params for the root; attaching
		// is done separately. Passing attachToParent true with a null parent throws.
		View root = inflater.inflate(R.layout.roadmap_shared_item_bike_park_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/** Bind an already-inflated view hierarchy to its corresponding binding class. */
	@NonNull
	public static RoadmapSharedItemBikeParkViewBinding bind(@NonNull View rootView) {
		// id always holds the lookup in progress, so when a check breaks out of the block, the
		// thrown message names exactly that missing view.
		int id;
		missingId: {
			id = R.id.button_secondary_action;
			// findChildViewById searches the root's descendants. A view with the right id but a
			// different class fails with a ClassCastException on assignment instead of taking the
			// missing-id path.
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

			// The root is reused directly, so this step cannot fail and sets no id.
			ConstraintLayout layoutBikePark = (ConstraintLayout) rootView;

			id = R.id.moreInfoButton;
			ImageView moreInfoButton = ViewBindings.findChildViewById(rootView, id);
			if (moreInfoButton == null) {
				break missingId;
			}

			id = R.id.moreInfoClickZone;
			// Declared as plain View, so any view class is accepted for this id.
			View moreInfoClickZone = ViewBindings.findChildViewById(rootView, id);
			if (moreInfoClickZone == null) {
				break missingId;
			}

			id = R.id.notes;
			View notes = ViewBindings.findChildViewById(rootView, id);
			if (notes == null) {
				break missingId;
			}
			// Binding the nested list here means a notes child that is not a RecyclerView fails
			// with a ClassCastException from RoadmapNoteListBinding.bind, not with the missing-id
			// error.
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

			id = R.id.searchView;
			ImageView searchView = ViewBindings.findChildViewById(rootView, id);
			if (searchView == null) {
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

			// Reached only when all 14 lookups succeed. The root is passed twice, as rootView and
			// as layoutBikePark.
			return new RoadmapSharedItemBikeParkViewBinding((ConstraintLayout) rootView,
					buttonSecondaryAction, endGuideline, flowLayoutBlocks, imageOperator,
					layoutBikePark, moreInfoButton, moreInfoClickZone, binding_notes, operatorBarrier,
					primaryButton, primaryProgress, searchView, startGuideline, textMode,
					textOperator);
		}
		// getResourceName turns the numeric id into its resource name for the message. A missing
		// view surfaces to callers as a NullPointerException.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
