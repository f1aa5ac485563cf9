/*
 * download picks a timestamped target file, enqueues a DownloadManager request and registers a
 * receiver for completion broadcasts. The receiver skips other ids, unregisters itself, queries
 * the final status and reports onSuccess with the path or onFailed. The listener gets onPrepare
 * first, even when the URL is then rejected. mId and mPath hold only the latest request.
 */
package com.sr.pineapple.manager;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/** Downloads one URL with the system DownloadManager into the app's Download folder. */
public class AndroidDownloadManager {

    private final Context mContext;
    private final String mUrl;
    private AndroidDownloadManagerListener mListener;
    private DownloadManager mManager;
    /**
     * -1 until enqueue returns; volatile so that onReceive sees the id written by download.
     */
    private volatile long mId = -1;
    private String mPath;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver can see completions of other downloads this app started, so only the
            // one for mId is handled.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != mId) {
                return;
            }
            // Unregistered before any callback, so one download is reported at most once.
            mContext.unregisterReceiver(this);
            int status = -1;
            Cursor cursor = mManager.query(new DownloadManager.Query().setFilterById(mId));
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Status stays -1 if the row is gone, which the check below reports as a
                    // failure with the message "download failed, status -1".
                    status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                }
                cursor.close();
            }
            // The unregister and query still run when there is no listener; only the report is
            // skipped.
            if (mListener == null) {
                return;
            }
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                mListener.onSuccess(mPath);
            } else {
                mListener.onFailed(new Exception("download failed, status " + status + ": " + mUrl));
            }
        }
    };

    public AndroidDownloadManager(Context context, String url) {
        mContext = context.getApplicationContext();
        mUrl = url;
    }

    public AndroidDownloadManager setListener(AndroidDownloadManagerListener listener) {
        mListener = listener;
        return this;
    }

    public void download() {
        if (mListener != null) {
            mListener.onPrepare();
        }
        String name = Uri.parse(mUrl).getLastPathSegment();
        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                System.currentTimeMillis() + "_" + (name == null ? "download" : name));
        mPath = file.getAbsolutePath();
        DownloadManager.Request request;
        try {
            request = new DownloadManager.Request(Uri.parse(mUrl));
        } catch (IllegalArgumentException e) {
            // Not an http/https URL.
            if (mListener != null) {
                mListener.onFailed(e);
            }
            // Returning here leaves no receiver registered and mId at -1, so nothing else fires.
            return;
        }
        // VISIBLE_NOTIFY_COMPLETED keeps the system notification shown while the download runs and
        // after it ends.
        request.setDestinationUri(Uri.fromFile(file))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        mManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // Registered before enqueue so that a completion arriving right away is not missed.
        mContext.registerReceiver(mReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        mId = mManager.enqueue(request);
    }
}
