// Replacement for the report server that NetUtil.PostSFormStr posts to: it listens on the address
// of the report_url setting and prints the body of each POST on a line of its own.
// Run it with: java stubs/net/ReportServer.java http://127.0.0.1:18080/report
package net;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

public class ReportServer {
    public static HttpServer start(String url, Consumer<String> reports) throws IOException {
        URI uri = URI.create(url);
        HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                if ("POST".equals(exchange.getRequestMethod())) {
                    reports.accept(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args[0], System.out::println);
        System.out.println("report server listening on " + args[0]);
    }
}
