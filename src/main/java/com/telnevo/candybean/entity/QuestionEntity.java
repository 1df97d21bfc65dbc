/*
 * Wraps one QuestionItem as data on a BackEntity subclass; getData returns null until set.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.QuestionItem;

public class QuestionEntity extends BackEntity {
    private QuestionItem data;

    public QuestionItem getData() {
        return data;
    }

    public void setData(QuestionItem data) {
        this.data = data;
    }
}
