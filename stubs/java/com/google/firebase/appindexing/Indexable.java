/*
 * Stand-in for com.google.firebase.appindexing.Indexable (firebase-appindexing), which no registry serves.
 * An item for the on-device App Index: the named properties set through the Builder.
 */
package com.google.firebase.appindexing;

import android.os.Bundle;

/**
 * build() copies the Builder's properties into a new Bundle, so later setter calls leave an
 * Indexable that was already built unchanged.
 */
public interface Indexable {

    Bundle getProperties();

    class Builder {
        private final Bundle properties = new Bundle();

        public Builder setName(String name) {
            properties.putString("name", name);
            return this;
        }

        public Builder setDescription(String description) {
            properties.putString("description", description);
            return this;
        }

        public Builder setImage(String url) {
            properties.putString("image", url);
            return this;
        }

        public Builder setUrl(String url) {
            properties.putString("url", url);
            return this;
        }

        public Builder setSameAs(String url) {
            properties.putString("sameAs", url);
            return this;
        }

        public Indexable build() {
            final Bundle copy = new Bundle(properties);
            return new Indexable() {
                @Override
                public Bundle getProperties() {
                    return copy;
                }

                @Override
                public String toString() {
                    return "Indexable" + copy;
                }
            };
        }
    }
}
