/*
 * Stand-in for the file downloader's init parameters: they take the builder's settings when they
 * are built.
 */
package be;

import ud.HttpConnection;

public final class InitParams {
    public final HttpConnection.Factory factory;

    public InitParams(Builder builder) {
        this.factory = builder == null ? null : builder.connectionFactory;
    }

    /** The builder's connection factory, or one without timeouts. */
    public HttpConnection.Factory connectionFactory() {
        return factory != null ? factory : new HttpConnection.Factory(new HttpConnection.Options());
    }

    public static final class Builder {
        public HttpConnection.Factory connectionFactory;
    }
}
