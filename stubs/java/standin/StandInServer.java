// Stand-in for the services the app asks over HTTP, none of which can be had here, on one
// loopback server that answers from the made-up data in stubs/:
// - the aircraft-data server (a Firebase Realtime Database read as <base>/.json): serves
//   stubs/data/aircraft-data.json;
// - the weather service (/api/metar/<station> and /api/taf/<station>): the station's report from
//   stubs/data/weather.json, or an empty body for a station it has no report for;
// - the Firebase Storage bucket (/storage/<module>.zip): the folder stubs/modules/<module>, zipped
//   when asked; a module it doesn't hold is 404.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StandInServer {

    private final HttpServer server;
    private final File stubs;

    /** Starts the server on a free loopback port, answering from the folder stubs. */
    public StandInServer(File stubs) throws IOException {
        this.stubs = stubs;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/.json", exchange -> send(exchange, Files.readAllBytes(new File(stubs, "data/aircraft-data.json").toPath())));
        server.createContext("/api/", this::weather);
        server.createContext("/storage/", this::module);
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    /** Points the app's settings at this server. */
    public void pointAppHere() {
        System.setProperty("aircraft.data.url", url() + "/.json");
        System.setProperty("avwx.url", url());
        System.setProperty("firebase.storage.url", url() + "/storage");
    }

    public void stop() {
        server.stop(0);
    }

    private void weather(HttpExchange exchange) throws IOException {
        // /api/<metar|taf>/<station>
        String[] parts = exchange.getRequestURI().getPath().split("/");
        JsonObject reports = JsonParser.parseString(new String(Files.readAllBytes(
                new File(stubs, "data/weather.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject kind = parts.length == 4 ? reports.getAsJsonObject(parts[2]) : null;
        JsonElement report = kind == null ? null : kind.get(parts[3]);
        send(exchange, report == null ? new byte[0] : report.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void module(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/storage/".length());
        File folder = new File(stubs, "modules/" + name.replaceFirst("\\.zip$", ""));
        if (!name.endsWith(".zip") || name.contains("/") || !folder.isDirectory()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Path base = folder.getParentFile().toPath();
        List<Path> paths;
        try (Stream<Path> walk = Files.walk(folder.toPath())) {
            paths = walk.sorted().collect(Collectors.toList());
        }
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Path path : paths) {
                String entry = base.relativize(path).toString().replace(File.separatorChar, '/');
                if (Files.isDirectory(path)) {
                    zip.putNextEntry(new ZipEntry(entry + "/"));
                } else {
                    zip.putNextEntry(new ZipEntry(entry));
                    Files.copy(path, zip);
                }
                zip.closeEntry();
            }
        }
        send(exchange, bytes.toByteArray());
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
