// Stand-in for Fetch2's Status (fetch2 2.3.x): where a download stands.
package com.tonyodev.fetch2;

public enum Status {
    ADDED, QUEUED, DOWNLOADING, COMPLETED, FAILED, CANCELLED
}
