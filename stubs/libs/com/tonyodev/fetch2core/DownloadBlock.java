// Stand-in for Fetch2's DownloadBlock (fetch2core 2.3.x): a part of a download; the stand-in downloads in one part and reports none.
package com.tonyodev.fetch2core;

public interface DownloadBlock {
}
