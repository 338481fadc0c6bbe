/*
 * Parsed hot tags answer, read from the tags key of the response JSON.
 */
package cn.zalvovo.usercenter.net.api;

import org.aurora.library.annotation.JsonField;

import java.util.List;

public class CategoryResponse {
    @JsonField(name = "tags")
    private List<String> tags;

    public List<String> getTags() {
        return tags;
    }
}
