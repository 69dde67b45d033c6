/*
 * Hands one file download to Android's DownloadManager. The URL is parsed and the request is set
 * to show a notification while it runs and after it completes. The file is saved as update.apk in
 * the Downloads folder under the app's external files directory, and the request is queued. The
 * stored context supplies both that destination and the system service.
 */
package utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads the update at a given URL through the system download manager.
 */
public class UpdateDownloader {
    private Context context;

    public UpdateDownloader(Context context) {
        this.context = context;
    }

    public void download(String url) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // VISIBLE_NOTIFY_COMPLETED keeps the notification up during the transfer and leaves it
        // shown once the file has finished.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns the download's id, but it is dropped here, so callers cannot track or
        // cancel the download through this method.
        downloadManager.enqueue(request);
    }
}
