/*
 * Stands in for the magazine search server (host magazine.example), which can't be had here.
 * Answers POSTed JSON from the Catalogue: /search {keyword, offset, limit} -> {"magazines":[{mpid,
 * name, img_url, introduction}]}, the periods whose brand_name, period or m_desc hold the keyword;
 * /hot_tags -> {"tags":[...]}; /recommend_apps -> {"apps":[{name, icon_url, url}]}. Else 404.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MagazineHandler implements HttpHandler {
    private final Catalogue catalogue;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public MagazineHandler(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    static class Search {
        String keyword;
        int offset;
        int limit;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, Object> body = new LinkedHashMap<>();
        if (path.equals("/search")) {
            Search s = gson.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), Search.class);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Catalogue.Period p : catalogue.periods) {
                if (p.brand_name.contains(s.keyword) || p.period.contains(s.keyword) || p.m_desc.contains(s.keyword)) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("mpid", p.mpid);
                    item.put("name", p.brand_name + " " + p.period);
                    item.put("img_url", p.img_url);
                    item.put("introduction", p.m_desc);
                    found.add(item);
                }
            }
            int from = Math.min(s.offset, found.size());
            body.put("magazines", found.subList(from, Math.min(from + s.limit, found.size())));
        } else if (path.equals("/hot_tags")) {
            body.put("tags", catalogue.hot_tags);
        } else if (path.equals("/recommend_apps")) {
            body.put("apps", catalogue.apps);
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        StandInServer.send(ex, "application/json; charset=utf-8", bytes);
    }
}
