/*
 * Stand-in for Fast Android Networking (com.androidnetworking), which no reachable registry serves.
 * Only the members the app calls: post(url) returns a request that is its own builder, sent
 * through the given OkHttpClient; listeners are called on the main thread, and forceCancelAll
 * cancels the calls in flight so that their listeners are not called.
 */
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AndroidNetworking {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Set<Call> inFlight = Collections.synchronizedSet(new HashSet<Call>());

    private final String url;
    private JSONObject body;
    /**
     * Stays null unless setOkHttpClient is called, whereas the library falls back to a default
     * OkHttpClient of its own.
     */
    private OkHttpClient client;

    private AndroidNetworking(String url) {
        this.url = url;
    }

    public static AndroidNetworking post(String url) {
        return new AndroidNetworking(url);
    }

    public static void forceCancelAll() {
        synchronized (inFlight) {
            for (Call call : inFlight) {
                call.cancel();
            }
            inFlight.clear();
        }
    }

    public AndroidNetworking addJSONObjectBody(JSONObject body) {
        this.body = body;
        return this;
    }

    /** Tags only group requests for cancelling; the app cancels all at once, so it is not kept. */
    public AndroidNetworking setTag(Object tag) {
        return this;
    }

    public AndroidNetworking setOkHttpClient(OkHttpClient client) {
        this.client = client;
        return this;
    }

    /** Requests go out at once, so the priority changes nothing. */
    public AndroidNetworking setPriority(Priority priority) {
        return this;
    }

    public AndroidNetworking build() {
        return this;
    }

    public void getAsString(final StringRequestListener listener) {
        send(listener::onResponse, listener::onError);
    }

    public void getAsJSONArray(final JSONArrayRequestListener listener) {
        send(text -> {
            try {
                listener.onResponse(new JSONArray(text));
            } catch (JSONException e) {
                listener.onError(new ANError(e));
            }
        }, listener::onError);
    }

    private void send(final Consumer<String> onText, final Consumer<ANError> onError) {
        RequestBody content = RequestBody.create(JSON, body != null ? body.toString() : "");
        final Call call = client.newCall(new Request.Builder().url(url).post(content).build());
        inFlight.add(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                deliver(failed, () -> onError.accept(new ANError(e)));
            }

            @Override
            public void onResponse(Call answered, Response response) {
                try {
                    final String text = response.body().string();
                    if (response.isSuccessful()) {
                        deliver(answered, () -> onText.accept(text));
                    } else {
                        // A non-2xx answer gives only an "HTTP <code>" message here, whereas the
                        // library's ANError also carries the status code and body.
                        deliver(answered, () -> onError.accept(new ANError("HTTP " + response.code())));
                    }
                } catch (IOException e) {
                    deliver(answered, () -> onError.accept(new ANError(e)));
                } finally {
                    response.close();
                }
            }
        });
    }

    /** Runs the listener on the main thread unless the call was cancelled meanwhile. */
    private static void deliver(final Call call, final Runnable listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (inFlight.remove(call)) {
                listener.run();
            }
        });
    }
}
