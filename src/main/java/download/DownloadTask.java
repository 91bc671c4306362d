package download;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import exception.MsgDispatcher;
import exception.UploadError;

import listener.TaskListener;

import model.AbortUploadRequest;
import model.InitiateUploadRequest;
import model.InitiateUploadResult;
import model.UploadRequest;
import model.UploadResult;

import callback.UploadCallback;

/**
 * Аплоад выполняется частями в несколько потоков.
 */
public class DownloadTask extends DynamicPraiseEvent<UploadRequest, UploadResult> implements Callable<UploadResult> {

    public DownloadTask(PreferenceUtil config, UploadRequest request, TaskListener<UploadRequest, UploadResult> callback, UploadCallback uploadCallback) {
        super(config, request, callback, uploadCallback);
    }

    @Override
    public void runCallback() {
        // Aborts the upload only if prepare obtained an uploadId.
        if (uploadId != null) {
            AbortUploadRequest abortRequest = new AbortUploadRequest(config.getBucket(), config.getKey(), uploadId);
            client.send(abortRequest, null).getResponse();
        }
    }

    @Override
    public UploadResult transfer() throws IOException, UploadError, MsgDispatcher, InterruptedException {
        init();
        // partInfo[0] is the chunk size and partInfo[1] is the chunk count.
        int[] parts = partInfo;
        int chunkCount = parts[1];
        int chunkSize = parts[0];
        int done = 0;
        for (int i = 0; i < chunkCount; i++) {
            checkState();
            // Final copies are needed for capture by the anonymous Runnable.
            final int chunkId;
            final int part;
            final ThreadPoolExecutor threadPoolExecutor;
            // When executor is null, this chunk is not submitted.
            if ((threadPoolExecutor = executor) != null) {
                chunkId = i;
                // The last chunk takes the remainder; totalLength 10 with chunk size 4 and count 3
                // gives 4, 4, 2.
                if (i == chunkCount - 1) {
                    chunkSize = (int) (totalLength - done);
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
        // Blocks only while parts are pending; onError notifies on the first failure.
        if (hasPendingParts(chunkCount)) {
            synchronized (lock) {
                lock.wait();
            }
        }
        // Any part failure aborts the whole upload.
        if (firstError != null) {
            runCallback();
        }
        checkState();
        UploadResult response = buildResult();
        finish();
        return response;
    }

    @Override
    public void prepare() throws MsgDispatcher, UploadError {
        InitiateUploadRequest photos = new InitiateUploadRequest(config.getBucket(), config.getKey(), config.getMetadata());
        InitiateUploadResult Response = (InitiateUploadResult) client.execute(photos, null).getResult();
        uploadId = Response.getUploadId();
        // The uploadId is kept in both the task and config.
        config.setUploadId(uploadId);
    }

    @Override
    public void onChunkComplete(int id, int part, int count) throws Exception {
        checkState();
    }

    @Override
    public void onError(Exception error) {
        // A failed part still counts as finished; only the first error is kept and notified.
        synchronized (lock) {
            finishedParts++;
            if (firstError == null) {
                firstError = error;
                lock.notify();
            }
        }
    }
}
