/*
 * Holds three int counters, visitor, heartbeat and dynamic, each read and written only through its
 * getter and setter; all start at 0 until set.
 */
package com.norbevo.youyuan.entity.Basic;

public class Badge {
    int visitor;
    int heartbeat;
    int dynamic;

    public int getVisitor() {
        return visitor;
    }

    public void setVisitor(int visitor) {
        this.visitor = visitor;
    }

    public int getHeartbeat() {
        return heartbeat;
    }

    public void setHeartbeat(int heartbeat) {
        this.heartbeat = heartbeat;
    }

    public int getDynamic() {
        return dynamic;
    }

    public void setDynamic(int dynamic) {
        this.dynamic = dynamic;
    }
}
