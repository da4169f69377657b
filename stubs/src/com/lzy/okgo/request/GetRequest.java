// Stand-in for OkGo (com.lzy.okgo), which no registry serves: see com.lzy.okgo.OkGo.
package com.lzy.okgo.request;

/** An HTTP GET of url, answered with a T. */
public class GetRequest<T> {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
