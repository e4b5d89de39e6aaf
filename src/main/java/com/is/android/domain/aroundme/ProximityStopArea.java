package com.is.android.domain.aroundme;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.calberio.instantbase.model.line.Line;
import com.calberio.instantbase.model.stop.StopArea;

import java.util.List;

/**
 * Extends a stop area with its own list of lines, which Jackson fills from the JSON "lines"
 * property through the overridden setter.
 */
public class ProximityStopArea extends StopArea implements Parcelable {

    private List<Line> lines;

    public Boolean hasProximityLines(){
        // Returns false both when no lines were set and when the list is empty.
        return lines!=null && !lines.isEmpty();
    }

    public List<Line> getProximityLines(){
        return lines;
    }

    @Override
    @JsonProperty("lines")
    public void setLines(List<Line> lines){
        this.lines = lines;
    }
}
