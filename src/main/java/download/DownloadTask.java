/*
 * Sends a file as a multipart upload whose parts run on a thread pool. doMultipartUpload reads the
 * part size and count from mPartAttr and submits one task per part. It then waits on mLock, which
 * processException notifies on the first part failure. After a failure it aborts the upload; it
 * then calls checkException, completes the upload and releases the pool. initMultipartUploadId
 * supplies the upload ID that abortThisUpload needs; without an ID, abortThisUpload does nothing.
 */
package download;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;

import com.alibaba.sdk.android.oss.model.AbortMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;

import com.alibaba.sdk.android.oss.network.ExecutionContext;
import com.alibaba.sdk.android.oss.internal.BaseMultipartUploadTask;
import com.alibaba.sdk.android.oss.internal.InternalRequestOperation;

/**
 * Аплоад выполняется частями в несколько потоков.
 */
public class DownloadTask extends BaseMultipartUploadTask<MultipartUploadRequest, CompleteMultipartUploadResult> implements Callable<CompleteMultipartUploadResult> {

    public DownloadTask(InternalRequestOperation config, MultipartUploadRequest request, OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult> callback, ExecutionContext uploadCallback) {
        super(config, request, callback, uploadCallback);
    }

    @Override
    public void abortThisUpload() {
        // Without an upload ID there is no upload to name in the abort request. waitUntilFinished
        // makes the abort block until that request ends.
        if (mUploadId != null) {
            AbortMultipartUploadRequest abortRequest = new AbortMultipartUploadRequest(mRequest.getBucketName(), mRequest.getObjectKey(), mUploadId);
            mApiOperation.abortMultipartUpload(abortRequest, null).waitUntilFinished();
        }
    }

    @Override
    public CompleteMultipartUploadResult doMultipartUpload() throws IOException, ServiceException, ClientException, InterruptedException {
        checkInitData();
        // Index 0 holds the part size and index 1 the part count.
        int[] parts = mPartAttr;
        int chunkCount = parts[1];
        int chunkSize = parts[0];
        int done = 0;
        for (int i = 0; i < chunkCount; i++) {
            checkCancel();
            final int chunkId;
            final int part;
            final ThreadPoolExecutor threadPoolExecutor;
            if ((threadPoolExecutor = mPoolExecutor) != null) {
                // i and chunkSize change on each pass, so they are copied into final locals that
                // the Runnable can capture.
                chunkId = i;
                // The last part takes whatever bytes remain; for example, a 10,500-byte file with
                // 1,000-byte parts and a count of 11 gives ten parts of 1,000 bytes and a last
                // part of 500.
                if (i == chunkCount - 1) {
                    chunkSize = (int) (mFileLength - done);
                }
                done += chunkSize;
                part = chunkSize;
                threadPoolExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        uploadPart(chunkId, part, chunkCount);
                    }
                });
            }
        }
        // Blocks on mLock when checkWaitCondition holds for this part count; the notify from
        // processException on the first failure is one way the wait ends.
        if (checkWaitCondition(chunkCount)) {
            synchronized (mLock) {
                mLock.wait();
            }
        }
        // A recorded part failure aborts the upload before checkException runs.
        if (mUploadException != null) {
            abortThisUpload();
        }
        checkException();
        CompleteMultipartUploadResult response = completeMultipartUploadResult();
        releasePool();
        return response;
    }

    @Override
    public void initMultipartUploadId() throws ClientException, ServiceException {
        InitiateMultipartUploadRequest photos = new InitiateMultipartUploadRequest(mRequest.getBucketName(), mRequest.getObjectKey(), mRequest.getMetadata());
        // The returned ID is kept on the task for abortThisUpload and is also set on the request.
        InitiateMultipartUploadResult Response = mApiOperation.initMultipartUpload(photos, null).getResult();
        mUploadId = Response.getUploadId();
        mRequest.setUploadId(mUploadId);
    }

    @Override
    public void preUploadPart(int id, int part, int count) throws Exception {
        // Before each part, the only step is checkCancel.
        checkCancel();
    }

    @Override
    public void processException(Exception error) {
        // Every failing part increments mPartExceptionCount under mLock. Only the first error is
        // kept as mUploadException, and only that one wakes the waiting doMultipartUpload; later
        // errors are counted but not stored.
        synchronized (mLock) {
            mPartExceptionCount++;
            if (mUploadException == null) {
                mUploadException = error;
                mLock.notify();
            }
        }
    }
}
