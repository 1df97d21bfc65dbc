/*
 * Holds one AnswerItem as data beside whatever BackEntity supplies; getData returns null until
 * setData is called.
 */
package com.telnevo.candybean.entity;

import com.telnevo.candybean.item.AnswerItem;

/**
 * @ClassName: AnswerEntity
 * @Description: 宅男答题
 */
public class AnswerEntity extends BackEntity {
    private AnswerItem data;

    public AnswerItem getData() {
        return data;
    }

    public void setData(AnswerItem data) {
        this.data = data;
    }
}
