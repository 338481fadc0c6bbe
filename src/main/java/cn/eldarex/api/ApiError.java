/*
 * Server result codes, each paired with the text shown to the user; ApiClient also uses them for
 * local network failures.
 */
package cn.eldarex.api;

/**
 * 接口返回码，value 与服务器 code 一致，message 为提示用户的文字
 */
public enum ApiError {
    SUCCESS(0, "加载成功"),
    NET_ERR(1, "网络连接失败，请检查网络"),
    TIME_OUT(2, "网络连接超时，请稍后重试"),
    SERVER_ERR(3, "服务器异常，请稍后重试"),
    NO_DATA(4, "暂无数据");

    public final int value;
    public final String message;

    ApiError(int value, String message) {
        this.value = value;
        this.message = message;
    }

    /**
     * Unknown codes, for example 7, fall back to SERVER_ERR.
     */
    public static ApiError fromCode(int code) {
        for (ApiError err : values()) {
            if (err.value == code) {
                return err;
            }
        }
        return SERVER_ERR;
    }
}
