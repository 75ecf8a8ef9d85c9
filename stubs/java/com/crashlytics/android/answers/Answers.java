/*
 * Stand-in for Answers analytics: it keeps the names of the screens logged, and sends nothing.
 */
package com.crashlytics.android.answers;

import java.util.ArrayList;
import java.util.List;

public class Answers {

    private static final Answers instance = new Answers();

    /**
     * A public list the real Answers does not expose; tests read it to see which screens were
     * logged.
     */
    public final List<String> contentViews = new ArrayList<>();

    public static Answers getInstance() {
        return instance;
    }

    public void logContentView(ContentViewEvent event) {
        contentViews.add(event.contentName);
    }
}
