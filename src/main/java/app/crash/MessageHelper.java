package app.crash;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;

/**
 * Hands search results to their listeners on the main thread: message 1301 carries a live
 * weather result, 1302 a forecast, each with the "errorCode" of its data bundle.
 */
public final class MessageHelper {

    public static Handler handler;

    public static final class LiveMessage {
        public WeatherSearch.OnWeatherSearchListener listener;
        public LocalWeatherLiveResult liveResult;
    }

    public static final class ForecastMessage {
        public WeatherSearch.OnWeatherSearchListener listener;
        public LocalWeatherForecastResult forecastResult;
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    int errorCode = msg.getData().getInt("errorCode");
                    if (msg.what == 1301 && msg.obj instanceof LiveMessage) {
                        LiveMessage live = (LiveMessage) msg.obj;
                        if (live.listener != null) {
                            live.listener.onWeatherLiveSearched(live.liveResult, errorCode);
                        }
                    } else if (msg.what == 1302 && msg.obj instanceof ForecastMessage) {
                        ForecastMessage forecast = (ForecastMessage) msg.obj;
                        if (forecast.listener != null) {
                            forecast.listener.onWeatherForecastSearched(forecast.forecastResult, errorCode);
                        }
                    }
                }
            };
        }
        return handler;
    }
}
