/*
 * Carries one delivery fee row as three strings, a floor count, a building delivery fee and a
 * rider subsidy, all set together by the constructor. The values stay as text, so any arithmetic
 * needs the caller to parse them first.
 */
package com.edu.xfx.member.entity;

public class BuildingExpressEntity {
    private String layer;//层数
    private String express;//楼栋配送费
    private String riderSubsidy;//骑手补贴费用

    public BuildingExpressEntity(String layer, String express, String riderSubsidy) {
        this.layer = layer;
        this.express = express;
        this.riderSubsidy = riderSubsidy;
    }

    public String getLayer() {
        return layer;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getRiderSubsidy() {
        return riderSubsidy;
    }

    public void setRiderSubsidy(String riderSubsidy) {
        this.riderSubsidy = riderSubsidy;
    }
}
