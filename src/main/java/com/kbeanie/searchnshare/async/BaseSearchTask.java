/*
 * Base for background searches that hands the finished list to a ResultCallback, treating a null
 * result as an error.
 */
package com.kbeanie.searchnshare.async;

import android.os.AsyncTask;

import java.util.List;

public abstract class BaseSearchTask extends AsyncTask {
    private ResultCallback listener;
    public BaseSearchTask(ResultCallback listener) {
        this.listener = listener;
    }

    /**
     * Does nothing without a listener; otherwise a null list becomes onError with a fixed message.
     */
    protected void deliverResult(List list) {
        super.onPostExecute(list);
        if (listener != null) {
            if (list != null) {
                listener.onResults(list);
            } else {
                listener.onError("Error");
            }
        }
    }

    @Override
    protected void onPostExecute(Object o) {
        deliverResult((List) o);
    }

}
