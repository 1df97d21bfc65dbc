/*
 * Wraps a list of Participant entries; the getter returns the stored list itself, and it is null
 * until set.
 */
package com.telnevo.candybean.item;

import java.util.ArrayList;

public class ParticipantMeItem {
    private ArrayList<Participant> partakes;

    public ArrayList<Participant> getPartakes() {
        return partakes;
    }

    public void setPartakes(ArrayList<Participant> partakes) {
        this.partakes = partakes;
    }
}
