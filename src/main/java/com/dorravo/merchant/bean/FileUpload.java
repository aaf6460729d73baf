package com.dorravo.merchant.bean;

import java.io.Serializable;

/**
 * Answer of the file upload: the address the uploaded file can be read from.
 */
public class FileUpload implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
