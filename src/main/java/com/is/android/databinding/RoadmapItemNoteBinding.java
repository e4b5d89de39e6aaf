/*
 * Wraps the note item layout, whose root FrameLayout holds a note_description TextView, so callers
 * get typed references instead of repeated lookups. inflate builds the hierarchy and hands it to
 * bind, which checks the required child and builds the holder. The root is exposed both through
 * getRoot and as noteItemRoot.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class RoadmapItemNoteBinding implements ViewBinding {

	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final TextView noteDescription;

	@NonNull
	public final FrameLayout noteItemRoot;

	private RoadmapItemNoteBinding(@NonNull FrameLayout rootView,
			@NonNull TextView noteDescription, @NonNull FrameLayout noteItemRoot) {
		this.rootView = rootView;
		this.noteDescription = noteDescription;
		this.noteItemRoot = noteItemRoot;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static RoadmapItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/** Inflate a new view hierarchy from the specified xml resource. */
	@NonNull
	public static RoadmapItemNoteBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed only so the root gets layout params from it; attaching is done
		// separately. Passing attachToParent true with a null parent throws at addView.
		View root = inflater.inflate(R.layout.roadmap_item_note, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/** Bind an already-inflated view hierarchy to its corresponding binding class. */
	@NonNull
	public static RoadmapItemNoteBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.note_description;
			TextView noteDescription = ViewBindings.findChildViewById(rootView, id);
			// A missing child jumps past the return to the throw below, which names the absent id.
			if (noteDescription == null) {
				break missingId;
			}

			FrameLayout noteItemRoot = (FrameLayout) rootView;

			return new RoadmapItemNoteBinding((FrameLayout) rootView, noteDescription,
					noteItemRoot);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
