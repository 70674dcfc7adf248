package com.velveza.libraryasustordatachannel.data;

/**
 * One TURN server entry of the relay information the NAS directory answers with. Its callers
 * (P2PObject, TaskRunner2) only carry the list along; no member is read.
 */
public class TurnServerInfo {
}
