// Stands in for Agora RTM SDK 1.x (io.agora.rtm, not served): the progress of a media upload or download.
package io.agora.rtm;

public class RtmMediaOperationProgress {
}
