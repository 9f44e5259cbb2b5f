/*
 * Checks that only the call the test name calls marked is retried after a transport failure. A
 * small proxy on a loopback port sits between WebApiManager and the backend; it counts
 * connections, answers the first two with an invalid status line and pipes every later one to the
 * backend port. getUserProfile fails on connection 1 and is not retried. getUserProfileAtLogin
 * fails on connection 2 and succeeds on connection 3, so the count ends at 3.
 */
package com.renvolin.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.renvolin.TestSupport;
import com.renvolin.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ProtocolException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RetryCallAdapterFactoryTest {

    private final AtomicInteger connections = new AtomicInteger();

    /** In front of the stand-in: the first two connections get a broken answer, later ones reach the stand-in. */
    @Test
    public void onlyAMarkedCallIsRetriedAfterAFailure() throws Exception {
        int backendPort = TestSupport.backend().port();
        String me = TestSupport.signInAnonymously();
        // Port 0 picks a free port. Closing this socket when the try block ends makes accept
        // throw, which ends the proxy's accept loop.
        try (ServerSocket front = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            serve(front, backendPort);
            System.setProperty("renvolin.api.url", "http://127.0.0.1:" + front.getLocalPort() + "/");
            ApiInterface api = WebApiManager.shared(RuntimeEnvironment.getApplication()).service;

            assertTrue(outcome(api.getUserProfile(me)) instanceof ProtocolException);
            // A 404 still arrives in onResponse, because Retrofit reports any HTTP answer there;
            // only the broken status line goes to onFailure.
            assertEquals(404, ((Response<?>) outcome(api.getUserProfileAtLogin(me))).code());
            assertEquals(3, connections.get());
        }
    }

    private Object outcome(Call<UserModel> call) throws InterruptedException {
        AtomicReference<Object> outcome = new AtomicReference<>();
        call.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> c, Response<UserModel> response) {
                // A callback that runs off the main thread is stored as a string, so the caller's
                // instanceof check or cast fails instead of passing.
                outcome.set(Looper.getMainLooper().isCurrentThread() ? response : "answered off the main thread");
            }

            @Override
            public void onFailure(Call<UserModel> c, Throwable t) {
                outcome.set(Looper.getMainLooper().isCurrentThread() ? t : "failed off the main thread");
            }
        });
        TestSupport.idleUntil(() -> outcome.get() != null);
        return outcome.get();
    }

    private void serve(ServerSocket front, int backendPort) {
        daemon(() -> {
            while (true) {
                Socket client = front.accept();
                if (connections.incrementAndGet() <= 2) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                    // Reads the request headers up to the blank line, so the client has finished
                    // sending before the reply is written.
                    while (!request.readLine().isEmpty()) {
                    }
                    // This is not a valid HTTP status line, so the client's call fails with a
                    // ProtocolException.
                    client.getOutputStream().write("HTTP/1.1 broken\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    client.close();
                } else {
                    Socket backend = new Socket(InetAddress.getByName("127.0.0.1"), backendPort);
                    daemon(() -> pipe(client, backend));
                    daemon(() -> pipe(backend, client));
                }
            }
        });
    }

    private static void pipe(Socket from, Socket to) throws IOException {
        try (OutputStream out = to.getOutputStream()) {
            // Copies until the source reaches end of stream. Closing the output stream then closes
            // the other socket, which also ends the opposite pipe.
            from.getInputStream().transferTo(out);
        }
    }

    private interface Job {
        void run() throws IOException;
    }

    private static void daemon(Job job) {
        // IOExceptions from closed sockets end the thread quietly. Marking the threads as daemons
        // keeps the endless accept loop from holding the JVM open.
        Thread thread = new Thread(() -> {
            try {
                job.run();
            } catch (IOException ignored) {
            }
        });
        thread.setDaemon(true);
        thread.start();
    }
}
