/*
 * Stand-in for the installation kit server (downloads.example), which cannot be had here.
 * It serves the files under a kit directory, zipped, as the installation kit, with its length.
 *
 * Run from the project root:  java stubs/kitserver/KitServer.java [port] [kit directory]
 * (defaults: port 8765, kit directory stubs/kit; port 0 takes a free one). It listens on this
 * machine only and prints the kit's address, which the installer takes from -Dselreto.kitUrl=...
 */
package kitserver;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class KitServer {

    /** Path the kit is served at, as in the installer's default kit address. */
    static final String KIT_PATH = "/kit/bayes-server.zip";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path kit = Paths.get(args.length > 1 ? args[1] : "stubs/kit");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(KIT_PATH, exchange -> {
            byte[] body = zip(kit);
            exchange.getResponseHeaders().set("Content-Type", "application/zip");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Kit server on http://localhost:" + server.getAddress().getPort() + KIT_PATH);
    }

    /** Zips every file under the kit directory, named by its path relative to it. */
    static byte[] zip(Path kit) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(kit)) {
            files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Path file : files) {
                zip.putNextEntry(new ZipEntry(kit.relativize(file).toString().replace(File.separatorChar, '/')));
                Files.copy(file, zip);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
