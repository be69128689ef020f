/*
 * Declares the operations of an API client: connect and disconnect, connection state, account
 * name, minimum APK version and scopes.
 */
package app.api;

import java.util.Set;

import connection.ConnectionCallbacks;

public interface ApiClient {
    void connect(ConnectionCallbacks callbacks, Set set);

    boolean isConnected();

    void disconnect();

    void setAccountName(String str);

    int getMinApkVersion();

    Set getScopes();
}
