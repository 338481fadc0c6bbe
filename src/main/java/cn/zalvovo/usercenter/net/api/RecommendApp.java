/*
 * One recommended app as parsed from JSON: its name key and its icon_url key, exposed read-only.
 */
package cn.zalvovo.usercenter.net.api;

import org.aurora.library.annotation.JsonField;

public class RecommendApp {
    @JsonField(name = "name")
    private String name;
    @JsonField(name = "icon_url")
    private String iconUrl;

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
