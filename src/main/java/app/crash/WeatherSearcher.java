/*
 * Runs weather queries for a map services SDK: the constructor passes a key check, setQuery
 * supplies the query, and results come back either directly from the two query methods or through
 * the listener after searchWeatherAsyn. State is shared through the public fields. The
 * asynchronous path stores its result in liveResult or forecastResult, then sends a handler
 * message carrying the listener and that field. The query and listener are read only when the
 * background task runs, so both should be set before searching.
 */
package app.crash;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.interfaces.IWeatherSearch;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;

public final class WeatherSearcher implements IWeatherSearch  {
    public Context context;
    public WeatherSearch.OnWeatherSearchListener listener;
    public WeatherSearchQuery query;
    /**
     * Holds the result of the last live search that succeeded; a failed search leaves it as it
     * was, possibly null.
     */
    public LocalWeatherLiveResult liveResult;
    public LocalWeatherForecastResult forecastResult;
    public Handler handler = null;

    /**
     * Builds request parameters with build(false) and checks the key; any status other than
     * SuccessCode throws an AMapException with code 1 and the status message, and then context and
     * handler are never set.
     */
    public WeatherSearcher(Context context) throws AMapException {
        CheckResult checkResult = KeyChecker.checkKey(context, RequestParams.build(false));
        if (checkResult.status != KeyChecker.ResultCode.SuccessCode) {
            throw new AMapException(checkResult.message, 1, checkResult.message, checkResult.status.getMessage());
        } else {
            // Keeps the application context, not the caller's context, since the searcher holds it
            // for later background requests.
            this.context = context.getApplicationContext();
            this.handler = MessageHelper.getHandler();
        }
    }

    /**
     * Runs synchronously on the calling thread: service availability is checked first, then a null
     * query throws before any request is built.
     */
    public final LocalWeatherLiveResult queryLiveWeather() throws AMapException {
        ServiceChecker.checkAvailable(this.context);
        if (this.query == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        } else {
            LiveWeatherRequest request = new LiveWeatherRequest(this.context, this.query);
            // The paged result pairs the query as the request reports it with the parsed live
            // weather.
            return LocalWeatherLiveResult.createPagedResult(request.getQuery(), request.getLiveWeather());
        }
    }

    public final LocalWeatherForecastResult queryForecastWeather() throws AMapException {
        ServiceChecker.checkAvailable(this.context);
        if (this.query == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException");
        } else {
            ForecastWeatherRequest request = new ForecastWeatherRequest(this.context, this.query);
            return LocalWeatherForecastResult.createPagedResult(request.getQuery(), request.getForecastWeather());
        }
    }

    @Override
    public final WeatherSearchQuery getQuery() {
        return this.query;
    }

    @Override
    public final void searchWeatherAsyn() {
        try {
            TaskExecutor2.getInstance().execute(new Runnable() {
                @Override
                public final void run() {
                    // The message comes from MessageHelper's handler but is sent through
                    // this.handler, which the constructor set from the same getHandler call.
                    Message message = MessageHelper.getHandler().obtainMessage();
                    message.arg1 = 13;
                    Bundle bundle = new Bundle();
                    // With no query, the error is reported but no message is sent, so the listener
                    // is never called.
                    if (WeatherSearcher.this.query == null) {
                        try {
                            throw new AMapException("无效的参数 - IllegalArgumentException");
                        } catch (AMapException amapException) {
                            ErrorReporter.report(amapException,"WeatherSearch","searchWeatherAsyn");
                        }
                    } else {
                        // Type 1 selects live weather and type 2 forecast; any other type sends no
                        // message.
                        if (WeatherSearcher.this.query.getType() == 1) {
                            try {
                                WeatherSearcher.this.liveResult = WeatherSearcher.this.queryLiveWeather();
                                // 1000 is written only on success; a non-AMapException failure
                                // leaves the bundle with no errorCode at all.
                                bundle.putInt("errorCode", 1000);
                            } catch (AMapException amapException) {
                                bundle.putInt("errorCode", amapException.getErrorCode());
                                ErrorReporter.report(amapException,"WeatherSearch","searchWeatherAsyn");
                            } catch (Throwable throwable) {
                                ErrorReporter.report(throwable, "WeatherSearch", "searchWeatherAnsyThrowable");
                            } finally {
                                // the listener is notified on every outcome, with the last known result
                                MessageHelper.LiveMessage liveMessage = new MessageHelper.LiveMessage();
                                // what 1301 pairs with a LiveMessage object and 1302 with a
                                // ForecastMessage, so the two must stay matched.
                                message.what = 1301;
                                liveMessage.listener = WeatherSearcher.this.listener;
                                liveMessage.liveResult = WeatherSearcher.this.liveResult;
                                message.obj = liveMessage;
                                message.setData(bundle);
                                WeatherSearcher.this.handler.sendMessage(message);
                            }
                        } else if (WeatherSearcher.this.query.getType() == 2) {
                            try {
                                WeatherSearcher.this.forecastResult = WeatherSearcher.this.queryForecastWeather();
                                bundle.putInt("errorCode", 1000);
                            } catch (AMapException amapException) {
                                bundle.putInt("errorCode", amapException.getErrorCode());
                                ErrorReporter.report(amapException,"WeatherSearch","searchWeatherAsyn");
                            } catch (Throwable throwable) {
                                ErrorReporter.report(throwable, "WeatherSearch", "searchWeatherAnsyThrowable");
                            } finally {
                                MessageHelper.ForecastMessage forecastMessage = new MessageHelper.ForecastMessage();
                                message.what = 1302;
                                forecastMessage.listener = WeatherSearcher.this.listener;
                                forecastMessage.forecastResult = WeatherSearcher.this.forecastResult;
                                message.obj = forecastMessage;
                                message.setData(bundle);
                                WeatherSearcher.this.handler.sendMessage(message);
                            }
                        }
                    }
                }
            });
        } catch (Throwable e){
            e.printStackTrace();

        }
    }

    @Override
    public final void setOnWeatherSearchListener(WeatherSearch.OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public final void setQuery(WeatherSearchQuery query) {
        // The background task reads this field when it runs, so a query set after
        // searchWeatherAsyn may be the one that search uses.
        this.query = query;
    }
}
