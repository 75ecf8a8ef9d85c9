/*
 * Stand-in for the Answers content view event: it holds the content name only.
 */
package com.crashlytics.android.answers;

public class ContentViewEvent {

    String contentName;

    /**
     * Lacks the real event's putContentType and putContentId builders.
     */
    public ContentViewEvent putContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }
}
