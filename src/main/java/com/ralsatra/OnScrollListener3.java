package com.ralsatra;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lormemex.zsq.net.CipherUtil;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsqdlb.util.IdGenerator;
import com.lormemex.zsqdlb.util.UrlEncoder;

/**
 * Search results: near the end of the list, while more pages exist and none is loading, asks for
 * the next page, signed like the first one (normal search: offset = items so far; super search:
 * page number offset = pages so far + 1). It also shows the back-to-top button past the first
 * screenful, through Handler4.
 */
public class OnScrollListener3 extends RecyclerView.OnScrollListener {
    Sousuo host;

    public OnScrollListener3(Sousuo host) {
        this.host = host;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        host.Handler4.obtainMessage(0, lm.findFirstVisibleItemPosition(), 0).sendToTarget();
        if (lm.findLastVisibleItemPosition() < host.adapter.getItemCount() - 3 || !host.adapter.canLoadMore || host.ZT) {
            return;
        }
        host.ZT = true;
        host.adapter.loading = true;
        String keyword = UrlEncoder.encode(host.currentSearchKey, "utf-8");
        String[] names = {"token"};
        String[] values = {LoginState.getToken()};
        if (host.isNormalSearch) {
            host.offset = host.adapter.dataList.size();
            String url = host.classifyUrl + "?limit=20&offset=" + host.offset + "&keyword=" + keyword + host.searchParams
                    + "&timestamp=" + IdGenerator.generate(2);
            url = url + CipherUtil.sign(url);
            host.startRequest(1000, url, null, names, values, "UTF-8", 5000, "GET", true);
        } else {
            host.offset = host.adapter.dataList.size() / 20 + 1;
            String url = host.superSearchUrl + "?offset=" + host.offset + "&keyword=" + keyword + host.searchParams
                    + "&timestamp=" + IdGenerator.generate(2);
            url = url + CipherUtil.sign(url);
            host.startRequest(1001, url, null, names, values, "UTF-8", 10000, "GET", true);
        }
    }
}
