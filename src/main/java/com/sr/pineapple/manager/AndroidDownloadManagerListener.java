package com.sr.pineapple.manager;

/** Progress of an {@link AndroidDownloadManager} download. */
public interface AndroidDownloadManagerListener {
    void onPrepare();

    void onSuccess(String path);

    void onFailed(Throwable e);
}
