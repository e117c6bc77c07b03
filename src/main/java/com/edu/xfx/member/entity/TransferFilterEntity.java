/*
 * An id and name pair, set once in the constructor and exposed only through getters, with no
 * setter to change it later.
 */
package com.edu.xfx.member.entity;

public class TransferFilterEntity {

    private String id;
    private String name;

    public TransferFilterEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
