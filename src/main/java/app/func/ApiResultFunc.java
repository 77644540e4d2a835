/*
 * Serves as an RxJava map step from the raw body to ApiResult. The body is read once as text and
 * always closed, even when parsing throws. The data type is taken as the first type argument of
 * the given type, so a plain Class is parsed whole by Gson.
 */
package app.func;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velleria.base.http.model.ApiResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;

/**
 * Parses the answer body into the ApiResult type given. When the data type is String, data is the whole
 * answer text (callers read code/msg/data from it themselves).
 */
public class ApiResultFunc<T> implements Function<ResponseBody, ApiResult<T>> {
    private final Gson gson = new Gson();
    private final Type type;

    public ApiResultFunc(Type type) {
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ApiResult<T> apply(ResponseBody responseBody) throws Exception {
        try {
            String json = responseBody.string();
            Type data = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : null;
            // For String data only code and msg are parsed: a missing code becomes 0, and a
            // missing or JSON null msg becomes null. E.g. {"code":200,"msg":"ok","data":{...}}
            // gives code 200, msg "ok" and data set to that full text.
            if (data == String.class) {
                JsonObject o = JsonParser.parseString(json).getAsJsonObject();
                ApiResult<T> result = new ApiResult<>();
                result.setCode(o.has("code") ? o.get("code").getAsInt() : 0);
                JsonElement msg = o.get("msg");
                result.setMsg(msg == null || msg.isJsonNull() ? null : msg.getAsString());
                result.setData((T) json);
                return result;
            }
            ApiResult<T> result = gson.fromJson(json, type);
            // Gson returns null for an empty body, and that is turned into an error instead of a
            // null result.
            if (result == null) {
                throw new IllegalStateException("empty answer");
            }
            return result;
        } finally {
            responseBody.close();
        }
    }
}
