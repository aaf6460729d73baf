/*
 * Uploads the file at a local path as a multipart OkGo POST under the form field file, reporting
 * to the callback.
 */
package com.dorravo.merchant.view.model;

import com.lzy.okgo.OkGo;
import com.dorravo.merchant.network.Url;
import com.lzy.okgo.callback.Callback;

import java.io.File;

public class FileModel {
    public void uploadFile(String fileUrl, Callback callback) {
        OkGo.post(Url.FILE_UPLOAD)
            .params("file", new File(fileUrl))
            .execute(callback);
    }
}
