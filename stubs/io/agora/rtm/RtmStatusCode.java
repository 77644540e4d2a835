// Stands in for Agora RTM SDK 1.x (io.agora.rtm, not served): the error codes the app names.
package io.agora.rtm;

public class RtmStatusCode {
    public static class PeerMessageError {
        public static final int PEER_MESSAGE_ERR_NOT_INITIALIZED = 101;
    }
}
