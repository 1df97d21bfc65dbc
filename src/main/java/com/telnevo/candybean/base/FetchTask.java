/*
 * Worker task for requestRaw that calls the callback's getResponse and discards its return value.
 */
package com.telnevo.candybean.base;

class FetchTask implements Runnable {
    final DataLoader loader;

    FetchTask(DataLoader dataLoader) {
        loader = dataLoader;
    }

    @Override
    public void run() {
        loader.getCallback().getResponse();
    }
}
