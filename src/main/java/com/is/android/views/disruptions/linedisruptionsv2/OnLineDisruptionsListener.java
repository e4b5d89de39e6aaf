/*
 * Callback that receives the current and future disruption lists of a line once they are
 * available.
 */
package com.is.android.views.disruptions.linedisruptionsv2;

import com.is.android.domain.disruptions.LinesDisruption;

import java.util.List;

public interface OnLineDisruptionsListener {
    void onLineDisruptionsCallback(List<LinesDisruption> currentDisruptions, List<LinesDisruption> futureDisruptions);
}
