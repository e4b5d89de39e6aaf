package com.is.android.domain.schedules.nextdepartures;

import java.io.Serializable;

/**
 * The walk to a stop that comes with next departures; kept and parcelled with its response, no
 * screen reads its content.
 */
public class NextDeparturesWalkToPath implements Serializable {
}
