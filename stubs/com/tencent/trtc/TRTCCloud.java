// Stands in for Tencent TRTC's com.tencent.trtc.TRTCCloud (needs native code): the app only checks that the
// class is present (app.rtc2.RtcConfig); no member is called.
package com.tencent.trtc;

public class TRTCCloud {
}
