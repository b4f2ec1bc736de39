// Stand-in for App Center's future type: the value is ready when handed out.
package com.microsoft.appcenter.utils.async;

public interface AppCenterFuture<T> {
    T get();
}
