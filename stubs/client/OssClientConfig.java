// Stands in for the OSS SDK's client configuration (com.alibaba.sdk.android.oss.ClientConfiguration),
// imported by the app as client.OssClientConfig: timeouts, parallel requests and retries of the upload client.
package client;

public class OssClientConfig {
    int connectionTimeout = 15_000;
    int socketTimeout = 15_000;
    int maxConcurrentRequest = 5;
    int maxErrorRetry = 2;

    public void setConnectionTimeout(int millis) {
        connectionTimeout = millis;
    }

    public void setSocketTimeout(int millis) {
        socketTimeout = millis;
    }

    public void setMaxConcurrentRequest(int max) {
        maxConcurrentRequest = max;
    }

    public void setMaxErrorRetry(int retries) {
        maxErrorRetry = retries;
    }
}
