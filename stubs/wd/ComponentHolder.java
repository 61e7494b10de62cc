/*
 * Stand-in for the file downloader's component holder: the init params and the components made
 * from them. A component is made on first use; clearing it makes the next use take the current
 * params. The first component is the connection factory.
 */
package wd;

import be.InitParams;
import ud.HttpConnection;

public final class ComponentHolder {
    public InitParams initParams;
    public Object firstComponent;
    public Object secondComponent;
    public Object thirdComponent;
    public Object fourthComponent;

    public static final class Holder {
        public static final ComponentHolder INSTANCE = new ComponentHolder();
    }

    public synchronized HttpConnection.Factory connectionFactory() {
        if (firstComponent == null) {
            firstComponent = (initParams != null ? initParams : new InitParams(null)).connectionFactory();
        }
        return (HttpConnection.Factory) firstComponent;
    }
}
