// Stand-in for the library update server (a remote server, absent here): an HTTP server on
// 127.0.0.1 that serves the zip it is given, with Content-Length, at the address UpdateService
// builds from the manifest meta-data: the versions URL up to its last '/', then the file name.
package ru.soldalia.server;

import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public final class UpdateServer implements Closeable {
    /** When set, the zip goes out in chunks with no Content-Length, as some servers send it. */
    public static volatile boolean chunked;

    private final HttpServer m_server;

    private UpdateServer(HttpServer server) {
        m_server = server;
    }

    /** Listens on 127.0.0.1 at the port of versionsUrl and serves zip at the download path. */
    public static UpdateServer start(String versionsUrl, String fileName, File zip) throws IOException {
        URI uri = URI.create(versionsUrl);
        String path = uri.getPath().substring(0, uri.getPath().lastIndexOf('/') + 1) + fileName;
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), uri.getPort()), 0);
        server.createContext("/", exchange -> {
            if (!"GET".equals(exchange.getRequestMethod())
                    || !path.equals(exchange.getRequestURI().getPath()) || !zip.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/zip");
                exchange.sendResponseHeaders(200, chunked ? 0 : zip.length());
                try (OutputStream body = exchange.getResponseBody()) {
                    Files.copy(zip.toPath(), body);
                }
            }
            exchange.close();
        });
        server.start();
        return new UpdateServer(server);
    }

    @Override
    public void close() {
        m_server.stop(0);
    }
}
