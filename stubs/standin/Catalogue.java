/*
 * Stands in for the magazine publisher's data behind the feed and magazine servers, which can't be
 * had here: brands, periods with their pages, and the app's download URL, read from catalogue.json.
 */
package standin;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class Catalogue {
    public App app;
    public List<Brand> brands;
    public List<Period> periods;
    public List<String> hot_tags;
    public List<AppEntry> apps;

    public static class App {
        public String app_download_url;
    }

    public static class Brand {
        public int mid;
        public String brand_name;
        public String img_url;
    }

    public static class Period {
        public int mpid;
        public int mid;
        public String brand_name;
        public String period;
        public String img_url;
        public String m_desc;
        public List<String> pages;
    }

    public static class AppEntry {
        public String name;
        public String icon_url;
        public String url;
    }

    public static Catalogue load() {
        return new Gson().fromJson(new InputStreamReader(
                Catalogue.class.getResourceAsStream("/standin/catalogue.json"), StandardCharsets.UTF_8), Catalogue.class);
    }
}
