/*
 * Serializable response wrapper that adds a generic data payload to the fields of BaseDataSimple.
 */
package com.evdavio.baselibrary.bean;

import java.io.Serializable;

public class BaseData<T> extends BaseDataSimple implements Serializable {
    public T data;

    public T getData() {
        return data;
    }

    public void setData() {
        this.data = data;
    }
}
