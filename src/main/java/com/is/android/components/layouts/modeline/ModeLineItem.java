/*
 * Holds the data for one entry in a modes-and-lines row: either a free text, or a transport mode
 * with an optional line, its disruption and an operator id. Each constructor fills only its own
 * fields and leaves the rest null, and ModesLinesFlowLayout.setItems reads these to choose what to
 * draw, with a non-empty text taking precedence over everything else.
 */
package com.is.android.components.layouts.modeline;

import com.calberio.instantbase.model.disruptions.Disruption;
import com.calberio.instantbase.model.line.Line;
import com.calberio.model.core.data.transport.Modes;

public class ModeLineItem {

    private Modes mode;
    private Line line;
    private Disruption disruption;
    private String text;
    /**
     * Has a getter but no setter, so it is set only through the constructor.
     */
    private String operatorId;

    public ModeLineItem(Modes mode) {
        this.mode = mode;
    }

    public ModeLineItem(String text) {
        this.text = text;
    }

    /**
     * Chains to the mode constructor so the mode is kept; a non-empty operator id makes the layout
     * draw an operator icon instead of a mode icon.
     */
    public ModeLineItem(Modes mode, String operatorId) {
        this(mode);
        this.operatorId = operatorId;
    }

    public ModeLineItem(Modes mode, Line line, Disruption disruption) {
        this(mode);
        this.line = line;
        this.disruption = disruption;
    }

    public Modes getMode() {
        return mode;
    }

    public void setMode(Modes mode) {
        this.mode = mode;
    }

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public Disruption getDisruption() {
        return disruption;
    }

    public void setDisruption(Disruption disruption) {
        this.disruption = disruption;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getOperatorId() {
        return operatorId;
    }
}
