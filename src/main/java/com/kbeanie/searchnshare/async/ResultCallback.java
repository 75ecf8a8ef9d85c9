/*
 * Receives a search's outcome: either the result list or an error message.
 */
package com.kbeanie.searchnshare.async;

import java.util.List;

public interface ResultCallback {
    public void onResults(List results);
    public void onError(String error);
}
