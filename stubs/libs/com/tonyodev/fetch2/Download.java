// Stand-in for Fetch2's Download (fetch2 2.3.x): the state of one request's download at the time it was reported.
package com.tonyodev.fetch2;

import android.net.Uri;

import java.io.File;

public class Download {
    final Request request;
    Status status = Status.ADDED;
    Error error = Error.NONE;
    long downloaded;
    long total = -1;

    Download(Request request) {
        this.request = request;
    }

    Download copy() {
        Download copy = new Download(request);
        copy.status = status;
        copy.error = error;
        copy.downloaded = downloaded;
        copy.total = total;
        return copy;
    }

    public int getId() {
        return request.getId();
    }

    public Status getStatus() {
        return status;
    }

    public Error getError() {
        return error;
    }

    /** Percent done, or -1 while the size is unknown. */
    public int getProgress() {
        return total > 0 ? (int) (downloaded * 100 / total) : -1;
    }

    public Uri getFileUri() {
        return Uri.fromFile(new File(request.getFile()));
    }
}
