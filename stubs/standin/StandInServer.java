/*
 * Stands in for the app's servers, which can't be had here: one local HTTP server that the app
 * reaches through the http.proxyHost/http.proxyPort settings. It routes by host: feed.example to
 * FeedHandler, magazine.example to MagazineHandler, and /img/<name>.png to the cover images.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;

public class StandInServer {
    public Catalogue catalogue;
    private HttpServer server;

    public static StandInServer start(int port) {
        final StandInServer s = new StandInServer();
        s.catalogue = Catalogue.load();
        final FeedHandler feed = new FeedHandler(s.catalogue);
        final MagazineHandler magazine = new MagazineHandler(s.catalogue);
        try {
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "");
            if (path.startsWith("/img/")) {
                image(ex, path.substring(5));
            } else if (host.equals("feed.example")) {
                feed.handle(ex);
            } else if (host.equals("magazine.example")) {
                magazine.handle(ex);
            } else {
                ex.sendResponseHeaders(404, -1);
                ex.close();
            }
        });
        s.server.start();
        return s;
    }

    private static void image(HttpExchange ex, String name) throws IOException {
        InputStream in = name.matches("[\\w-]+\\.png") ? StandInServer.class.getResourceAsStream("/standin/img/" + name) : null;
        if (in == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] body = in.readAllBytes();
        in.close();
        send(ex, "image/png", body);
    }

    /** Answers 200 with the body, of the given content type. */
    static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        ex.close();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on 127.0.0.1:" + s.port());
    }
}
