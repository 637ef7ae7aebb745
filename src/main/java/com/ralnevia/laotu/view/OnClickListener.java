/*
 * Callback that receives the clicked view together with its span of type T.
 */
package com.ralnevia.laotu.view;

import android.view.View;

public interface OnClickListener<T extends ClickableSpanWithUnderline> {
    void onClick(View view, T span);
}
