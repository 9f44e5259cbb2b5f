package com.renvolin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.renvolin.backend.Backend;
import com.renvolin.model.payload.EditProfilePayloadModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.PreferenceHelper;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** Shared by the tests: one backend stand-in per test JVM, fresh app singletons, a signed-in user. */
public final class TestSupport {

    private static Backend backend;

    private TestSupport() {
    }

    /** Starts the backend stand-in once, points the app at it and drops the app's cached singletons. */
    public static Backend backend() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
            Backend.trustThisServer();
        }
        System.setProperty("renvolin.api.url", "http://127.0.0.1:" + backend.port() + "/");
        clearStatic(WebApiManager.class, "instance");
        clearStatic(PreferenceHelper.class, "pHelper");
        return backend;
    }

    /** Signs a new anonymous user in as the app does and stores its token; returns the uid. */
    public static String signInAnonymously() throws Exception {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signOut();
        result(auth.signInAnonymously());
        Context context = RuntimeEnvironment.getApplication();
        PreferenceHelper preferences = PreferenceHelper.getInstance(context);
        preferences.putAccessToken(result(auth.getAccessToken(true)).getToken());
        preferences.putObjectId(auth.getUid());
        return auth.getUid();
    }

    /** Signs a new anonymous user in and creates its server profile with these names; returns the uid. */
    public static String signInWithProfile(String firstName, String lastName) throws Exception {
        String uid = signInAnonymously();
        EditProfilePayloadModel profile = new EditProfilePayloadModel();
        profile.setFirstName(firstName);
        profile.setLastName(lastName);
        profile.setUserName(firstName.toLowerCase() + UUID.randomUUID().toString().substring(0, 8));
        if (!WebApiManager.shared(RuntimeEnvironment.getApplication()).service.editUserProfile(profile).execute().isSuccessful()) {
            throw new AssertionError("profile not created");
        }
        return uid;
    }

    /** Runs the main looper until the condition holds (network callbacks arrive from other threads). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** As idleUntil, but the clock runs too (posted frames lay out the pages) and a cold sandbox may take long. */
    public static void idleUntilWithClock(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 60 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Posts JSON to the backend stand-in as the user uid, as another device would; returns the answer's body. */
    public static String post(String uid, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + backend.port() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer uid:" + uid);
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        if (c.getResponseCode() != 200) {
            throw new AssertionError(path + " answered " + c.getResponseCode());
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The result of a task, running the main looper until it completes. */
    public static <T> T result(Task<T> task) throws InterruptedException {
        idleUntil(task::isComplete);
        return task.getResult();
    }

    /** Empties the Realtime Database stand-in and drops the listeners earlier tests left on it. */
    public static void clearRealtimeDatabase() throws Exception {
        clearStatic(FirebaseDatabase.class, "root");
        Field registrations = FirebaseDatabase.class.getDeclaredField("registrations");
        registrations.setAccessible(true);
        ((List<?>) registrations.get(null)).clear();
    }

    public static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
