/*
 * Fans each upload callback out to every registered LocationListener2 in registration order, so
 * one object implementing the interface can feed many observers.
 */
package app.location.dispatch;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public class ListenerDispatcher implements LocationListener2 {

	/**
	 * Static and created together with the singleton in getInstance; while it is null, add and
	 * remove do nothing.
	 */
	public static List<LocationListener2> listeners;
	public static ListenerDispatcher instance;
	
	public  synchronized static ListenerDispatcher getInstance() {
		if(instance == null) {
			instance = new ListenerDispatcher();
			listeners = new ArrayList<>();
		}
		return instance;
	}
	
	@Override
	public void onStart2(PutObjectRequest uploadItem, PutObjectResult uploadCompletion) {
		if(listeners != null && listeners.size() > 0) {
			// Listeners must not add or remove themselves during dispatch, because the ArrayList
			// iterator used here would then throw ConcurrentModificationException.
			for(LocationListener2 listener : listeners) {
				listener.onStart2(uploadItem, uploadCompletion);
			}
		}
	}

	@Override
	public void onProgress(PutObjectRequest uploadItem, long l, long l1) {
		if(listeners != null && listeners.size() > 0) {
			for(LocationListener2 listener : listeners) {
				listener.onProgress(uploadItem, l, l1);
			}
		}
	}

	@Override
	public void onComplete(PutObjectRequest uploadItem, ClientException msgDispatcher, ServiceException uploadError) {
		if(listeners != null && listeners.size() > 0) {
			for(LocationListener2 listener : listeners) {
				listener.onComplete(uploadItem, msgDispatcher, uploadError);
			}
		}
	}
	
	public void addListener(LocationListener2 listener) {
		// Duplicates are skipped by equals, so a listener added twice still gets each callback
		// once.
		if(listeners != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}
	
	public void removeListener(LocationListener2 listener) {
		if(listeners != null && listeners.size() > 0) {
			listeners.remove(listener);
		}
	}
}
