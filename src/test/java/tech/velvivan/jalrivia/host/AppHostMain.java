package tech.velvivan.jalrivia.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import tech.velvivan.jalrivia.backend.BackendServer;

/**
 * Entry point of the start command (mvn exec:java, class path scope test): starts the backend stand-in on
 * 127.0.0.1:443 (unless -Dbackend=off, e.g. when it runs apart through BackendServer.main), then runs AppHost (a
 * Robolectric "test") that hosts the app until stdin ends or "quit".
 * The JVM must be started with the app's host names pointed at 127.0.0.1 and the stand-in's certificate trusted
 * (stubs/test/backend-certs.sh makes the files): -Djdk.net.hosts.file=app/target/backend/hosts
 * -Djavax.net.ssl.trustStore=app/target/backend/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit
 */
public final class AppHostMain {
    public static void main(String[] args) throws Exception {
        if (System.getProperty("jdk.net.hosts.file") == null) {
            System.err.println("AppHostMain: no -Djdk.net.hosts.file: the app's servers will not resolve to the stand-in");
        }
        BackendServer backend = null;
        if (!"off".equals(System.getProperty("backend"))) backend = new BackendServer().start();
        Result r = new JUnitCore().run(AppHost.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        if (backend != null) backend.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
