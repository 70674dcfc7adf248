package com.velveza.libraryasustordatachannel.data;

/**
 * Written from its callers (P2PObject, TaskRunner2): one TURN server entry of the relay information
 * the NAS directory answers with. The callers only carry the list along; no member is read.
 */
public class TurnServerInfo {
}
