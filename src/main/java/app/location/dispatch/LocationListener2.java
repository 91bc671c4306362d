/*
 * Callbacks for an upload of a PutObjectRequest: a start notice carrying request and result,
 * progress as two long values, and completion with client and service exceptions.
 */
package app.location.dispatch;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public interface LocationListener2 {

	void onStart2(PutObjectRequest uploadItem, PutObjectResult uploadCompletion);

	void onProgress(PutObjectRequest uploadItem, long l, long l1);

	void onComplete(PutObjectRequest uploadItem, ClientException msgDispatcher, ServiceException uploadError);
}
