/*
 * JSON model holding the app download URL from app_download_url.
 */
package cn.eldarex.model;

import org.aurora.library.annotation.JsonField;

public class AppInfo {
    @JsonField(name = "app_download_url")
    public String appDownloadUrl;
}
