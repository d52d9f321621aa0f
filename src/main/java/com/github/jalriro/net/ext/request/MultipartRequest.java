/*
 * Builds the whole multipart/form-data body in memory when Volley asks for it: each form param
 * becomes a text part, then each file becomes a binary part, and a closing boundary ends the body.
 * File sizes are added up first, so progress can be reported as a share of the whole upload after
 * each file is copied. Answers still go through CacheRequest's envelope parsing; only the body and
 * its content type differ. Form params, files and the progress listener are read from the fields
 * at the moment getBody runs, so they must be set before the request is queued.
 */
package com.github.jalriro.net.ext.request;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.AuthFailureError;
import com.github.jalriro.net.NetResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * A multipart/form-data request: form params and files, with upload progress per file.
 */
public abstract class MultipartRequest<T> extends CacheRequest<T> {
    /**
     * The same boundary goes into the Content-Type header and between every part, so
     * getBodyContentType and getBody must keep using this one constant.
     */
    private static final String BOUNDARY = "----JalriroMultipartBoundary";
    /**
     * Multipart lines must end in CRLF, not a bare newline.
     */
    private static final String LINE_END = "\r\n";

    private Map<String, String> formParams;
    private Map<String, File> files;
    private NetResponse.ProgressListener progressListener;

    public MultipartRequest(String url, ResponseListener listener) {
        super(Method.POST, url, listener);
    }

    public MultipartRequest(int method, String url, ResponseListener listener) {
        super(method, url, listener);
    }

    public void setProgressListener(NetResponse.ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setFormParams(Map<String, String> formParams) {
        this.formParams = formParams;
    }

    public void setFiles(Map<String, File> files) {
        this.files = files;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // A null map is skipped; a request with neither params nor files still gets the
            // closing boundary.
            if (formParams != null) {
                for (Map.Entry<String, String> entry : formParams.entrySet()) {
                    write(out, "--" + BOUNDARY + LINE_END
                            + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\""
                            + LINE_END + LINE_END + entry.getValue() + LINE_END);
                }
            }
            if (files != null) {
                // The total is summed before any part is written, so percent is measured against
                // the whole upload. For example, files of 300 and 100 bytes report 75 after the
                // first file and 100 after the second.
                long total = 0;
                for (File file : files.values()) {
                    total += file.length();
                }
                long done = 0;
                for (Map.Entry<String, File> entry : files.entrySet()) {
                    File file = entry.getValue();
                    write(out, "--" + BOUNDARY + LINE_END
                            + "Content-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"; filename=\"" + file.getName() + "\"" + LINE_END
                            + "Content-Type: application/octet-stream" + LINE_END + LINE_END);
                    // The stream is closed in the finally block even when a read fails part way.
                    InputStream in = new FileInputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        in.close();
                    }
                    write(out, LINE_END);
                    // The done count grows by the file's length, not by bytes sent over the
                    // network. Progress fires once per file, after its bytes are in the buffer.
                    done += file.length();
                    reportProgress(total, done);
                }
            }
            // The boundary with a trailing "--" marks the end of the body.
            write(out, "--" + BOUNDARY + "--" + LINE_END);
        } catch (IOException e) {
            // An IOException, such as a file that cannot be opened, is wrapped in AuthFailureError
            // because that is the only checked error getBody may throw. The request then ends
            // through Volley's error path.
            throw new AuthFailureError("cannot build multipart body", e);
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes("UTF-8"));
    }

    /**
     * Progress is reported on the main thread.
     */
    private void reportProgress(final long total, final long done) {
        // The listener is copied into a final local, so the posted update uses the listener that
        // was set when progress was measured.
        final NetResponse.ProgressListener listener = progressListener;
        if (listener == null) {
            return;
        }
        // Integer division: 1 of 3 bytes gives 33. When every file is empty, total is 0 and 100 is
        // reported.
        final long percent = total > 0 ? done * 100 / total : 100;
        // getBody runs on a Volley network thread, so each update is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The status code is always 0 here. fileSize is the total of all files, and
                // finishSize is the bytes of the files finished so far.
                listener.onProgress(0, getUrl(), total, done, percent);
            }
        });
    }
}
