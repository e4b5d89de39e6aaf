/*
 * Carries a list of SubNetwork; the getter returns the field as is, possibly null.
 */
package com.is.android.domain.network;

import com.calberio.instantbase.model.SubNetwork;

import java.util.List;

public class SubNetworksResponse {
    private List<SubNetwork> subNetworks;

    public List<SubNetwork> getSubNetworks() {
        return subNetworks;
    }
}
