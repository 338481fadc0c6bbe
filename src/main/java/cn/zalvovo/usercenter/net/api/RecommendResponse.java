/*
 * Parsed recommended apps answer, holding the RecommendApp list read from the apps key.
 */
package cn.zalvovo.usercenter.net.api;

import org.aurora.library.annotation.JsonField;

import java.util.List;

public class RecommendResponse {
    @JsonField(name = "apps")
    private List<RecommendApp> apps;

    public List<RecommendApp> getApps() {
        return apps;
    }
}
