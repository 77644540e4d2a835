// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): V2TIMOfflinePushInfo, the push text of a message (no push server here).
package com.tencent.imsdk.v2;

/**
 * Empty here, unlike the SDK class, which carries push title, description and extension setters.
 */
public class V2TIMOfflinePushInfo {
}
