/*
 * Extends ISBasePlace with a stop point's parent stop area, modes, accessibility values for
 * wheelchair boarding, audio and visual information, an external id and codes, all marked @Expose
 * for Gson. The accessibility values are free strings, unlike the FacilityAvailability enum that
 * lines use.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

import java.util.List;

public class ISStopPoint extends ISBasePlace {

	/**
	 * Points up to the parent area. ISStopArea also lists its stop points, so setting both
	 * directions creates a cycle in the object graph.
	 */
	@Expose
	private ISStopArea stopArea;

	@Expose
	private List<String> modes;

	@Expose
	private String wheelchairBoarding;

	@Expose
	private String audioInformation;

	@Expose
	private String visualInformation;

	@Expose
	private String extId1;

	/**
	 * Null until set; the setter stores the caller's list without copying it.
	 */
	@Expose
	private List<ISCode> codes;

	public ISStopArea getStopArea() {
		return stopArea;
	}

	public void setStopArea(ISStopArea stopArea) {
		this.stopArea = stopArea;
	}

	public String getWheelchairBoarding() {
		return wheelchairBoarding;
	}

	public void setWheelchairBoarding(String wheelchairBoarding) {
		this.wheelchairBoarding = wheelchairBoarding;
	}

	public String getAudioInformation() {
		return audioInformation;
	}

	public void setAudioInformation(String audioInformation) {
		this.audioInformation = audioInformation;
	}

	public String getVisualInformation() {
		return visualInformation;
	}

	public void setVisualInformation(String visualInformation) {
		this.visualInformation = visualInformation;
	}

	public String getExtId1() {
		return extId1;
	}

	public void setExtId1(String extId1) {
		this.extId1 = extId1;
	}

	public List<ISCode> getCodes() {
		return codes;
	}

	public void setCodes(List<ISCode> codes) {
		this.codes = codes;
	}

    public List<String> getModes() {
        return modes;
    }

    public void setModes(List<String> modes) {
        this.modes = modes;
    }
}
