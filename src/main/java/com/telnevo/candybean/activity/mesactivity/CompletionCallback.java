package com.telnevo.candybean.activity.mesactivity;

public interface CompletionCallback {
   void onComplete();
}
