/*
 * Wraps a single int count, number, which starts at 0 until set.
 */
package com.norbevo.youyuan.entity.Basic;

public class GiftWall {
    int number;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
