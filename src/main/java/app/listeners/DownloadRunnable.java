/*
 * Downloads a URL into a file and reports the outcome through the fragment's activity with
 * runOnUiThread, so the UI work happens on the main thread. run() opens an HttpURLConnection and,
 * only on HTTP 200, creates any missing parent directories and copies the body into the output
 * file 1024 bytes at a time. It then posts a ToastCallbackRunnable, which shows a toast and runs
 * the optional completion callback. A non-200 status posts a UiActionRunnable that shows a toast,
 * and any exception posts an ErrorToastRunnable. The action field chooses which set of messages is
 * used; both branches otherwise take the same steps.
 */
package app.listeners;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ro.calvario.launcher.ui.fragment.SettingsPageFragment;

public final class DownloadRunnable implements Runnable {
    /**
     * 0 selects the first branch and any other value the default branch. The branches differ only
     * in the codes they pass on: 1 or 0 for the success and error runnables, and 4 or 2 for the
     * status toast.
     */
    public final int action;
    public final SettingsPageFragment fragment;
    public final String url;
    public final File outputFile;
    /**
     * May be null; ToastCallbackRunnable checks for null before running it.
     */
    public final Runnable onComplete;

    public DownloadRunnable(SettingsPageFragment settingsPageFragment, String url, File file, UiActionRunnable runnable, int action) {
        this.action = action;
        this.fragment = settingsPageFragment;
        this.url = url;
        this.outputFile = file;
        this.onComplete = runnable;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                SettingsPageFragment settingsPageFragment = this.fragment;
                String address = this.url;
                File file = this.outputFile;
                Runnable runnable = this.onComplete;
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(address).openConnection();
                    httpURLConnection.connect();
                    // Only 200 counts as success. Any other status, such as 404 or 204, skips
                    // writing the file entirely.
                    if (httpURLConnection.getResponseCode() == 200) {
                        InputStream inputStream = httpURLConnection.getInputStream();
                        File parentFile = file.getParentFile();
                        // Creating the directory first keeps FileOutputStream from failing because
                        // a folder is missing. The mkdirs result is ignored, so if it fails the
                        // error shows up as an exception from the stream and is reported by the
                        // catch below.
                        if (parentFile != null && !parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                        // Opening the stream truncates any existing file, so a new download
                        // replaces the old content rather than appending to it.
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        byte[] buffer = new byte[1024];
                        while (true) {
                            // read returns -1 only at end of stream. Writing just the count read
                            // matters for the last chunk: a 2500-byte body arrives as 1024, 1024
                            // and then 452 bytes.
                            int read = inputStream.read(buffer);
                            if (read == -1) {
                                break;
                            } else {
                                fileOutputStream.write(buffer, 0, read);
                            }
                        }
                        fileOutputStream.close();
                        inputStream.close();
                        httpURLConnection.disconnect();
                        settingsPageFragment.requireActivity().runOnUiThread(new ToastCallbackRunnable(settingsPageFragment, runnable, 1));
                    } else {
                        settingsPageFragment.requireActivity().runOnUiThread(new UiActionRunnable(settingsPageFragment, 4));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    settingsPageFragment.requireActivity().runOnUiThread(new ErrorToastRunnable(settingsPageFragment, e, 1));
                }
                return;
            // Same download steps as case 0, reporting with the other set of message codes.
            default:
                SettingsPageFragment settingsPageFragment2 = this.fragment;
                String address2 = this.url;
                File file2 = this.outputFile;
                Runnable runnable2 = this.onComplete;
                try {
                    HttpURLConnection httpURLConnection2 = (HttpURLConnection) new URL(address2).openConnection();
                    httpURLConnection2.connect();
                    if (httpURLConnection2.getResponseCode() == 200) {
                        InputStream inputStream2 = httpURLConnection2.getInputStream();
                        File parentFile2 = file2.getParentFile();
                        if (parentFile2 != null && !parentFile2.exists()) {
                            parentFile2.mkdirs();
                        }
                        FileOutputStream fileOutputStream2 = new FileOutputStream(file2);
                        byte[] buffer2 = new byte[1024];
                        while (true) {
                            int read2 = inputStream2.read(buffer2);
                            if (read2 == -1) {
                                break;
                            } else {
                                fileOutputStream2.write(buffer2, 0, read2);
                            }
                        }
                        fileOutputStream2.close();
                        inputStream2.close();
                        httpURLConnection2.disconnect();
                        settingsPageFragment2.requireActivity().runOnUiThread(new ToastCallbackRunnable(settingsPageFragment2, runnable2, 0));
                    } else {
                        settingsPageFragment2.requireActivity().runOnUiThread(new UiActionRunnable(settingsPageFragment2, 2));
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    settingsPageFragment2.requireActivity().runOnUiThread(new ErrorToastRunnable(settingsPageFragment2, e2, 0));
                }
                return;
        }
    }
}
