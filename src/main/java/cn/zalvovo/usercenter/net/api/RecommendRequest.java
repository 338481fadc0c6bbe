/*
 * Posts to the recommend_apps path and reads back a RecommendResponse, with no extra fields.
 */
package cn.zalvovo.usercenter.net.api;

/**
 * The apps recommended on the search screen.
 */
public class RecommendRequest extends ApiRequest<RecommendResponse> {
    public RecommendRequest() {
        super("recommend_apps", RecommendResponse.class);
    }
}
