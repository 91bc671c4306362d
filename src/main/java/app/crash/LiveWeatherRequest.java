package app.crash;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.WeatherSearchQuery;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The live weather of the query's city.
 */
public final class LiveWeatherRequest extends WeatherRequest {

    public LiveWeatherRequest(Context context, WeatherSearchQuery query) {
        super(context, query, "base");
    }

    public LocalWeatherLive getLiveWeather() throws AMapException {
        JSONArray lives = fetchAnswer().optJSONArray("lives");
        JSONObject live = lives == null ? null : lives.optJSONObject(0);
        LocalWeatherLive weather = new LocalWeatherLive();
        if (live != null) {
            weather.setProvince(live.optString("province"));
            weather.setCity(live.optString("city"));
            weather.setAdCode(live.optString("adcode"));
            weather.setWeather(live.optString("weather"));
            weather.setTemperature(live.optString("temperature"));
            weather.setWindDirection(live.optString("winddirection"));
            weather.setWindPower(live.optString("windpower"));
            weather.setHumidity(live.optString("humidity"));
            weather.setReportTime(live.optString("reporttime"));
        }
        return weather;
    }
}
