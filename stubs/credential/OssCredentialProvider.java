// Stands in for the OSS SDK's credential provider (com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider),
// imported by the app as credential.OssCredentialProvider: the source of the security token an upload is signed with.
package credential;

public interface OssCredentialProvider {
    /** The security token sent with each upload. */
    String getSecurityToken() throws Exception;
}
