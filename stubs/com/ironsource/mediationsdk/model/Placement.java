/* Stand-in for the ironSource mediation SDK, which no registry here serves: only what this app calls (see README). */
package com.ironsource.mediationsdk.model;

public class Placement {
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }

    @Override
    public String toString() {
        return placementName;
    }
}
