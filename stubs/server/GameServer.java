// Stand-in for a game server: answers the server-list query protocol over UDP on this machine's
// loopback ("SAMP" + address + port + opcode: 'p' is echoed, 'i' gets password flag, player
// counts, name, game mode and language, in windows-1251 as the app reads them) with the values
// it is given.
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class GameServer extends Thread {
    private final DatagramSocket socket;
    private final byte[] info;

    public GameServer(String name, String gameMode, String language, int players, int maxPlayers, boolean password) throws IOException {
        // The socket takes a free loopback port, so only this machine can query it.
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(password ? 1 : 0);
        out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN)
                .putShort((short) players).putShort((short) maxPlayers).array());
        for (String text : new String[]{name, gameMode, language}) {
            byte[] bytes = text.getBytes(Charset.forName("windows-1251"));
            out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(bytes.length).array());
            out.write(bytes);
        }
        info = out.toByteArray();
        setDaemon(true);
        start();
    }

    public int port() {
        return socket.getLocalPort();
    }

    @Override
    public void run() {
        byte[] buffer = new byte[512];
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
                int length = packet.getLength();
                if (length < 11 || !new String(buffer, 0, 4, StandardCharsets.ISO_8859_1).equals("SAMP")) {
                    continue;
                }
                byte[] reply;
                if (buffer[10] == 'p') {
                    reply = Arrays.copyOf(buffer, length);
                } else if (buffer[10] == 'i') {
                    reply = Arrays.copyOf(buffer, 11 + info.length);
                    System.arraycopy(info, 0, reply, 11, info.length);
                } else {
                    // Opcodes other than 'p' and 'i' get no reply here, whereas real servers of
                    // this protocol also answer rule and player-list queries.
                    continue;
                }
                socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            } catch (IOException e) {
                return;
            }
        }
    }

    public void close() {
        socket.close();
    }
}
