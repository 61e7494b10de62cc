/*
 * Stand-in for the file downloader's init parameters: they read the builder when asked, so a
 * setting made on the builder after the params were created still counts.
 */
package be;

import ud.HttpConnection;

public final class InitParams {
    public final Builder builder;

    public InitParams(Builder builder) {
        this.builder = builder;
    }

    /** The builder's connection factory, or one without timeouts. */
    public HttpConnection.Factory connectionFactory() {
        HttpConnection.Factory factory = builder == null ? null : builder.connectionFactory;
        return factory != null ? factory : new HttpConnection.Factory(new HttpConnection.Options());
    }

    public static final class Builder {
        public HttpConnection.Factory connectionFactory;
    }
}
