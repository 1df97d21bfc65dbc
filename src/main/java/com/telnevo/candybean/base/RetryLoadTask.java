/*
 * Worker task for requestAgain; like LoadTask it calls dispatchResult, so a retry follows the same
 * parse-and-post path.
 */
package com.telnevo.candybean.base;

class RetryLoadTask implements Runnable {
    private final Class clazz;
    final DataLoader loader;

    RetryLoadTask(DataLoader dataLoader, Class _ClassType) {
        loader = dataLoader;
        clazz = _ClassType;
    }

    @Override
    public void run() {
        loader.dispatchResult(clazz);
    }
}
