// Stand-in for the maker's StkApi HTTP client (not served by any registry): fetches one page of a
// tag's resources as JSON over HTTP and hands the parsed list to a ResultCallback.
package stark.common.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import callback.ResultCallback;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stark.common.bean.StkResourceBean;

/**
 * Requests run on the io scheduler and their callbacks on the main thread. The server answers
 * {"code":200,"msg":..,"data":{"total":T,"list":[..]}}; any other code is a failure.
 */
public final class StkApi {
    /**
     * When this system property is set (e.g. "http://127.0.0.1:8123"), it replaces the scheme,
     * host and port of every request URL.
     */
    public static final String BASE_URL_PROPERTY = "stk.api.base";
    private static final int TIMEOUT_MS = 10_000;
    private static final Gson GSON = new Gson();

    private StkApi() {
    }

    /**
     * Builds the paging parameters: page (1-based) and pageSize.
     */
    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    /**
     * GETs url with params as the query string and passes a List of StkResourceBean to callback.
     * Nothing is delivered once owner is destroyed.
     */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
            ResultCallback callback) {
        Single.fromCallable(() -> fetchPage(withQuery(rebase(url), params)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(envelope -> deliver(owner, callback, true, envelope.msg, listOf(envelope)),
                        error -> deliver(owner, callback, false, messageOf(error), null));
    }

    private static void deliver(LifecycleOwner owner, ResultCallback callback, boolean success, String msg,
            Object data) {
        if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        callback.onResult(success, msg, data);
    }

    /**
     * Swaps the scheme, host and port of url for the stk.api.base property, if it is set.
     */
    private static String rebase(String url) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            return url;
        }
        URI uri = URI.create(url);
        String rest = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (uri.getRawQuery() != null) {
            rest += "?" + uri.getRawQuery();
        }
        return base.replaceAll("/+$", "") + rest;
    }

    private static String withQuery(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url).append(url.contains("?") ? '&' : '?');
        boolean first = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!first) {
                sb.append('&');
            }
            first = false;
            sb.append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }

    /**
     * Runs the request and parses the envelope; throws on any transport, status or server error.
     */
    private static Envelope fetchPage(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestProperty("Accept", "application/json");
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            String body;
            try (InputStream in = conn.getInputStream()) {
                body = readAll(in);
            }
            Envelope envelope;
            try {
                envelope = GSON.fromJson(body, Envelope.class);
            } catch (JsonParseException e) {
                throw new IOException("Bad response: " + String.valueOf(e.getMessage()).split("\n")[0], e);
            }
            if (envelope == null) {
                throw new IOException("Empty response");
            }
            if (envelope.code != 200) {
                throw new IOException(envelope.msg != null ? envelope.msg : "Server error " + envelope.code);
            }
            return envelope;
        } finally {
            conn.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static List<StkResourceBean> listOf(Envelope envelope) {
        List<StkResourceBean> list = new ArrayList<>();
        if (envelope.data != null && envelope.data.list != null) {
            list.addAll(envelope.data.list);
        }
        return list;
    }

    private static String messageOf(Throwable error) {
        String msg = error.getMessage();
        return msg != null && !msg.isEmpty() ? msg : error.getClass().getSimpleName();
    }

    /**
     * The server's JSON reply.
     */
    private static final class Envelope {
        int code;
        String msg;
        Page data;
    }

    private static final class Page {
        List<StkResourceBean> list;
    }
}
