/*
 * Builds the shared Retrofit ApiInterface the app calls through, keeping the first Context it is
 * given. Each request passes the logging interceptor, then the token interceptor that stamps the
 * stored bearer token, then OkHttp's own retry stage, where TokenAuthenticator resends once after
 * a 401 with a refreshed token. Replies are parsed by a lenient Gson, and callbacks are delivered
 * on the main thread.
 */
package com.renvolin.retrofit;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.renvolin.activity.LoginActivity;
import com.renvolin.utils.Constant;
import com.renvolin.utils.PreferenceHelper;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebApiManager {

    public Context context;

    public ApiInterface service;
    private static WebApiManager instance;
    /**
     * The connect timeout is 20000 ms (20 s), and the read timeout below is 10000 ms (10 s).
     */
    private static final int HTTP_CONNECT_TIMEOUT = 20000;
    private static final int HTTP_READ_TIMEOUT = 10000;

    /**
     * Creates the instance on the first call and keeps that first Context; Context arguments on
     * later calls are ignored.
     */
    public static WebApiManager shared(Context context) {
        if (instance == null) {
            instance = new WebApiManager(context);
        }
        return instance;
    }

    public WebApiManager(Context context) {
        this.context = context;
        service = createService();

    }

    private ApiInterface createService() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.retryOnConnectionFailure(true);
        httpClientBuilder.connectTimeout(HTTP_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
        httpClientBuilder.readTimeout(HTTP_READ_TIMEOUT, TimeUnit.MILLISECONDS);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Added before the token interceptor, so it logs each request before Authorization and
        // Content-Type are added. BODY level prints full request and response bodies.
        httpClientBuilder.addInterceptor(logging);

        // OkHttp consults the authenticator on a 401 inside its retry stage, which runs after
        // every application interceptor added here.
        httpClientBuilder.authenticator(new TokenAuthenticator(context));

        // Adds the stored access token to every request and refreshes it on 401
        httpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request original = chain.request();
                // The token is read fresh on every request, so a value stored by
                // TokenAuthenticator or by the refresh below takes effect from the next request.
                String token = "Bearer " + PreferenceHelper.getInstance(context).getAccessToken();

                Request request = original.newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("Authorization", token)
                        .method(original.method(), original.body())
                        .build();

                Response response = chain.proceed(request);
                // A 401 reaching this point means the authenticator declined or its single resend
                // also failed. The refresh here starts asynchronously and this response is
                // returned immediately, so the new token only helps later requests.
                if (response.code() == 401) {
                    FirebaseAuth.getInstance().getAccessToken(true)
                            .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                @Override
                                public void onComplete(Task<GetTokenResult> task) {
                                    // On success the new token replaces the stored one; on failure
                                    // the login screen opens in a new task, as in
                                    // TokenAuthenticator.
                                    if (task.isSuccessful()) {
                                        String token = task.getResult().getToken();
                                        Objects.requireNonNull(token);
                                        Log.e("WebApiManager", "Access token refreshed");
                                        PreferenceHelper.getInstance(context).putAccessToken(token);
                                    } else {
                                        Log.e("WebApiManager", "Open Login Screen");
                                        Intent intent = new Intent(context, LoginActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                    }
                                }
                            });
                }
                return response;
            }
        });

        // Lenient parsing accepts loosely formed JSON, which lets the Call<String> endpoints read
        // unquoted text replies.
        Gson gson = new GsonBuilder().setLenient().create();
        OkHttpClient client = httpClientBuilder.build();
        return new Retrofit.Builder()
                .baseUrl(Constant.getBaseAPIURL())
                .addCallAdapterFactory(RetryCallAdapterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ApiInterface.class);
    }
}
