/*
 * Wraps one Participant, not a list, in the field partakes; it is null until set.
 */
package com.telnevo.candybean.item;

public class ParticipantOtherItem {
    private Participant partakes;

    public Participant getPartakes() {
        return partakes;
    }

    public void setPartakes(Participant partakes) {
        this.partakes = partakes;
    }
}
