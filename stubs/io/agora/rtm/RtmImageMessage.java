// Stands in for Agora RTM SDK 1.x (io.agora.rtm, not served): an image message (the app receives none: it only sends text).
package io.agora.rtm;

public class RtmImageMessage extends RtmMessage {
}
