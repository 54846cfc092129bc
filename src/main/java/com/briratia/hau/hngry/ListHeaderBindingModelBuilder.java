package com.briratia.hau.hngry;

import android.text.SpannableString;

public interface ListHeaderBindingModelBuilder {

    /**
     * Sets the key id and returns the builder for chaining.
     */
    ListHeaderBindingModelBuilder id(CharSequence key);

    /**
     * Set whether to hide or show the notification message box.
     */
    ListHeaderBindingModelBuilder isNotificationVisible(Boolean isNotificationVisible);

    /**
     * Set the content of the notification message box.
     */
    ListHeaderBindingModelBuilder notificationContent(SpannableString notificationContent);
}
