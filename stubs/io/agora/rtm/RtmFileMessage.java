// Stands in for Agora RTM SDK 1.x (io.agora.rtm, not served): a file message (the app receives none: it only sends text).
package io.agora.rtm;

public class RtmFileMessage extends RtmMessage {
}
