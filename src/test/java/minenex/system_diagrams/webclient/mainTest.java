/*
 * Tests the webclient main namespace in two ways: two tests launch the start class in a child JVM
 * and check its stdout and exit status, and two load the namespace inside this JVM. The child runs
 * read a body from a JDK HttpServer on a free local port and from a temp file, so the printed
 * order can be checked. The in-process tests check *loaded-libs*, the refer of clojure.core, the
 * metadata of -main, and that main instances call the namespace's -toString and fail to clone
 * without -clone.
 */
package minenex.system_diagrams.webclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import clojure.lang.AFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentSet;
import clojure.lang.IRef;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Symbol;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class mainTest {
    static final String NS = "minenex.system-diagrams.webclient.main";

    // Runs the start class in a child JVM, as users do, since -main prints to the stdout that
    // Clojure saw at start.
    static Process start(String... args) throws Exception {
        // The child uses this JVM's java binary and classpath, so it loads the same classes.
        var command = new ArrayList<String>(List.of(
                Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "minenex.system_diagrams.webclient.main"));
        command.addAll(List.of(args));
        // Only stdout stays piped; stderr is dropped, so a failing child cannot stall on an unread
        // error pipe.
        return new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
    }

    @Test
    public void startPrintsEachBodyInOrder() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        var server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.txt", exchange -> {
            byte[] body = "from http".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Path file = Files.createTempFile("notes", ".txt");
            Files.writeString(file, "from file");
            var process = start("http://127.0.0.1:" + server.getAddress().getPort() + "/a.txt", file.toString());
            // Stdout is read to its end before waitFor, so the child never blocks on a full pipe.
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(0, process.waitFor());
            // Each println adds one newline, and the bodies follow the order of the arguments.
            assertEquals("from http\nfrom file\n", out);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void startFailsOnAnUnreadableArgument() throws Exception {
        var process = start("does-not-exist.txt");
        assertNotEquals(0, process.waitFor());
    }

    @Test
    public void requireRegistersTheNamespaceAndMain() {
        RT.var("clojure.core", "require").invoke(Symbol.intern(NS));
        // The var holds a ref, so one deref yields the ref and a second yields the set.
        var loadedLibs = (IRef)RT.var("clojure.core", "*loaded-libs*").deref();
        assertTrue(((IPersistentSet)loadedLibs.deref()).contains(Symbol.intern(NS)));
        // The ns form's loading context referred clojure.core into the namespace.
        assertEquals(RT.var("clojure.core", "println"),
                RT.var("clojure.core", "ns-resolve").invoke(Symbol.intern(NS), Symbol.intern("println")));
        IPersistentMap meta = RT.var(NS, "-main").meta();
        assertEquals(5, meta.valAt(Keyword.intern("line")));
        assertEquals("([& args])", RT.printString(meta.valAt(Keyword.intern("arglists"))));
    }

    @Test
    public void instancesHandOnToTheNamespace() {
        // Three arguments intern the var and set its root to this function.
        RT.var(NS, "-toString", new AFn() {
            public Object invoke(Object self) {
                return "from -toString";
            }
        });
        assertEquals("from -toString", new main().toString());
        try {
            new main().clone();
            // AssertionError is an Error, not an Exception, so the catch below lets it through and
            // fails the test.
            throw new AssertionError("clone without -clone returned");
        } catch (Exception e) {
            assertTrue(e instanceof CloneNotSupportedException);
        }
    }
}
