/*
 * Carries one NodeItem as the data payload of a BackEntity subclass, null until set.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.NodeItem;

public class NodeEntity extends BackEntity{
    private NodeItem data;

    public NodeItem getData() {
        return data;
    }

    public void setData(NodeItem data) {
        this.data = data;
    }
}
