package app.location.dispatch;

import uploadresult.MsgDispatcher;
import uploadresult.UploadError;

import upload.UploadCompletion;
import upload.UploadItem;

/**
 * Receives start, progress and completion events for an UploadItem; ListenerDispatcher forwards
 * them.
 */
public interface LocationListener2 {

	void onStart2(UploadItem uploadItem, UploadCompletion uploadCompletion);

	void onProgress(UploadItem uploadItem, long l, long l1);

	void onComplete(UploadItem uploadItem, MsgDispatcher msgDispatcher, UploadError uploadError);
}
