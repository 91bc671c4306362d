/*
 * Runs a point-of-interest search through the AMap SDK and turns its results into PoiModel objects
 * for a PoiCallback. search must come first: it sets the API key and privacy consent, builds the
 * query and PoiSearch object, and registers this class as listener. start then runs the
 * asynchronous search, whose answer arrives in onPoiSearched. stop drops callback, query and
 * search, so late answers are ignored and start does nothing until search runs again.
 */
package app.location.poi;

import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.netc.ayhjy.R;
import com.belvinex.shejiao.MyApplication;
import com.belvinex.shejiao.model.PoiModel;

import java.util.ArrayList;
import java.util.List;

import account.AppConfigManager;

public class PoiSearcher implements PoiSearchControl, PoiSearch.OnPoiSearchListener {

	public PoiCallback callback;
	public PoiSearch.Query query;
	public PoiSearch search;
	
	@Override
	public void start() {
		if(search != null) {
			search.searchPOIAsyn();
		}
	}

	@Override
	public void onPoiItemSearched(PoiItem poiItem, int rCode) { }

	@Override
	public void search(PoiCallback callback, SearchQuery searchQuery) {
		try {

			// A null configuration model makes this throw; the exception is caught below, nothing
			// is set up, and start then does nothing.
			String amapKey = AppConfigManager.getInstance().getAppInfo().getAmapAppkey();
			// Returning here leaves callback and search unchanged, so any earlier search stays in
			// place.
			if(TextUtils.isEmpty(amapKey)) {
				return;
			}
			// Key and privacy consent are set on both the map and the location client before the
			// PoiSearch is constructed.
			MapsInitializer.setApiKey(amapKey);
			AMapLocationClient.setApiKey(amapKey);  
			MapsInitializer.updatePrivacyShow(MyApplication.getInstance(),true,true);  
			MapsInitializer.updatePrivacyAgree(MyApplication.getInstance(),true);
			AMapLocationClient.updatePrivacyShow(MyApplication.getInstance(),true,true);  
			AMapLocationClient.updatePrivacyAgree(MyApplication.getInstance(),true);


			this.callback = callback;
			
			// Page size and page number come from SearchQuery, 30 and 1 unless changed.
			query = new PoiSearch.Query(SearchQuery.getKeyword(searchQuery), SearchQuery.getCity(searchQuery), SearchQuery.getType(searchQuery));
			query.setPageSize(SearchQuery.getPageSize(searchQuery));
			query.setPageNum(SearchQuery.getPageNum(searchQuery));

			search = new PoiSearch(MyApplication.getInstance(), query);
			// A bound is applied only when both coordinates are non-zero. Example: latitude 0 with
			// longitude 116 gives no bound, so only keyword, city and type narrow the search; with
			// both set, results are limited to a circle of searchRadius (1000 by default) around
			// that point.
			if(SearchQuery.getLatitude2(searchQuery) != 0 && SearchQuery.getLongitude2(searchQuery) != 0)
				search.setBound(new PoiSearch.SearchBound(new LatLonPoint(SearchQuery.getLatitude2(searchQuery), SearchQuery.getLongitude2(searchQuery)), SearchQuery.getSearchRadius(searchQuery)));
			search.setOnPoiSearchListener(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		// Null after stop, so a late answer reaches no one.
		if (callback == null) {
			return;
		}
		// Only rCode 1000 leads to parsing; every other code falls through to onError with an
		// empty message.
		if (rCode == 1000) {
			try {
				if (result != null) {
					if (null != result.getQuery()) {
							List<PoiItem> pois = result.getPois();
							if (pois != null && pois.size() > 0) {
								List<PoiModel> list = new ArrayList<>();
								// Copies each item field by field; an item without a LatLonPoint
								// throws here, and the catch then leads to onError("") instead of
								// a partial list.
								for (PoiItem item : pois) {
									PoiModel model = new PoiModel();
									model.poiId = item.getPoiId();
									model.adCode = item.getAdCode();
									model.adName = item.getAdName();
									model.businessArea = item.getBusinessArea();
									model.cityCode = item.getCityCode();
									model.cityName = item.getCityName();
									model.distance = item.getDistance();
									model.email = item.getEmail();
									model.postcode = item.getPostcode();
									model.provinceCode = item.getProvinceCode();
									model.provinceName = item.getProvinceName();
									model.snippet = item.getSnippet();
									model.title = item.getTitle();
									model.typeCode = item.getTypeCode();
									model.typeDes = item.getTypeDes();
									model.longitude = item.getLatLonPoint().getLongitude();
									model.latitude = item.getLatLonPoint().getLatitude();
									list.add(model);
								}
								// Each reported outcome returns here, so the final onError
								// call below runs only for other rCodes or an exception.
								callback.onSuccess(list);
								return;
							} else {
								// A null result, a null query and an empty POI list all report the
								// same localized no-result message.
								callback.onError(MyApplication.getInstance().getResources().getString(R.string.no_search_result));
								return;
							}
					} else {
						callback.onError(MyApplication.getInstance().getResources().getString(R.string.no_search_result));
						return;
					}
				} else {
					callback.onError(MyApplication.getInstance().getResources().getString(R.string.no_search_result));
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		callback.onError("");
	}

	@Override
	public void stop() {
		// Clearing the callback makes onPoiSearched drop pending answers; clearing search makes
		// start a no-op.
		callback = null;
		query = null;
		search = null;

	}

	/**
	 * Parameter holder whose static getters take the instance and throw on null. The setters for
	 * keyword, city, latitude and longitude return this for chaining; the others return nothing.
	 */
	public static class SearchQuery {
		
		public String keyword = "";
		public String city = "";
		public String type = "";
		/**
		 * Zero in either coordinate means the search gets no bound.
		 */
		public double latitude = 0;
		public double longitude = 0;

		public int pageSize = 30;

		public int pageNum = 1;

		public int searchRadius = 1000;

		public SearchQuery() {}
		
		public static String getKeyword(SearchQuery sq) {
			return sq.keyword;
		}
		
		public static String getCity(SearchQuery sq) {
			return sq.city;
		}
		
		public static String getType(SearchQuery sq) {
			return sq.type;
		}

		public static int getPageSize(SearchQuery sq) {
			return sq.pageSize;
		}

		public static double getLatitude2(SearchQuery sq) {
			return sq.latitude;
		}

		public static int getPageNum(SearchQuery sq) {
			return sq.pageNum;
		}

		public static double getLongitude2(SearchQuery sq) {
			return sq.longitude;
		}

		public static int getSearchRadius(SearchQuery sq) {
			return sq.searchRadius;
		}

		public SearchQuery setKeyword(String keyword) {
			this.keyword = keyword;
			return this;
		}
		
		public void setType(String type) {
			this.type = type;
		}

		public SearchQuery setCity(String city) {
			this.city = city;
			return this;
		}

		public SearchQuery setLatitude(double latitude) {
			this.latitude = latitude;
			return this;
		}

		public SearchQuery setLongitude(double longitude) {
			this.longitude = longitude;
			return this;
		}

		public void setPageSize2(int pageSize) {
			this.pageSize = pageSize;
		}

		public void setPageNum(int pageNum) {
			this.pageNum = pageNum;
		}

		public void setSearchRadius(int searchRadius) {
			this.searchRadius = searchRadius;
		}

	}
}
