/*
 * Pairs a file URL with its upload token as two strings; the token field is declared after its
 * accessors, and get from BaseModel returns a new empty FileToken.
 */
package com.zendedex.family.model.child;

import com.zendedex.family.model.base.BaseModel;

/**
 * 文件传输Token
 */

public class FileToken extends BaseModel<FileToken>{

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getWangSuToken() {
        return wangSuToken;
    }

    public void setWangSuToken(String wangSuToken) {
        this.wangSuToken = wangSuToken;
    }

    private String wangSuToken;
}
