package com.velveza.libraryasustorlogin.login.wol;

import com.velveza.libraryasustorlogin.log.LogTool;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Used by WakeOnLan: sends a Wake-on-LAN magic packet for each MAC address, six
 * 0xFF bytes then the MAC sixteen times, as a UDP broadcast to port 9. The broadcast address is the
 * setting "wol.broadcast" (default 255.255.255.255). A MAC that doesn't parse, or a packet the
 * network refuses, is logged and skipped, so the caller's cloud wake still runs.
 */
public class MagicPacket {
    private static final String TAG = MagicPacket.class.getSimpleName();
    private static final int PORT = 9;

    public static void send(String[] macs) throws IOException {
        InetAddress address = InetAddress.getByName(System.getProperty("wol.broadcast", "255.255.255.255"));
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setBroadcast(true);
            for (String mac : macs) {
                String[] hex = mac == null ? new String[0] : mac.split("[:-]");
                if (hex.length != 6) {
                    LogTool.e(TAG, "not a MAC address: " + mac);
                    continue;
                }
                byte[] packet = new byte[6 + 16 * 6];
                for (int i = 0; i < 6; i++) packet[i] = (byte) 0xff;
                try {
                    for (int i = 6; i < packet.length; i++) packet[i] = (byte) Integer.parseInt(hex[(i - 6) % 6], 16);
                    socket.send(new DatagramPacket(packet, packet.length, address, PORT));
                } catch (NumberFormatException | IOException e) {
                    LogTool.e(TAG, "magic packet for " + mac + " not sent: " + e);
                }
            }
        }
    }
}
