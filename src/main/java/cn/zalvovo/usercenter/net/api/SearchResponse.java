/*
 * Parsed search answer: the MagazineItem list read from the magazines key, which
 * SearchResponseHandler adds to the results.
 */
package cn.zalvovo.usercenter.net.api;

import cn.zalvovo.usercenter.controller.magazine.MagazineItem;

import org.aurora.library.annotation.JsonField;

import java.util.List;

public class SearchResponse {
    @JsonField(name = "magazines")
    private List<MagazineItem> magazines;

    public List<MagazineItem> getMagazines() {
        return magazines;
    }
}
