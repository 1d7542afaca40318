// Stand-in for Firebase Storage (not served here): a path in the bucket; its download URL is
// <bucket>/<path>, and asking for it checks that the bucket holds the path.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class StorageReference {

    private final String url;

    StorageReference(String url) {
        this.url = url;
    }

    public StorageReference child(String path) {
        return new StorageReference(url + "/" + path);
    }

    /**
     * Unlike Firebase, which returns a token-bearing URL and fails with StorageException, this
     * stub returns the path URL itself after a HEAD check, failing with IOException.
     */
    public Task<Uri> getDownloadUrl() {
        final TaskCompletionSource<Uri> source = new TaskCompletionSource<Uri>();
        new Thread() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("HEAD");
                    int code = connection.getResponseCode();
                    connection.disconnect();
                    if (code == HttpURLConnection.HTTP_OK) {
                        source.setResult(Uri.parse(url));
                    } else {
                        source.setException(new IOException("Object does not exist at location: " + url));
                    }
                } catch (IOException e) {
                    source.setException(e);
                }
            }
        }.start();
        return source.getTask();
    }
}
