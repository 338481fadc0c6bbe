/*
 * Request for the search path; keyword, offset and limit are posted under keys of the same names,
 * and the two ints stay 0 unless set.
 */
package cn.zalvovo.usercenter.net.api;

import org.aurora.library.annotation.JsonField;

/**
 * Magazines matching a keyword, limit of them from offset on.
 */
public class SearchRequest extends ApiRequest<SearchResponse> {
    @JsonField(name = "keyword")
    private String keyword;
    @JsonField(name = "offset")
    private int offset;
    @JsonField(name = "limit")
    private int limit;

    public SearchRequest() {
        super("search", SearchResponse.class);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
