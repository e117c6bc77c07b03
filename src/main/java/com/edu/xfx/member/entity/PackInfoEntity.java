/*
 * Pairs a packing flag, an int that starts at 0, with a packing fee kept as a String.
 */
package com.edu.xfx.member.entity;

public class PackInfoEntity {


    private int isPack;

    public int getIsPack() {
        return isPack;
    }

    public void setIsPack(int isPack) {
        this.isPack = isPack;
    }

    public String getPackFee() {
        return packFee;
    }

    public void setPackFee(String packFee) {
        this.packFee = packFee;
    }

    private String packFee;
}
