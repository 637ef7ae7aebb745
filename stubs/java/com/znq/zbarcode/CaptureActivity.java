// Stand-in for the zbar QR-code scanner (a camera device): there is no camera, so it ends at once, cancelled.
package com.znq.zbarcode;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
