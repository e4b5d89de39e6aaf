/*
 * Contract for the lines screen: it receives the lines to show and reports the selected transport
 * modes, of which LinesFilter uses only the first.
 */
package com.is.android.views.schedules.lines.v2;

import com.calberio.instantbase.model.line.Line;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.views.schedules.base.ISchedulesView;

import java.util.List;

/**
 * Vue des lignes
 */

public interface ILinesView extends ISchedulesView {
    void showLines(List<? extends Line> justLinesList);

    List<Modes> getSelectedModes();
}
