/*
 * Generic holder whose one public field carries a payload of type T.
 */
package com.zenvelin.effectsvideostatusmaker.Service;

public class ResponseData<T> {
    public T data;
}
