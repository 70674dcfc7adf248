/*
 * Encodes and decodes session frames for the data channel as a fixed 8-byte big-endian header
 * followed by the payload. The three public builders differ only in header values and all go
 * through one private encoder, while parseSessionData reads the same layout back.
 */
package com.velveza.libraryasustordatachannel.proxy.model

import com.velveza.libraryasustordatachannel.data.SessionData

import java.nio.ByteBuffer

class SessionConnectionModel {
    // Layout: session id (2 bytes), data size (2 bytes), buffer size (4 bytes), payload
    private fun buildSessionDataByteArray(sessionData: SessionData): ByteArray {
        // Capacity is exactly header plus payload, so the puts fill the buffer and the copy below
        // returns every byte; a 5-byte payload gives a 13-byte frame.
        val byteBuffer: ByteBuffer =
            ByteBuffer.allocate(sessionData.payloadData.size + 8)
        // toShort keeps the 16 bits as they are, so sessionId 300 is written as 0x01 0x2C and
        // parsed back as 300.
        byteBuffer.putShort(sessionData.sessionId.toShort())
        byteBuffer.putShort(sessionData.dataSize.toShort())
        byteBuffer.putInt(sessionData.bufferSize)
        byteBuffer.put(sessionData.payloadData)
        byteBuffer.position(0)
        var sessionBytes: ByteArray = ByteArray(byteBuffer.remaining())
        byteBuffer.get(sessionBytes, 0, sessionBytes.size)
        return sessionBytes
    }

    fun buildSessionDataBytes(
        sessionId: UShort,
        data: ByteArray,
        maxBufferSize: Int = 0,
    ): ByteArray {
        return this.buildSessionDataByteArray(
            sessionData = SessionData(
                sessionId = sessionId,
                dataSize = data.size.toUShort(),
                bufferSize = maxBufferSize,
                payloadData = data,
            )
        )
    }

    fun buildInitialSessionDataBytes(sessionId: UShort, maxBufferSize: Int = 0): ByteArray {
        return this.buildSessionDataByteArray(
            sessionData = SessionData(
                sessionId = sessionId,
                dataSize = 0u,
                bufferSize = maxBufferSize,
                payloadData = byteArrayOf()
            )
        )
    }

    fun buildCloseSessionDataBytes(sessionId: UShort): ByteArray {
        return this.buildSessionDataByteArray(
            sessionData = SessionData(
                sessionId = sessionId,
                dataSize = 0u,
                bufferSize = -1,
                payloadData = byteArrayOf()
            )
        )
    }

    fun parseSessionData(bytes: ByteArray): SessionData {
        // Input shorter than 8 bytes makes copyOfRange throw IndexOutOfBoundsException.
        val sessionIdBytes: ByteArray = bytes.copyOfRange(0, 2)
        val dataSizeBytes: ByteArray = bytes.copyOfRange(2, 4)
        val bufferSizeBytes: ByteArray = bytes.copyOfRange(4, 8)

        // The payload is everything after the header, and the decoded dataSize does not limit it.
        val payloadData: ByteArray = if (bytes.size > 8) {
            bytes.copyOfRange(8, bytes.size)
        } else {
            byteArrayOf()
        }

        return SessionData(
            sessionId = ByteBuffer.wrap(sessionIdBytes).short.toUShort(),
            dataSize = ByteBuffer.wrap(dataSizeBytes).short.toUShort(),
            bufferSize = ByteBuffer.wrap(bufferSizeBytes).int,
            payloadData = payloadData,
        )
    }
}
