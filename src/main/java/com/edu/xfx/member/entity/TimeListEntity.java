/*
 * Read-only opening-hours period with start and end strings. It is Serializable, so it can travel
 * in a Bundle.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;

/**
 * 营业时间段
 */
public class TimeListEntity implements Serializable {

    private String start;
    private String end;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
