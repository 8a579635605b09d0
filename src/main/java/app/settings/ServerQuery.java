/*
 * Builds an 11-byte header once from the resolved address and port. Each query copies the header,
 * sets the opcode at index 10, adds a payload and sends it over a connected UDP socket with a
 * one-second timeout. isOnline and getInfo close the socket when they fail, so the object cannot
 * be used after a failure.
 */
package app.settings;

import app.strings.StringDecoder;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Random;

/**
 * The game server's UDP query: a request is "SAMP", the server's four IPv4 octets, its port
 * (little-endian) and an opcode; the answer repeats those 11 bytes. Opcode 'p' echoes four
 * bytes (ping), opcode 'i' answers password flag, players, max players, host name, game mode
 * and language.
 */
public final class ServerQuery {
    private static final int TIMEOUT_MS = 1000;
    private static final Charset TEXT = Charset.forName("windows-1251");

    public final DatagramSocket socket;
    private final byte[] header = new byte[11];

    public ServerQuery(String host, int port) throws IOException {
        InetAddress address = InetAddress.getByName(host);
        byte[] ip = address.getAddress();
        header[0] = 'S';
        header[1] = 'A';
        header[2] = 'M';
        header[3] = 'P';
        System.arraycopy(ip, 0, header, 4, 4);
        // The port is written low byte first: 7777 (0x1E61) gives 0x61, then 0x1E.
        header[8] = (byte) (port & 0xFF);
        header[9] = (byte) ((port >> 8) & 0xFF);
        socket = new DatagramSocket();
        socket.setSoTimeout(TIMEOUT_MS);
        // Connecting limits received packets to those from this address and port.
        socket.connect(address, port);
    }

    /** Pings the server; false (and the socket closed) when it does not echo in time. */
    public boolean isOnline() {
        byte[] token = new byte[4];
        // A random token lets the echo be matched to this ping.
        new Random().nextBytes(token);
        try {
            byte[] reply = ask('p', token);
            // Bytes 11 to 14 of the reply must equal the token; a shorter reply or a different
            // echo counts as offline.
            if (reply.length >= 15 && Arrays.equals(Arrays.copyOfRange(reply, 11, 15), token)) {
                return true;
            }
        } catch (IOException e) {
            // no answer
        }
        socket.close();
        return false;
    }

    /** {password, players, maxPlayers, hostname, gamemode, language}; throws (socket closed) on a bad answer. */
    public String[] getInfo() throws IOException {
        try {
            byte[] reply = ask('i', new byte[0]);
            // Reading starts after the 11-byte header, in little-endian order like the port.
            ByteBuffer in = ByteBuffer.wrap(reply, 11, reply.length - 11).order(ByteOrder.LITTLE_ENDIAN);
            String password = in.get() != 0 ? StringDecoder.decode(-274749908300806L) : StringDecoder.decode(-274741318366214L);
            // & 0xFFFF reads the short as unsigned, so 0xFFFF gives 65535 instead of -1.
            String players = String.valueOf(in.getShort() & 0xFFFF);
            String maxPlayers = String.valueOf(in.getShort() & 0xFFFF);
            return new String[]{password, players, maxPlayers, text(in), text(in), text(in)};
        } catch (IOException | RuntimeException e) {
            socket.close();
            throw e;
        }
    }

    private static String text(ByteBuffer in) {
        // Each string is a 4-byte little-endian length followed by that many bytes.
        byte[] bytes = new byte[in.getInt()];
        in.get(bytes);
        return new String(bytes, TEXT);
    }

    /** Sends the opcode with its payload and returns the first answer to that opcode. */
    private byte[] ask(char opcode, byte[] payload) throws IOException {
        byte[] request = Arrays.copyOf(header, 11 + payload.length);
        request[10] = (byte) opcode;
        System.arraycopy(payload, 0, request, 11, payload.length);
        socket.send(new DatagramPacket(request, request.length));
        byte[] buffer = new byte[4096];
        // Packets that do not answer this opcode are skipped. The loop ends only when a match
        // returns or when the receive times out with SocketTimeoutException.
        while (true) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            socket.receive(packet);
            // Only the first four bytes and the opcode at index 10 are compared; bytes 4 to 9 are
            // not checked.
            if (packet.getLength() >= 11 && Arrays.equals(Arrays.copyOf(buffer, 4), Arrays.copyOf(header, 4))
                    && buffer[10] == (byte) opcode) {
                return Arrays.copyOf(buffer, packet.getLength());
            }
        }
    }
}
