/*
 * Receives a point-of-interest search result: a list of models or an error message.
 */
package app.location.poi;

import com.belvinex.shejiao.model.PoiModel;

import java.util.List;

public interface PoiCallback {

	void onSuccess(List<PoiModel> poiModels);

	void onError(String msg);
}
