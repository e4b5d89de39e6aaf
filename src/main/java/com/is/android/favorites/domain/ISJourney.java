/*
 * Describes a saved journey by id, start place, end place, intermediate places and modes. via and
 * modes start as empty lists, so reading them from a fresh object gives no null, but the setters
 * accept any list, including null.
 */
package com.is.android.favorites.domain;

import java.util.ArrayList;
import java.util.List;

public class ISJourney {

	private String id;

	private ISPlace from;
	private ISPlace to;
	/**
	 * FavoriteHelper.getCacheId uses only the first element of this list when it builds a key.
	 */
	private List<ISPlace> via = new ArrayList<>();
	private List<ISMode> modes = new ArrayList<>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public ISPlace getFrom() {
		return from;
	}

	public void setFrom(ISPlace from) {
		this.from = from;
	}

	public ISPlace getTo() {
		return to;
	}

	public void setTo(ISPlace to) {
		this.to = to;
	}

	public List<ISPlace> getVia() {
		return via;
	}

	public void setVia(List<ISPlace> via) {
		this.via = via;
	}

	public List<ISMode> getModes() {
		return modes;
	}

	public void setModes(List<ISMode> modes) {
		this.modes = modes;
	}
}
