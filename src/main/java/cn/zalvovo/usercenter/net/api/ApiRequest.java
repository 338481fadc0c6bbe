/*
 * Base for request bodies: transient keeps path and responseType out of the posted JSON, while the
 * JsonField names fix the keys that are sent.
 */
package cn.zalvovo.usercenter.net.api;

import org.aurora.library.annotation.JsonField;

/**
 * A request to the magazine server. Its fields are posted as JSON to the base URL plus path, and
 * the answer is read as responseType.
 */
public abstract class ApiRequest<T> {
    final transient String path;
    final transient Class<T> responseType;
    /**
     * Sent as package_name and stays null until setPackageName is called.
     */
    @JsonField(name = "package_name")
    private String packageName;

    ApiRequest(String path, Class<T> responseType) {
        this.path = path;
        this.responseType = responseType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
