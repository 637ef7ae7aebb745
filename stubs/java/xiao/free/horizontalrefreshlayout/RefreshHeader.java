// Stand-in for HorizontalRefreshLayout (not served by the registry): the indicator shown beside the content while pulling.
package xiao.free.horizontalrefreshlayout;

import android.view.View;
import android.view.ViewGroup;

public interface RefreshHeader {
    View getView(ViewGroup container);

    /** percent: pulled distance / distance that starts a refresh. */
    void onDragging(float percent, View header);

    void onRefreshing(View header);

    void onIdle(View header);
}
