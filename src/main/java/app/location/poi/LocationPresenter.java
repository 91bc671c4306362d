/*
 * Connects a search control to a callback: the constructor configures the search at once, and
 * start runs it only when location permission is granted.
 */
package app.location.poi;

import android.Manifest;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.PermissionUtils;

/**                     定位
 */
public class LocationPresenter  {

	public PoiSearchControl control;
	
	public PoiCallback callback;

	public LocationPresenter(PoiSearcher.SearchQuery searchQuery, @NonNull PoiSearchControl control, @NonNull PoiCallback callback) {
		super();
		this.control = control;
		this.control.search(callback, searchQuery);
		this.callback = callback;
	}


	public void stop() {
		if (control != null) {
			control.stop();
		}
	}

	public void start() {
		// PermissionUtils.isGranted requires every listed permission, so coarse-only access never
		// starts the search.
		if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
			if (control != null) {
				control.start();
			}
		}
	}
}
