/*
 * Lets a test make the local server return one extra list item. withItem copies the served folder
 * into a new temporary directory under target, edits one document in the copy and points
 * LocalServer.root at it. stop shuts the server down and points it back at FILES. The files under
 * FILES are only read, never written.
 */
package app.testing;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import server.LocalServer;

/**
 * Test support: the local server's documents, as a copy in which one document's list begins with
 * an item the test adds.
 */
public final class Served {

    /** The folder the server serves when no test has changed it. */
    public static final File FILES = new File("stubs/server/files");

    private Served() {
    }

    /**
     * Points the server at a copy of its files in which the first list named {@code key} in the
     * document at {@code path} (its first list when key is null) begins with {@code item}.
     */
    public static void withItem(String path, String key, String item) throws Exception {
        Path copy = Files.createTempDirectory(new File("target").toPath(), "served");
        try (Stream<Path> files = Files.walk(FILES.toPath())) {
            // Files.walk lists each directory before its contents, so every directory exists
            // before files are copied into it.
            for (Path file : (Iterable<Path>) files::iterator) {
                Path to = copy.resolve(FILES.toPath().relativize(file).toString());
                if (Files.isDirectory(file))
                    Files.createDirectories(to);
                else
                    Files.copy(file, to);
            }
        }
        Path document = copy.resolve(path);
        String text = new String(Files.readAllBytes(document), StandardCharsets.UTF_8);
        // The item goes right after the first [ that follows the quoted key, or the first [ in the
        // text when key is null. For example, key "items", text {"items":[1]} and item 0 give
        // {"items":[0,1]}. A comma always follows the item.
        int at = text.indexOf('[', key == null ? 0 : text.indexOf("\"" + key + "\"")) + 1;
        Files.write(document, (text.substring(0, at) + item + "," + text.substring(at)).getBytes(StandardCharsets.UTF_8));
        LocalServer.root = copy.toFile();
    }

    /** Stops the server and points it back at its own files. */
    public static void stop() {
        LocalServer.stop();
        LocalServer.root = FILES;
    }
}
