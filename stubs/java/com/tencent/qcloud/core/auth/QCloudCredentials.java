// Stand-in for the Tencent qcloud core SDK (credentials of the COS SDK): a set of keys.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    String getSecretId();
}
