package rateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.Scanner;

/**
 * Stub rate server, standing in for the app's rate service: a plain JDK HTTP server on loopback.
 * POST /rates with keys=USDEUR,USDJPY answers {"USDEUR":0.92,...} from its own table of rates per
 * US dollar (stubs/rateserver/rates.properties), leaving out codes the table lacks.
 * Run: java -cp target/classes rateserver.RateServer [port] [table]
 */
public class RateServer implements HttpHandler {
    private final Properties rates;

    RateServer(Properties rates) {
        this.rates = rates;
    }

    public static HttpServer start(int port, String table) throws IOException {
        Properties rates = new Properties();
        try (Reader reader = new FileReader(table)) {
            rates.load(reader);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/rates", new RateServer(rates));
        server.start();
        return server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody(); Scanner scanner = new Scanner(in, "UTF-8")) {
            body = scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
        StringBuilder answer = new StringBuilder("{");
        for (String pair : body.split("&")) {
            if (!pair.startsWith("keys=")) {
                continue;
            }
            for (String key : URLDecoder.decode(pair.substring(5), "UTF-8").split(",")) {
                String rate = key.startsWith("USD") ? rates.getProperty(key.substring(3)) : null;
                if (rate != null) {
                    answer.append(answer.length() > 1 ? "," : "").append('"').append(key).append("\":").append(rate);
                }
            }
        }
        byte[] bytes = answer.append('}').toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port, args.length > 1 ? args[1] : "stubs/rateserver/rates.properties");
        System.out.println("Rate server on http://127.0.0.1:" + port + "/rates");
    }
}
