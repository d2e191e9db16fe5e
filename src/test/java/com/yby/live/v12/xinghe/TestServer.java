/*
 * Lets tests serve fixed bytes over real HTTP. They can also wait for work done on other threads
 * while Robolectric's main looper keeps running.
 */
package com.yby.live.v12.xinghe;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * An HTTP server on 127.0.0.1 serving the bytes put in files (404 for other paths), and a wait
 * that runs the main looper until a condition holds.
 */
public class TestServer implements AutoCloseable {

    /**
     * The map is concurrent because the server's handler thread reads it while tests fill it.
     */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final HttpServer server;

    public TestServer() throws IOException {
        // Port 0 lets the system pick a free port, and url reads back the chosen one.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = files.get(exchange.getRequestURI().getPath());
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        await(5000, condition);
    }

    public static void await(long millis, BooleanSupplier condition) throws InterruptedException {
        // Idles the main looper before each check, so callbacks posted from other threads run. It
        // polls every 10 ms and throws an AssertionError once the time is up.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met in " + millis + " ms");
    }
}
