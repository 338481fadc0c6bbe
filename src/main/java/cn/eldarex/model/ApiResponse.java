/*
 * Plain holder for the response envelope, filled by JSON field name.
 */
package cn.eldarex.model;

import org.aurora.library.annotation.JsonField;

/**
 * 接口返回的外层：code 为 ApiError 的 value，data 为数据
 */
public class ApiResponse {
    @JsonField(name = "code")
    public int code;
    @JsonField(name = "data")
    public String data;
}
