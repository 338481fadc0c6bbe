/*
 * Stands in for the magazine feed server (host feed.example), which can't be had here. Answers
 * GET /?action=NNNN&... with {"code":<ApiError value>,"data":...}, computed from the Catalogue.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public class FeedHandler implements HttpHandler {
    static final int SUCCESS = 0, SERVER_ERR = 3, NO_DATA = 4;
    static final int PAGE_SIZE = 6;

    private final Catalogue catalogue;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public FeedHandler(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        Object data = answer(q.get("action"), number(q.get("mid")), number(q.get("mpid")), number(q.get("page")));
        Map<String, Object> body = new LinkedHashMap<>();
        if (data == null) {
            body.put("code", q.get("action") != null && q.get("action").matches("100[0-6]") ? NO_DATA : SERVER_ERR);
        } else {
            body.put("code", SUCCESS);
            body.put("data", data);
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        StandInServer.send(ex, "application/json; charset=utf-8", bytes);
    }

    /** The data for an action, or null when there is none (or the action is unknown). */
    private Object answer(String action, int mid, int mpid, int page) throws IOException {
        if (action == null) return null;
        switch (action) {
            case "1000":
                return catalogue.app;
            case "1001": {
                Map<String, Object> home = new LinkedHashMap<>();
                home.put("hot", catalogue.brands);
                home.put("sort", items(catalogue.periods));
                return home;
            }
            case "1002": {
                List<Map<String, String>> pages = pages(mpid);
                return pages == null ? null : Base64.getEncoder().encodeToString(gzip(gson.toJson(pages)));
            }
            case "1003": {
                // the newest period of each brand: the one with the highest mpid
                Map<Integer, Catalogue.Period> newest = new LinkedHashMap<>();
                for (Catalogue.Period p : catalogue.periods) {
                    Catalogue.Period seen = newest.get(p.mid);
                    if (seen == null || p.mpid > seen.mpid) newest.put(p.mid, p);
                }
                return items(new ArrayList<>(newest.values()));
            }
            case "1004": {
                // pages count from 1
                int from = (page - 1) * PAGE_SIZE;
                if (from < 0 || from >= catalogue.periods.size()) return null;
                return items(catalogue.periods.subList(from, Math.min(from + PAGE_SIZE, catalogue.periods.size())));
            }
            case "1005": {
                List<Catalogue.Period> of = new ArrayList<>();
                for (Catalogue.Period p : catalogue.periods) {
                    if (p.mid == mid) of.add(p);
                }
                return items(of);
            }
            case "1006":
                return pages(mpid);
            default:
                return null;
        }
    }

    /** Period items as the app reads them; null when there are none. */
    private static List<Map<String, Object>> items(List<Catalogue.Period> periods) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Catalogue.Period p : periods) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("mpid", p.mpid);
            item.put("brand_name", p.brand_name);
            item.put("period", p.period);
            item.put("img_url", p.img_url);
            item.put("m_desc", p.m_desc);
            list.add(item);
        }
        return list.isEmpty() ? null : list;
    }

    private List<Map<String, String>> pages(int mpid) {
        for (Catalogue.Period p : catalogue.periods) {
            if (p.mpid == mpid && !p.pages.isEmpty()) {
                List<Map<String, String>> list = new ArrayList<>();
                for (String html : p.pages) {
                    Map<String, String> page = new LinkedHashMap<>();
                    page.put("content", html);
                    list.add(page);
                }
                return list;
            }
        }
        return null;
    }

    private static byte[] gzip(String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    private static int number(String s) {
        try {
            return s == null ? -1 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
