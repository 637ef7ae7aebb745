// Stand-in for the Tencent qcloud core SDK (credentials of the COS SDK): keys valid for a time span.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials extends QCloudCredentials {
    String getSecretKey();

    /** Whether now (seconds since the epoch) is within the keys' time span. */
    boolean isValid();
}
