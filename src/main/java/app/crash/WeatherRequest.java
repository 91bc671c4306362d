package app.crash;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.WeatherSearchQuery;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A weather query to the map service's weather API; extensions "base" asks for the live weather,
 * "all" for the forecast.
 */
public abstract class WeatherRequest extends PlatInfoRequest {

    public static final String URL = "https://restapi.amap.com/v3/weather/weatherInfo";
    public static final String SDK_VERSION = "9.7.1";

    public final Context context;
    public final WeatherSearchQuery query;
    public final String extensions;

    public WeatherRequest(Context context, WeatherSearchQuery query, String extensions) {
        super(RequestParams.PRODUCT, SDK_VERSION);
        this.context = context;
        this.query = query;
        this.extensions = extensions;
        setUrl(URL);
    }

    public WeatherSearchQuery getQuery() {
        return query;
    }

    @Override
    public String getRequestUrl() {
        return URL;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("key", KeyChecker.getKey(context));
        params.put("city", query.getCity());
        params.put("extensions", extensions);
        params.put("output", "JSON");
        return params;
    }

    @Override
    public Map<String, String> getExtraParams() {
        Map<String, String> extra = new HashMap<String, String>();
        extra.put("platinfo", getPlatInfo());
        return extra;
    }

    /** The answer, once the service said it succeeded ("status": "1"). */
    public JSONObject fetchAnswer() throws AMapException {
        try {
            JSONObject answer = new JSONObject(fetch());
            if (!"1".equals(answer.optString("status"))) {
                throw new AMapException(answer.optString("info", AMapException.AMAP_SERVICE_UNKNOWN_ERROR));
            }
            return answer;
        } catch (SdkException e) {
            throw new AMapException(e.getErrorType());
        } catch (org.json.JSONException e) {
            throw new AMapException(AMapException.AMAP_CLIENT_ERROR_PROTOCOL);
        }
    }
}
