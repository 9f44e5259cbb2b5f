/*
 * Wraps each Retrofit call in a RetryingCall that re-enqueues a failed asynchronous request up to
 * the count given by the method's RetryAnnotation, then passes the final result to the caller's
 * callback. get hands the wrapped call to the next adapter in Retrofit's chain, so the usual
 * return types still work. A final SocketTimeoutException also notifies the static
 * onTimeOutListener before the failure is delivered.
 */
package com.renvolin.retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import okhttp3.Request;
import okio.Timeout;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Retries a failed call of a method marked @RetryAnnotation up to max() times, and tells
 * onTimeOutListener when a call finally fails with a timeout.
 */
public class RetryCallAdapterFactory extends CallAdapter.Factory {

    /**
     * One listener shared by every call; while it is null, timeouts are not reported.
     */
    public static OnTimeOutListener onTimeOutListener;

    public static RetryCallAdapterFactory create() {
        return new RetryCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Stays 0 when the method has no RetryAnnotation, so the first failure goes straight to
        // the callback.
        int maxRetries = 0;
        for (Annotation annotation : annotations) {
            if (annotation instanceof RetryAnnotation) {
                maxRetries = ((RetryAnnotation) annotation).max();
            }
        }
        final int max = maxRetries;
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Object> delegate = (CallAdapter<Object, Object>) retrofit.nextCallAdapter(this, returnType, annotations);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return delegate.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                return delegate.adapt(new RetryingCall<>(call, max));
            }
        };
    }

    public interface OnTimeOutListener {
        void onTimeOutListener();
    }

    private static class RetryingCall<T> implements Call<T> {

        /**
         * Replaced by a fresh clone on each retry, so cancel, isCanceled and request act on the
         * attempt in flight.
         */
        private Call<T> call;
        private final int max;
        private int retries;

        RetryingCall(Call<T> call, int max) {
            this.call = call;
            this.max = max;
        }

        @Override
        public void enqueue(final Callback<T> callback) {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> c, Response<T> response) {
                    callback.onResponse(RetryingCall.this, response);
                }

                @Override
                public void onFailure(Call<T> c, Throwable throwable) {
                    // Cancelling ends the retries. With max 2, the first failure sets retries to 1
                    // and re-sends, the second sets it to 2 and re-sends, and the third falls
                    // through.
                    if (retries < max && !call.isCanceled()) {
                        retries++;
                        // A call can be enqueued only once, so each retry clones it and reuses
                        // this same callback, which keeps one shared count.
                        call = call.clone();
                        call.enqueue(this);
                        return;
                    }
                    // Only the last failure is checked, so a timeout that a retry recovered from
                    // is never reported.
                    if (throwable instanceof SocketTimeoutException && onTimeOutListener != null) {
                        onTimeOutListener.onTimeOutListener();
                    }
                    callback.onFailure(RetryingCall.this, throwable);
                }
            });
        }

        @Override
        public Response<T> execute() throws IOException {
            // Synchronous calls run once, without retries.
            return call.execute();
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public boolean isCanceled() {
            return call.isCanceled();
        }

        @Override
        public Call<T> clone() {
            return new RetryingCall<>(call.clone(), max);
        }

        @Override
        public Request request() {
            return call.request();
        }

        @Override
        public Timeout timeout() {
            return call.timeout();
        }
    }
}
