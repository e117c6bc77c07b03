/*
 * Immutable pair of a city name and a code; the constructor fixes both, and there are no setters.
 */
package com.edu.xfx.member.entity;

public class CityNameCodeEntity {

    private String name;
    private String code;

    public CityNameCodeEntity(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
