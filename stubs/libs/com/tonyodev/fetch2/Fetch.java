// Stand-in for Fetch2's Fetch (fetch2 2.3.x): downloads each request over OkHttp on one background thread and reports to the listeners on the main thread.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2core.DownloadBlock;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Func2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Each listener call gets a copy of the download as it stood when the event happened. Downloads
 * run one at a time, in the order they were enqueued.
 */
public class Fetch {
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<FetchListener> listeners = new CopyOnWriteArraySet<>();
    private final Map<Integer, Download> downloads = new ConcurrentHashMap<>();
    private volatile boolean closed;

    private Fetch() {
    }

    public static class Impl {
        private static FetchConfiguration defaultConfiguration;
        private static Fetch defaultInstance;

        /** A new configuration closes the default instance made from the old one. */
        public static synchronized void setDefaultInstanceConfiguration(FetchConfiguration configuration) {
            defaultConfiguration = configuration;
            if (defaultInstance != null) defaultInstance.close();
        }

        /** Throws until a configuration is set; once the instance is closed, the next call makes a new one. */
        public static synchronized Fetch getDefaultInstance() {
            if (defaultConfiguration == null) throw new IllegalStateException("Global Fetch Configuration not set");
            if (defaultInstance == null || defaultInstance.closed) defaultInstance = new Fetch();
            return defaultInstance;
        }
    }

    /**
     * func gets the request back on the main thread. A request with the id of an earlier one
     * replaces it. Enqueueing cannot fail here, so func2 is never called.
     */
    public Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
        Download download = new Download(request);
        downloads.put(download.getId(), download);
        mainHandler.post(() -> {
            if (func != null) func.call(request);
        });
        report(download, FetchListener::onAdded);
        queue(download);
        return this;
    }

    /** Starts a failed download again from its first byte. */
    public Fetch retry(int id) {
        Download download = downloads.get(id);
        if (download != null && (download.status == Status.FAILED || download.status == Status.CANCELLED)) {
            download.error = Error.NONE;
            download.downloaded = 0;
            download.total = -1;
            queue(download);
        }
        return this;
    }

    /** Stops the download if it has not finished; it stays known, so retry() can run it again. */
    public Fetch cancel(int id) {
        Download download = downloads.get(id);
        if (download != null && download.status != Status.COMPLETED) {
            download.status = Status.CANCELLED;
            report(download, FetchListener::onCancelled);
        }
        return this;
    }

    /** func2 gets null on the main thread when no download has this id. */
    public Fetch getDownload(int id, Func2<Download> func2) {
        Download download = downloads.get(id);
        Download copy = download != null ? download.copy() : null;
        mainHandler.post(() -> func2.call(copy));
        return this;
    }

    public Fetch addListener(FetchListener listener) {
        listeners.add(listener);
        return this;
    }

    public Fetch removeListener(FetchListener listener) {
        listeners.remove(listener);
        return this;
    }

    /** Stops the running download; nothing is reported after this. */
    public void close() {
        closed = true;
        listeners.clear();
        executor.shutdownNow();
    }

    private void queue(Download download) {
        download.status = Status.QUEUED;
        report(download, (listener, copy) -> listener.onQueued(copy, false));
        executor.execute(() -> run(download));
    }

    private boolean isCurrent(Download download) {
        return !closed && downloads.get(download.getId()) == download && download.status != Status.CANCELLED;
    }

    private void run(Download download) {
        if (!isCurrent(download)) return;
        download.status = Status.DOWNLOADING;
        report(download, (listener, copy) -> listener.onStarted(copy, Collections.<DownloadBlock>emptyList(), 1));
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(download.request.getUrl());
        for (Map.Entry<String, String> header : download.request.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                fail(download, response.code() == 404 ? Error.HTTP_NOT_FOUND : Error.REQUEST_NOT_SUCCESSFUL, null);
                return;
            }
            ResponseBody body = response.body();
            download.total = body.contentLength();
            File file = new File(download.request.getFile());
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            long start = System.currentTimeMillis(), lastReport = start;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (!isCurrent(download)) return;
                    out.write(buffer, 0, n);
                    download.downloaded += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 500) {
                        lastReport = now;
                        long perSecond = download.downloaded * 1000 / Math.max(1, now - start);
                        long eta = download.total > 0 && perSecond > 0 ? (download.total - download.downloaded) * 1000 / perSecond : -1;
                        report(download, (listener, copy) -> listener.onProgress(copy, eta, perSecond));
                    }
                }
            }
            download.total = download.downloaded;
            download.status = Status.COMPLETED;
            report(download, FetchListener::onCompleted);
        } catch (Exception e) {
            fail(download, e instanceof IOException ? Error.UNKNOWN_IO_ERROR : Error.UNKNOWN, e);
        }
    }

    private void fail(Download download, Error error, Throwable throwable) {
        if (!isCurrent(download)) return;
        download.status = Status.FAILED;
        download.error = error;
        report(download, (listener, copy) -> listener.onError(copy, error, throwable));
    }

    private void report(Download download, BiConsumer<FetchListener, Download> event) {
        Download copy = download.copy();
        mainHandler.post(() -> {
            if (!closed) for (FetchListener listener : listeners) event.accept(listener, copy);
        });
    }
}
