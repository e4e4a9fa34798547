// Stand-in for the number lookup server behind MainActivty.phoneApiUrl, which can't be reached
// here: answers "number=" from a small table of number series, on this machine. While it runs,
// http.proxyHost and http.proxyPort point the app's requests at it.
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class LookupServer implements AutoCloseable {
    // leading digits, operator, state, latitude, longitude
    private static final String[][] SERIES = {
        {"9848", "Idea", "Telangana", "17.385044", "78.486671"},
        {"9845", "Airtel", "Karnataka", "12.971599", "77.594566"},
        {"9820", "Vodafone", "Maharashtra", "19.075984", "72.877656"},
    };

    private final HttpServer server;

    public LookupServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(server.getAddress().getPort()));
    }

    @Override
    public void close() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String number = query != null && query.startsWith("number=") ? query.substring(7) : "";
        int status = 404;
        String body = "{\"error\":\"not found\"}";
        for (String[] series : SERIES) {
            if (number.matches("\\d+") && number.startsWith(series[0])) {
                status = 200;
                body = String.format("{\"content\":\"%s is a %s number from %s\",\"tocity\":\"%s\",\"lati\":\"%s\",\"loni\":\"%s\"}",
                        number, series[1], series[2], series[2], series[3], series[4]);
                break;
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
