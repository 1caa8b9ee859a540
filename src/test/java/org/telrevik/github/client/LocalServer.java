/*
 * Serves HTTP on a free loopback port for the tests. It answers each incoming request with the
 * oldest answer queued through answer() and records what the request carried. A test must queue
 * one answer per request before making it, and then reads received() in arrival order.
 */
package org.telrevik.github.client;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * A local HTTP server for the tests: answers each request with the next answer the test gave it,
 * and records what it received.
 */
final class LocalServer implements AutoCloseable {

    /**
     * What one request brought.
     */
    record Received(String method, String path, Map<String, String> query, String body, String authorization, String accept) {
    }

    /**
     * A null link means no Link header is sent.
     */
    private record Answer(int status, String body, String link) {
    }

    private final HttpServer server;
    /**
     * First in, first out. The handler runs on the server's thread while tests add and read from
     * their own, which the concurrent collections allow.
     */
    private final Queue<Answer> answers = new ConcurrentLinkedQueue<>();
    private final List<Received> received = new CopyOnWriteArrayList<>();

    LocalServer() throws IOException {
        // Port 0 lets the system pick a free port; url() reads the chosen port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    LocalServer answer(final int status, final String body, final String link) {
        answers.add(new Answer(status, body, link));
        return this;
    }

    List<Received> received() {
        return received;
    }

    private void handle(final HttpExchange exchange) throws IOException {
        final Map<String, String> query = new HashMap<>();
        final String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (final String pair : rawQuery.split("&")) {
                final String[] nameAndValue = pair.split("=", 2);
                // Only values are URL-decoded, and a repeated name keeps its last value.
                query.put(nameAndValue[0], URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8));
            }
        }
        received.add(new Received(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), query,
            new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
            exchange.getRequestHeaders().getFirst("Authorization"), exchange.getRequestHeaders().getFirst("Accept")));
        // With nothing queued, remove() throws NoSuchElementException and the request gets no
        // queued answer.
        final Answer answer = answers.remove();
        if (answer.link() != null) {
            exchange.getResponseHeaders().add("Link", answer.link());
        }
        final byte[] body = answer.body().getBytes(StandardCharsets.UTF_8);
        // -1 tells HttpExchange there is no body, as for an empty 201 answer; otherwise the exact
        // length is declared.
        exchange.sendResponseHeaders(answer.status(), body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    @Override
    public void close() {
        // A zero delay stops at once without waiting for exchanges in progress.
        server.stop(0);
    }
}
