// Stand-in for HorizontalRefreshLayout (not served by the registry): a round progress indicator as refresh header.
package xiao.free.horizontalrefreshlayout.refreshhead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import xiao.free.horizontalrefreshlayout.RefreshHeader;

public class MaterialRefreshHeader implements RefreshHeader {
    private final int startOrEnd;

    /** startOrEnd: 0 for the left edge, 1 for the right edge. */
    public MaterialRefreshHeader(int startOrEnd) {
        this.startOrEnd = startOrEnd;
    }

    @Override
    public View getView(ViewGroup container) {
        ProgressBar bar = new ProgressBar(container.getContext());
        bar.setIndeterminate(true);
        return bar;
    }

    @Override
    public void onDragging(float percent, View header) {
        header.setAlpha(Math.min(1f, percent));
        header.setRotation((startOrEnd == 0 ? 360f : -360f) * percent);
    }

    @Override
    public void onRefreshing(View header) {
        header.setAlpha(1f);
    }

    @Override
    public void onIdle(View header) {
        header.setRotation(0f);
    }
}
