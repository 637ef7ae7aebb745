// Stand-in for HorizontalRefreshLayout (not served by the registry): told when a pull past an edge starts a refresh.
package xiao.free.horizontalrefreshlayout;

public interface RefreshCallBack {
    void onLeftRefreshing();

    void onRightRefreshing();
}
