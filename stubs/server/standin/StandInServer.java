// Stand-in for the app's backend and the other servers it talks to (can't be had here): one process that
// listens on 127.0.0.1 for every host the app's code names (the JVM maps those names to 127.0.0.1 through
// -Djdk.net.hosts.file, see src/test/resources/hosts):
//   api-dev.music.example:30190  the backend (/ttmusic-gateway/..., /sns/..., /hlplay/..., /files/...)  Backend
//   ktv-test.example:8090        the KTV room server (/ktv_room/...) and the RTC service's KTV answers
//                                (/zego/...) the ZEGO stand-in fetches                       KtvRooms, ZegoCatalog
//   h5.settings.example:30191    the H5 pages                                                 H5Pages
//   www.weather.com.cn:80        the weather page (/data/sk/...); any other host on port 80 (the backend's
//                                release host api.music.example) goes to the backend          Weather
// start() is idempotent: a second call in this JVM does nothing, and a port already bound (another instance,
// e.g. started by another class loader) is left to that instance. The server threads are daemons, so a JVM
// that starts it in-process still exits. main() starts it and blocks, so it also runs alone (it returns at
// once when another instance holds all the ports):
//   java -cp <classes>:gson-2.8.9.jar standin.StandInServer        (binding port 80 needs root)
// -Dstandin.verbose=true logs every request.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    public static final String BIND_ADDRESS = "127.0.0.1";
    public static final int BACKEND_PORT = 30190;
    public static final int KTV_PORT = 8090;
    public static final int H5_PORT = 30191;
    public static final int WEATHER_PORT = 80;
    public static final String WEATHER_HOST = "www.weather.com.cn";

    private interface Route {
        boolean handle(Http.Req req) throws IOException;
    }

    private static boolean started;
    private static final List<HttpServer> SERVERS = new ArrayList<>();
    private static final boolean VERBOSE = Boolean.getBoolean("standin.verbose");

    private StandInServer() {
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        StandInData data = StandInData.load();
        Catalog catalog = new Catalog(data);
        Backend backend = new Backend(data, catalog);
        KtvRooms ktvRooms = new KtvRooms(catalog);
        ZegoCatalog zego = new ZegoCatalog(catalog, ktvRooms);
        H5Pages h5 = new H5Pages(data);
        Weather weather = new Weather(data);

        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        List<Integer> taken = new ArrayList<>();
        listen(BACKEND_PORT, "backend", executor, taken, backend::handle);
        listen(KTV_PORT, "KTV room server", executor, taken, req -> ktvRooms.handle(req) || zego.handle(req)
                || (req.path.startsWith("/files/") && backend.handle(req)));
        listen(H5_PORT, "H5 pages", executor, taken, h5::handle);
        listen(WEATHER_PORT, "weather page", executor, taken, req -> hostName(req).equals(WEATHER_HOST)
                ? weather.handle(req) : backend.handle(req));
        if (!taken.isEmpty()) {
            System.out.println("stand-in servers: port(s) " + taken + " already bound, left to the instance holding them");
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        if (SERVERS.isEmpty()) {
            System.out.println("Stand-in servers: nothing started here, the ports are held by another instance.");
            return;
        }
        System.out.println("Stand-in servers running on " + BIND_ADDRESS + " (ports " + BACKEND_PORT + ", " + KTV_PORT
                + ", " + H5_PORT + ", " + WEATHER_PORT + "); stop with Ctrl+C.");
        Thread.currentThread().join();
    }

    private static String hostName(Http.Req req) {
        String host = req.host();
        int colon = host.indexOf(':');
        return (colon < 0 ? host : host.substring(0, colon)).toLowerCase();
    }

    private static void listen(int port, String name, ExecutorService executor, List<Integer> taken, Route route) {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(BIND_ADDRESS, port), 0);
        } catch (BindException e) {
            taken.add(port);
            return;
        } catch (IOException e) {
            System.out.println("stand-in " + name + ": cannot listen on port " + port + ": " + e);
            return;
        }
        server.createContext("/", exchange -> serve(exchange, route));
        server.setExecutor(executor);
        // started from a daemon thread, so the server's dispatcher thread is a daemon too and does not keep
        // a JVM that embeds the stand-in (tests, the app's start) from exiting; main() blocks by itself
        Thread starter = new Thread(server::start, "stand-in-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        SERVERS.add(server);
        if (VERBOSE) {
            System.out.println("stand-in " + name + " listening on " + BIND_ADDRESS + ":" + port);
        }
    }

    private static void serve(HttpExchange exchange, Route route) {
        try {
            Http.Req req = new Http.Req(exchange);
            if (VERBOSE) {
                System.out.println("stand-in: " + req.method + " " + req.host() + exchange.getRequestURI()
                        + (req.body.isEmpty() ? "" : " " + req.body));
            }
            if (!route.handle(req)) {
                Http.text(exchange, 404, "not found: " + req.path);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                Http.text(exchange, 500, "stand-in error: " + t);
            } catch (IOException ignored) {
                // the answer had begun already
            }
        } finally {
            exchange.close();
        }
    }
}
