// Stand-in for Fetch2's Func (fetch2core 2.3.x): a callback with a result.
package com.tonyodev.fetch2core;

public interface Func<R> {
    void call(R result);
}
