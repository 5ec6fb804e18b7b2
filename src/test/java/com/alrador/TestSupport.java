package com.alrador;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alrador.main.Global;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The stand-in server, the app's addresses pointed at a server, and waiting for replies. */
public final class TestSupport {
    private static StandInServer standIn;
    /** The body of the last request that a server of serve() took. */
    static volatile String lastRequest;

    private TestSupport() {
    }

    /** Starts the stand-in once and points Global's service addresses at it. */
    public static StandInServer pointAtStandIn() throws Exception {
        if (standIn == null) {
            standIn = new StandInServer(Path.of("stubs/server/standin"), 0);
        }
        pointAt("http://127.0.0.1:" + standIn.port());
        return standIn;
    }

    /** Puts base in place of the scheme and host of each of Global's addresses. */
    static void pointAt(String base) throws IllegalAccessException {
        for (Field field : Global.class.getFields()) {
            if (field.getType() == String.class) {
                field.set(null, ((String) field.get(null)).replaceFirst("^https?://[^/]+", base));
            }
        }
    }

    /** A server on this machine that answers every request with body; returns its base address. */
    static String serve(String body) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            lastRequest = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            byte[] bytes = body.getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Runs the main looper until done holds, while the network threads work. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** The next activity the app started, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity that intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends android.app.Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
