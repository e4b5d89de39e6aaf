/*
 * Wraps the note list layout, whose root is itself the RecyclerView, so notesRecycler and getRoot
 * return the same view. Other bindings reuse bind here to wrap a notes child found inside their
 * own hierarchy.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

import java.util.Objects;

public final class RoadmapNoteListBinding implements ViewBinding {

	@NonNull
	private final RecyclerView rootView;

	@NonNull
	public final RecyclerView notesRecycler;

	private RoadmapNoteListBinding(@NonNull RecyclerView rootView,
			@NonNull RecyclerView notesRecycler) {
		this.rootView = rootView;
		this.notesRecycler = notesRecycler;
	}

	@Override
	@NonNull
	public RecyclerView getRoot() {
		return rootView;
	}

	@NonNull
	public static RoadmapNoteListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/** Inflate a new view hierarchy from the specified xml resource. */
	@NonNull
	public static RoadmapNoteListBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing attachToParent true requires a non-null parent, or addView below throws.
		View root = inflater.inflate(R.layout.roadmap_note_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/** Bind an already-inflated view hierarchy to its corresponding binding class. */
	@NonNull
	public static RoadmapNoteListBinding bind(@NonNull View rootView) {
		// A null root fails here with a message naming rootView. A root that is not a RecyclerView
		// fails at the cast below with a ClassCastException.
		Objects.requireNonNull(rootView, "rootView");

		RecyclerView notesRecycler = (RecyclerView) rootView;

		return new RoadmapNoteListBinding((RecyclerView) rootView, notesRecycler);
	}
}
