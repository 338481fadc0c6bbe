/*
 * JSON model for one reading page, whose text comes from the content key.
 */
package cn.eldarex.model;

import org.aurora.library.annotation.JsonField;

public class PageData {
    @JsonField(name = "content")
    public String content;

    public String getContent() {
        return content;
    }
}
