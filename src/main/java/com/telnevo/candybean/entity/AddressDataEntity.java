/*
 * Bundles a HelpCentet list and a HelpsItem list into one Serializable payload that AddressEntity
 * carries as its data.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.HelpsItem;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressDataEntity implements Serializable {

    /**
     * A fixed serialVersionUID lets stored instances deserialize while the fields stay compatible.
     */
    private static final long serialVersionUID = -2711979026992125441L;
    private ArrayList<HelpCentet> center;

    public ArrayList<HelpCentet> getCenter() {
        return center;
    }

    public void setCenter(ArrayList<HelpCentet> center) {
        this.center = center;
    }

    private ArrayList<HelpsItem> help;

    public ArrayList<HelpsItem> getHelp() {
        return help;
    }

    public void setHelp(ArrayList<HelpsItem> help) {
        this.help = help;
    }
}
