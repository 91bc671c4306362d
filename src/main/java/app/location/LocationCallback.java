/*
 * Receives one locator result: a LocationModel on success, otherwise a LocationError.
 */
package app.location;

import com.belvinex.shejiao.model.LocationModel;

public interface LocationCallback {

    void onLocation(LocationModel model);

    void onError(LocationError error);

}
