// Stand-in for OkGo (com.lzy.okgo), which no registry serves: requests for the okserver
// downloader (see com.lzy.okserver.OkDownload), carried out with okhttp.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public class OkGo {

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
