/*
 * Stand-in for Google Play services' app invites: the builder makes an Intent that carries what it
 * was given. Nothing answers that intent here.
 */
package com.google.android.gms.appinvite;

import android.content.Intent;
import android.net.Uri;

public class AppInviteInvitation {

    /**
     * Has only these setters, while the real builder also offers setDeepLink and
     * setEmailHtmlContent, among others.
     */
    public static class IntentBuilder {
        private final Intent intent = new Intent("com.google.android.gms.appinvite.ACTION_APP_INVITE");

        public IntentBuilder(CharSequence title) {
            intent.putExtra(Intent.EXTRA_TITLE, title);
        }

        public IntentBuilder setCustomImage(Uri uri) {
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            return this;
        }

        public IntentBuilder setMessage(CharSequence message) {
            intent.putExtra(Intent.EXTRA_TEXT, message);
            return this;
        }

        public IntentBuilder setCallToActionText(CharSequence text) {
            intent.putExtra("cta", text);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
