/*
 * Event carrying a single long id, fixed at construction and read-only.
 */
package com.dorravo.merchant.event;

public class EventCommentReply {

    private long id;

    public EventCommentReply(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
