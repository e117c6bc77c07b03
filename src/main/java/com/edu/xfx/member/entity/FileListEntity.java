/*
 * Serializable descriptor for a file or image, holding a name, storage path, access URL and
 * subtype. Every field has a setter, so instances can be built locally as well as read. The same
 * type is used by FindEntity, FindDetailEntity, FavoritesEntity and EvaluateDetailEntity.
 */
package com.edu.xfx.member.entity;

import java.io.Serializable;

/**
 * 文件（图片）
 */
public class FileListEntity implements Serializable {

    private String name;
    private String filePath;
    private String fileUrl;
    private String recordSubtype;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getRecordSubtype() {
        return recordSubtype;
    }

    public void setRecordSubtype(String recordSubtype) {
        this.recordSubtype = recordSubtype;
    }
}
