/*
 * One cancellation reason as a read-only pair of id and display name.
 */
package com.edu.xfx.member.entity;

public class OrderCancelReasonEntity {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
