/*
 * Read-only application record: the class declares no setters or constructor, so its fields are
 * only read through getters. applyStatus is held as a String, not as an enum or number.
 */
package com.edu.xfx.member.entity;

import java.util.List;

/**
 * 申请信息（骑手、学管、城市合伙人）
 */
public class ApplyInfoEntity {

    private String id;
    private String name;
    private String sex;
    private String address;
    private String agentArea;//代理区域
    private String cert;//身份证号
    private String eduAgencyId;
    private String eduAgencyName;
    private String applyStatus;//审核状态
    private String remarks;
    /**
     * Attached files as FileListEntity items; the getter returns this list itself, not a copy, so
     * changes made to it affect this record.
     */
    private List<FileListEntity> fileList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getAddress() {
        return address;
    }

    public String getAgentArea() {
        return agentArea;
    }

    public String getCert() {
        return cert;
    }

    public String getEduAgencyId() {
        return eduAgencyId;
    }

    public String getEduAgencyName() {
        return eduAgencyName;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<FileListEntity> getFileList() {
        return fileList;
    }
}
