/*
 * Worker task for requestJson: it calls dispatchResult on the loader, which fetches, parses and
 * posts the outcome to ResponseHandler.
 */
package com.telnevo.candybean.base;

/**
 * Json Task
 */
class LoadTask implements Runnable {
    private final Class clazz;
    final DataLoader loader;

    LoadTask(DataLoader dataLoader, Class _ClassType) {
        loader = dataLoader;
        clazz = _ClassType;
    }

    @Override
    public void run() {
        loader.dispatchResult(clazz);
    }
}
