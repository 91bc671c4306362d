package app.crash;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.WeatherSearchQuery;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The coming days' weather of the query's city.
 */
public final class ForecastWeatherRequest extends WeatherRequest {

    public ForecastWeatherRequest(Context context, WeatherSearchQuery query) {
        super(context, query, "all");
    }

    public LocalWeatherForecast getForecastWeather() throws AMapException {
        JSONArray forecasts = fetchAnswer().optJSONArray("forecasts");
        JSONObject forecast = forecasts == null ? null : forecasts.optJSONObject(0);
        LocalWeatherForecast weather = new LocalWeatherForecast();
        List<LocalDayWeatherForecast> days = new ArrayList<LocalDayWeatherForecast>();
        if (forecast != null) {
            weather.setProvince(forecast.optString("province"));
            weather.setCity(forecast.optString("city"));
            weather.setAdCode(forecast.optString("adcode"));
            weather.setReportTime(forecast.optString("reporttime"));
            JSONArray casts = forecast.optJSONArray("casts");
            for (int i = 0; casts != null && i < casts.length(); i++) {
                JSONObject cast = casts.optJSONObject(i);
                LocalDayWeatherForecast day = new LocalDayWeatherForecast();
                day.setDate(cast.optString("date"));
                day.setWeek(cast.optString("week"));
                day.setDayWeather(cast.optString("dayweather"));
                day.setNightWeather(cast.optString("nightweather"));
                day.setDayTemp(cast.optString("daytemp"));
                day.setNightTemp(cast.optString("nighttemp"));
                day.setDayWindDirection(cast.optString("daywind"));
                day.setNightWindDirection(cast.optString("nightwind"));
                day.setDayWindPower(cast.optString("daypower"));
                day.setNightWindPower(cast.optString("nightpower"));
                days.add(day);
            }
        }
        weather.setWeatherForecast(days);
        return weather;
    }
}
