package com.belvinex.shejiao.net;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;

import java.io.File;

/**
 * Downloads a file through OkDownload into the given file. The tag is handed back on the task
 * (task.getTag()) so a listener can tell its downloads apart; the listener gets OkDownload's
 * callbacks.
 */
public class DownloadFileRequest {

    //下载文件
    public DownloadTask request(String url, File file, String tag, DownloadListener listener) {
        DownloadTask task = new DownloadTask.Builder(url, file.getParentFile())
                .setFilename(file.getName())
                // A file left from an earlier download is fetched again rather than passed over.
                .setPassIfAlreadyCompleted(false)
                .build();
        task.setTag(tag);
        task.enqueue(listener);
        return task;
    }
}
