package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

/**
 * Stand-in for RxHttp's form POST request (RxHttp is not served): the fields are sent as a form
 * body on an IO thread and the JSON reply is parsed with Gson. A reply is cached; when the
 * request fails, the cached reply of the same request answers instead.
 */
public final class RxHttpFormParam {

    private static final Gson GSON = new Gson();
    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();

    RxHttpFormParam(String url) {
        this.url = url;
    }

    public RxHttpFormParam add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> GSON.fromJson(execute(), type)).subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        String cacheKey = RxHttpPlugins.cacheKey(url, params);
        RxHttp.log("POST " + url + " " + params);
        String body;
        try (Response response = RxHttp.getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + url);
            }
            body = response.body().string();
        } catch (IOException e) {
            String cached = RxHttpPlugins.readCache(cacheKey);
            if (cached == null) {
                throw e;
            }
            RxHttp.log("cached reply for " + url + " (" + e + ")");
            return cached;
        }
        RxHttp.log(body);
        RxHttpPlugins.writeCache(cacheKey, body);
        return body;
    }
}
